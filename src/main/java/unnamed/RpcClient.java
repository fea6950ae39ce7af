package unnamed;

import com.alibaba.android.mozisdk.conf.IConfSession;
import com.alibaba.android.mozisdk.mozi.idl.models.biz.MoziUpgradeLicenseResultModel;
import com.alibaba.android.mozisdk.mozi.idl.service.MoziConfFunctionService;
import com.alibaba.android.mozisdk.utils.DDCallback;

import java.util.Map;

/** The meeting's calls to the server. */
public final class RpcClient {
    private RpcClient() {
    }

    /** Asks the licence server to upgrade the meeting's licence (a limit card, which the attributes name). */
    public static void upgradeLicense(IConfSession session, Map<String, String> attributes, DDCallback<MoziUpgradeLicenseResultModel> callback) {
        ServiceLocator.get(MoziConfFunctionService.class).upgradeLicense(session == null ? null : session.getConfId(), attributes,
                new LoadCallback<MoziUpgradeLicenseResultModel>() {
                    @Override
                    public void onLoadSuccess(MoziUpgradeLicenseResultModel result) {
                        DDCallbackUtils.invokeSuccess(callback, result);
                    }

                    @Override
                    public void onException(String code, String reason, Throwable cause) {
                        DDCallbackUtils.invokeFailure(callback, new DDError(code, reason));
                    }
                });
    }

    /** The org may call users into a meeting by phone (remote key "tele_conf/enable_tele_conf_pstn"). */
    public static boolean isPstnEnabled(IConfSession session) {
        return session != null && com.alibaba.android.dingtalk.config.base.GaeaConfigInterface.getInstance()
                .getBooleanValue(ConfFeatureSwitch.MODULE, "enable_tele_conf_pstn", false);
    }

    /** The org has that paid function in this meeting, as the meeting server told at the join. */
    public static boolean isFunctionEnabled(IConfSession session, com.alibaba.android.teleconf.mozi.biz.purchase.ConfBizFunction function) {
        return session != null && session.getConfInfo() != null && session.getConfInfo().enabledFunctions.contains(function.name());
    }

    /** The tag beside a paid function's setting that the org's plan lacks ("paid"); null when the plan has it. */
    public static CharSequence getFunctionTag(IConfSession session, com.alibaba.android.teleconf.mozi.biz.purchase.ConfBizFunction function) {
        return isFunctionEnabled(session, function) ? null
                : AppContextHolder.getInstance().getContext().getString(com.alibaba.android.rimet.R.string.dt_conf_function_paid_tag);
    }

    /** Tells that the function needs a paid plan; no purchase is made from here. */
    public static void showPurchaseGuide(IConfSession session, android.content.Context context, com.alibaba.android.teleconf.mozi.biz.purchase.ConfBizFunction function) {
        if (context == null) {
            return;
        }
        new androidx.appcompat.app.AlertDialog.Builder(context)
                .setMessage(com.alibaba.android.rimet.R.string.dt_conf_function_purchase_guide)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    /** The guide of a paid function that the org's plan lacks; null when the plan has it. */
    public static PrivilegeGuidePlan getPrivilegeGuide(IConfSession session, com.alibaba.android.teleconf.mozi.biz.purchase.ConfBizFunction function) {
        if (session == null || isFunctionEnabled(session, function)) {
            return null;
        }
        android.content.Context context = AppContextHolder.getInstance().getContext();
        return new PrivilegeGuidePlan(context.getString(com.alibaba.android.rimet.R.string.dt_conf_function_purchase_guide),
                context.getString(com.alibaba.android.rimet.R.string.dt_conf_function_upgrade_guide),
                context.getString(com.alibaba.android.rimet.R.string.dt_conf_function_upgrade_button));
    }

    /** The paid function is locked in this meeting: the org's plan lacks it. */
    public static boolean isFunctionLocked(IConfSession session, com.alibaba.android.teleconf.mozi.biz.purchase.ConfBizFunction function) {
        return !isFunctionEnabled(session, function);
    }

    /** A guide was shown. */
    public static void onPrivilegeGuideShown() {
        Analytics.trackEvent("privilege_guide_shown");
    }

    /** The org whose plan an upgrade is for: the meeting's org, which the meeting server does not name here. */
    public static String getUpgradeTarget(IConfSession session) {
        return null;
    }
}
