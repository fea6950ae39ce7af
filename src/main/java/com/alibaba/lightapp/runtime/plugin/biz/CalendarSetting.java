/*
 * Exposes mail-calendar account and device time-zone actions to light apps through the plugin
 * runtime. onCreate registers an account listener with the MailCalendarInterface singleton, and
 * onDestroy removes it. loginMail saves the request's callback id and checks whether all accounts
 * are logged in. If they are, it replies at once with the current account email. Otherwise it
 * opens the mail login screen, and a later onAccountLogin event answers the same saved callback
 * id. getCmailAccount, getTimeZone and nav2TimeZoneSetting answer synchronously without touching
 * that shared state.
 */
package com.alibaba.lightapp.runtime.plugin.biz;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.android.dingtalkbase.rpc.ApiEventListener;
import com.alibaba.dingtalk.cmailbase.calendar.MailCalendarInterface;
import com.alibaba.dingtalk.cmailbase.mail.MailInterface;
import com.alibaba.lightapp.runtime.ActionRequest;
import com.alibaba.lightapp.runtime.ActionResponse;
import com.alibaba.lightapp.runtime.Plugin;
import com.alibaba.lightapp.runtime.PluginAction;

import java.util.Date;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ImLogger2;
import unnamed.MainHandler3;
import unnamed.NumberParser;
import unnamed.StringUtils4;

public class CalendarSetting extends Plugin {

    /**
     * Kept so onDestroy can remove the same instance it registered; null when nothing is
     * registered.
     */
    private MailCalendarInterface.AccountListener mAliMailAccountListener;
    /**
     * Callback id of the latest loginMail request, shared by its check listener, the failure path
     * and the account listener; a newer loginMail overwrites it, so pending replies then go to the
     * newer request.
     */
    private String mCallbackId;

    /**
     * The key is always present: a null or empty email becomes "". A JSONException is only logged,
     * and the object is still returned.
     */
    private JSONObject buildAccountInfo(String email) {
        JSONObject result = new JSONObject();
        try {
            result.put("email", TextUtils.isEmpty(email) ? "" : email);
        } catch (JSONException e) {
            ImLogger2.log("ding", null,
                    StringUtils4.concat("buildAccountInfo, e=", Log.getStackTraceString(e)));
        }
        return result;
    }

    /**
     * Empty inputs get defaults, for example onException(null, "") reports
     * {"errorCode":"-1","reason":"loginFailed"} as ERROR to the saved callback id.
     */
    private void loginMailFailed(final String errorCode, final String reason) {
        JSONObject result = new JSONObject();
        try {
            result.put("errorCode", TextUtils.isEmpty(errorCode) ? "-1" : errorCode);
            result.put("reason", TextUtils.isEmpty(reason) ? "loginFailed" : reason);
        } catch (JSONException e) {
            ImLogger2.log("ding", null,
                    StringUtils4.concat("buildAccountInfo, e=", Log.getStackTraceString(e)));
        }

        callback(new ActionResponse(ActionResponse.Status.ERROR, result), this.mCallbackId);
    }

    private void registerListener() {
        // Only login events send a reply; account changes and logouts are only logged.
        mAliMailAccountListener = new MailCalendarInterface.AccountListener() {
            @Override
            public void onCurrentAccountChanged(String accountEmail) {
                ImLogger2.log("ding", null, StringUtils4.concat("onCurrentAccountChanged, accountName=", accountEmail));
            }

            @Override
            public void onAccountLogout(String accountName) {
                ImLogger2.log("ding", null, StringUtils4.concat("onAccountLogout, accountName=", accountName));
            }

            @Override
            public void onAccountLogin(String accountName) {
                ImLogger2.log("ding", null, StringUtils4.concat("onAccountLogin, accountName=", accountName));
                // This answers a loginMail that had to open the login screen, using the account
                // that just logged in.
                sendCurrentAccountInfo(accountName);
            }

        };
        MailCalendarInterface.getInstance().addAccountListener(mAliMailAccountListener);
    }

    private void sendCurrentAccountInfo(final String accountName) {
        callback(new ActionResponse(ActionResponse.Status.OK, buildAccountInfo(accountName)), mCallbackId);
    }

