/*
 * Parcelable model of one list item, with getters and setters for sixteen fields: nine strings,
 * four ints, the img string, and then pickState and moduleType. writeToParcel and the Parcel
 * constructor walk these fields in their declaration order, matching type for type. When the field
 * list changes, both methods must change together at the same position, or a readInt meets string
 * data and every later field is shifted. Int fields read as 0 until they are set.
 */
package com.app.taoren.common.model;

import android.os.Parcel;
import android.os.Parcelable;

public class HomeArtistItemModel extends BaseBean implements Parcelable {

    /**
     * Rebuilds items through the protected Parcel constructor; HomeArtistListModel uses it to read
     * its typed list.
     */
    public static final Creator<HomeArtistItemModel> CREATOR = new Creator<HomeArtistItemModel>() {
        @Override
        public HomeArtistItemModel createFromParcel(Parcel source) {
            return new HomeArtistItemModel(source);
        }

        @Override
        public HomeArtistItemModel[] newArray(int size) {
            return new HomeArtistItemModel[size];
        }
    };

    private String uid;
    private String id;
    private String headimg;
    private String nickname;
    private String qianming;
    private String label2;
    private String label3;
    private String video;
    private String label1;
    private int pick;
    private int pinglun;
    private int guanzu;
    private int picks;
    private String img;

    /**
     * Plain int fields with no default other than 0; both travel at the end of the parcel.
     */
    private int pickState;
    private int moduleType;

    public int getPicks() {
        return picks;
    }

    public void setPicks(int picks) {
        this.picks = picks;
    }

    public int getModuleType() {
        return moduleType;
    }

    public void setModuleType(int moduleType) {
        this.moduleType = moduleType;
    }

    public int getPickState() {
        return pickState;
    }

    public void setPickState(int pickState) {
        this.pickState = pickState;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getHeadimg() {
        return headimg;
    }

    public void setHeadimg(String headimg) {
        this.headimg = headimg;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getQianming() {
        return qianming;
    }

    public void setQianming(String qianming) {
        this.qianming = qianming;
    }

    public String getLabel2() {
        return label2;
    }

    public void setLabel2(String label2) {
        this.label2 = label2;
    }

    public String getLabel3() {
        return label3;
    }

    public void setLabel3(String label3) {
        this.label3 = label3;
    }

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public String getLabel1() {
        return label1;
    }

    public void setLabel1(String label1) {
        this.label1 = label1;
    }

    public int getPick() {
        return pick;
    }

    public void setPick(int pick) {
        this.pick = pick;
    }

    public int getPinglun() {
        return pinglun;
    }

    public void setPinglun(int pinglun) {
        this.pinglun = pinglun;
    }

    public int getGuanzu() {
        return guanzu;
    }

    public void setGuanzu(int guanzu) {
        this.guanzu = guanzu;
    }

    public HomeArtistItemModel() {
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write sequence: uid through label1 as strings, pick, pinglun, guanzu and picks as ints,
        // img as a string, then pickState and moduleType as ints.
        dest.writeString(this.uid);
        dest.writeString(this.id);
        dest.writeString(this.headimg);
        dest.writeString(this.nickname);
        dest.writeString(this.qianming);
        dest.writeString(this.label2);
        dest.writeString(this.label3);
        dest.writeString(this.video);
        dest.writeString(this.label1);
        dest.writeInt(this.pick);
        dest.writeInt(this.pinglun);
        dest.writeInt(this.guanzu);
        dest.writeInt(this.picks);
        dest.writeString(this.img);
        dest.writeInt(this.pickState);
        dest.writeInt(this.moduleType);
    }

    /**
     * Mirrors writeToParcel field by field; any mismatch in order or type corrupts all the fields
     * that follow.
     */
    protected HomeArtistItemModel(Parcel in) {
        this.uid = in.readString();
        this.id = in.readString();
        this.headimg = in.readString();
        this.nickname = in.readString();
        this.qianming = in.readString();
        this.label2 = in.readString();
        this.label3 = in.readString();
        this.video = in.readString();
        this.label1 = in.readString();
        this.pick = in.readInt();
        this.pinglun = in.readInt();
        this.guanzu = in.readInt();
        this.picks = in.readInt();
        this.img = in.readString();
        this.pickState = in.readInt();
        this.moduleType = in.readInt();
    }
}
