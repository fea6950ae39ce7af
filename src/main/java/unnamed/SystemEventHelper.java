/*
 * Deletes one event by id through the content resolver and reports the outcome to the callback on
 * the calling thread.
 */
package unnamed;

import android.content.ContentUris;
import android.provider.CalendarContract;

import com.alibaba.wukong.Callback;

/** Deletes an event of the device's calendar (the calendar permission is asked first by the caller). */
public final class SystemEventHelper {
    private SystemEventHelper() {
    }

    public static void deleteEvent(long eventId, Callback<Void> callback) {
        try {
            int deleted = AppContextHolder.getInstance().getContext().getContentResolver()
                    .delete(ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, eventId), null, null);
            // Zero deleted rows means no event had that id, and this is reported with code 404.
            if (deleted > 0) {
                callback.onSuccess(null);
            } else {
                callback.onException("404", "no event " + eventId);
            }
        } catch (RuntimeException e) {
            // Runtime errors from the provider become code -1. String.valueOf turns a null message
            // into "null".
            callback.onException("-1", String.valueOf(e.getMessage()));
        }
    }
}
