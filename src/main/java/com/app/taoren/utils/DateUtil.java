/*
 * Date helpers bound to one Context. showDateDialog builds a picker preset to the current date,
 * and getFormatDate2 turns a year, a 0-based month and a day into a text date.
 */
package com.app.taoren.utils;

import android.app.DatePickerDialog;
import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class DateUtil {

    private final Context context;

    public DateUtil(Context context) {
        this.context = context;
    }

    /**
     * A date picker opened on today; the caller shows it.
     */
    public DatePickerDialog showDateDialog(DatePickerDialog.OnDateSetListener listener) {
        Calendar calendar = Calendar.getInstance();
        return new DatePickerDialog(context, listener, calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
    }

    /**
     * "yyyy-MM-dd"; month is 0-based as in Calendar.
     */
    public String getFormatDate2(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        // set keeps the current time of day and rolls out-of-range values over. For example, month
        // 12 becomes January of the following year, and day 32 of a 31-day month becomes the 1st
        // of the next month.
        calendar.set(year, month, day);
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(calendar.getTime());
    }
}
