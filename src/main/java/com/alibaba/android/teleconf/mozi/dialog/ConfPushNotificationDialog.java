/*
 * Turns a pushed JSON message into a conference pop-up whose buttons trigger configurable actions.
 * showMessage parses the body, and showPopUpFromJson stores it at key 0 of a message map.
 * showPopUp reads the "ui" title, content and buttons and converts the buttons with parseButtons.
 * It then shows either a standard alert or, for commercial alerts with three or more buttons, a
 * MultiActionDialog, immediately or after a delay derived from "timing". Each click goes through
 * handleButtonClick, which logs an analytics event and runs handleButtonAction (open a link, show
 * the next pop-up in the chain from the same map, or call an RPC). It then dismisses the pop-up
 * and releases the conference-page hold taken when "holdOnAfterConfClosed" is set.
 */
package com.alibaba.android.teleconf.mozi.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.SystemClock;
import android.widget.Button;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.alibaba.android.dingtalkbase.widgets.appcompatdialog.DDAppCompatAlertDialog;
import com.alibaba.android.mozisdk.conf.IConfSession;
import com.alibaba.android.mozisdk.mozi.idl.models.biz.MoziUpgradeLicenseResultModel;
import com.alibaba.android.mozisdk.utils.DDCallback;
import com.alibaba.android.mozisdk.utils.DDLog;
import com.alibaba.fastjson.JSON;
import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;


import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ActionSheetItem;
import unnamed.ActivityUtils;
import unnamed.Analytics;
import unnamed.CallbackWrapper;
import unnamed.CommonColorResources;
import unnamed.CommonNotifier;
import unnamed.ConfLimitStringResources;
import unnamed.ConfLogger;
import unnamed.ConfSessionHelper;
import unnamed.DDError;
import unnamed.DialogFactory;
import unnamed.ConfFeatureFlags;
import unnamed.JsonMapParser;
import unnamed.LicenseErrorModel;
import unnamed.MainHandler2;
import unnamed.R_attr;
import unnamed.ResourceColors;
import unnamed.ResourceUtils;
import unnamed.RpcClient;
import unnamed.StringUtils4;

public class ConfPushNotificationDialog {
    private static final String LOG_TAG = "ConfPushNotificationDialog";
    private static transient IpChange $ipChange;

