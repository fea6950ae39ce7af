package com.alibaba.android.dingtalk.wave.card;

import android.text.TextUtils;

import com.dingtalk.nest.wave_card.WaveCardModel;

import unnamed.CardFeatureFlags;

/**
 * Runs on a successful reply. It marks the status "success", cancels the loading toast, optionally
 * shows successActionText, and then passes the model and update-UI flag to the callback.
 */
public class SuccessRunnable implements Runnable {
    public final boolean updateUi;
    public final WaveCardModel model;
    public final RequestCallback2 outer;

    public SuccessRunnable(RequestCallback2 outer, WaveCardModel model, boolean updateUi) {
        this.outer = outer;
        this.model = model;
        this.updateUi = updateUi;
    }

    @Override // java.lang.Runnable
    public void run() {
        SendRequestHelper.updateStatus(this.outer.helper, "success");
        if (SendRequestHelper.getToast(this.outer.helper) != null) {
            SendRequestHelper.getToast(this.outer.helper).cancel();
        }
        // The success toast requires the feature flag, toastMode 0 and a non-empty successActionText.
        if (CardFeatureFlags.isSuccessToastEnabled() && SendRequestHelper.getConfig(this.outer.helper).toastMode == 0 && !TextUtils.isEmpty(SendRequestHelper.getConfig(this.outer.helper).successActionText)) {
            SendRequestHelper.makeToastFor(this.outer.helper, SendRequestHelper.getConfig(this.outer.helper).successActionText, false).show();
        }
        if (this.outer.callback != null) {
            this.outer.callback.onSuccess(SendRequestHelper.getCardId(this.outer.helper), this.model, this.updateUi);
        }
    }
}
