package com.alibaba.android.track.presenter;

import java.util.List;

/** A track card: the presenter loads the recent items, the view shows them under a title. */
public interface TrackContact {
    interface View {
        /** Shows these items (none: the card hides). */
        void update(List items);

        /** The items shown changed in place. */
        void update();

        /** The items were cleared; changed tells whether any were shown. */
        void onClear(boolean changed);

        void setTitle(String title);
    }

    interface Presenter {
        void loadData();
    }
}