    /**
     * Converts the "buttons" array into PushButton values in array order and skips entries with a
     * blank label. A non-object element or a mistyped field read with getString or getInt throws
     * JSONException, which aborts the whole pop-up in showPopUp's catch.
     */
    public static List<PushButton> parseButtons(JSONArray buttons, JSONObject rootMsg, Map<Integer, JSONObject> msgMap) throws JSONException {
        IpChange ipChange = $ipChange;
        // Every method here starts with this guard: when AndroidInstantRuntime.support reports a
        // handler for the key, the arguments are boxed and passed to ipc$dispatch, and the local
        // body is skipped.
        if (AndroidInstantRuntime.support(ipChange, "208932620")) {
            return (List) ipChange.ipc$dispatch("208932620", new Object[]{buttons, rootMsg, msgMap});
        }
        List<PushButton> list = new ArrayList<>();
        // Only the first positive and the first negative button keep their type; later ones become neutral.
        boolean positiveFlag = false;
        boolean negativeFlag = false;
        for (int i = 0; i < buttons.length(); i++) {
            JSONObject buttonObj = buttons.getJSONObject(i);
            String label = buttonObj.optString("label", "");
            if (StringUtils4.isBlank(label)) {
                ConfLogger.info(LOG_TAG, "buildDialogButtons button label is empty");
            } else {
                int clickAction = buttonObj.optInt("clickAction", 0);
                // Actions outside 0..5 fall back to 0, which handleButtonAction treats as doing
                // nothing. For example, clickAction 7 becomes 0 and yields a button that only
                // dismisses and releases the hold.
                if (clickAction < 0 || clickAction > 5) {
                    ConfLogger.info(LOG_TAG, "buildDialogButtons clickAction not valid");
                    clickAction = 0;
                }
                boolean hasStyle = buttonObj.has("style");
                String style;
                if (hasStyle) {
                    style = buttonObj.getString("style");
                } else {
                    // A button without "style" is stored as "primary", which later ranks it first
                    // in the multi-action order. resolveButtonType still receives hasStyle false
                    // and decides by clickAction.
                    style = "primary";
                }
                Type type = resolveButtonType(hasStyle, style, clickAction);
                if (type == Type.Positive) {
                    if (positiveFlag) {
                        type = Type.Neutral;
                    } else {
                        positiveFlag = true;
                    }
                } else if (type == Type.Negative) {
                    if (negativeFlag) {
                        type = Type.Neutral;
                    } else {
                        negativeFlag = true;
                    }
                }
                // url is kept only for actions 1 and 2, and the next sequence number only for
                // action 4. So when the feature flags are off, actions 4 and 5 reach the URL
                // branch of handleButtonAction with a null url and stop there.
                String url = (!buttonObj.has("url") || !(clickAction == 1 || clickAction == 2)) ? null : buttonObj.getString("url");
                Integer nextPopUpSequenceNum;
                if (!buttonObj.has("nextPopUpSequenceNum") || clickAction != 4) {
                    nextPopUpSequenceNum = null;
                } else {
                    // getInt throws JSONException for a value that cannot be read as a number,
                    // failing the whole pop-up.
                    nextPopUpSequenceNum = Integer.valueOf(buttonObj.getInt("nextPopUpSequenceNum"));
                }
                String eventName;
                if (buttonObj.has("eventName")) {
                    eventName = buttonObj.getString("eventName");
                } else {
                    eventName = null;
                }
                String rpcName;
                Map<String, String> attributes = null;
                // rpcName and attributes stay null unless commercial alerts are enabled. With the
                // flag on, optString gives an empty string for a missing "rpcName", which
                // handleButtonAction then ignores.
                if (!ConfFeatureFlags.isCommercialAlertEnabled()) {
                    rpcName = null;
                } else {
                    rpcName = buttonObj.optString("rpcName");
                    attributes = JsonMapParser.parseStringMap(buttonObj.optString("attributes"));
                }
                // Every button shares the same msgMap reference, so a chained action can reach any
                // message of the original chain.
                list.add(new PushButton(type, style, label, clickAction, url, eventName, msgMap, nextPopUpSequenceNum, rpcName, attributes));
            }
        }
        return list;
    }

