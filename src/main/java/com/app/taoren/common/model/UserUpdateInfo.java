/*
 * A Parcelable record of twenty strings. The first twelve, shengao through video, each have a
 * setter. videoimg, aihao, tixing, lianxing, wuguan, faxing, jingyan and type have getters only.
 * writeToParcel writes all twenty in declaration order, and the protected constructor, reached
 * through CREATOR, reads them back in the same order.
 */
package com.app.taoren.common.model;

import android.os.Parcel;
import android.os.Parcelable;

public class UserUpdateInfo extends BaseBean implements Parcelable {

    public static final Creator<UserUpdateInfo> CREATOR = new Creator<UserUpdateInfo>() {
        @Override
        public UserUpdateInfo createFromParcel(Parcel source) {
            return new UserUpdateInfo(source);
        }

        @Override
        public UserUpdateInfo[] newArray(int size) {
            return new UserUpdateInfo[size];
        }
    };

    /**
     * Every field is a String and none is parsed or checked here. A value given to a setter is
     * kept exactly as passed, including empty strings and null.
     */
    private String shengao;
    private String tizhong;
    private String xiongwei;
    private String yaowei;
    private String tunwei;
    private String guanji;
    private String school;
    private String zhuanye;
    private String tel;
    private String wx;
    private String mail;
    private String video;
    /**
     * The fields from here to type have no setters, so within this class only the Parcel
     * constructor assigns them. An instance filled in through the setters leaves all eight null.
     */
    private String videoimg;
    private String aihao;
    private String tixing;
    private String lianxing;
    private String wuguan;
    private String faxing;
    private String jingyan;
    private String type;

    public UserUpdateInfo() {
    }

    public String getShengao() {
        return shengao;
    }

    public void setShengao(String shengao) {
        this.shengao = shengao;
    }

    public String getTizhong() {
        return tizhong;
    }

    public void setTizhong(String tizhong) {
        this.tizhong = tizhong;
    }

    public String getXiongwei() {
        return xiongwei;
    }

    public void setXiongwei(String xiongwei) {
        this.xiongwei = xiongwei;
    }

    public String getYaowei() {
        return yaowei;
    }

    public void setYaowei(String yaowei) {
        this.yaowei = yaowei;
    }

    public String getTunwei() {
        return tunwei;
    }

    public void setTunwei(String tunwei) {
        this.tunwei = tunwei;
    }

    public String getGuanji() {
        return guanji;
    }

    public void setGuanji(String guanji) {
        this.guanji = guanji;
    }

    public String getSchool() {
        return school;
    }

    public void setSchool(String school) {
        this.school = school;
    }

    public String getZhuanye() {
        return zhuanye;
    }

    public void setZhuanye(String zhuanye) {
        this.zhuanye = zhuanye;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getWx() {
        return wx;
    }

    public void setWx(String wx) {
        this.wx = wx;
    }

    public String getMail() {
        return mail;
    }

    public void setMail(String mail) {
        this.mail = mail;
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

    public String getAihao() {
        return aihao;
    }

    public String getTixing() {
        return tixing;
    }

    public String getLianxing() {
        return lianxing;
    }

    public String getWuguan() {
        return wuguan;
    }

    public String getFaxing() {
        return faxing;
    }

    public String getJingyan() {
        return jingyan;
    }

    public String getType() {
        return type;
    }

    /**
     * Returns 0 because only strings are written, with no file descriptors among the contents.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The twenty writes form the Parcel layout, and their order must stay the same as the
        // reads in the constructor below. A null field is written as a null string and read back
        // as null.
        dest.writeString(this.shengao);
        dest.writeString(this.tizhong);
        dest.writeString(this.xiongwei);
        dest.writeString(this.yaowei);
        dest.writeString(this.tunwei);
        dest.writeString(this.guanji);
        dest.writeString(this.school);
        dest.writeString(this.zhuanye);
        dest.writeString(this.tel);
        dest.writeString(this.wx);
        dest.writeString(this.mail);
        dest.writeString(this.video);
        dest.writeString(this.videoimg);
        dest.writeString(this.aihao);
        dest.writeString(this.tixing);
        dest.writeString(this.lianxing);
        dest.writeString(this.wuguan);
        dest.writeString(this.faxing);
        dest.writeString(this.jingyan);
        dest.writeString(this.type);
    }

    protected UserUpdateInfo(Parcel in) {
        // Each read takes the next string from the Parcel, so position alone decides the field. A
        // field added in one method but not at the same spot in the other shifts every later value
        // by one; for example, tel would receive the value written for wx.
        this.shengao = in.readString();
        this.tizhong = in.readString();
        this.xiongwei = in.readString();
        this.yaowei = in.readString();
        this.tunwei = in.readString();
        this.guanji = in.readString();
        this.school = in.readString();
        this.zhuanye = in.readString();
        this.tel = in.readString();
        this.wx = in.readString();
        this.mail = in.readString();
        this.video = in.readString();
        this.videoimg = in.readString();
        this.aihao = in.readString();
        this.tixing = in.readString();
        this.lianxing = in.readString();
        this.wuguan = in.readString();
        this.faxing = in.readString();
        this.jingyan = in.readString();
        // type is read last because it was written last. One read more or fewer would leave the
        // Parcel position wrong for whatever the caller reads next.
        this.type = in.readString();
    }
}
