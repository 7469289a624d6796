/*
 * Parcelable request holding two ints, page and pagenum, with getters and setters. Both are 0
 * until set. They are written and read back in the order page then pagenum.
 */
package com.app.taoren.common.model;

import android.os.Parcel;
import android.os.Parcelable;

public class HomeRequestModel extends BaseBean implements Parcelable {

    public static final Creator<HomeRequestModel> CREATOR = new Creator<HomeRequestModel>() {
        @Override
        public HomeRequestModel createFromParcel(Parcel source) {
            return new HomeRequestModel(source);
        }

        @Override
        public HomeRequestModel[] newArray(int size) {
            return new HomeRequestModel[size];
        }
    };
    /**
     * No range is enforced; whatever the caller sets is written as is.
     */
    private int page;
    private int pagenum;

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getPagenum() {
        return pagenum;
    }

    public void setPagenum(int pagenum) {
        this.pagenum = pagenum;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order page then pagenum, matched by the Parcel constructor.
        dest.writeInt(this.page);
        dest.writeInt(this.pagenum);
    }

    public HomeRequestModel() {
    }

    protected HomeRequestModel(Parcel in) {
        this.page = in.readInt();
        this.pagenum = in.readInt();
    }
}
