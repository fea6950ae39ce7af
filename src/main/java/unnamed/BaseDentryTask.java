package unnamed;

import android.content.Intent;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alibaba.alimei.cspace.db.datasource.DentryDatasource;
import com.alibaba.alimei.cspace.model.DentryModel;
import com.alibaba.alimei.restfulapi.service.DentryService;
import com.alibaba.alimei.restfulapi.v2.request.dentry.DentryBatchRequest;
import com.alibaba.alimei.restfulapi.v2.response.DentryBooleanResult;
import com.selrovel.idl.client.RequestHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * A cloud-space task on a batch of dentries of one account: execute() lets the task fill its
 * request, sends it to the server when it holds items, hands the answer to onResult and then runs
 * executeDelete(). When the dentries changed, views hear ACTION_DENTRIES_CHANGED with the old and
 * new parent paths.
 */
public abstract class BaseDentryTask {
    public static final String ACTION_DENTRIES_CHANGED = "cspace_dentries_changed";
    public final String accountName;
    public final String taskName;
    public final String tag;
    public final DentryBatchRequest request = new DentryBatchRequest();
    public final DentryDatasource dentryDatasource = DentryDatasource.getInstance();

    public BaseDentryTask(String accountName, String taskName, String tag) {
        this.accountName = accountName;
        this.taskName = taskName;
        this.tag = tag;
    }

    /** Fills the request; false ends the task. */
    public abstract boolean prepareRequest();

    public abstract void executeDelete();

    public void execute() {
        if (!prepareRequest()) {
            return;
        }
        if (request.getItems() == null || request.getItems().isEmpty()) {
            executeDelete();
            return;
        }
        ServiceLocator.get(DentryService.class).deleteDentries(accountName, request, new RequestHandler<DentryBooleanResult>() {
            @Override
            public void onSuccess(DentryBooleanResult result) {
                onResult(result);
                executeDelete();
            }

            @Override
            public void onException(String code, String reason) {
                Log.w(tag, taskName + " failed: " + code + " " + reason);
            }
        });
    }

    public void onResult(DentryBooleanResult result) {
        Log.i(tag, taskName + " answered " + (result == null || result.getItems() == null ? 0 : result.getItems().size()) + " items");
    }

    public void notifyDentriesChanged(List<DentryModel> oldModels, List<DentryModel> newModels, String oldParentPath, String newParentPath) {
        ArrayList<String> paths = new ArrayList<>();
        for (DentryModel model : newModels) {
            paths.add(model.getPath());
        }
        LocalBroadcastManager.getInstance(AppContextHolder.getInstance().getContext()).sendBroadcast(
                new Intent(ACTION_DENTRIES_CHANGED).putExtra("old_parent_path", oldParentPath)
                        .putExtra("new_parent_path", newParentPath).putStringArrayListExtra("paths", paths));
    }
}
