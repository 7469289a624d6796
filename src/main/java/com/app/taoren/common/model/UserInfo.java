/*
 * A Parcelable record of fourteen strings and four ints. Only id and headimg have setters; every
 * other field is read-only here. writeToParcel writes the strings in declaration order and then
 * the ints. The protected constructor, reached through CREATOR, reads them back in exactly that
 * order.
 */
package com.app.taoren.common.model;

import android.os.Parcel;
import android.os.Parcelable;

public class UserInfo extends BaseBean implements Parcelable {

    public static final Creator<UserInfo> CREATOR = new Creator<UserInfo>() {
        @Override
        public UserInfo createFromParcel(Parcel source) {
            return new UserInfo(source);
        }

        @Override
        public UserInfo[] newArray(int size) {
            return new UserInfo[size];
        }
    };

    /**
     * All fourteen string fields may be null. A null survives a Parcel round trip as null.
     */
    private String id;
    private String rytoken;
    private String nickname;
    private String headimg;
    private String label;
    private String sex;
    private String school;
    private String birthday;
    private String qianming;
    private String place;
    private String typename;
    private String label1;
    private String label2;
    private String label3;
    /**
     * The four counters default to 0 when never assigned and cross a Parcel as plain ints. After
     * unparcelling, a 0 and a never-set value look the same.
     */
    private int pick;
    private int guanzhu;
    private int pinglun;
    private int renqi;

    public UserInfo() {
    }

    public String getId() {
        return id;
    }

    /**
     * One of only two setters. It lets a caller give an instance an id, or replace it, after the
     * object was built.
     */
    public void setId(String id) {
        this.id = id;
    }

    public String getRytoken() {
        return rytoken;
    }

    public String getNickname() {
        return nickname;
    }

    public String getHeadimg() {
        return headimg;
    }

    public void setHeadimg(String headimg) {
        this.headimg = headimg;
    }

    public String getLabel() {
        return label;
    }

    public String getSex() {
        return sex;
    }

    public String getSchool() {
        return school;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getQianming() {
        return qianming;
    }

    public String getPlace() {
        return place;
    }

    public String getTypename() {
        return typename;
    }

    public String getLabel1() {
        return label1;
    }

    public String getLabel2() {
        return label2;
    }

    public String getLabel3() {
        return label3;
    }

    public int getPick() {
        return pick;
    }

    public int getGuanzhu() {
        return guanzhu;
    }

    public int getPinglun() {
        return pinglun;
    }

    public int getRenqi() {
        return renqi;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the Parcel layout: fourteen writeString calls followed by four writeInt
        // calls, matching the fields from id to renqi.
        dest.writeString(this.id);
        dest.writeString(this.rytoken);
        dest.writeString(this.nickname);
        dest.writeString(this.headimg);
        dest.writeString(this.label);
        dest.writeString(this.sex);
        dest.writeString(this.school);
        dest.writeString(this.birthday);
        dest.writeString(this.qianming);
        dest.writeString(this.place);
        dest.writeString(this.typename);
        dest.writeString(this.label1);
        dest.writeString(this.label2);
        dest.writeString(this.label3);
        dest.writeInt(this.pick);
        dest.writeInt(this.guanzhu);
        dest.writeInt(this.pinglun);
        dest.writeInt(this.renqi);
    }

    /**
     * The constructor must read the same number of values, in the same order, as writeToParcel
     * wrote them. A missing or extra read shifts every later value, so an int could end up read
     * where a string was written.
     */
    protected UserInfo(Parcel in) {
        this.id = in.readString();
        this.rytoken = in.readString();
        this.nickname = in.readString();
        this.headimg = in.readString();
        this.label = in.readString();
        this.sex = in.readString();
        this.school = in.readString();
        this.birthday = in.readString();
        this.qianming = in.readString();
        this.place = in.readString();
        this.typename = in.readString();
        this.label1 = in.readString();
        this.label2 = in.readString();
        this.label3 = in.readString();
        // The ints are read only after all fourteen strings, which is where writeToParcel put
        // them.
        this.pick = in.readInt();
        this.guanzhu = in.readInt();
        this.pinglun = in.readInt();
        this.renqi = in.readInt();
    }
}
