/*
 * Abstract base for a fragment that lists conversations. It holds the options that configure the
 * list, such as header, footer, refresh, empty view, scroll lock, load on start and entrance id,
 * along with the listeners and filter that callers attach. The setters only store values in public
 * fields, while the query and action methods return fixed defaults or do nothing, so a subclass
 * has to override them to get real list behaviour. Every method first asks
 * AndroidInstantRuntime.support whether the shared static $ipChange handles its id, and if so
 * passes its arguments to ipc$dispatch instead of running the local body.
 */
package com.alibaba.android.dingtalkim.base.fragments;

import android.graphics.Rect;
import android.view.ViewTreeObserver;
import android.widget.AbsListView;
import android.widget.ListView;

import androidx.annotation.NonNull;

import com.alibaba.android.dingtalkbase.DingtalkBaseFragment;
import com.alibaba.android.dingtalkim.base.IMInterface;
import com.alibaba.android.dingtalkim.base.model.DingtalkConversation;
import com.alibaba.android.dingtalkim.base.session.SessionListener;
import com.alibaba.wukong.im.Conversation;
import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import unnamed.SessionAdapterListener;

public abstract class SessionFragment extends DingtalkBaseFragment {
    private static transient IpChange $ipChange;
    /**
     * Assigned only by setConversationClickListener in this class and may stay null.
     */
    public CustomConversationClickListener conversationClickListener;
    /**
     * Stored by setConversationFilter; this class never applies it to any conversation.
     */
    public IMInterface.ConversationFilter conversationFilter;
    /**
     * These boolean options and entranceId start at Java defaults (false, 0) and change only
     * through their setters or direct field writes. This class itself never reads them.
     */
    public boolean footerEnabled;
    public boolean hasEmptyView;
    public boolean headerEnabled;
    public long entranceId;
    public boolean loadOnStart;
    public boolean refreshEnabled;
    public boolean scrollLocked;
    /**
     * A CopyOnWriteArrayList copies its array on each add or remove, so listeners can be iterated
     * while others register or unregister, and each iteration sees a snapshot. The field is final
     * and non-null, so it never needs a null check.
     */
    @NonNull
    public final List<SessionListener> sessionListeners = new CopyOnWriteArrayList();
    /**
     * Starts false and is written only by setEmptyViewVisible, separately from hasEmptyView.
     */
    public boolean emptyViewVisible = false;

    /**
     * Callback for a tap on a conversation, supplied from outside and kept in
     * conversationClickListener.
     */
    public interface CustomConversationClickListener {
        void onClick(Conversation conversation);
    }

