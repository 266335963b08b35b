/*
 * Date formatting and parsing in the fixed yyyy-MM-dd pattern, two-decimal number text and a check
 * for Chinese characters.
 */
package com.melvetix.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Pattern;

public class StringUtil {

    private static final String DATE_PATTERN = "yyyy-MM-dd";
    /**
     * Matches one character in the range from U+4E00 to U+9FA5.
     */
    private static final Pattern CHINESE = Pattern.compile("[\u4e00-\u9fa5]");

    public static String dateToStr(long millis, String pattern) {
        // A new formatter per call avoids sharing a SimpleDateFormat between threads; the device's
        // default time zone and locale apply.
        return new SimpleDateFormat(pattern).format(new Date(millis));
    }

    public static String dateToStr(long millis) {
        // For example 0 gives 1970-01-01 when the default zone is UTC, but the previous day in
        // zones west of it.
        return dateToStr(millis, DATE_PATTERN);
    }

    /**
     * Parses "yyyy-MM-dd"; null if the text does not parse.
     */
    public static Date strToDate(String str) {
        try {
            return new SimpleDateFormat(DATE_PATTERN).parse(str);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * Formats with two decimals, e.g. 123.45; callers convert fen to yuan first.
     */
    public static String numToString2(double num) {
        // Locale.US fixes the decimal point as a dot whatever the device language; 1234.5 gives
        // 1234.50.
        return String.format(Locale.US, "%.2f", num);
    }

    public static boolean isChineseChar(String str) {
        // find succeeds if any single character matches, so "abc中" is true and an empty string is
        // false.
        return CHINESE.matcher(str).find();
    }
}
