/*
 * Reads dynamic data by key on the thread that ResolveCardTask starts after a memory miss, then
 * posts DeliverDynamicDataTask with the result, which may be null.
 */
package unnamed;

public class LoadDynamicDataTask implements Runnable {
    public final ResolveCardTask owner;
    public final String dataKey;

    public LoadDynamicDataTask(ResolveCardTask owner, String dataKey) {
        this.owner = owner;
        this.dataKey = dataKey;
    }

    @Override
    public void run() {
        CardDynamicData2 dynamicData = this.owner.owner.dataCenter.dynamicDataRepository.queryByKey(this.dataKey);
        MainHandler3.getInstance().post(new DeliverDynamicDataTask(this, dynamicData));
    }
}
