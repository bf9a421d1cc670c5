/*
 * Static helpers that format timestamps into display strings, parse strings back into milliseconds
 * or day-start Dates, and turn an elapsed duration into a rough relative label. The methods share
 * no state. Each call builds its own SimpleDateFormat, so no formatter is shared across threads.
 */
package com.quaridor.offerbox.utils;

import android.util.Log;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class DateHelper
{
    public static String formatDate(long timestamp)
    {
        String date = null;
        // A zero timestamp gives null rather than a 1970 date, so callers must handle null.
        if (timestamp != 0)
        {
            SimpleDateFormat format = new SimpleDateFormat("dd MMM, yyyy", Locale.ENGLISH);
            // Output always uses a fixed +05:30 offset, whatever the device time zone is.
            // formatWithPattern and the parsers use the device default zone instead.
            format.setTimeZone(TimeZone.getTimeZone("GMT+05:30"));
            date = format.format(new Date(timestamp));
        }
        return date;
    }
    
    public static String formatDateTime(long timestamp)
    {
        return formatWithPattern(timestamp, "dd/MM, hh:mm a");
    }
    
    public static String formatWithPattern(long timestamp, String pattern)
    {
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timestamp);
        return format.format(calendar.getTime());
    }
    
    public static long parseDateTimeMillis(String dateString)
    {
        long timeMillis = 0;
        if (dateString != null)
        {
            // The string is parsed in the device's default time zone. Null input, or a string that
            // doesn't match this pattern, returns 0; a mismatch also prints a stack trace.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ENGLISH);
            try
            {
                Date date = format.parse(dateString);
                timeMillis = date.getTime();
            }
            catch (ParseException e)
            {
                e.printStackTrace();
            }
        }
        return timeMillis;
    }
    
    public static long currentTimeMillis()
    {
        return Calendar.getInstance().getTimeInMillis();
    }
    
    /**
     * Sets hour, minute, second and millisecond to zero in the device's default time zone.
     */
    private static Date startOfDay(Date date)
    {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }
    
    /**
     * Picks the largest unit the duration reaches and truncates, counting months as 30 days and
     * years as 365. For example, 45 days (3888000000 ms) gives "1 month" and 400 days gives "1
     * year". Anything under one minute, negatives included, gives "Just now".
     */
    public static String timeAgo(long ms)
    {
        // 365 days
        if (ms >= 31536000000L)
        {
            int value = (int) (ms / 31536000000L);
            return value + (value > 1 ? " years" : " year");
        }
        
        // 30 days
        if (ms >= 2592000000L)
        {
            int value = (int) (ms / 2592000000L);
            return value + (value > 1 ? " months" : " month");
        }
        
        if (ms >= 86400000L)
        {
            int value = (int) (ms / 86400000L);
            // Only exactly 7 days becomes "1 week". Other day counts stay in days, so 10 days
            // gives "10 days".
            if (value == 7)
            {
                return "1 week";
            }
            return value + (value > 1 ? " days" : " day");
        }
        
        if (ms >= 3600000L)
        {
            int value = (int) (ms / 3600000L);
            return value + (value > 1 ? " hours" : " hour");
        }
        
        if (ms >= 60000L)
        {
            int value = (int) (ms / 60000L);
            return value + (value > 1 ? " minutes" : " minute");
        }
        return "Just now";
    }
    
    /**
     * Throws ParseException when s doesn't match the pattern. Otherwise it returns midnight of
     * that day in the default zone.
     */
    public static Date parseDate(String s) throws ParseException
    {
        SimpleDateFormat format = new SimpleDateFormat("dd MMM, yyyy", Locale.ENGLISH);
        // returns start of day
        Date date = startOfDay(format.parse(s));
        Log.d("date2----->", date + "");
        return date;
    }
    
    public static Date startOfToday() throws ParseException
    {
        SimpleDateFormat format = new SimpleDateFormat("dd MMM, yyyy", Locale.ENGLISH);
        Date date = new Date();
        String s = format.format(date);
        // returns start of day
        return startOfDay(date);
    }
}
