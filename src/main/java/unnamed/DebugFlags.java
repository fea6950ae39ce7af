package unnamed;

/** Whether this is a debug build, whose extra logging is on. */
public final class DebugFlags {
    private DebugFlags() {
    }

    public static boolean isDebug() {
        return CardLog.isDebugMode();
    }

    public static boolean isEnabled() {
        return isDebug();
    }

    /** Whether links of documents shared in the meeting ("shareDoc") are listed. */
    public static boolean isShareDocEnabled() {
        return com.alibaba.android.dingtalk.config.base.GaeaConfigInterface.getInstance()
                .getBooleanValue("flash_minutes", "share_doc_link", true);
    }

    /** Whether this is a developer's build, where the share limits are not held. */
    public static final boolean dev = false;

    /** Whether transcript paragraphs keep their spannable as set (no copy on setText). */
    public static boolean isSpannableFactoryEnabled() {
        return com.alibaba.android.dingtalk.config.base.GaeaConfigInterface.getInstance()
                .getBooleanValue("flash_minutes", "spannable_factory", true);
    }
}
