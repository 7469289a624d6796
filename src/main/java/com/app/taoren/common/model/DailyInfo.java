/*
 * A Parcelable record of an image list and three strings. writeToParcel writes img first, then
 * time, content and video. The protected constructor, reached through CREATOR, reads them back in
 * that order.
 */
package com.app.taoren.common.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class DailyInfo extends BaseBean implements Parcelable {

    public static final Creator<DailyInfo> CREATOR = new Creator<DailyInfo>() {
        @Override
        public DailyInfo createFromParcel(Parcel source) {
            return new DailyInfo(source);
        }

        @Override
        public DailyInfo[] newArray(int size) {
            return new DailyInfo[size];
        }
    };

    private List<String> img;
    private String time;
    private String content;
    private String video;

    public DailyInfo() {
    }

    public List<String> getImg() {
        return img;
    }

    public String getTime() {
        return time;
    }

    public String getContent() {
        return content;
    }

    public String getVideo() {
        return video;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeStringList accepts a null list, and createStringArrayList reads that back as null
        // rather than as an empty list.
        dest.writeStringList(this.img);
        dest.writeString(this.time);
        dest.writeString(this.content);
        dest.writeString(this.video);
    }

    protected DailyInfo(Parcel in) {
        // createStringArrayList builds a fresh ArrayList, so the rebuilt object does not share its
        // list with the original.
        this.img = in.createStringArrayList();
        this.time = in.readString();
        this.content = in.readString();
        this.video = in.readString();
    }
}