    /**
     * The null check makes repeated calls harmless, and clearing the field marks the listener as
     * gone.
     */
    private void unRegisterListener() {
        if (mAliMailAccountListener != null) {
            MailCalendarInterface.getInstance().removeAccountListener(mAliMailAccountListener);
            mAliMailAccountListener = null;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        registerListener();
    }

    @Override
    public void onDestroy() {
        // The singleton holds the anonymous listener, which refers to this plugin, so removing it
        // stops account events from reaching a destroyed plugin.
        unRegisterListener();
        super.onDestroy();
    }

    @PluginAction(async = true)
    public ActionResponse getCmailAccount(ActionRequest actionRequest) {
        // May be null or empty when no account is current; buildAccountInfo then reports an empty
        // email.
        String email = MailCalendarInterface.getInstance().getCurrentAccountName();
        return new ActionResponse(ActionResponse.Status.OK, buildAccountInfo(email));
    }

    @PluginAction(async = true)
    public ActionResponse loginMail(ActionRequest actionRequest) {
        // Stored before the asynchronous check so both its callbacks and a later onAccountLogin
        // reply to this request.
        mCallbackId = actionRequest.callbackId;

        ApiEventListener loginListener = new ApiEventListener<Boolean>() {
            @Override
            public void onException(String code, String msg) {
                ImLogger2.log("ding", null, StringUtils4.concat("isAllAccountLogin, onException code=", code, ", reason=", msg));
                loginMailFailed(code, msg);
            }

            @Override
            public void onProgress(Object data, int progress) {

            }

            @Override
            public void onDataReceived(final Boolean allLoggedIn) {
                // When not all accounts are logged in, no reply is sent here; the answer waits for
                // onAccountLogin or never comes.
                if (NumberParser.isTrue(allLoggedIn)) {
                    String email = MailCalendarInterface.getInstance().getCurrentAccountName();
                    sendCurrentAccountInfo(email);
                } else {
                    // Not all accounts are logged in: open the mail login on the main thread
                    MainHandler3.getHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            MailInterface.getInstance().navToMailLogin(getContext());
                        }
                    });
                }
            }
        };
        MailCalendarInterface.getInstance().checkAllAccountLogin(loginListener);
        // Tells the runtime the real answer arrives later through callback with mCallbackId.
        return ActionResponse.furtherResponse();
    }

    @PluginAction(async = false)
    public ActionResponse getTimeZone(ActionRequest actionRequest) {
        JSONObject result = new JSONObject();
        try {
            TimeZone tz = TimeZone.getDefault();
            // Daylight time is taken for the current moment, so both names match the offset in
            // effect now.
            boolean inDaylightTime = tz.inDaylightTime(new Date());
            String displayName = tz.getDisplayName(inDaylightTime, TimeZone.SHORT);
            String displayTimeZoneCode = tz.getDisplayName(inDaylightTime, TimeZone.LONG);
            String id = tz.getID();
            // Each key is added only when its value is non-empty; displayTimeZone joins the short
            // and long names with a space, for example "CST" and "China Standard Time" give "CST
            // China Standard Time".
            if (!TextUtils.isEmpty(displayName)) {
                result.put("displayName", displayName);
            }
            if (!TextUtils.isEmpty(id)) {
                result.put("id", id);
            }
            if (!TextUtils.isEmpty(displayTimeZoneCode)) {
                result.put("displayTimeZone", StringUtils4.concat(displayName, " ", displayTimeZoneCode));
            }
            return new ActionResponse(ActionResponse.Status.OK, result);
        } catch (JSONException e) {
            ImLogger2.log("ding", null,
                    StringUtils4.concat("getTimeZone, e=", Log.getStackTraceString(e)));
            return new ActionResponse(ActionResponse.Status.ERROR, buildErrorResult(3, "json error"));
        }
    }

    @PluginAction(async = false)
    public ActionResponse nav2TimeZoneSetting(ActionRequest actionRequest) {
        Context context = getContext();
        try {
            Intent i = new Intent(android.provider.Settings.ACTION_DATE_SETTINGS);
            // Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK, or
            // Android throws.
            if (!(context instanceof Activity)) {
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(i);
            return new ActionResponse(ActionResponse.Status.OK);
        } catch (Throwable e) {
            ImLogger2.log("ding", null, StringUtils4.concat("nav2TimeZoneSetting, e=", Log.getStackTraceString(e)));
            return new ActionResponse(ActionResponse.Status.ERROR, buildErrorResult(3, "unknown error"));
        }
    }
}
