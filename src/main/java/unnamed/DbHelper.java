/*
 * Static logging points of the mail module, all written to Android's log under the tag "DbHelper".
 * There is one error-level report and many info-level events. Each settings log* method builds a
 * page name that starts with "mail_setting_" and passes it to recordPage. Each compose track*
 * method writes a fixed message directly. Nothing is stored or counted: every call writes one
 * line.
 */
package unnamed;

import android.util.Log;

/** Reports of the mail module's local database. */
public final class DbHelper {
    private DbHelper() {
    }

    /** The local database does not hold what the server holds. */
    public static void reportDbError() {
        // Error level, so this report shows up apart from the info-level page and click lines.
        Log.e("DbHelper", "mail database out of step with the server");
    }

    /** A mail page opened. */
    public static void recordPage(String page) {
        // Every log* method routes through here, so each of their lines begins with "page ".
        Log.i("DbHelper", "page " + page);
    }

    /**
     * The toggles append the boolean to the name. logStickyToggle(false) logs "page
     * mail_setting_sticky_false", so on and off appear as two separate page names.
     */
    public static void logStickyToggle(boolean on) {
        recordPage("mail_setting_sticky_" + on);
    }

    public static void logSignatureClick() {
        recordPage("mail_setting_signature");
    }

    public static void logPrefixClick() {
        recordPage("mail_setting_prefix");
    }

    public static void logOtherUpgradeClick() {
        recordPage("mail_setting_other_upgrade");
    }

    public static void logOrgMailOpen() {
        recordPage("mail_setting_org_mail_open");
    }

    /**
     * Same pattern as the sticky toggle: logNotificationToggle(true) gives "page
     * mail_setting_notification_true".
     */
    public static void logNotificationToggle(boolean on) {
        recordPage("mail_setting_notification_" + on);
    }

    public static void logHelpMenuClick() {
        recordPage("mail_setting_help");
    }

    public static void logFolderNotificationClick() {
        recordPage("mail_setting_folder_notification");
    }

    public static void logDomainManagerClick() {
        recordPage("mail_setting_domain_manager");
    }

    public static void logBuiltinMailClick() {
        recordPage("mail_setting_builtin_mail");
    }

    public static void logAgentMailBound() {
        recordPage("mail_setting_agent_bound");
    }

    public static void logAgentMailUnbound() {
        recordPage("mail_setting_agent_unbound");
    }

    public static void logAddMailClick() {
        recordPage("mail_setting_add_mail");
    }

    /**
     * The compose track* methods write to the log directly without the "page " prefix, so their
     * lines cannot be found by the page-name pattern.
     */
    public static void trackAtIconClick() {
        Log.i("DbHelper", "compose @ click");
    }

    public static void trackHandWritingClick() {
        Log.i("DbHelper", "compose handwriting click");
    }

    public static void trackTopIconClick() {
        Log.i("DbHelper", "compose top click");
    }

    public static void trackDraftSaveClick() {
        Log.i("DbHelper", "compose draft save click");
    }

    public static void trackDraftDiscardClick() {
        Log.i("DbHelper", "compose draft discard click");
    }

    public static void trackAttachFileClick() {
        Log.i("DbHelper", "compose attach file click");
    }

    public static void trackAttachImageClick() {
        Log.i("DbHelper", "compose attach image click");
    }

    public static void trackAttachSpaceClick() {
        Log.i("DbHelper", "compose attach space file click");
    }

    public static void trackSenderSelectorClick() {
        Log.i("DbHelper", "compose sender selector click");
    }

    public static void trackQuotedTextClick() {
        Log.i("DbHelper", "compose quoted text click");
    }
}
