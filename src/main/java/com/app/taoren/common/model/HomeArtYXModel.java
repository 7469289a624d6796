/*
 * A Parcelable holder of video, videoimg and five image strings, img1 through img5. Every field
 * except videoimg has a setter. writeToParcel writes all seven in declaration order, and the
 * protected constructor, reached through CREATOR, reads them back in that same order.
 */
package com.app.taoren.common.model;

import android.os.Parcel;
import android.os.Parcelable;

public class HomeArtYXModel extends BaseBean implements Parcelable {

    public static final Creator<HomeArtYXModel> CREATOR = new Creator<HomeArtYXModel>() {
        @Override
        public HomeArtYXModel createFromParcel(Parcel source) {
            return new HomeArtYXModel(source);
        }

        @Override
        public HomeArtYXModel[] newArray(int size) {
            return new HomeArtYXModel[size];
        }
    };

    private String video;
    /**
     * Has no setter, so within this class only the Parcel constructor assigns it. An instance
     * filled in through the setters leaves it null.
     */
    private String videoimg;
    private String img1;
    private String img2;
    private String img3;
    private String img4;
    private String img5;

    public HomeArtYXModel() {
    }

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public String getVideoimg() {
        return videoimg;
    }

    public String getImg1() {
        return img1;
    }

    public void setImg1(String img1) {
        this.img1 = img1;
    }

    public String getImg2() {
        return img2;
    }

    public void setImg2(String img2) {
        this.img2 = img2;
    }

    public String getImg3() {
        return img3;
    }

    public void setImg3(String img3) {
        this.img3 = img3;
    }

    public String getImg4() {
        return img4;
    }

    public void setImg4(String img4) {
        this.img4 = img4;
    }

    public String getImg5() {
        return img5;
    }

    public void setImg5(String img5) {
        this.img5 = img5;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Seven writeString calls in a fixed order. A null field is written as a null string and
        // comes back as null, not as an empty string.
        dest.writeString(this.video);
        dest.writeString(this.videoimg);
        dest.writeString(this.img1);
        dest.writeString(this.img2);
        dest.writeString(this.img3);
        dest.writeString(this.img4);
        dest.writeString(this.img5);
    }

    /**
     * Reads follow writeToParcel position by position. A new field must go at the same spot in
     * both methods; otherwise every later value shifts. For example, img1 would receive what was
     * written for videoimg.
     */
    protected HomeArtYXModel(Parcel in) {
        this.video = in.readString();
        this.videoimg = in.readString();
        this.img1 = in.readString();
        this.img2 = in.readString();
        this.img3 = in.readString();
        this.img4 = in.readString();
        this.img5 = in.readString();
    }
}
