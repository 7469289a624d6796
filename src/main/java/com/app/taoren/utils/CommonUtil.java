package com.app.taoren.utils;

public class CommonUtil {

    /**
     * An 11-digit mainland mobile number starting with 1.
     */
    public static boolean isPhoneValid(String phone) {
        return phone != null && phone.matches("1\\d{10}");
    }

    /**
     * Digits only, not empty.
     */
    public static boolean isNumeric(String str) {
        return str != null && str.matches("\\d+");
    }
}