    /**
     * Dispatches on clickAction. 0 does nothing, 3 opens a fixed upgrade-check link, and 4 and 5
     * apply only when their feature flags are on. Everything else is treated as opening url,
     * checked against its scheme.
     */
    public static void handleButtonAction(Activity activity, int clickAction, String url, IConfSession session, Map<Integer, JSONObject> msgMap, Integer nextPopUpSequenceNum, String rpcName, Map<String, String> attributes) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "702329574")) {
            ipChange.ipc$dispatch("702329574", new Object[]{activity, Integer.valueOf(clickAction), url, session, msgMap, nextPopUpSequenceNum, rpcName, attributes});
            return;
        }
        if (clickAction == 0) {
            ConfLogger.info(LOG_TAG, "openUrlInDingtalk do nothing");
            return;
        }
        if (clickAction == 3) {
            // Action 3 ignores url and always navigates to the hard-coded dingtalk link through
            // CallbackWrapper.
            CallbackWrapper.from(activity).to("dingtalk://qr.dingtalk.com/about.html?conf_action=conf_action_check_upgrade");
            return;
        }
        if (ConfFeatureFlags.isPopUpChainEnabled() && clickAction == 4) {
            if (nextPopUpSequenceNum == null) {
                ConfLogger.info(LOG_TAG, "no seq number for next in chain");
                return;
            }
            // The next pop-up is looked up in the same msgMap by sequence number. If that key is
            // missing, showPopUp logs and returns false, and nothing new appears.
            showPopUp(activity, session, msgMap, nextPopUpSequenceNum.intValue());
            return;
        }
        if (ConfFeatureFlags.isCommercialAlertEnabled() && clickAction == 5) {
            ConfLogger.info(LOG_TAG, "perform rpc action: " + rpcName);
            // Any rpcName other than "upgradeLicense" is logged and then ignored. The method
            // returns either way, so action 5 never falls through to URL handling.
            if ("upgradeLicense".equals(rpcName)) {
                RpcClient.upgradeLicense(session, attributes, new DDCallback<MoziUpgradeLicenseResultModel>() {
                    private static transient IpChange $ipChange;

                    @Override
                    public void onSuccess(MoziUpgradeLicenseResultModel result) {
                        IpChange ipChange = $ipChange;
                        if (AndroidInstantRuntime.support(ipChange, "183965254")) {
                            ipChange.ipc$dispatch("183965254", new Object[]{this, result});
                            return;
                        }
                        ConfLogger.info(ConfPushNotificationDialog.LOG_TAG, "updateLicenseInfo success: " + JSON.toJSONString(result));
                        // On success, the raw result is logged as JSON and the user sees the
                        // card-used notice.
                        CommonNotifier.getInstance().commonNotify(ConfLimitStringResources.dt_conf_limit_card_use_success);
                    }

                    @Override
                    public void onFail(DDError error) {
                        IpChange ipChange = $ipChange;
                        if (AndroidInstantRuntime.support(ipChange, "-362555292")) {
                            ipChange.ipc$dispatch("-362555292", new Object[]{this, error});
                            return;
                        }
                        ConfLogger.info(ConfPushNotificationDialog.LOG_TAG, "updateLicenseInfo failed: " + DDError.toLogString(error));
                        // Error code "50488" with a live activity first tries RemoteConfigDialog
                        // with the error reason. The generic failure notice appears only if that
                        // dialog reports it was not shown, or for any other code, or when the
                        // activity is gone.
                        if (("50488".equals(error.getCode()) && ActivityUtils.isActivityAlive(activity)) ? !RemoteConfigDialog.show(activity, new LicenseErrorModel(error.getReason()), null, null, null) : true) {
                            CommonNotifier.getInstance().commonNotify(ConfLimitStringResources.dt_conf_limit_card_use_failed);
                        }
                    }
                });
            }
            return;
        }
        if (url == null) {
            DDLog.error(LOG_TAG, "openUrl url is null");
            return;
        }
        // getScheme returns null for a URL without a scheme. isBlank keeps trim from running on
        // null, and the equalsIgnoreCase checks below then reject it.
        String scheme = Uri.parse(url).getScheme();
        if (!StringUtils4.isBlank(scheme)) {
            scheme = scheme.trim();
        }
        // Action 1 accepts dingtalk, http or https, while action 2 accepts only http or https. For
        // example, a dingtalk link on an action-2 button is logged and not opened.
        if (clickAction == 1 && !isDingtalkScheme(scheme)) {
            DDLog.error(LOG_TAG, "openUrlInDingtalk url not valid");
            return;
        }
        if (clickAction == 2 && !isWebScheme(scheme)) {
            DDLog.error(LOG_TAG, "openUrlInSystem url not valid");
            return;
        }
        CallbackWrapper.from(activity).to(url);
    }

    /**
     * An explicit style decides first: "secondary" gives Negative and any other style gives
     * Positive. Without a style, action 0 gives Negative and any other action gives Positive. For
     * example, no style with clickAction 1 gives Positive, and style "hyperlink" gives Positive.
     */
    public static Type resolveButtonType(boolean hasStyle, String style, int clickAction) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-583262308")) {
            return (Type) ipChange.ipc$dispatch("-583262308", new Object[]{Boolean.valueOf(hasStyle), style, Integer.valueOf(clickAction)});
        }
        return hasStyle ? "secondary".equals(style) ? Type.Negative : Type.Positive : clickAction == 0 ? Type.Negative : Type.Positive;
    }

    public static void applyButtonStyle(Button button, String style) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1151753127")) {
            ipChange.ipc$dispatch("1151753127", new Object[]{button, style});
        } else if (button != null && "secondary".equals(style)) {
            button.setTextColor(ResourceColors.getAttrColor(button.getContext(), R_attr.tele_ui_attr_common_level1_base, CommonColorResources.final_common_level1_base_color));
        }
    }

    public static void setupButtonStyles(AlertDialog dialog, final List<PushButton> buttons) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1101074720")) {
            ipChange.ipc$dispatch("-1101074720", new Object[]{dialog, buttons});
            return;
        }
        // The dialog's buttons are looked up when it is shown rather than right after create(),
        // since AlertDialog builds its views at that point.
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            private static transient IpChange $ipChange;

            @Override
            public void onShow(DialogInterface d) {
                IpChange ipChange = $ipChange;
                if (AndroidInstantRuntime.support(ipChange, "-1390447122")) {
                    ipChange.ipc$dispatch("-1390447122", new Object[]{this, d});
                    return;
                }
                // -1, -2 and -3 are DialogInterface's BUTTON_POSITIVE, BUTTON_NEGATIVE and
                // BUTTON_NEUTRAL. Every Neutral entry styles the same single neutral button.
                Button buttonPositive = dialog.getButton(-1);
                Button buttonNegative = dialog.getButton(-2);
                Button buttonNeutral = dialog.getButton(-3);
                for (PushButton button : buttons) {
                    if (button.type == Type.Positive) {
                        ConfPushNotificationDialog.setButtonStyle(buttonPositive, button.style);
                    } else if (button.type == Type.Negative) {
                        ConfPushNotificationDialog.setButtonStyle(buttonNegative, button.style);
                    } else {
                        ConfPushNotificationDialog.setButtonStyle(buttonNeutral, button.style);
                    }
                }
            }
        });
    }

    /**
     * Raw-map wrapper over handleButtonClick; every click listener in this class goes through it.
     */
    public static void onButtonClick(Activity activity, ConfSessionHelper.ConfHoldCallback holdCallback, DDAppCompatAlertDialog.Builder builder, PushButton btn, IConfSession session, Map msgMap) {
        handleButtonClick(activity, holdCallback, builder, btn, session, msgMap);
    }

    /**
     * Thin wrapper over applyButtonStyle, used from the show listener.
     */
    public static void setButtonStyle(Button button, String style) {
        applyButtonStyle(button, style);
    }

    public static boolean isDingtalkScheme(String scheme) {
        IpChange ipChange = $ipChange;
        // Accepts the dingtalk scheme plus the web schemes, case-insensitively; a null scheme
        // matches nothing.
        return AndroidInstantRuntime.support(ipChange, "-778397611") ? ((Boolean) ipChange.ipc$dispatch("-778397611", new Object[]{scheme})).booleanValue() : "dingtalk".equalsIgnoreCase(scheme) || isWebScheme(scheme);
    }

    public static boolean isWebScheme(String scheme) {
        IpChange ipChange = $ipChange;
        return AndroidInstantRuntime.support(ipChange, "-1624361037") ? ((Boolean) ipChange.ipc$dispatch("-1624361037", new Object[]{scheme})).booleanValue() : "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme);
    }

    public static void handleButtonClick(Activity activity, ConfSessionHelper.ConfHoldCallback holdCallback, DDAppCompatAlertDialog.Builder builder, PushButton btn, IConfSession session, Map<Integer, JSONObject> msgMap) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "340911078")) {
            ipChange.ipc$dispatch("340911078", new Object[]{activity, holdCallback, builder, btn, session, msgMap});
            return;
        }
        // The order is analytics log, action, dismiss, then hold release. The action runs before
        // the hold is released, so a chained pop-up is started or scheduled while the page is
        // still held.
        logButtonClick(btn.eventName, btn.clickAction);
        handleButtonAction(activity, btn.clickAction, btn.url, session, msgMap, btn.nextSequenceNum, btn.rpcName, btn.attributes);
        // Multi-action buttons pass a null builder, so only standard alerts are dismissed here.
        if (builder != null) {
            builder.dismiss();
        }
        if (holdCallback != null) {
            holdCallback.release();
        }
    }

    public static void logButtonClick(@Nullable String eventName, int clickAction) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-719776253")) {
            ipChange.ipc$dispatch("-719776253", new Object[]{eventName, Integer.valueOf(clickAction)});
        } else if (StringUtils4.isBlank(eventName)) {
            ConfLogger.info(LOG_TAG, "logButtonClick eventName empty action: " + clickAction);
        } else {
            ConfLogger.info(LOG_TAG, "logButtonClick eventName=" + eventName + " action=" + clickAction);
            Analytics.track(eventName);
        }
    }

    public static boolean showMessage(Activity activity, IConfSession session, String msgBody) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1270885925")) {
            return ((Boolean) ipChange.ipc$dispatch("1270885925", new Object[]{activity, session, msgBody})).booleanValue();
        }
        ConfLogger.info(LOG_TAG, "show message=" + msgBody);
        // Returns false only for a blank body. A non-blank body returns true even when JSON
        // parsing fails, and the result of showPopUpFromJson is not passed on.
        if (StringUtils4.isBlank(msgBody)) {
            ConfLogger.info(LOG_TAG, "show message is blank");
            return false;
        }
        try {
            showPopUpFromJson(activity, session, new JSONObject(msgBody));
        } catch (JSONException e) {
            DDLog.error(LOG_TAG, "show JSONException: " + e.getMessage());
        }
        return true;
    }

    public static boolean showPopUpFromJson(Activity activity, IConfSession session, JSONObject msgObject) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1635698165")) {
            return ((Boolean) ipChange.ipc$dispatch("-1635698165", new Object[]{activity, session, msgObject})).booleanValue();
        }
        Map<Integer, JSONObject> msgMap = new HashMap<>();
        // A single message becomes a chain of one under key 0. A chained button pointing at 0
        // would show the same message again, and any other number finds nothing.
        msgMap.put(0, msgObject);
        return showPopUp(activity, session, msgMap, 0);
    }

    public static boolean showPopUp(Activity activity, IConfSession session, Map<Integer, JSONObject> msgMap, int msgIndex) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1438135865")) {
            return ((Boolean) ipChange.ipc$dispatch("1438135865", new Object[]{activity, session, msgMap, Integer.valueOf(msgIndex)})).booleanValue();
        }
        final JSONObject jsonMsg = msgMap.get(Integer.valueOf(msgIndex));
        // Returns false only for a missing key or an activity that is not alive; past this point
        // it returns true, including after a JSON failure.
        if (jsonMsg == null || !ActivityUtils.isActivityAlive(activity)) {
            ConfLogger.info(LOG_TAG, "show activity not safe or msgObject is null");
            return false;
        }
        ConfLogger.info(LOG_TAG, "show message=" + jsonMsg.toString());
        ConfSessionHelper.ConfHoldCallback hold = null;
        try {
            // "timing" is compared with SystemClock.elapsedRealtime below, so it is an absolute
            // time in milliseconds on that clock. A missing value becomes 0, which is always in
            // the past and shows at once.
            long timing = jsonMsg.has("timing") ? jsonMsg.getLong("timing") : 0;
            JSONObject jsonUi = jsonMsg.getJSONObject("ui");
            boolean holdOnAfterConfClosed = jsonMsg.has("holdOnAfterConfClosed") ? jsonMsg.getBoolean("holdOnAfterConfClosed") : false;
            String title = jsonUi.has("title") ? jsonUi.getString("title") : null;
            String message = jsonUi.has("content") ? jsonUi.getString("content") : null;
            // Once taken, the hold is released by a button click, in the catch below on a JSON
            // failure, or by the delayed task if the activity is gone.
            ConfSessionHelper sessionHelper = holdOnAfterConfClosed ? ConfSessionHelper.from(session) : null;
            if (sessionHelper != null) {
                hold = sessionHelper.hold("hold_conf_page");
            }
            final List<PushButton> buttons = parseButtons(jsonUi.getJSONArray("buttons"), jsonMsg, msgMap);
            Runnable barTask = null;
            // The standard alert is used unless commercial alerts are enabled, alertStyle is
            // "commercial" and there are at least three buttons. For example, a commercial message
            // with two buttons still uses the plain alert.
            if (!ConfFeatureFlags.isCommercialAlertEnabled() || !"commercial".equals(jsonMsg.optString("alertStyle")) || buttons.size() < 3) {
                final DDAppCompatAlertDialog.Builder builder = DialogFactory.createBuilder(activity);
                // Back presses and outside taps are turned off, so closing goes through a button
                // click, which is where the hold gets released.
                builder.setCancelable(false);
                if (!StringUtils4.isBlank(title)) {
                    builder.setTitle(title);
                }
                if (!StringUtils4.isBlank(message)) {
                    builder.setMessage(message);
                }
                // Buttons are attached before create(), and styling is hooked onto the created
                // dialog, while the show task calls builder.show().
                addDialogButtons(activity, hold, builder, buttons, session, msgMap);
                AlertDialog dialog = builder.create();
                setupButtonStyles(dialog, buttons);
                barTask = new Runnable() {
                    private static transient IpChange $ipChange;

                    @Override
                    public void run() {
                        IpChange ipChange = $ipChange;
                        if (AndroidInstantRuntime.support(ipChange, "-1074232219")) {
                            ipChange.ipc$dispatch("-1074232219", new Object[]{this});
                        } else {
                            builder.show();
                        }
                    }
                };
            } else {
                final MultiActionDialog.Builder multiBuilder = new MultiActionDialog.Builder(activity);
                if (!StringUtils4.isBlank(title)) {
                    multiBuilder.setTitle(title);
                }
                if (!StringUtils4.isBlank(message)) {
                    multiBuilder.setMessage(message);
                }
                // Sorts in descending order of buttonIndexFor: primary gets the list size,
                // hyperlink size minus one, and others 0. The sort is stable, so equal keys keep
                // array order. For example, styles [secondary, hyperlink, primary] with size 3 get
                // keys 0, 2 and 3, giving the order primary, hyperlink, secondary.
                java.util.Collections.sort(buttons, java.util.Comparator.comparing((PushButton button) -> ConfPushNotificationDialog.buttonIndexFor(buttons, button)).reversed());
                // The list must already be sorted here, since the first item receives the
                // highlight color.
                setupMultiActionButtons(activity, hold, multiBuilder, buttons, session, msgMap);
                barTask = new Runnable() {
                    private static transient IpChange $ipChange;

                    @Override
                    public void run() {
                        IpChange ipChange = $ipChange;
                        if (AndroidInstantRuntime.support(ipChange, "733222244")) {
                            ipChange.ipc$dispatch("733222244", new Object[]{this});
                        } else {
                            multiBuilder.show();
                        }
                    }
                };
            }
            // For example, timing equal to elapsedRealtime plus 3000 gives a delay of 3000, and
            // the show is posted to the main handler. A past or zero timing runs it synchronously.
            long delay = timing - SystemClock.elapsedRealtime();
            if (delay <= 0) {
                barTask.run();
            } else {
                final Runnable showTask = barTask;
                final ConfSessionHelper.ConfHoldCallback pendingHold = hold;
                MainHandler2.getHandler().postDelayed(() -> {
                    // The activity may finish during the wait. In that case nothing is shown and
                    // the hold is released, so the page is not kept.
                    if (ActivityUtils.isActivityAlive(activity)) {
                        showTask.run();
                    } else if (pendingHold != null) {
                        pendingHold.release();
                    }
                }, delay);
            }
        } catch (JSONException e) {
            // Failures before the hold was taken, such as a missing "ui" object, leave nothing to
            // release.
            if (hold != null) {
                hold.release();
            }
            DDLog.error(LOG_TAG, "show JSONException: " + e.getMessage());
        }
        return true;
    }

    /**
     * Immutable result of parseButtons. type picks the alert slot, and style picks both the color
     * and the multi-action order. popUpMap is the whole chain map shared by every button of the
     * pop-up.
     */
    public static class PushButton {
        public final String eventName;
        public final Map<String, String> attributes;
        public final int clickAction;
        public final String label;
        public final Integer nextSequenceNum;
        public final Map<Integer, JSONObject> popUpMap;
        public final String rpcName;
        public final String style;
        public final String url;
        public final Type type;

        public PushButton(Type type, String style, String label, int clickAction, String url, String eventName, Map<Integer, JSONObject> popUpMap, Integer nextSequenceNum, String rpcName, Map<String, String> attributes) {
            this.type = type;
            this.style = style;
            this.label = label;
            this.clickAction = clickAction;
            this.url = url;
            this.eventName = eventName;
            this.popUpMap = popUpMap;
            this.nextSequenceNum = nextSequenceNum;
            this.rpcName = rpcName;
            this.attributes = attributes;
        }
    }

    /**
     * Alert slot for a button. parseButtons keeps at most one Positive and one Negative, and sends
     * every surplus button to Neutral.
     */
    public enum Type {
        Positive,
        Neutral,
        Negative
    }

    /**
     * Maps each PushButton to the builder slot of its type. Every listener routes to onButtonClick
     * with this dialog's builder, so the click also dismisses it.
     */
    public static void addDialogButtons(final Activity activity, final ConfSessionHelper.ConfHoldCallback hold, final DDAppCompatAlertDialog.Builder builder, List<PushButton> buttons, final IConfSession session, final Map<Integer, JSONObject> msgMap) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-763631265")) {
            ipChange.ipc$dispatch("-763631265", new Object[]{activity, hold, builder, buttons, session, msgMap});
            return;
        }
        for (final PushButton button : buttons) {
            if (button.type == Type.Positive) {
                builder.setPositiveButton(button.label, new DialogInterface.OnClickListener() {
                    private static transient IpChange $ipChange;

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        IpChange ipChange = $ipChange;
                        if (AndroidInstantRuntime.support(ipChange, "889558949")) {
                            ipChange.ipc$dispatch("889558949", new Object[]{this, dialog, Integer.valueOf(which)});
                            return;
                        }
                        ConfPushNotificationDialog.onButtonClick(activity, hold, builder, button, session, msgMap);
                    }
                });
            } else if (button.type == Type.Negative) {
                builder.setNegativeButton(button.label, new DialogInterface.OnClickListener() {
                    private static transient IpChange $ipChange;

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        IpChange ipChange = $ipChange;
                        if (AndroidInstantRuntime.support(ipChange, "-1434468890")) {
                            ipChange.ipc$dispatch("-1434468890", new Object[]{this, dialog, Integer.valueOf(which)});
                            return;
                        }
                        ConfLogger.info(ConfPushNotificationDialog.LOG_TAG, "negative button clicked");
                        ConfPushNotificationDialog.onButtonClick(activity, hold, builder, button, session, msgMap);
                    }
                });
            } else {
                builder.setNeutralButton(button.label, new DialogInterface.OnClickListener() {
                    private static transient IpChange $ipChange;

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        IpChange ipChange = $ipChange;
                        if (AndroidInstantRuntime.support(ipChange, "536470567")) {
                            ipChange.ipc$dispatch("536470567", new Object[]{this, dialog, Integer.valueOf(which)});
                            return;
                        }
                        ConfLogger.info(ConfPushNotificationDialog.LOG_TAG, "neutral button clicked");
                        ConfPushNotificationDialog.onButtonClick(activity, hold, builder, button, session, msgMap);
                    }
                });
            }
        }
    }

    /**
     * Builds one action-sheet item per button in list order, tinting only the first item blue. The
     * runnables pass a null builder, so handleButtonClick skips the dismiss step.
     */
    public static void setupMultiActionButtons(final Activity activity, final ConfSessionHelper.ConfHoldCallback hold, final MultiActionDialog.Builder builder, final List<PushButton> buttons, final IConfSession session, final Map<Integer, JSONObject> msgMap) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1666197090")) {
            ipChange.ipc$dispatch("1666197090", new Object[]{activity, hold, builder, buttons, session, msgMap});
            return;
        }
        List<ActionSheetItem> actionSheetItems = new ArrayList<>();
        for (int i = 0; i < buttons.size(); i++) {
            final PushButton pushBtn = buttons.get(i);
            ActionSheetItem item = new ActionSheetItem();
            item.text = pushBtn.label;
            if (i == 0) {
                item.textColor = ResourceUtils.getColor(CommonColorResources.ui_common_blue1_color);
            }
            item.action = new Runnable() {
                private static transient IpChange $ipChange;

                @Override
                public void run() {
                    IpChange ipChange = $ipChange;
                    if (AndroidInstantRuntime.support(ipChange, "285884521")) {
                        ipChange.ipc$dispatch("285884521", new Object[]{this});
                    } else {
                        ConfPushNotificationDialog.onButtonClick(activity, hold, null, pushBtn, session, msgMap);
                    }
                }
            };
            actionSheetItems.add(item);
        }
        builder.setActions(actionSheetItems);
    }

    /**
     * Sort key for the multi-action path: "primary" ranks highest (list size), "hyperlink" next
     * (size minus one), and every other style gets 0. Under the reversed comparator, primary items
     * come first.
     */
    public static Integer buttonIndexFor(List buttons, PushButton button) {
        if ("primary".equals(button.style)) {
            return buttons.size();
        }
        if ("hyperlink".equals(button.style)) {
            return buttons.size() - 1;
        }
        return 0;
    }
}
