/*
 * Wraps PhoneNumberAuthHelper as a lazily created singleton that offers one-tap phone login. The
 * constructor fetches the helper, reads an SDK key from the security guard's static data store,
 * and marks the SDK configured only when that key is non-empty. The other methods check for a
 * missing helper first and report load_error to the listener instead of calling the SDK.
 * isPhoneAuthSupported combines a feature flag with isAvailable, and the availability check
 * includes the environment check done by the SDK.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.doraemon.Doraemon;
import com.mobile.auth.gatewayauth.OnLoginPhoneListener;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.TokenResultListener;
import com.taobao.wireless.security.sdk.SecurityGuardManager;
import com.taobao.wireless.security.sdk.staticdatastore.IStaticDataStoreComponent;

/**
 * 获取授权认证的联网sdk
 */
public class PhoneAuthManager {

  /**
   * volatile is needed for the double-checked locking in getInstance, so other threads never see a
   * reference to a half-built object.
   */
  public volatile static PhoneAuthManager instance;

  public PhoneNumberAuthHelper authHelper;

  public boolean sdkConfigured;

  private PhoneAuthManager() {
    try {
      authHelper = PhoneNumberAuthHelper.getInstance(AppContextHolder.getInstance().getContext());
      authHelper.getReporter().setLoggerEnable(true);
      SecurityGuardManager guardManager = SecurityGuardManager.getInstance(AppContextHolder.getInstance().getContext());
      // Starts empty, so a null guard manager or a null data store leaves sdkConfigured false and
      // no key is set on the helper.
      String infoStr = "";
      if (guardManager != null) {
        IStaticDataStoreComponent staticDataStoreComp = guardManager.getStaticDataStoreComp();
        if (staticDataStoreComp != null) {
          // Debug builds read a key under a different name than release builds.
          if (Doraemon.getRunningMode() == Doraemon.MODE_DEBUG) {
            infoStr = staticDataStoreComp.getExtraData("AliyunAuthSDKAccessKeyDingTalkEnt");
          } else {
            infoStr = staticDataStoreComp.getExtraData("AliyunAuthSDKAccessKeyDingTalk");
          }
        }
      }
      if (!TextUtils.isEmpty(infoStr)) {
        sdkConfigured = true;
        authHelper.setAuthSDKInfo(infoStr);
      }
    } catch (Throwable t) {
      Log2.error("", StringUtils4.concat("get phone auth code failed", t.getMessage()));
    }
  }

  public static PhoneAuthManager getInstance() {
    if (instance == null) {
      synchronized (PhoneAuthManager.class) {
        if (instance == null) {
          instance = new PhoneAuthManager();
        }
      }
    }
    return instance;
  }

  public boolean isAvailable() {
    // All three conditions must hold. The environment check runs last and only when the first two
    // pass.
    return authHelper != null && sdkConfigured && authHelper.checkEnvAvailable();
  }

  public String getCarrierTip(){
    if (authHelper == null)
      return "";
    String carrierName = authHelper.getCurrentCarrierName();
    // Known carrier codes map to a localized operator name inserted into the shared tip format.
    // Any other value, including null, gives an empty string.
    if ("CMCC".equals(carrierName)) {
      return String.format(
          ResourceUtils.getString(StringIds.dt_login_operator_tip),
          ResourceUtils.getString(StringIds.dt_login_china_mobile_operator));
    } else if ("CUCC".equals(carrierName)) {
      return String.format(
          ResourceUtils.getString(StringIds.dt_login_operator_tip),
          ResourceUtils.getString(StringIds.dt_login_china_unicom_operator));
    } else if ("CTCC".equals(carrierName)) {
      return String.format(
          ResourceUtils.getString(StringIds.dt_login_operator_tip),
          ResourceUtils.getString(StringIds.dt_login_china_telecom_operator));
    } else {
      return "";
    }
  }

  public void requestLoginToken(TokenResultListener listener) {
    if (authHelper == null) {
      if (listener != null) {
        listener.onTokenFailed(ResourceUtils.getString(StringIds.load_error));
      }
      return;
    }
    // Passes a timeout of 5000 straight to the SDK, and the result arrives through the listener.
    authHelper.getLoginToken(5000, listener);
  }

  public void requestMaskedPhone(OnLoginPhoneListener listener) {
    if (authHelper == null) {
      if (listener != null) {
        listener.onGetFailed(ResourceUtils.getString(StringIds.load_error));
      }
      return;
    }
    authHelper.getLoginMaskPhone(5000,listener);
  }

  public static boolean isPhoneAuthSupported() {
    // Because of short-circuiting, the singleton is not created at all while the feature flag is
    // off.
    return AppFlags.isPhoneAuthEnabled() && getInstance().isAvailable();
  }

}
