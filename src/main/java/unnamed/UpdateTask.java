/*
 * Runs an update on the repository's executor: opens the data_center_update timing, then formats
 * first with UpdateCallback continuing, or updates directly when CardFeatureFlags reports the main
 * module not ready; applyUpdate closes the timing.
 */
package unnamed;

import java.util.Collection;

public class UpdateTask implements Runnable {

    public final DataSourceRepository repository;
    public final Collection collection;

    public UpdateTask(DataSourceRepository repository, Collection collection) {
        this.repository = repository;
        this.collection = collection;
    }

    @Override
    public void run() {
        DataCenterStatistics.getInstance().begin("data_center_update");
        if (CardFeatureFlags.isMainModuleReady()) {
            DataSourceRepository.formatDataWithCallback(repository, collection, new UpdateCallback(this));
        } else {
            DataSourceRepository.updateDataSync(repository, collection);
        }
    }
}
