/*
 * Computes the widest a chat card may be, in pixels: the chat_item_max_width dimension plus 2 dp
 * converted to pixels for the given activity.
 */
package unnamed;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

public class CardLayoutUtils {
   private static transient IpChange $ipChange;

   public static int getCardMaxWidth(@NonNull Activity activity) {
      IpChange ipChange = $ipChange;
      // If AndroidInstantRuntime.support accepts this id, the width comes from ipc$dispatch
      // instead of the sum.
      return AndroidInstantRuntime.support(ipChange, "269511") ? (Integer)ipChange.ipc$dispatch("269511", new Object[]{activity}) : ResourceUtils.getDimensionPixelSize(ChatResIds.chat_item_max_width) + ActivityUtils.dipToPx(activity, 2.0F);
   }
}
