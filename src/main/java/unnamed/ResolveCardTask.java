/*
 * Turns the card in an interaction reply into the card handed to the sendInteractionRequest
 * callback. A card whose dynamic pull config has a non-zero pullStrategy gets its dynamic data by
 * key: when the data is in memory it is merged and delivered at once; otherwise
 * LoadDynamicDataTask reads it on a new thread and delivers it later. Any other card, including
 * null, is passed on unchanged.
 */
package unnamed;

import com.alibaba.android.dingtalk.interactivecard.datacenter.models.InteractiveCardObject;

public class ResolveCardTask implements Runnable {
    public final SendInteractionCallback owner;
    public final InteractiveCardObject cardObject;

    public ResolveCardTask(SendInteractionCallback owner, InteractiveCardObject cardObject) {
        this.owner = owner;
        this.cardObject = cardObject;
    }

    @Override
    public void run() {
        InteractiveCardObject object = this.cardObject;
        if (object != null && object.dynamicDataPullConfigObject != null && object.dynamicDataPullConfigObject.pullStrategy != 0) {
            String key = CardKeyUtils.buildKey(this.cardObject, this.owner.request);
            CardDynamicData2 memory = this.owner.dataCenter.dynamicDataRepository.queryMemoryByKey(key);
            if (memory != null) {
                this.owner.callback.onSuccess(this.owner.dataCenter.buildCardFromMemory(this.cardObject, memory, this.owner.request));
                return;
            }
            // 内存中没有动态数据时，在子线程中读取
            ActivityUtils.newThread("DataCenter").start(new LoadDynamicDataTask(this, key));
            return;
        }
        this.owner.callback.onSuccess(this.cardObject);
    }
}
