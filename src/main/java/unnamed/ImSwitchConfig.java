/*
 * Answers IM feature-switch queries for the SwitchProvider interface from remote config flags and
 * feature switches. Most answers are cached in nullable Boolean fields after the first read. The
 * merge, entrance-update and V3-loading switches also require the entrance-conversation flag,
 * through checkEntranceConversation. A single shared instance is created lazily through
 * InstanceHolder.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.android.dingtalkim.base.IMInterface;
import com.alibaba.dingtalk.launcherbase.MainModuleInterface;
import com.alibaba.wukong.im.SwitchProvider;

/**
 * IM switch config, implements SwitchProvider
 */
public class ImSwitchConfig implements SwitchProvider {

    /**
     * Null means not read yet. Once a field is set, its getter stops consulting configuration
     * until resetCache clears it.
     */
    public Boolean entranceConversationEnabled = null;
    public Boolean entranceUpdateEnabled = null;
    public Boolean loadConversationsV3Enabled = null;
    public Boolean conversationMergeEnabled = null;
    public Boolean transAttachmentEnabled = null;
    public Boolean transMsgExtDisabled = null;

    private ImSwitchConfig() {
    }

    /**
     * Only the exact string "1" counts as on; null, "0" or "true" all give false.
     */
    public final boolean parseFlag(String flag) {
        return TextUtils.equals(flag, "1");
    }

    /**
     * Reads the config text once and caches it, so a missing value (null) caches false rather than
     * being retried.
     */
    public final boolean checkEntranceConversation() {
        if (null == entranceConversationEnabled) {
            String config = MainModuleInterface.getInstance()
                    .selectText("im",
                            "entrance_conversation_enable_k1",
                            null);
            entranceConversationEnabled = parseFlag(config);
        }
        return NumberUtils.isTrue(entranceConversationEnabled);
    }

    /**
     * Clears the cached entrance, update, V3 and merge switches.
     */
    public void resetCache() {
        // The two translation fields are not cleared here, so they keep their first-read value for
        // the life of the instance.
        entranceConversationEnabled = null;
        entranceUpdateEnabled = null;
        loadConversationsV3Enabled = null;
        conversationMergeEnabled = null;
    }

    @Override
    public boolean conversationMergeWithFlag() {
        if (null == conversationMergeEnabled) {
            // The && is evaluated before the conditional, and it short-circuits, so the feature
            // switch is not queried when the entrance flag is off. A false result is cached too.
            conversationMergeEnabled = checkEntranceConversation()
                    && ConfigManager3.getInstance().isEnabled("f_im_conversation_setting_merge") ? true : false;
        }
        return NumberUtils.isTrue(conversationMergeEnabled);
    }

    @Override
    public boolean disableTransMsgExt() {
        if (transMsgExtDisabled == null) {
            // The flag defaults to false, so translation extensions stay enabled unless the flag
            // is explicitly set.
            transMsgExtDisabled = MainModuleInterface.getInstance()
                    .checkFlag("im",
                            "settranslate_msg_ext_disable",
                            false);
        }

        return NumberUtils.isTrue(transMsgExtDisabled);
    }

    @Override
    public boolean enableTransMsgAttachment() {
        if (transAttachmentEnabled == null) {
            // The stored value is negated: attachments are enabled unless the disable flag is set,
            // and with the default false the result is true.
            transAttachmentEnabled = !MainModuleInterface.getInstance()
                    .checkFlag("im",
                            "settranslate_attachment_ext_disable",
                            false);
        }

        return NumberUtils.isTrue(transAttachmentEnabled);
    }

    @Override
    public boolean forwardWithTransformBatch() {
        // Not cached: both the remote flag and the feature switch are re-read on every call, and
        // both must be on.
        return MainModuleInterface.getInstance()
                .checkFlag("im",
                        "forward_with_transform_batch_v2",
                        false) && ConfigManager3.getInstance().isEnabled("f_im_forward_with_transform_batch");
    }

    @Override
    public boolean entranceConversationUpdate() {

        // The force check runs before the cache and does not write it, so forcing wins even when
        // false was already cached.
        if (ImEnvironment.isForceEnabled()) {
            return true;
        }

        if (entranceUpdateEnabled == null) {
            entranceUpdateEnabled = checkEntranceConversation()
                    && ConfigManager3.getInstance().isEnabled("f_im_conv_handle_entrance") ? true : false;
        }

        return NumberUtils.isTrue(entranceUpdateEnabled);
    }

    @Override
    public boolean loadConversationsUseV3() {
        if (null == loadConversationsV3Enabled) {
            loadConversationsV3Enabled = checkEntranceConversation()
                    && ConfigManager3.getInstance().isEnabled("f_im_use_v3_load_convs") ? true : false;
        }

        return NumberUtils.isTrue(loadConversationsV3Enabled);
    }

    @Override
    public boolean enableMsgExtensionSync2() {
        // Falls back to true when no general feature value is configured.
        return FeatureSwitch.getInstance().isGeneralFeatureOpenWithDefault(
                "gaea_msg_extension_sync2_enable_android",
                true);
    }

    @Override
    public boolean enableReplyMessage() {
        // Reply support follows the multi-window state at call time.
        return IMInterface.getInstance().isMultiWindow();
    }

    @Override
    public boolean sendLinkNonToMedia() {
        return ConfigManager3.getInstance().isEnabled("f_im_send_link_non_to_media");
    }

    /**
     * Singleton holder
     */
    public static class InstanceHolder {
        /**
         * The instance is built when the holder class is first initialised, and the JVM runs that
         * initialisation once even under concurrent access.
         */
        public static final ImSwitchConfig instance = new ImSwitchConfig();

        private InstanceHolder() {
        }

        public static ImSwitchConfig getInstance() {
            return instance;
        }
    }

    /**
     * get instance
     *
     * @return the shared instance
     */
    public static ImSwitchConfig getInstance() {
        return InstanceHolder.getInstance();
    }
}
