package com.alibaba.dingtalk.cmailbase.calendar;

import com.alibaba.android.dingtalkbase.rpc.ApiEventListener;

import unnamed.ServiceManager;

/** The mail calendar's accounts, as the rest of the app sees them; the app's start registers the implementation. */
public abstract class MailCalendarInterface {

    /** Hears the mail accounts sign in, out and switch. */
    public interface AccountListener {
        void onCurrentAccountChanged(String accountEmail);

        void onAccountLogout(String accountName);

        void onAccountLogin(String accountName);
    }

    public static MailCalendarInterface getInstance() {
        return ServiceManager.getInstance().getService(MailCalendarInterface.class);
    }

    public abstract void addAccountListener(AccountListener listener);

    public abstract void removeAccountListener(AccountListener listener);

    /** The mail address of the current account, or null when none is signed in. */
    public abstract String getCurrentAccountName();

    /** Whether every mail account of the user is signed in. */
    public abstract void checkAllAccountLogin(ApiEventListener<Boolean> listener);

    /** The home screen has been up a while: the signed-in mailboxes sync their folders (and calendars). */
    public void onHomeStarted() {
        syncSignedInMailboxes();
    }

    /** The app came back to the screen: the signed-in mailboxes sync again. */
    public void onAppForeground() {
        syncSignedInMailboxes();
    }

    /** The app left the screen; a mailbox syncs only when asked, so nothing is left running. */
    public void onAppBackground() {
    }

    private static void syncSignedInMailboxes() {
        for (String account : unnamed.CMailAccountService.getLoggedInAccounts()) {
            unnamed.CMailAccountService.getMailApi(account).startSyncFolder(false);
        }
    }

    /** Which occurrences of a repeating mail event a delete removes. */
    public enum DELETE_MODE {
        DELETE_SELECTED,
        DELETE_ALL
    }

    /** Deletes the mailbox's event; answers the server's code. */
    public void deleteEvent(String accountName, long eventId, final com.alibaba.wukong.Callback<Integer> callback) {
        unnamed.ServiceLocator.get(unnamed.MailCalendarIService.class).deleteEvent(accountName, eventId, -1L, -1L,
                new com.selrovel.idl.client.RequestHandler<Integer>() {
                    @Override
                    public void onSuccess(Integer code) {
                        callback.onSuccess(code);
                    }

                    @Override
                    public void onException(String code, String reason) {
                        callback.onException(code, reason);
                    }
                });
    }

    /** Deletes the occurrence of the mailbox's repeating event (between its start and end), or all of them. */
    public void deleteRepeatEvent(String accountName, long eventId, long startMillis, long endMillis, DELETE_MODE mode,
            final com.alibaba.wukong.Callback<Void> callback) {
        boolean all = mode == DELETE_MODE.DELETE_ALL;
        unnamed.ServiceLocator.get(unnamed.MailCalendarIService.class).deleteEvent(accountName, eventId, all ? -1L : startMillis,
                all ? -1L : endMillis, new com.selrovel.idl.client.RequestHandler<Integer>() {
                    @Override
                    public void onSuccess(Integer code) {
                        callback.onSuccess(null);
                    }

                    @Override
                    public void onException(String code, String reason) {
                        callback.onException(code, reason);
                    }
                });
    }

    /** Hears a mail calendar folder change. */
    public interface FolderListener {
        void onFolderChanged(String folderName);
    }

    private final java.util.List<FolderListener> folderListeners = new java.util.concurrent.CopyOnWriteArrayList<>();

    public void addFolderListener(FolderListener listener) {
        folderListeners.add(listener);
    }

    public void removeFolderListener(FolderListener listener) {
        folderListeners.remove(listener);
    }

    /** The implementation tells the registered listeners that a mail calendar folder changed. */
    protected void notifyFolderChanged(String folderName) {
        for (FolderListener listener : folderListeners) {
            listener.onFolderChanged(folderName);
        }
    }
}
