// Stand-in for the carrier one-tap sign-in SDK (outside code, a sign-in service; not rebuilt). It
// reads the SIM's carrier from the device; without the SDK's access info it answers every number
// or token request with a failure, as the SDK does, and no access info is shipped.
package com.mobile.auth.gatewayauth;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

public class PhoneNumberAuthHelper {
    private static PhoneNumberAuthHelper instance;
    private final Context context;
    private final Reporter reporter = new Reporter();
    private String authSdkInfo;

    /** The SDK's log switch. */
    public static class Reporter {
        private boolean loggerEnable;

        public void setLoggerEnable(boolean enable) {
            loggerEnable = enable;
        }
    }

    private PhoneNumberAuthHelper(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized PhoneNumberAuthHelper getInstance(Context context) {
        if (instance == null) {
            instance = new PhoneNumberAuthHelper(context);
        }
        return instance;
    }

    public Reporter getReporter() {
        return reporter;
    }

    public void setAuthSDKInfo(String info) {
        authSdkInfo = info;
    }

    private TelephonyManager telephony() {
        return context.getSystemService(TelephonyManager.class);
    }

    /** A SIM is ready and the SDK has its access info. */
    public boolean checkEnvAvailable() {
        TelephonyManager telephony = telephony();
        return !TextUtils.isEmpty(authSdkInfo) && telephony != null && telephony.getSimState() == TelephonyManager.SIM_STATE_READY;
    }

    /** "CMCC", "CUCC" or "CTCC" for the SIM's carrier, else an empty text. */
    public String getCurrentCarrierName() {
        TelephonyManager telephony = telephony();
        String operator = telephony == null ? null : telephony.getSimOperator();
        if (operator == null) {
            return "";
        }
        switch (operator) {
            case "46000":
            case "46002":
            case "46004":
            case "46007":
            case "46008":
                return "CMCC";
            case "46001":
            case "46006":
            case "46009":
                return "CUCC";
            case "46003":
            case "46005":
            case "46011":
                return "CTCC";
            default:
                return "";
        }
    }

    public void getLoginToken(int timeoutMillis, TokenResultListener listener) {
        listener.onTokenFailed("{\"code\":\"600017\",\"msg\":\"auth SDK info not set\"}");
    }

    public void getLoginMaskPhone(int timeoutMillis, OnLoginPhoneListener listener) {
        listener.onGetFailed(checkEnvAvailable() ? "carrier unreachable" : "auth SDK info not set");
    }
}
