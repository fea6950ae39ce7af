/*
 * Holds one process-wide badge count fetched through WalletIService. It tells the registered
 * listeners when a refresh changes the count, and they then read it with getBadgeCount. A failed
 * refresh leaves the count as it was and notifies no one.
 */
package com.alibaba.android.dingtalk.wallet.paycode.datasource.dingbadge;

import com.alibaba.android.dingtalk.wallet.idl.WalletIService;
import com.selrovel.idl.client.RequestHandler;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import unnamed.ServiceLocator;

/** The badge data of the wallet tabs, refreshed from the server; listeners hear each change. */
public final class DingBadgeDataManager {
    /** Hears the badge data change. */
    public interface OnDingBadgeDataChangedListener {
        void onDingBadgeDataChanged();
    }

    private static final DingBadgeDataManager INSTANCE = new DingBadgeDataManager();
    /**
     * Copy-on-write lets the notify loop run while listeners add or remove themselves, without a
     * concurrent modification error.
     */
    private final List<OnDingBadgeDataChangedListener> listeners = new CopyOnWriteArrayList<>();
    private volatile int badgeCount;

    private DingBadgeDataManager() {
    }

    public static DingBadgeDataManager getInstance() {
        return INSTANCE;
    }

    public void addDataChangedListener(OnDingBadgeDataChangedListener listener) {
        // Null and already-registered listeners are ignored, so each listener hears a change once.
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeDataChangedListener(OnDingBadgeDataChangedListener listener) {
        listeners.remove(listener);
    }

    public int getBadgeCount() {
        return badgeCount;
    }

    public void refreshData() {
        ServiceLocator.get(WalletIService.class).getBadgeCount(new RequestHandler<Integer>() {
            @Override
            public void onSuccess(Integer result) {
                // A null result counts as 0. Example: with 3 held, an answer of 3 notifies nobody,
                // while an answer of 5 stores 5 and calls every listener.
                int count = result == null ? 0 : result;
                if (count != badgeCount) {
                    badgeCount = count;
                    for (OnDingBadgeDataChangedListener listener : listeners) {
                        listener.onDingBadgeDataChanged();
                    }
                }
            }

            @Override
            public void onException(String code, String reason) {
            }
        });
    }
}
