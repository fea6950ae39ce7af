/*
 * Runs on the background thread that loadRegionAsync starts. It loads the region data into the
 * owner's shared region field, then posts a RegionRefreshTask to the main handler so the city item
 * can show the resolved name. It carries the owner, the item plugin and the profile wrapper for
 * that refresh.
 */
package unnamed;

import com.alibaba.android.dingtalkbase.utils.RegionUtils;
import com.alibaba.android.user.model.UserProfileObjectWrapper;
import com.alibaba.android.user.profile.dynamic.render.plugins.DynamicItemCmpPlugin;
import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

public class RegionLoadTask implements Runnable{
	private static transient IpChange $ipChange;
	public final ProfileMoreInfoPlugins owner;
	public final DynamicItemCmpPlugin plugin;
	public final UserProfileObjectWrapper wrapper;
	public RegionLoadTask(ProfileMoreInfoPlugins owner,final DynamicItemCmpPlugin plugin,final UserProfileObjectWrapper wrapper){
		this.owner=owner;
		this.plugin=plugin;
		this.wrapper=wrapper;
	}
	@Override
	public void run() {
		if (AndroidInstantRuntime.support($ipChange,"514764720")) {
			$ipChange.ipc$dispatch("514764720", new Object[]{this});
		} else {
			// If region is already set when the task runs, nothing is loaded and no refresh is
			// posted.
			if (owner.region == null) {
				try {
					owner.region = RegionUtils.loadRegion(AppContextHolder.get().getContext());
					MainHandler.getInstance().post(new RegionRefreshTask(this));
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}
}
