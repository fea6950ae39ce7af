/*
 * Confirm-button handler of the stop-live retry dialog. It resends the stop request through
 * FunctionsPlugin.stopLive, using the plugin and PlayerData held by the failed StopLiveCallback,
 * and then dismisses the dialog.
 */
package com.alibaba.android.dingtalk.live.ui.audience.plugins.functions;

import android.content.DialogInterface;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

public class StopLiveRetryListener implements DialogInterface.OnClickListener {
	private static transient /* synthetic */ IpChange $ipChange;

	public final StopLiveCallback callback;

	public StopLiveRetryListener(StopLiveCallback callback) {
		this.callback = callback;
	}

	public void onClick(DialogInterface dialog, int which) {
		if (AndroidInstantRuntime.support($ipChange, "1559458044")) {
			$ipChange.ipc$dispatch("1559458044",
					new Object[]{this, dialog, Integer.valueOf(which)});
			return;
		}
		// The request is sent before the dialog is dismissed.
		FunctionsPlugin.stopLive(this.callback.plugin, this.callback.data);
		dialog.dismiss();
	}

}
