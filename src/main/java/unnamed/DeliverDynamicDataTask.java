/*
 * Final step of a background dynamic data read: it hands the sendInteractionRequest callback the
 * card from buildCardFromMemory, which is a plain copy when the data is null or empty.
 */
package unnamed;

public class DeliverDynamicDataTask implements Runnable {
    public final LoadDynamicDataTask owner;
    public final CardDynamicData2 dynamicData;

    public DeliverDynamicDataTask(LoadDynamicDataTask owner, CardDynamicData2 dynamicData) {
        this.owner = owner;
        this.dynamicData = dynamicData;
    }

    @Override
    public void run() {
        this.owner.owner.owner.callback.onSuccess(this.owner.owner.owner.dataCenter.buildCardFromMemory(this.owner.owner.cardObject, this.dynamicData, this.owner.owner.owner.request));
    }
}
