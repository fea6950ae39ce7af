/*
 * Continues an InsertTask after formatting: on success or failure alike it stores the task's own
 * collection through insertDataSync, so a formatting error never blocks the insert.
 */
package unnamed;

import com.alibaba.android.dingtalk.interactivecard.Callback;

import java.util.Collection;

public class InsertCallback implements Callback<Collection> {

    public final InsertTask task;

    public InsertCallback(InsertTask task) {
        this.task = task;
    }

    @Override
    public void onSuccess(Collection dataList) {
        DataSourceRepository.insertDataSync(task.repository, task.collection);
    }

    @Override
    public void onFail(String code, String msg) {
        DataSourceRepository.insertDataSync(task.repository, task.collection);
    }
}
