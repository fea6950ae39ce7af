/*
 * Share option for a conference-invite dialog that sends the invite message as text through
 * ShareLauncher. The constructor caches the share unit's icon, which getImage returns, and getName
 * returns a localized string resource. Each overridden method first offers the call to the
 * $ipChange hook and, when AndroidInstantRuntime.support returns true, uses the hook's result
 * instead.
 */
package unnamed;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.alibaba.android.mozisdk.utils.DDLog;
import com.alibaba.android.teleconf.mozi.dialog.ShareConfSelectDialog;
import com.alibaba.dingtalk.telebase.models.ConfInviteType;
import com.alibaba.laiwang.tide.share.business.BaseShareUnit;
import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

public class WeixinShareOption extends ShareConfSelectDialog.ShareFunction {
   private static transient IpChange $ipChange;
   /**
    * Stays 0 when the share unit or its info is null, and getImage then returns 0.
    */
   public int icon;

   public WeixinShareOption(Activity activity) {
      super(activity, ConfInviteType.WEIXIN);
      BaseShareUnit unit = ShareLauncher.getWeixinShareUnit(activity);
      if (unit != null && unit.getmShareUnitInfo() != null) {
         this.icon = unit.getmShareUnitInfo().getIcon();
      }

   }

   @Override
   public void share(@NonNull Activity activity, @NonNull ShareConfSelectDialog.ShareContent content) {
      IpChange change = $ipChange;
      if (AndroidInstantRuntime.support(change, "1354349973")) {
         Object[] args = new Object[]{this, activity, content};
         change.ipc$dispatch("1354349973", args);
      } else {
         // A null or empty message is only logged and dropped; only non-empty text is tracked as
         // conf_share_weixin and sent, with null as the second argument and false as the last.
         if (!StringUtils4.isEmpty(content.getMessage())) {
            Analytics.trackEvent("conf_share_weixin");
            ShareLauncher.shareText(activity, null, content.getMessage(), false);
         } else {
            DDLog.log("ShareFunctionWeixin", "share by weixin failed, msg is null");
         }

      }
   }

   @Override
   public int getImage() {
      IpChange change = $ipChange;
      return AndroidInstantRuntime.support(change, "-1663305630") ? (Integer)change.ipc$dispatch("-1663305630", new Object[]{this}) : this.icon;
   }

   @Override
   public String getName() {
      IpChange change = $ipChange;
      return AndroidInstantRuntime.support(change, "272832267") ? (String)change.ipc$dispatch("272832267", new Object[]{this}) : ResourceUtils.getString(ConfStringRes.dt_conf_share_conf_to_weixin);
   }
}
