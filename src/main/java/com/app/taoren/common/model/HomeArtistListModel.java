/*
 * Parcelable holder of a list of HomeArtistItemModel. writeToParcel writes each element through
 * the item's own writeToParcel, and the Parcel constructor rebuilds them with
 * HomeArtistItemModel.CREATOR. A null list comes back as null.
 */
package com.app.taoren.common.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class HomeArtistListModel extends BaseBean implements Parcelable {

    public static final Creator<HomeArtistListModel> CREATOR = new Creator<HomeArtistListModel>() {
        @Override
        public HomeArtistListModel createFromParcel(Parcel source) {
            return new HomeArtistListModel(source);
        }

        @Override
        public HomeArtistListModel[] newArray(int size) {
            return new HomeArtistListModel[size];
        }
    };
    List<HomeArtistItemModel> list;

    public List<HomeArtistItemModel> getList() {
        return list;
    }

    public void setList(List<HomeArtistItemModel> list) {
        this.list = list;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.list);
    }

    public HomeArtistListModel() {
    }

    protected HomeArtistListModel(Parcel in) {
        // Depends on the item's parcel format, so a change to HomeArtistItemModel's field order
        // affects this list too.
        this.list = in.createTypedArrayList(HomeArtistItemModel.CREATOR);
    }
}