    /**
     * The local body does nothing with the listener, so without an override registering it has no
     * effect.
     */
    public void addOnGlobalLayoutListener(ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1463033453")) {
            ipChange.ipc$dispatch("1463033453", new Object[]{this, onGlobalLayoutListener});
        }
    }

    /**
     * Ignores null and any listener already present, as judged by contains and equals, so adding
     * the same listener twice leaves a single entry.
     */
    public void addSessionListener(SessionListener sessionListener) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "623448271")) {
            ipChange.ipc$dispatch("623448271", new Object[]{this, sessionListener});
        } else if (sessionListener != null && !this.sessionListeners.contains(sessionListener)) {
            this.sessionListeners.add(sessionListener);
        }
    }

    /**
     * Defaults to position 0 when no override or dispatch is present.
     */
    public int getCurrentPosition() {
        IpChange ipChange = $ipChange;
        return AndroidInstantRuntime.support(ipChange, "-1534540907") ? ((Integer) ipChange.ipc$dispatch("-1534540907", new Object[]{this})).intValue() : 0;
    }

    public long getEntranceId() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-982930125")) {
            return ((Long) ipChange.ipc$dispatch("-982930125", new Object[]{this})).longValue();
        }
        return this.entranceId;
    }

    /**
     * Reports zero headers by default, whatever headerEnabled holds.
     */
    @Deprecated
    public int getHeaderCount() {
        IpChange ipChange = $ipChange;
        return AndroidInstantRuntime.support(ipChange, "-525024157") ? ((Integer) ipChange.ipc$dispatch("-525024157", new Object[]{this})).intValue() : 0;
    }

    /**
     * Returns null unless dispatched, so callers of this deprecated accessor must check the
     * result.
     */
    @Deprecated
    public ListView getListView() {
        IpChange ipChange = $ipChange;
        return AndroidInstantRuntime.support(ipChange, "90049904") ? (ListView) ipChange.ipc$dispatch("90049904", new Object[]{this}) : null;
    }

    /**
     * Returns a fresh empty Rect, with every edge at 0, rather than null, so callers can read it
     * without a null check; each call allocates a new one.
     */
    public Rect getVisibleRect() {
        IpChange ipChange = $ipChange;
        return AndroidInstantRuntime.support(ipChange, "-1491287310") ? (Rect) ipChange.ipc$dispatch("-1491287310", new Object[]{this}) : new Rect();
    }

    /**
     * False by default, so without an override the list reports no further data.
     */
    public boolean hasMoreData() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1090759714")) {
            return ((Boolean) ipChange.ipc$dispatch("-1090759714", new Object[]{this})).booleanValue();
        }
        return false;
    }

    /**
     * The layout id i and the listener are both ignored by the local body.
     */
    public void initEmptyView(int i, EmptyViewResourceInitListener emptyViewResourceInitListener) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "62161450")) {
            ipChange.ipc$dispatch("62161450", new Object[]{this, Integer.valueOf(i), emptyViewResourceInitListener});
        }
    }

    @Deprecated
    public boolean isLoading() {
        IpChange ipChange = $ipChange;
        return AndroidInstantRuntime.support(ipChange, "-674177829") ? ((Boolean) ipChange.ipc$dispatch("-674177829", new Object[]{this})).booleanValue() : false;
    }

    /**
     * Every position counts as enabled by default; for example isPositionEnabled(5) is true when
     * no override exists.
     */
    public boolean isPositionEnabled(int i) {
        IpChange ipChange = $ipChange;
        return AndroidInstantRuntime.support(ipChange, "-306220329") ? ((Boolean) ipChange.ipc$dispatch("-306220329", new Object[]{this, Integer.valueOf(i)})).booleanValue() : true;
    }

    /**
     * Reports not refreshing by default, regardless of refreshEnabled.
     */
    public boolean isRefreshing() {
        IpChange ipChange = $ipChange;
        return AndroidInstantRuntime.support(ipChange, "-1562938362") ? ((Boolean) ipChange.ipc$dispatch("-1562938362", new Object[]{this})).booleanValue() : false;
    }

    /**
     * No-op locally, so nothing is fetched unless a subclass overrides it.
     */
    public void loadMore() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1982008948")) {
            ipChange.ipc$dispatch("1982008948", new Object[]{this});
        }
    }

    /**
     * No-op locally, like loadMore.
     */
    public void reloadData() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1773450365")) {
            ipChange.ipc$dispatch("-1773450365", new Object[]{this});
        }
    }

    /**
     * Ignores the listener locally, matching addOnGlobalLayoutListener, which registers nothing.
     */
    public void removeOnGlobalLayoutListener(ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-649204174")) {
            ipChange.ipc$dispatch("-649204174", new Object[]{this, onGlobalLayoutListener});
        }
    }

    /**
     * Unlike addSessionListener there is no null check. Removing null or an absent listener leaves
     * the list unchanged, because CopyOnWriteArrayList.remove then returns false.
     */
    public void removeSessionListener(SessionListener sessionListener) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-772286890")) {
            ipChange.ipc$dispatch("-772286890", new Object[]{this, sessionListener});
            return;
        }
        this.sessionListeners.remove(sessionListener);
    }

    /**
     * Does not scroll anything in the local body.
     */
    public void scrollToTop() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1739177269")) {
            ipChange.ipc$dispatch("-1739177269", new Object[]{this});
        }
    }

    /**
     * Replaces any earlier listener, and passing null clears it.
     */
    public void setConversationClickListener(CustomConversationClickListener customConversationClickListener) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "830279683")) {
            ipChange.ipc$dispatch("830279683", new Object[]{this, customConversationClickListener});
            return;
        }
        this.conversationClickListener = customConversationClickListener;
    }

    /**
     * Replaces any earlier filter, and null clears it.
     */
    public void setConversationFilter(IMInterface.ConversationFilter conversationFilter) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-637353153")) {
            ipChange.ipc$dispatch("-637353153", new Object[]{this, conversationFilter});
            return;
        }
        this.conversationFilter = conversationFilter;
    }

    /**
     * Returns null rather than an empty list unless dispatched.
     */
    @Deprecated
    public ArrayList<DingtalkConversation> getConversations() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-810281985")) {
            return (ArrayList) ipChange.ipc$dispatch("-810281985", new Object[]{this});
        }
        return null;
    }

    /**
     * Only records the flag; nothing here shows or hides a view.
     */
    public void setEmptyViewVisible(boolean visible) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1468448639")) {
            ipChange.ipc$dispatch("-1468448639", new Object[]{this, Boolean.valueOf(visible)});
            return;
        }
        this.emptyViewVisible = visible;
    }

    /**
     * Stores the value that getEntranceId returns later; any long is accepted.
     */
    public void setEntranceId(long entranceId) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1346184847")) {
            ipChange.ipc$dispatch("-1346184847", new Object[]{this, Long.valueOf(entranceId)});
            return;
        }
        this.entranceId = entranceId;
    }

    public void setFooterEnabled(boolean footerEnabled) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "213748104")) {
            ipChange.ipc$dispatch("213748104", new Object[]{this, Boolean.valueOf(footerEnabled)});
            return;
        }
        this.footerEnabled = footerEnabled;
    }

    public void setHasEmptyView(boolean hasEmptyView) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-571588068")) {
            ipChange.ipc$dispatch("-571588068", new Object[]{this, Boolean.valueOf(hasEmptyView)});
            return;
        }
        this.hasEmptyView = hasEmptyView;
    }

    public void setHeaderEnabled(boolean headerEnabled) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1001199704")) {
            ipChange.ipc$dispatch("-1001199704", new Object[]{this, Boolean.valueOf(headerEnabled)});
            return;
        }
        this.headerEnabled = headerEnabled;
    }

    public void setLoadOnStart(boolean loadOnStart) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1588766892")) {
            ipChange.ipc$dispatch("1588766892", new Object[]{this, Boolean.valueOf(loadOnStart)});
            return;
        }
        this.loadOnStart = loadOnStart;
    }

    /**
     * The scroll listener is dropped by the local body, so it is never called unless a subclass
     * overrides this.
     */
    public void setOnScrollListener(AbsListView.OnScrollListener onScrollListener) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1695768669")) {
            ipChange.ipc$dispatch("-1695768669", new Object[]{this, onScrollListener});
        }
    }

    public void setRefreshEnabled(boolean refreshEnabled) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-607846311")) {
            ipChange.ipc$dispatch("-607846311", new Object[]{this, Boolean.valueOf(refreshEnabled)});
            return;
        }
        this.refreshEnabled = refreshEnabled;
    }

    public void setScrollLocked(boolean scrollLocked) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1632766212")) {
            ipChange.ipc$dispatch("1632766212", new Object[]{this, Boolean.valueOf(scrollLocked)});
            return;
        }
        this.scrollLocked = scrollLocked;
    }

    /**
     * Unlike setScrollLocked this stores nothing, so scrollLocked is left unchanged.
     */
    public void setScrollable(boolean scrollable) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1930193426")) {
            ipChange.ipc$dispatch("-1930193426", new Object[]{this, Boolean.valueOf(scrollable)});
        }
    }

    /**
     * The adapter listener is not stored locally.
     */
    public void setSessionAdapterListener(SessionAdapterListener sessionAdapterListener) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "222742036")) {
            ipChange.ipc$dispatch("222742036", new Object[]{this, sessionAdapterListener});
        }
    }
}
