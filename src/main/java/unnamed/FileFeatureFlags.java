package unnamed;

import com.alibaba.android.dingtalk.config.base.GaeaConfigInterface;
import com.alibaba.android.dingtalk.config.base.constant.Module;
import com.alibaba.doraemon.Doraemon;

/**
 * Feature flags for file-related fixes and features.
 */
public class FileFeatureFlags
{
    /**
     * 预留开关，始终关闭
     * @return boolean
     */
    public static boolean isReservedFlagEnabled() {

        return false;
    }

    /**
     * cspace 模块开关，默认关闭
     */
    public static boolean isCspaceFlagEnabled(String flag) {
        // Reads a key of the cspace module and falls back to false when the key is unset.
        return GaeaConfigInterface.getInstance().getBooleanValue("cspace", flag, false);
    }

    /**
     * cspace 模块开关，默认开启
     */
    public static boolean isCspaceFlagEnabledByDefault(String flag) {
        // Same lookup as isCspaceFlagEnabled, but falls back to true, so the flag stays on unless
        // config turns it off.
        return GaeaConfigInterface.getInstance().getBooleanValue("cspace", flag, true);
    }

    public static boolean isTransferErrorMsgFixed()
	{
		return isCspaceFlagEnabled("fix_transfer_error_msg_missing_android");
	}

	public static boolean isPreviewDetailDownloadStatusFixed()
	{
		// Uses the default-on lookup, unlike most neighbouring flags, so the fix is active when
		// the key is unset.
		return isCspaceFlagEnabledByDefault("fix_preview_detail_download_status_inconsistent_android");
	}

    /**
     * 本地文件选择提示开关 enable_local_file_choose_tips_android
     * @return boolean
     */
    public static boolean isLocalFileChooseTipsEnabled(){
        return isCspaceFlagEnabled("enable_local_file_choose_tips_android");
    }

    /**
     * 保存到知识库第二版
     * save_to_knowledge_lib_v2_android
     * @return boolean
     */
	public static boolean isSaveToKnowledgeLibV2Enabled(){
		return isCspaceFlagEnabled("save_to_knowledge_lib_v2_android");
	}

	/**
	 * Wuying 能力开关
	 * @return boolean enable_wuying_android
	 */
	public static boolean isWuyingEnabled(){
		return isCspaceFlagEnabled("enable_wuying_android");
	}

    /**
     * Alidoc 链接优化开关
     * enable_alidoc_url_optimize_android
     * @return boolean
     */
    public static boolean isAlidocUrlOptimizeEnabled() {
        return isCspaceFlagEnabled("enable_alidoc_url_optimize_android");
    }

    /**
     * 外部应用打开文件第二版
     * open_file_by_external_app_v2_android
     * @return boolean
     */
    public static boolean isOpenFileByExternalAppV2Enabled() {
        // Read through h under the general module rather than the cspace helpers.
        return GaeaConfigInterface.getInstance().getBoolean(Module.GENERAL.getValue(), "open_file_by_external_app_v2_android", false, true);
    }

	/**
	 * 发送空间文件时创建 DX 卡片
	 * send_space_file_with_creating_dx_card_android
	 * @return boolean
	 */
	public static boolean isSendSpaceFileWithDxCardEnabled(){
		// Read through h under the IM module rather than the cspace helpers.
		return GaeaConfigInterface.getInstance().getBoolean(Module.IM.getValue(), "send_space_file_with_creating_dx_card_android", false, true);
	}

    /**
     * 文件流转安全埋点开关，灰度包始终开启
     * enable_file_flow_security_trace_android
     * @return boolean 是否可用 true可用
     */
    public static boolean isFileFlowSecurityTraceEnabled() {
        boolean enable;
        // Gray builds skip the config lookup entirely and always report true.
        if (Doraemon.getRunningMode() == Doraemon.MODE_GRAY) {
            enable = true;
        } else {
            enable = GaeaConfigInterface.getInstance().getBoolean("general", "enable_file_flow_security_trace_android", false, true);
        }
        return enable;
    }

    /**
     * 禁用私密模式提示框
     * disable_confidential_mode_tips_android
     * @return boolean  true时禁用
     */
    public static boolean isConfidentialModeTipsDisabled() {
        // A true result hides the tips; with no config value the tips stay shown.
        return isCspaceFlagEnabled("disable_confidential_mode_tips_android");
    }
    /**
     * 防泄露开关
     * enable_leak_protection_android
     * @return boolean  true 时启用
     */
    public static boolean isLeakProtectionEnabled(){
        return isCspaceFlagEnabled("enable_leak_protection_android");
    }

    /**
     * 始终开启
     */
    public static boolean isFeatureAlwaysOn(){
        return true;
    }
    /**
     * 预览页根据配置展示菜单
     * preview_show_menus_with_configs_android
     * @return boolean  true 时启用
     */
    public static boolean isPreviewShowMenusEnabled() {
        return isCspaceFlagEnabled("preview_show_menus_with_configs_android");
    }

    /**
     * 预览支持下载 enable_preview_with_download_android
     * @return boolean  true 时启用
     */
    public static boolean isPreviewWithDownloadEnabled(){
        return isCspaceFlagEnabled("enable_preview_with_download_android");
    }

    /**
     * 移除不必要的空间加载 remove_unnecessary_load_space_android
     * @return boolean  true 时启用
     */
    public static boolean isUnnecessaryLoadSpaceRemoved(){
        return isCspaceFlagEnabled("remove_unnecessary_load_space_android");
    }
    
    /**
     * 解密发送确认弹窗开关控制
     * @return true时显示确认弹窗
     */
    public static boolean isDecryptSendConfirmDialogEnabled() {
        // Falls back to true, so the confirm dialog shows unless config disables it.
        return isCspaceFlagEnabledByDefault("decrypt_send_confirm_dialog_android");
    }

    /** Loads a file without its extra, detail, status and permission info; off by default. */
    public static boolean isLiteLoadEnabled() {
        return isCspaceFlagEnabled("dentry_lite_load");
    }

    /** Opens documents through local preview; on by default. */
    public static boolean isLocalPreviewEnabled() {
        return isCspaceFlagEnabledByDefault("local_preview");
    }
}
