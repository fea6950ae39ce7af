/*
 * Runs an insert on the repository's executor: opens the data_center_insert timing, then formats
 * first with InsertCallback continuing, or inserts directly when CardFeatureFlags reports the main
 * module not ready; applyInsert closes the timing.
 */
package unnamed;

import java.util.Collection;

public class InsertTask implements Runnable {

    public final DataSourceRepository repository;
    public final Collection collection;

    public InsertTask(DataSourceRepository repository, Collection item) {
        this.repository = repository;
        this.collection = item;
    }

    @Override
    public void run() {
        DataCenterStatistics.getInstance().begin("data_center_insert");
        if (CardFeatureFlags.isMainModuleReady()) {
            DataSourceRepository.formatDataWithCallback(repository, collection, new InsertCallback(this));
        } else {
            DataSourceRepository.insertDataSync(repository, collection);
        }
    }
}
