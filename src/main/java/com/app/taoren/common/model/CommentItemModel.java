/*
 * A record of four strings that can travel in a Parcel. writeToParcel writes headimg, nickname,
 * content and time in that order, and the protected Parcel constructor reads them back in the same
 * order. CREATOR is the hook Android uses to rebuild instances on the receiving side.
 */
package com.app.taoren.common.model;

import android.os.Parcel;
import android.os.Parcelable;

public class CommentItemModel extends BaseBean implements Parcelable {

    /**
     * createFromParcel delegates to the protected constructor. newArray returns an array of the
     * given size holding only nulls.
     */
    public static final Creator<CommentItemModel> CREATOR = new Creator<CommentItemModel>() {
        @Override
        public CommentItemModel createFromParcel(Parcel source) {
            return new CommentItemModel(source);
        }

        @Override
        public CommentItemModel[] newArray(int size) {
            return new CommentItemModel[size];
        }
    };

    private String headimg;
    private String nickname;
    private String content;
    private String time;

    public CommentItemModel() {
    }

    public String getHeadimg() {
        return headimg;
    }

    public String getNickname() {
        return nickname;
    }

    public String getContent() {
        return content;
    }

    public String getTime() {
        return time;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.headimg);
        dest.writeString(this.nickname);
        dest.writeString(this.content);
        dest.writeString(this.time);
    }

    /**
     * Each read takes the next string from the Parcel, so the order here must match writeToParcel.
     * Swapping two reads would silently put each value in the other field.
     */
    protected CommentItemModel(Parcel in) {
        this.headimg = in.readString();
        this.nickname = in.readString();
        this.content = in.readString();
        this.time = in.readString();
    }
}
