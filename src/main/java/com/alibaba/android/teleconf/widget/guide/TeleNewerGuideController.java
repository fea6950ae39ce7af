/*
 * Keeps one guide queue per Activity. getInstance hands out that activity's controller and
 * addGuide queues tooltips. show pops up every queued tooltip at once, in the order they were
 * added, and empties the queue.
 */
package com.alibaba.android.teleconf.widget.guide;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/** The guides (tooltips) of a screen: added by their id, then shown in the order added. */
public final class TeleNewerGuideController {
    /**
     * Weak keys let an entry go once nothing else holds the activity. getInstance is synchronized
     * because WeakHashMap is not thread safe.
     */
    private static final Map<Activity, TeleNewerGuideController> CONTROLLERS = new WeakHashMap<>();

    private final List<TeleToolTipPopup> pending = new ArrayList<>();

    private TeleNewerGuideController() {
    }

    public static synchronized TeleNewerGuideController getInstance(Activity activity) {
        TeleNewerGuideController controller = CONTROLLERS.get(activity);
        if (controller == null) {
            controller = new TeleNewerGuideController();
            CONTROLLERS.put(activity, controller);
        }
        return controller;
    }

    public TeleNewerGuideController addGuide(TeleToolTipPopup guide, int guideId, Object extra) {
        pending.add(guide);
        return this;
    }

    public void show() {
        // The copy is taken and the queue cleared first. A guide that queues another during show
        // therefore leaves this loop alone, and the new guide waits for the next show.
        List<TeleToolTipPopup> guides = new ArrayList<>(pending);
        pending.clear();
        for (TeleToolTipPopup guide : guides) {
            guide.show();
        }
    }
}
