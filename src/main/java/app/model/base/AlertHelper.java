/*
 * Writes a calendar event and its reminder through the Android calendar provider. The first
 * calendar row the query returns receives the event, and the new event's id, read from the uri
 * that the insert returns, links the reminder to it. A missing calendar, a null insert result or a
 * SecurityException each give false.
 */
package app.model.base;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.provider.CalendarContract;

import java.util.TimeZone;

public class AlertHelper {
    /**
     * Adds an event starting at startMillis to the first calendar, with a reminder
     * reminderMinutes before it. Returns false when there is no calendar or the insert fails.
     */
    public static boolean addCalendarEvent(Context context, String title, String description, long startMillis, int reminderMinutes) {
        // try-with-resources closes the cursor on every exit, including the early false returns.
        try (android.database.Cursor c = context.getContentResolver().query(CalendarContract.Calendars.CONTENT_URI,
                new String[]{CalendarContract.Calendars._ID}, null, null, null)) {
            if (c == null || !c.moveToFirst()) return false;
            ContentValues event = new ContentValues();
            event.put(CalendarContract.Events.CALENDAR_ID, c.getLong(0));
            event.put(CalendarContract.Events.TITLE, title);
            event.put(CalendarContract.Events.DESCRIPTION, description);
            event.put(CalendarContract.Events.DTSTART, startMillis);
            // The end equals the start, so the event has no duration and marks a single moment.
            event.put(CalendarContract.Events.DTEND, startMillis);
            event.put(CalendarContract.Events.HAS_ALARM, 1);
            // The device's current time zone is stored with the event, because the provider
            // requires a time zone.
            event.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());
            Uri uri = context.getContentResolver().insert(CalendarContract.Events.CONTENT_URI, event);
            if (uri == null) return false;
            ContentValues reminder = new ContentValues();
            // The insert returns a uri that ends in the new row's id; for example, a uri ending in
            // /events/42 gives EVENT_ID 42.
            reminder.put(CalendarContract.Reminders.EVENT_ID, Long.parseLong(uri.getLastPathSegment()));
            reminder.put(CalendarContract.Reminders.MINUTES, reminderMinutes);
            reminder.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);
            // If this insert fails after the event was written, the event stays in the calendar
            // and the method returns false.
            return context.getContentResolver().insert(CalendarContract.Reminders.CONTENT_URI, reminder) != null;
        } catch (SecurityException e) {
            // The provider throws this when the app lacks calendar permission.
            return false;
        }
    }
}
