package com.alibaba.android.search.presenter;

import com.alibaba.android.search.model.HubCardModel;

/** The search's hub card section. */
public interface HubCardSearchContract {
    interface Presenter {
        /** Takes the card away; never keeps it away for good. */
        void removeCard(HubCardModel card, boolean never);
    }
}
