/*
 * Runs on the main handler after RegionLoadTask has stored the region. It resolves the profile's
 * city against the owner's region, writes the result into the item plugin's contentText, and
 * rebinds the item's view so the new text shows.
 */
package unnamed;

import android.view.View;

import com.alibaba.android.dingtalkbase.utils.RegionUtils;
import com.alibaba.android.user.profile.dynamic.render.plugins.DynamicItemCmpPlugin;
import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

public class RegionRefreshTask implements Runnable{
	private static transient IpChange $ipChange;
	public final RegionLoadTask task;
	public RegionRefreshTask(RegionLoadTask task){
		this.task=task;
	}
	@Override
	public void run() {
		if (AndroidInstantRuntime.support($ipChange,"-1111867907")) {
			$ipChange.ipc$dispatch("-1111867907", new Object[]{this});
		} else {
			if (task.plugin != null && task.wrapper != null) {
				// contentText is set even when the plugin has no view yet, so a later bind can
				// pick it up.
				task.plugin.contentText = RegionUtils.getRegionName(task.owner.region, task.wrapper.city);
				View view = task.plugin.getView();
				DynamicItemCmpPlugin.DynamicItemMenuObject menu = task.plugin.getMenuObject();
				// Rebinding needs both the current view and the menu object. If either is null,
				// only contentText changes.
				if (view != null && menu != null) {
					task.plugin.bindView(view, menu);
				}
			}
		}
	}
}
