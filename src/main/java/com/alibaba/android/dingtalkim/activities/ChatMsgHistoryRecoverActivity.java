/*
 * Lets the user pick a conversation and pull its whole message history page by page, while a
 * progress dialog shows how many messages have been loaded. onCreate closes the screen at once
 * when the gray switch is off. Otherwise it mounts a SessionFragment that hides conversations that
 * are null or have tag 4. A click cancels any running load, stores a new HistoryLoadState and
 * starts loadAll. That state fetches 100 messages at a time, 500 ms apart, until a page is empty,
 * a fetch fails or its cancelled flag is seen; closing the dialog or destroying the activity sets
 * that flag.
 */
package com.alibaba.android.dingtalkim.activities;

import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.alibaba.android.dingtalkbase.widgets.dialog.DDProgressDialog;
import com.alibaba.android.dingtalkim.IMBaseActivity;
import com.alibaba.android.dingtalkim.base.IMInterface;
import com.alibaba.android.dingtalkim.base.fragments.SessionFragment;
import com.alibaba.android.dingtalkim.base.model.DingtalkConversation;
import com.alibaba.android.dingtalkim.imtools.ConversationUtils;
import com.alibaba.wukong.Callback;
import com.alibaba.wukong.im.Conversation;
import com.alibaba.wukong.im.Message;
import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

import java.util.List;

import unnamed.ChatItemLayouts;
import unnamed.CardViewIds;
import unnamed.CollectionUtils6;
import unnamed.ImGrayUtil;
import unnamed.ImLogger;
import unnamed.MainHandler2;
import unnamed.ResourceUtils;
import unnamed.SessionFragmentFactory;
import unnamed.StringRes4;

