/*
 * Answers on/off questions for the IM card features, mostly by reading boolean keys under the "im"
 * group of the Gaea config service. Several flags are layered: the card platform switch from
 * ConfigSwitchApplier gates the wave tangle data, mini Weex widget and Durbo schema flags. The
 * Durbo schema flag in turn gates Durbo rendering, and the wave service flag gates dynamic card
 * data. Because each gate is the left side of &&, a closed gate means the dependent key is not
 * read at all. Every method is static and reads config on each call, so callers hold no state and
 * see config changes on their next call.
 */
package unnamed;

import com.alibaba.android.dingtalk.config.base.GaeaConfigInterface;
import com.alibaba.android.dingtalk.config.base.constant.GaeaConfigKey;
import com.alibaba.dingtalk.launcherbase.MainModuleInterface;
import com.alibaba.doraemon.Doraemon;

public class CardFeatureFlags {
    /**
     * The boolean passed right after the key is true only when Doraemon runs in debug mode, so
     * debug and release builds hand the config service different values for the same key.
     */
    public static boolean isCardDataDebugEnabled() {
        return GaeaConfigInterface.getInstance().getBooleanConfig("im", "card_data_debug_android",
                Doraemon.getRunningMode() == Doraemon.MODE_DEBUG, true);
    }

    public static boolean isWaveTangleDataEnabled() {
        // The running mode is read once so both comparisons see the same value; debug and gray
        // modes pass true to the config read, and any other mode passes false.
        int runningMode = Doraemon.getRunningMode();
        return isPlatformEnabled()
                && GaeaConfigInterface.getInstance().getBooleanConfig("im", "en_wave_tangle_data_android",
                runningMode == Doraemon.MODE_DEBUG
                || runningMode == Doraemon.MODE_GRAY, true);
    }

    public static boolean isCardJsApiEnabled() {
        return GaeaConfigInterface.getInstance().getBooleanConfig("im", "en_card_jsapi_feature_android", true, true);
    }

    public static boolean isJsApiDisposeCardEnabled() {
        return GaeaConfigInterface.getInstance().getBooleanConfig("im", "en_jsapi_dispose_card_android", true, true);
    }

    /**
     * Gives the same result as isPlatformEnabled and isWaveCardEnabled; all three read the one
     * platform switch.
     */
    public static boolean isCardEnabled() {
        return isPlatformEnabled();
    }

    public static boolean isMiniWeexWidgetEnabled() {
        return isPlatformEnabled()
                && GaeaConfigInterface.getInstance().getBooleanConfig("im", "en_mini_weex_widget_android", false, true);
    }

    public static boolean isPlatformEnabled() {
        return ConfigSwitchApplier.isSwitchOn();
    }

    public static boolean isCardAnimEnabled() {
        return GaeaConfigInterface.getInstance().isEnabled(GaeaConfigKey.IM_CARD_ANIM_ENABLE, true);
    }

    public static boolean isCardUpdateSyncOptEnabled() {
        return GaeaConfigInterface.getInstance().getBoolean("im", "card_update_sync_opt_android", true);
    }

    /**
     * True only when the platform switch, the Durbo schema key and the Durbo render key are all
     * on; unlike the other getBooleanConfig calls here, both booleans passed with this key are
     * false.
     */
    public static boolean isDurboRenderEnabled() {
        return isDurboSchemaEnabled()
                && GaeaConfigInterface.getInstance().getBooleanConfig("im", "en_durbo_render_android", false, false);
    }

    public static boolean isDurboSchemaEnabled() {
        return isPlatformEnabled()
                && GaeaConfigInterface.getInstance().getBooleanConfig("im", "en_durbo_schema_android", false, true);
    }

    /**
     * The wave service key is checked first, so turning that key off also turns this flag off
     * whatever its own key says.
     */
    public static boolean isCardDynamicDataEnabled() {
        return isWaveServiceEnabled()
                && GaeaConfigInterface.getInstance().getBooleanConfig("im", "enable_card_dynamic_data_v3_android", true, true);
    }

    public static boolean isWaveServiceEnabled() {
        return GaeaConfigInterface.getInstance().getBooleanConfig("im", "enable_wave_service_android", true, true);
    }

    /**
     * Gives the same answer as isWaveServiceEnabled; no further availability check is made.
     */
    public static boolean isWaveServiceAvailable() {
        return isWaveServiceEnabled();
    }

    public static boolean isInteractiveCardLwpDecenterEnabled() {
        return GaeaConfigInterface.getInstance().isEnabled(GaeaConfigKey.INTERACTIVE_CARD_LWP_DECENTER_ENABLE, true);
    }

    public static boolean isCardReady(CardRenderParams params) {
        // A null params gives false without calling isValid, so callers can pass a missing params
        // object directly.
        return params != null && params.isValid();
    }

    public static boolean isMainModuleReady() {
        return MainModuleInterface.getInstance().isReady();
    }

    public static boolean isSuccessToastEnabled() {
        return GaeaConfigInterface.getInstance().getBoolean("im", "show_success_toast_android", true);
    }

    public static boolean isCardUpdateNotExistEnabled() {
        return GaeaConfigInterface.getInstance().isEnabled(GaeaConfigKey.IM_CARD_UPDATE_NOT_EXIST_ENABLE, true);
    }

    /** Whether card updates synced down are gathered and applied together; on unless set off. */
    public static boolean isUpdateDebounceEnabled() {
        return GaeaConfigInterface.getInstance().getBooleanConfig("im", "card_update_debounce_android", true, true);
    }

    /** Whether a card request carries its space (type, id, context); on unless set off. */
    public static boolean isSpaceParamsEnabled() {
        return GaeaConfigInterface.getInstance().getBooleanConfig("im", "card_space_params_android", true, true);
    }

    /** Whether the JS API asks for cards with their whole request (context and space), not by id alone; on unless set off. */
    public static boolean isRequestObjectEnabled() {
        return GaeaConfigInterface.getInstance().getBooleanConfig("im", "card_request_object_android", true, true);
    }

    /** Cards render through the wave card controller: the card platform's switch. */
    public static boolean isWaveCardEnabled() {
        return isPlatformEnabled();
    }

    /** Circle cards are asked for by platform attributes ("KanKan") rather than by space. */
    public static boolean isPlatformBizEnabled() {
        return GaeaConfigInterface.getInstance().getBooleanConfig("im", "en_card_platform_biz_android", false, true);
    }

    /** Whether a chat's card request carries the chat's context (platform, message, chat, org, forward chain); on unless set off. */
    public static boolean isCardContextEnabled() {
        return GaeaConfigInterface.getInstance().getBooleanConfig("im", "card_context_android", true, true);
    }
}
