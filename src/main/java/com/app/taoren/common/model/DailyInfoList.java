/*
 * Parcelable wrapper around a list of DailyInfo. writeToParcel writes the list with
 * writeTypedList, and the Parcel constructor rebuilds it with DailyInfo.CREATOR, so the two sides
 * must stay in step. A null list is written as length -1 and comes back as null.
 */
package com.app.taoren.common.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class DailyInfoList extends BaseBean implements Parcelable {


    /**
     * Rebuilds instances through the protected Parcel constructor.
     */
    public static final Creator<DailyInfoList> CREATOR = new Creator<DailyInfoList>() {
        @Override
        public DailyInfoList createFromParcel(Parcel source) {
            return new DailyInfoList(source);
        }

        @Override
        public DailyInfoList[] newArray(int size) {
            return new DailyInfoList[size];
        }
    };


    private List<DailyInfo> list;

    public DailyInfoList() {
    }


    public List<DailyInfo> getList() {
        return list;
    }

    public void setList(List<DailyInfo> list) {
        this.list = list;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each element is written through its own writeToParcel.
        dest.writeTypedList(this.list);
    }

    protected DailyInfoList(Parcel in) {
        this.list = in.createTypedArrayList(DailyInfo.CREATOR);
    }
}
