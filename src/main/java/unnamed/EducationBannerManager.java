/*
 * Chooses and opens a guidance destination for users without an organization. updateIndustry
 * stores the industry object, persists whether its code falls in 500..599, and recomputes status
 * from that flag and from other user and feature checks. showBanner then switches on status to
 * open a web page, a mini app, or the fallback page. The manager is a process-wide singleton whose
 * status starts at 0, so any showBanner call made before updateIndustry takes the fallback path.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;

import com.alibaba.android.dingtalk.userbase.UserContext;
import com.alibaba.android.dingtalk.userbase.model.IndustryObject;
import com.alibaba.android.user.contact.utils.ContactRouter;
import com.alibaba.android.user.contact.utils.UserUtils;
import com.alibaba.dingtalk.runtimebase.web.WebViewInterface;

import java.util.HashMap;
import java.util.Map;

public class EducationBannerManager {

  /**
   * Holds one of the values computeStatus returns (0, 1 or 2). It is public and can also be
   * changed directly.
   */
  public int status = 0;
  public IndustryObject industryObject;

  private EducationBannerManager() {

  }


  /**
   * The holder idiom creates INSTANCE only when InstanceHolder is first initialized, and the JVM
   * performs that initialization once under its own lock.
   */
  public static class InstanceHolder {

    public static final EducationBannerManager INSTANCE = new EducationBannerManager();

    private InstanceHolder() {

    }

    public static EducationBannerManager getInstance() {
      return INSTANCE;
    }
  }

  public static EducationBannerManager getInstance() {
    return InstanceHolder.getInstance();
  }

  /**
   * 0: 默认引导, 1: 教育行业, 2: 行业引导
   */
  public int computeStatus() {
    // Example: a user with no org, the banner feature on and the persisted flag true gets 1. With
    // the flag false and shouldShowGuide true, the user gets 2. Anyone with an org, or with the
    // feature off, gets 0.
    boolean isNoConfigOrg =
        UserUtils.isNoOrgUser() && CommonUtils.isNoOrgBannerEnabled();
    if (isNoConfigOrg) {
      //是否教育行业
      boolean isEducationOrg = PersistentVariable.getBoolean("pref_key_is_education_industry", false);
      if (isEducationOrg) {
        //教育行业优先
        return 1;
      } else {
        if (IndustryGuideUtils.shouldShowGuide()) {
          return 2;
        }
      }
    }
    return 0;
  }

  public void updateIndustry(IndustryObject object) {
    industryObject = object;
    // Persists whether this object's code lies in 500..599, then computes the status from it.
    PersistentVariable.setBoolean("pref_key_is_education_industry", hasValidCode());
    // Status must be recomputed after the flag is written, because computeStatus reads that
    // persisted flag rather than the object.
    status = computeStatus();
  }


  public final boolean hasValidCode() {
    if (industryObject == null) {
      Log2.v("NoOrgBannerConfigManager", "Industry Object is Null");
      return false;
    }
    // Lower bound inclusive, upper exclusive: a code of 500 or 599 passes, while 600 and 499 do
    // not.
    return industryObject.code >= 500 && industryObject.code < 600;
  }


  public void showBanner(Activity context) {

    // If the activity is no longer alive, nothing is opened and nothing is logged.
    if (!CommonUtils.isActivityAlive(context)) {
      return;
    }
    switch (status) {
      case 1:
        //教育 h5
        String url = "https://h5.example/edu/guide.html?matched=false&showmenu=false&dd_progress=false&from=501#/";
        WebViewInterface.getInstance().openUrl(context, url, null);
        break;
      case 2:
        Map<String, String> extraParams = new HashMap<>();
        extraParams.put("from", String.valueOf(524));
        UrlNavigation navigation = new UrlNavigation("YOUR_MINI_APP_ID");
        navigation.withParams(extraParams).prepare().open(context);
        break;
      default:
        // The default branch handles status 0 and any other unexpected value, and it is the only
        // branch that logs a tracking event.
        openFallbackPage(context);
        TrackingLogger.log("Banner");
    }
  }

  public final void openFallbackPage(Activity context) {
    // Three destinations are checked in order. The fixed mini app opens when that flag is on.
    // Otherwise, a fallback app opens when checkUserState returns false. Otherwise, the contact
    // router opens for the current uid.
    if (AppFlags.isFixedFallbackAppEnabled()) {
      Map<String, String> extraParams = new HashMap<>();
      extraParams.put("from", String.valueOf(631));
      UrlNavigation navigation = new UrlNavigation("YOUR_SECOND_MINI_APP_ID");
      navigation.prepare().withParams(extraParams).open(context);
    } else if (!(UserUtils.checkUserState(context, true))) {
      Map<String, String> extraParams = new HashMap<>();
      extraParams.put("from", String.valueOf(631));
      new UrlNavigation(AppFlags.getFallbackAppId()).prepare().withParams(extraParams).open(context);
    } else {
      Bundle extra = new Bundle();
      extra.putInt("intent_key_from", 450);
      ContactRouter
          .open(context, UserContext.getInstance().getCurrentUid(), extra);
    }
  }

  public boolean isEducationStatus() {
    return status == 1;
  }

}
