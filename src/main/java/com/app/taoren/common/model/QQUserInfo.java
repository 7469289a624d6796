/*
 * A Parcelable pairing of a SHARE_MEDIA value and an openid string. writeToParcel writes
 * share_media, then openid, and the protected constructor, reached through CREATOR, reads them in
 * that order. Only share_media has a setter.
 */
package com.app.taoren.common.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class QQUserInfo extends BaseBean implements Parcelable {

    public static final Creator<QQUserInfo> CREATOR = new Creator<QQUserInfo>() {
        @Override
        public QQUserInfo createFromParcel(Parcel source) {
            return new QQUserInfo(source);
        }

        @Override
        public QQUserInfo[] newArray(int size) {
            return new QQUserInfo[size];
        }
    };

    private SHARE_MEDIA share_media;
    private String openid;

    public QQUserInfo() {
    }

    public SHARE_MEDIA getShare_media() {
        return share_media;
    }

    public void setShare_media(SHARE_MEDIA share_media) {
        this.share_media = share_media;
    }

    public String getOpenid() {
        return openid;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // share_media goes through writeSerializable, so the constructor must cast
        // readSerializable back to SHARE_MEDIA. A null value is written as null and comes back as
        // null.
        dest.writeSerializable(this.share_media);
        dest.writeString(this.openid);
    }

    protected QQUserInfo(Parcel in) {
        this.share_media = (SHARE_MEDIA) in.readSerializable();
        this.openid = in.readString();
    }
}
