/*
 * Fills a floating-window info through static calls and shows one as a dialog. A creator calls
 * begin with the info, then addItem, addButton and setContentAsyncInterface, then end. Those three
 * calls do nothing while no info is being built. show binds an info to a new view inside a
 * title-less dialog.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.view.Window;

import com.alibaba.android.calendar.popup.floatingwindow.FloatInfo;
import com.alibaba.android.calendar.popup.floatingwindow.FloatingWindowView;

/**
 * Builds the floating window's info while a creator fills it (begin, addItem, addButton, end),
 * and shows a built info as a floating card over the activity.
 */
public final class FloatWindowManager {
    /**
     * The info being filled between begin and end; it is a single static slot, so only one info
     * can be built at a time.
     */
    private static FloatInfo building;

    private FloatWindowManager() {
    }

    static void begin(FloatInfo info) {
        building = info;
    }

    static void end() {
        building = null;
    }

    public static void addItem(FloatInfo.TextItem item) {
        if (building != null) {
            building.addContentItem(item);
        }
    }

    public static void addButton(FloatInfo.ActionButton2 button) {
        if (building != null) {
            building.addButton(button);
        }
    }

    public static void setContentAsyncInterface(FloatInfo.ContentAsyncInterface loader) {
        if (building != null) {
            building.setContentLoader(loader);
        }
    }

    /** Shows the card; closing it runs the info's dismiss action. */
    public static Dialog show(Activity activity, final FloatInfo info, long senderId) {
        FloatingWindowView view = new FloatingWindowView(activity);
        view.bind(info, senderId);
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        dialog.setCancelable(info.isCancelable());
        // Runs however the dialog closes, whether cancelled or dismissed, and hands the bound view
        // to the info's dismiss listener.
        dialog.setOnDismissListener(d -> {
            if (info.getDismissAction() != null && info.getDismissAction().getClickListener() != null) {
                info.getDismissAction().getClickListener().onClick(view);
            }
        });
        if (info.getContentClickListener() != null) {
            view.setOnClickListener(info.getContentClickListener());
        }
        dialog.show();
        return dialog;
    }
}