public class ChatMsgHistoryRecoverActivity extends IMBaseActivity {
    /**
     * When AndroidInstantRuntime.support accepts this dispatcher for a method's id, the method
     * forwards its arguments to ipc$dispatch instead of running its own body; each anonymous class
     * below has its own such field.
     */
    private static transient IpChange $ipChange;
    /**
     * Load run of the last clicked conversation, replaced on every click; onDestroy cancels
     * whatever it holds, and null is allowed because cancelLoad checks for it.
     */
    public HistoryLoadState loadState;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1486178100")) {
            ipChange.ipc$dispatch("1486178100", new Object[]{this, savedInstanceState});
            return;
        }
        super.onCreate(savedInstanceState);
        // With the switch off, the activity finishes before any layout or fragment is set up.
        if (!ImGrayUtil.isChatMsgHistoryRecoveryEnabled()) {
            finish();
            return;
        }
        setContentView(ChatItemLayouts.activity_load_msg_history_activity);
        SessionFragment sessionFragment = SessionFragmentFactory.createSessionFragment();
        // Both filters drop entries whose conversation is null or has tag 4. They walk from the
        // end so that list.remove(i) only shifts entries already checked. filter works on raw
        // conversations and filterDisplay on the display wrappers.
        sessionFragment.setConversationFilter(new IMInterface.ConversationFilter() {
            private static transient IpChange $ipChange;

            @Override
            public void filter(List<Conversation> list) {
                IpChange ipChange = $ipChange;
                if (AndroidInstantRuntime.support(ipChange, "649233095")) {
                    ipChange.ipc$dispatch("649233095", new Object[]{this, list});
                    return;
                }
                // Null or empty lists are left untouched.
                if (list != null && list.size() > 0) {
                    for (int i = list.size() - 1; i >= 0; i--) {
                        Conversation conversation = list.get(i);
                        if (conversation == null || conversation.tag() == 4) {
                            list.remove(i);
                        }
                    }
                }
            }

            @Override
            public void filterDisplay(List<DingtalkConversation> list) {
                IpChange ipChange = $ipChange;
                if (AndroidInstantRuntime.support(ipChange, "1318859523")) {
                    ipChange.ipc$dispatch("1318859523", new Object[]{this, list});
                    return;
                }
                if (list != null && list.size() > 0) {
                    for (int i = list.size() - 1; i >= 0; i--) {
                        DingtalkConversation dConversation = list.get(i);
                        Conversation mConversation = dConversation.mConversation;
                        if (mConversation == null || mConversation.tag() == 4) {
                            list.remove(i);
                        }
                    }
                }
            }
        });
        sessionFragment.setEmptyViewVisible(true);
        sessionFragment.setConversationClickListener(new SessionFragment.CustomConversationClickListener() {
            private static transient IpChange $ipChange;

            @Override
            public void onClick(final Conversation conversation) {
                IpChange ipChange = $ipChange;
                if (AndroidInstantRuntime.support(ipChange, "2127557128")) {
                    ipChange.ipc$dispatch("2127557128", new Object[]{this, conversation});
                    return;
                }
                // A click with a null conversation does nothing and leaves any running load alone.
                if (conversation != null) {
                    // Cancelling only sets the old state's flag; its fetch chain stops when its
                    // next batch arrives, and then reports onLoadCancel to the dialog it was
                    // started with, not to the new one.
                    cancelActivityLoad(ChatMsgHistoryRecoverActivity.this, getLoadState(ChatMsgHistoryRecoverActivity.this));
                    setLoadState(ChatMsgHistoryRecoverActivity.this, new HistoryLoadState(conversation));
                    // Each run gets its own dialog, whose dismiss listener cancels that same run.
                    final DDProgressDialog dialog = createDialogFor(ChatMsgHistoryRecoverActivity.this, getLoadState(ChatMsgHistoryRecoverActivity.this));
                    dialog.setTitle(ChatMsgHistoryRecoverActivity.this.getConversationTitle(conversation));
                    // The message starts empty and is filled in by onLoadProgress and the final
                    // result text.
                    dialog.setMessage("");
                    dialog.show();
                    getLoadState(ChatMsgHistoryRecoverActivity.this).loadAll(new LoadCallback() {
                        private static transient IpChange $ipChange;

                        // Reports the count loaded before the current batch is added: with pages
                        // of 100 and 100, the first call shows 0 and the second shows 100.
                        @Override
                        public void onLoadProgress(int loadedCount) {
                            IpChange ipChange = $ipChange;
                            if (AndroidInstantRuntime.support(ipChange, "-1054702347")) {
                                ipChange.ipc$dispatch("-1054702347", new Object[]{this, loadedCount});
                                return;
                            }
                            setDialogMessage(ChatMsgHistoryRecoverActivity.this, dialog, ResourceUtils.getContext().getString(StringRes4.dt_has_load_num, new Object[]{String.valueOf(loadedCount)}));
                        }

                        @Override
                        public void onLoadComplete(boolean isSuccess) {
                            IpChange ipChange = $ipChange;
                            if (AndroidInstantRuntime.support(ipChange, "2112671186")) {
                                ipChange.ipc$dispatch("2112671186", new Object[]{this, isSuccess});
                                return;
                            }
                            // Success shows the fully-loaded text and failure the load-error text;
                            // either stays visible for 500 ms before the dialog closes.
                            String message = ResourceUtils.getString(isSuccess ? StringRes4.dt_fully_loaded : StringRes4.load_error);
                            setDialogMessage(ChatMsgHistoryRecoverActivity.this, dialog, message);
                            dismissDialog(ChatMsgHistoryRecoverActivity.this, dialog);
                        }

                        @Override
                        public void onLoadCancel() {
                            IpChange ipChange = $ipChange;
                            if (AndroidInstantRuntime.support(ipChange, "117911009")) {
                                ipChange.ipc$dispatch("117911009", new Object[]{this});
                                return;
                            }
                            // A cancelled run shows the canceled text for the same 500 ms before
                            // closing.
                            setDialogMessage(ChatMsgHistoryRecoverActivity.this, dialog, ResourceUtils.getString(StringRes4.dt_canceled));
                            dismissDialog(ChatMsgHistoryRecoverActivity.this, dialog);
                        }
                    });
                }
            }
        });
        getSupportFragmentManager().beginTransaction().add(CardViewIds.root_view, sessionFragment).commit();
    }

    /**
     * Builds the progress dialog for one run; the state is captured here, so a later dismissal
     * cancels that run even if loadState has since been replaced.
     */
    public final DDProgressDialog createProgressDialog(final HistoryLoadState state) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "2117519615")) {
            return (DDProgressDialog) ipChange.ipc$dispatch("2117519615", new Object[]{this, state});
        }
        DDProgressDialog dialog = new DDProgressDialog(this);
        // Touching outside cannot close the dialog, so the run is not stopped by a stray tap.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            private static transient IpChange $ipChange;

            @Override
            public void onDismiss(DialogInterface dialog) {
                IpChange ipChange = $ipChange;
                if (AndroidInstantRuntime.support(ipChange, "1775684018")) {
                    ipChange.ipc$dispatch("1775684018", new Object[]{this, dialog});
                    return;
                }
                // Also fires after the normal delayed close of a finished run; cancelling then has
                // no effect because that run has already stopped fetching.
                ChatMsgHistoryRecoverActivity.cancelActivityLoad(ChatMsgHistoryRecoverActivity.this, state);
            }
        });
        return dialog;
    }

    /**
     * These static forwarders let the anonymous listeners reach the activity's members through an
     * explicit instance argument.
     */
    public static void cancelActivityLoad(ChatMsgHistoryRecoverActivity chatMsgHistoryRecoverActivity, HistoryLoadState historyLoadState) {
        chatMsgHistoryRecoverActivity.cancelLoad(historyLoadState);
    }

    public static HistoryLoadState setLoadState(ChatMsgHistoryRecoverActivity chatMsgHistoryRecoverActivity, HistoryLoadState historyLoadState) {
        chatMsgHistoryRecoverActivity.loadState = historyLoadState;
        return historyLoadState;
    }

    public static DDProgressDialog createDialogFor(ChatMsgHistoryRecoverActivity chatMsgHistoryRecoverActivity, HistoryLoadState historyLoadState) {
        return chatMsgHistoryRecoverActivity.createProgressDialog(historyLoadState);
    }

    public static HistoryLoadState getLoadState(ChatMsgHistoryRecoverActivity chatMsgHistoryRecoverActivity) {
        return chatMsgHistoryRecoverActivity.loadState;
    }

    public static String getConversationTitleOf(ChatMsgHistoryRecoverActivity chatMsgHistoryRecoverActivity, Conversation conversation) {
        return chatMsgHistoryRecoverActivity.getConversationTitle(conversation);
    }

    public static void setDialogMessage(ChatMsgHistoryRecoverActivity chatMsgHistoryRecoverActivity, DDProgressDialog dDProgressDialog, String message) {
        chatMsgHistoryRecoverActivity.updateDialogMessage(dDProgressDialog, message);
    }

    public final void updateDialogMessage(DDProgressDialog dialog, String message) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-275255634")) {
            ipChange.ipc$dispatch("-275255634", new Object[]{this, dialog, message});
        } else if (dialog != null && dialog.isShowing()) {
            dialog.setMessage(message);
        }
    }

    public static void dismissDialog(ChatMsgHistoryRecoverActivity chatMsgHistoryRecoverActivity, DDProgressDialog dDProgressDialog) {
        chatMsgHistoryRecoverActivity.dismissDialogDelayed(dDProgressDialog);
    }

    /**
     * A dialog that is null or not showing is left alone; otherwise it is closed 500 ms later on
     * the main handler, so the final text stays readable.
     */
    public final void dismissDialogDelayed(final DDProgressDialog dialog) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-921404955")) {
            ipChange.ipc$dispatch("-921404955", new Object[]{this, dialog});
        } else if (dialog != null && dialog.isShowing()) {
            MainHandler2.getHandler().postDelayed(new Runnable() {
                private static transient IpChange $ipChange;

                @Override
                public void run() {
                    IpChange ipChange = $ipChange;
                    if (AndroidInstantRuntime.support(ipChange, "1936564435")) {
                        ipChange.ipc$dispatch("1936564435", new Object[]{this});
                        return;
                    }
                    dialog.dismiss();
                }
            }, 500);
        }
    }

    public final String getConversationTitle(Conversation conversation) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1282090416")) {
            return (String) ipChange.ipc$dispatch("-1282090416", new Object[]{this, conversation});
        }
        // Converts the conversation to its display wrapper and uses that wrapper's display name as
        // the dialog title.
        return ConversationUtils.getDisplayName(DingtalkConversation.castToDisplay(conversation));
    }

    public final void cancelLoad(HistoryLoadState state) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1367336825")) {
            ipChange.ipc$dispatch("-1367336825", new Object[]{this, state});
        } else if (state != null) {
            state.cancel();
        }
    }

    @Override
    public void onDestroy() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-154770060")) {
            ipChange.ipc$dispatch("-154770060", new Object[]{this});
            return;
        }
        super.onDestroy();
        // Sets the running state's flag so that a fetch chain still queued on the main handler
        // stops at its next batch instead of paging on.
        cancelLoad(this.loadState);
    }

    /**
     * Holds one paging run for one conversation. cancel sets the cancelled flag, which nothing
     * resets, so a state serves for a single run. loadedCount totals the messages fetched so far.
     */
    public static class HistoryLoadState {
        private static transient IpChange $ipChange;
        @NonNull
        public final Conversation conversation;
        /**
         * Read only when a batch arrives, so setting it cannot interrupt a fetch already under
         * way.
         */
        public boolean cancelled;
        /**
         * Sum of the sizes of all non-empty pages received in this run.
         */
        public int loadedCount;

        public HistoryLoadState(@NonNull Conversation conversation) {
            this.conversation = conversation;
        }

        public void loadAll(final LoadCallback callback) {
            IpChange ipChange = $ipChange;
            if (AndroidInstantRuntime.support(ipChange, "45220972")) {
                ipChange.ipc$dispatch("45220972", new Object[]{this, callback});
                return;
            }
            // A null callback starts no fetching at all.
            if (callback != null) {
                // Page again from the first message of each batch until a batch comes back empty.
                fetchNext(null, 0, new Callback<List<Message>>() {
                    private static transient IpChange $ipChange;

                    @Override
                    public void onSuccess(List<Message> messageList) {
                        IpChange ipChange = $ipChange;
                        if (AndroidInstantRuntime.support(ipChange, "1698229416")) {
                            ipChange.ipc$dispatch("1698229416", new Object[]{this, messageList});
                            return;
                        }
                        // A cancel during a fetch still lets that fetch complete; its result is
                        // discarded and the run ends with onLoadCancel.
                        if (isCancelled(HistoryLoadState.this)) {
                            callback.onLoadCancel();
                        } else if (CollectionUtils6.isEmpty(messageList)) {
                            callback.onLoadComplete(true);
                        } else {
                            callback.onLoadProgress(getLoadedCount(HistoryLoadState.this));
                            addLoadedCount(HistoryLoadState.this, messageList.size());
                            // The same callback object is reused for the next page, which starts
                            // from this batch's first message after 500 ms. For example, pages of
                            // 100, 100 and 40 followed by an empty page take four fetches and
                            // leave loadedCount at 240.
                            fetchNext(messageList.get(0), 500, this);
                        }
                    }

                    @Override
                    public void onException(String code, String reason) {
                        IpChange ipChange = $ipChange;
                        if (AndroidInstantRuntime.support(ipChange, "1048539199")) {
                            ipChange.ipc$dispatch("1048539199", new Object[]{this, code, reason});
                            return;
                        }
                        ImLogger.warn("ChatMsgHistoryRecoverActivity", "fetch message fail code=", code, ", reason=", reason);
                        // A failed fetch ends the run as a failure, and loadedCount keeps what was
                        // added up to then.
                        callback.onLoadComplete(false);
                    }

                    @Override
                    public void onProgress(List<Message> list, int progress) {
                        IpChange ipChange = $ipChange;
                        if (AndroidInstantRuntime.support(ipChange, "356147439")) {
                            ipChange.ipc$dispatch("356147439", new Object[]{this, list, progress});
                        }
                    }
                });
            }
        }

        public void cancel() {
            IpChange ipChange = $ipChange;
            if (AndroidInstantRuntime.support(ipChange, "-1615946942")) {
                ipChange.ipc$dispatch("-1615946942", new Object[]{this});
            } else {
                this.cancelled = true;
            }
        }

        /**
         * Fetches at most 100 messages starting from lastMessage, using the given callback.
         */
        public final void fetchNext(Message lastMessage, long delay, Callback<List<Message>> callback) {
            IpChange ipChange = $ipChange;
            if (AndroidInstantRuntime.support(ipChange, "1742179999")) {
                ipChange.ipc$dispatch("1742179999", new Object[]{this, lastMessage, delay, callback});
                return;
            }
            Runnable runnable = new Runnable() {
                private static transient IpChange $ipChange;

                @Override
                public void run() {
                    IpChange ipChange = $ipChange;
                    if (AndroidInstantRuntime.support(ipChange, "887929457")) {
                        ipChange.ipc$dispatch("887929457", new Object[]{this});
                        return;
                    }
                    // Asks for at most 100 messages from lastMessage, which is null on the first call.
                    HistoryLoadState.this.conversation.fetchMessages(lastMessage, false, true, false, 100, callback);
                }
            };
            // A positive delay posts the fetch on the main handler; zero or less runs it at once
            // on the caller's thread, which is how loadAll makes the first fetch.
            if (delay > 0) {
                MainHandler2.getHandler().postDelayed(runnable, delay);
            } else {
                runnable.run();
            }
        }

        /**
         * Static accessors used by the anonymous fetch callback to read and update this state.
         */
        public static boolean isCancelled(HistoryLoadState state) {
            return state.cancelled;
        }

        public static int getLoadedCount(HistoryLoadState state) {
            return state.loadedCount;
        }

        public static int addLoadedCount(HistoryLoadState state, int count) {
            state.loadedCount += count;
            return state.loadedCount;
        }

        public static void fetchNextOf(HistoryLoadState state, Message lastMessage, long delay, Callback callback) {
            state.fetchNext(lastMessage, delay, callback);
        }

        public static Conversation getConversation(HistoryLoadState state) {
            return state.conversation;
        }
    }

    /**
     * Each run ends with exactly one call to onLoadCancel or onLoadComplete; onLoadProgress comes
     * once per non-empty page before that.
     */
    public interface LoadCallback {
        void onLoadCancel();

        void onLoadComplete(boolean success);

        void onLoadProgress(int loadedCount);
    }
}
