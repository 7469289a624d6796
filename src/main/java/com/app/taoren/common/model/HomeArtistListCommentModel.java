/*
 * Parcelable page of comments, holding a total string and a list of CommentItemModel. The parcel
 * carries the list first and total second, the reverse of the declaration order, and the
 * constructor reads them back in that same order. A null list survives as null. The fields are
 * package-private.
 */
package com.app.taoren.common.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class HomeArtistListCommentModel extends BaseBean implements Parcelable {

    public static final Creator<HomeArtistListCommentModel> CREATOR = new Creator<HomeArtistListCommentModel>() {
        @Override
        public HomeArtistListCommentModel createFromParcel(Parcel source) {
            return new HomeArtistListCommentModel(source);
        }

        @Override
        public HomeArtistListCommentModel[] newArray(int size) {
            return new HomeArtistListCommentModel[size];
        }
    };
    /**
     * total is kept as a String, not a number, on both sides of the parcel.
     */
    String total;
    List<CommentItemModel> list;

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public List<CommentItemModel> getList() {
        return list;
    }

    public void setList(List<CommentItemModel> list) {
        this.list = list;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // List before total; this order must match the constructor below.
        dest.writeTypedList(this.list);
        dest.writeString(this.total);
    }

    public HomeArtistListCommentModel() {
    }

    protected HomeArtistListCommentModel(Parcel in) {
        // Elements are rebuilt through CommentItemModel.CREATOR.
        this.list = in.createTypedArrayList(CommentItemModel.CREATOR);
        this.total = in.readString();
    }
}
