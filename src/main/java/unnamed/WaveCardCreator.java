/*
 * Creates a card widget by routing the request to the WaveCardController registered for its
 * platform.
 */
package unnamed;

import android.content.Context;

import com.alibaba.android.dingtalk.interactivecard.datacenter.models.CardRequestObject;
import com.alibaba.android.dingtalk.wave.card.IWaveCardEventListener;
import com.alibaba.android.dingtalk.wave.card.IWaveCardWidget;

/** Creates a card on the controller of the card's business type (the request's platform). */
public class WaveCardCreator {
    public IWaveCardWidget create(Context context, CardRequestObject reqObject, CardRenderParams renderParams,
                                  IWaveCardEventListener eventListener) {
        // A null or empty platform falls back to the "default" controller key. Any other value is
        // used as given, so it must match a registered controller.
        String bizType = reqObject.platform == null || reqObject.platform.isEmpty() ? "default" : reqObject.platform;
        return WaveCardController.getController(bizType)
                .createWaveCardWidget(context, reqObject, renderParams, eventListener);
    }
}
