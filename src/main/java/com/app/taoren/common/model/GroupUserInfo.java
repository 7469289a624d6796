/*
 * Parcelable model of seven string fields with getters and setters. writeToParcel and the Parcel
 * constructor handle the fields in the same order, from jname through img. A field added to one
 * side must go into the other at the same position, or every later value is read into the wrong
 * field. Null strings pass through writeString and readString unchanged. Through BaseBean the
 * model is also Serializable.
 */
package com.app.taoren.common.model;

import android.os.Parcel;
import android.os.Parcelable;

public class GroupUserInfo extends BaseBean implements Parcelable
{

    private String jname;
    private String genggai;
    private String renwu;
    private String renyuan;
    private String start_time;
    private String place;
    private String img;

    public String getJname()
    {
        return jname;
    }

    public void setJname(String jname)
    {
        this.jname = jname;
    }

    public String getGenggai()
    {
        return genggai;
    }

    public void setGenggai(String genggai)
    {
        this.genggai = genggai;
    }

    public String getRenwu()
    {
        return renwu;
    }

    public void setRenwu(String renwu)
    {
        this.renwu = renwu;
    }

    public String getRenyuan()
    {
        return renyuan;
    }

    public void setRenyuan(String renyuan)
    {
        this.renyuan = renyuan;
    }

    public String getStart_time()
    {
        return start_time;
    }

    public void setStart_time(String start_time)
    {
        this.start_time = start_time;
    }

    public String getPlace()
    {
        return place;
    }

    public void setPlace(String place)
    {
        this.place = place;
    }

    public String getImg()
    {
        return img;
    }

    public void setImg(String img)
    {
        this.img = img;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // This order is the parcel format that the Parcel constructor reads back.
        dest.writeString(this.jname);
        dest.writeString(this.genggai);
        dest.writeString(this.renwu);
        dest.writeString(this.renyuan);
        dest.writeString(this.start_time);
        dest.writeString(this.place);
        dest.writeString(this.img);
    }

    public GroupUserInfo()
    {
    }

    /**
     * Reads strings in the exact order writeToParcel wrote them; CREATOR calls this constructor.
     */
    protected GroupUserInfo(Parcel in)
    {
        this.jname = in.readString();
        this.genggai = in.readString();
        this.renwu = in.readString();
        this.renyuan = in.readString();
        this.start_time = in.readString();
        this.place = in.readString();
        this.img = in.readString();
    }

    /**
     * Used by Parcel and Intent extras to rebuild instances and to size arrays.
     */
    public static final Parcelable.Creator<GroupUserInfo> CREATOR = new Parcelable.Creator<GroupUserInfo>()
    {
        @Override
        public GroupUserInfo createFromParcel(Parcel source)
        {
            return new GroupUserInfo(source);
        }

        @Override
        public GroupUserInfo[] newArray(int size)
        {
            return new GroupUserInfo[size];
        }
    };
}
