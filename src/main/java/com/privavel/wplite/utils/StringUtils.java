package com.privavel.wplite.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class StringUtils {

    /**
     * WordPress's REST dates, such as 2026-03-01T09:30:00, in the site's local time.
     */
    private static final String REST_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss";
    private static final String NEWS_DATE_FORMAT = "d MMM yyyy, HH:mm";

    /**
     * Returns null when the text is not a REST date.
     */
    public static Date dateFromRestToDate(String restDate) {
        try {
            return new SimpleDateFormat(REST_DATE_FORMAT, Locale.US).parse(restDate);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * The date as lists, the detail screen and comments show it, such as "1 Mar 2026, 09:30". Text
     * that is not a REST date is shown as it came.
     */
    public static String dateFormatFromRestToNewsDate(String restDate) {
        Date date = dateFromRestToDate(restDate);
        if (date == null) {
            return restDate;
        }
        return new SimpleDateFormat(NEWS_DATE_FORMAT, Locale.US).format(date);
    }
}
