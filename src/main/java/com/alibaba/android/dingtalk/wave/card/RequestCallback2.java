/*
 * Moves a wave card request's outcome onto the UI thread. Success hands the model and the update
 * flag to a SuccessRunnable, and failure schedules a FailureRunnable; each runnable receives this
 * object.
 */
package com.alibaba.android.dingtalk.wave.card;

import com.alibaba.wukong.CallbackUtils;
import com.dingtalk.nest.core.NestError;
import com.dingtalk.nest.wave_card.WaveCardModel;
import com.dingtalk.nest.wave_card.WaveCardModelCallBack;

/** Hears the answer to a card's interaction request and runs its outcome on the UI thread. */
public class RequestCallback2 implements WaveCardModelCallBack {
    public final SendRequestHelper helper;
    public final SendRequestHelper.Callback callback;

    public RequestCallback2(SendRequestHelper helper, SendRequestHelper.Callback callback) {
        this.helper = helper;
        this.callback = callback;
    }

    @Override
    public void onSucceed(WaveCardModel model, boolean isUpdateUi) {
        CallbackUtils.runOnUiThread(new SuccessRunnable(this, model, isUpdateUi));
    }

    @Override
    public void onFailure(NestError error) {
        // The NestError is not handed on; the runnable gets only this object.
        CallbackUtils.runOnUiThread(new FailureRunnable(this));
    }
}
