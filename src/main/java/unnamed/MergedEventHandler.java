/*
 * Shows a dialog listing the subjects of a merged card's events. A tap on one opens that event's
 * detail through its day event delegate. The callback gets null once the dialog closes, whether by
 * a pick or a dismissal.
 */
package unnamed;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import com.alibaba.android.calendar.data.callback.SingleCallback;
import com.alibaba.android.calendar.widget.ICalendarViewEvent;

import java.util.List;

/** Lists the events of a merged card; a pick opens the event, and the callback hears when the list closes. */
public final class MergedEventHandler {
    private MergedEventHandler() {
    }

    public static void showMergedEvents(final Activity activity, MergedCalendarEvent merged, final SingleCallback<Void> callback) {
        // For an activity that is no longer alive, no dialog is shown and the callback is never
        // called.
        if (!ActivityUtils.isActivityAlive(activity)) {
            return;
        }
        // getEvents returns a copy, so the index that a click receives matches the titles built
        // here.
        final List<ICalendarViewEvent> events = merged.getEvents();
        CharSequence[] titles = new CharSequence[events.size()];
        for (int i = 0; i < titles.length; i++) {
            titles[i] = events.get(i).getSubject();
        }
        new AlertDialog.Builder(activity)
                .setItems(titles, (dialog, which) -> events.get(which).getDayEventDelegate().navToDetail(activity))
                .setOnDismissListener(dialog -> {
                    if (callback != null) {
                        callback.onResult(null);
                    }
                })
                .show();
    }
}
