/*
 * Receives the result of the stop-live RPC sent by FunctionsPlugin.requestStopLive. Success and
 * progress only log or do nothing. A failure logs the code and reason, then opens a dialog whose
 * confirm button resends the same request through StopLiveRetryListener. The plugin and the
 * original PlayerData are kept so that a retry uses the same input.
 */
package com.alibaba.android.dingtalk.live.ui.audience.plugins.functions;

import com.alibaba.android.avbase.data.PlayerData;
import com.alibaba.android.avbase.widget.ConfirmDialog;
import com.alibaba.android.dingtalk.live.rpc.model.StopLiveRspObject;
import com.alibaba.wukong.Callback;
import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

import unnamed.OneLiveLogger;
import unnamed.StringResIds;

public class StopLiveCallback implements Callback<StopLiveRspObject> {
	private static transient /* synthetic */ IpChange $ipChange;

	public final FunctionsPlugin plugin;
	/**
	 * The PlayerData of the original request, reused as-is by a retry.
	 */
	public final PlayerData data;

	public StopLiveCallback(FunctionsPlugin plugin, PlayerData data) {
		this.plugin = plugin;
		this.data = data;
	}

	public void onSuccess(StopLiveRspObject stopLiveRspObject) {
		if (AndroidInstantRuntime.support($ipChange, "-1036425287")) {
			$ipChange
					.ipc$dispatch("-1036425287", new Object[]{this, stopLiveRspObject});
			return;
		}
		OneLiveLogger.log("FunctionsPlugin-stopLive success");
	}

	/**
	 * Progress updates are ignored.
	 */
	public void onProgress(StopLiveRspObject stopLiveRspObject, int i) {
		if (AndroidInstantRuntime.support($ipChange, "1937400278")) {
			$ipChange.ipc$dispatch("1937400278",
					new Object[]{this, stopLiveRspObject, Integer.valueOf(i)});
		}
	}


	/**
	 * Each failure opens a new retry dialog. A retry creates a fresh callback, so repeated
	 * failures keep offering a retry until the request succeeds or the user cancels.
	 */
	public void onException(String code, String reason) {

		if (AndroidInstantRuntime.support($ipChange, "-1090868097")) {
			$ipChange.ipc$dispatch("-1090868097", new Object[]{this, code, reason});
			return;
		}

		OneLiveLogger.log("FunctionsPlugin-stopLive failed, code=", code, ", reason=" + reason);
		new ConfirmDialog.Builder(FunctionsPlugin.getActivity(this.plugin))
				.noTitle()
				.setContent(StringResIds.dt_lv_stop_live_retry)
				.setPositiveButton(StringResIds.sure, new StopLiveRetryListener(this))
				.setNegativeButton(StringResIds.cancel, null)
				.show();
	}

}
