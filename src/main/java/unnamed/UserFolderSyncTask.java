package unnamed;

/**
 * Syncs a signed-in mailbox's folders; a mailbox that is not signed in (or has signed out) is
 * left, with a line in the log.
 */
public class UserFolderSyncTask extends AbsUserSyncTask {

    public UserFolderSyncTask(String mailAddress) {
        this.mailAddress = mailAddress;
    }

    @Override
    public boolean execute() {
        if (!loadAccount()) {
            return false;
        }
        CMailAccountService.startSync(mailAddress);
        return true;
    }
}
