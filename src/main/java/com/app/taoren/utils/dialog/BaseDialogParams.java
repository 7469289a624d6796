/*
 * Carries a dialog's texts and cancel flags through a Bundle as a Parcelable; any of the strings
 * may be null.
 */
package com.app.taoren.utils.dialog;

import android.os.Parcel;
import android.os.Parcelable;

public class BaseDialogParams implements Parcelable {

    public BaseDialogParams() {

    }

    public String title;

    public String message;

    public String positiveText;

    public String neutralText;

    public String negativeText;

    /**
     * Both flags default to true, so a dialog can be cancelled by back and by touching outside
     * unless the Builder turns this off.
     */
    public boolean cancelable = true;

    public boolean cancelableOnTouchOutside = true;

    /**
     * Fields are read in exactly the order writeToParcel writes them; changing the order in one
     * place without the other shifts every later value.
     */
    protected BaseDialogParams(Parcel in) {
        title = in.readString();
        message = in.readString();
        positiveText = in.readString();
        neutralText = in.readString();
        negativeText = in.readString();
        // Booleans travel as single bytes, 1 for true and 0 for false, and any nonzero byte reads
        // back as true.
        cancelable = in.readByte() != 0;
        cancelableOnTouchOutside = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(message);
        dest.writeString(positiveText);
        dest.writeString(neutralText);
        dest.writeString(negativeText);
        dest.writeByte((byte) (cancelable ? 1 : 0));
        dest.writeByte((byte) (cancelableOnTouchOutside ? 1 : 0));
    }

    public static final Creator<BaseDialogParams> CREATOR = new Creator<BaseDialogParams>() {
        @Override
        public BaseDialogParams createFromParcel(Parcel in) {
            return new BaseDialogParams(in);
        }

        @Override
        public BaseDialogParams[] newArray(int size) {
            return new BaseDialogParams[size];
        }
    };
}
