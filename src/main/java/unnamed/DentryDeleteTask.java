/*
 * Deletes a batch of file-space entries in two phases. prepareRequest removes dirty entries
 * locally at once and turns the rest into server delete items. onResult removes locally each entry
 * the server confirms, then refreshes the parent's modified time. Both phases share the models
 * list, which prepareRequest may rewrite in place, and deletedModels, which each phase rebuilds.
 * The request's space id and parentPath come from the first model, and executeDelete reports the
 * whole batch under that parent path.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.alimei.cspace.model.DentryModel;
import com.alibaba.alimei.restfulapi.v2.request.dentry.DentryDeleteItem;
import com.alibaba.alimei.restfulapi.v2.response.DentryBooleanResult;
import com.alibaba.alimei.restfulapi.v2.response.DentryBooleanResultItem;
import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class DentryDeleteTask extends BaseDentryTask {
    private static transient IpChange $ipChange;
    /**
     * Entries removed locally in the current phase: prepareRequest fills it with dirty entries,
     * and onResult replaces it with server-confirmed ones.
     */
    public List<DentryModel> deletedModels;
    public List<DentryModel> models;
    public boolean physical;
    public String parentPath;

    public DentryDeleteTask(String userId, List<DentryModel> dentrys, boolean physical) {
        super(userId, "cspace_dentry_delete", "DeleteDentryTask");
        this.models = dentrys;
        this.physical = physical;
    }

    @Override
    public boolean prepareRequest() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1913701599")) {
            return ((Boolean) ipChange.ipc$dispatch("1913701599", new Object[]{this})).booleanValue();
        }
        // A null or empty list sets nothing on the request and leaves parentPath null, yet the
        // method still returns true.
        List<DentryModel> list = this.models;
        if (list != null && list.size() > 0) {
            List<DentryDeleteItem> items = new ArrayList<>();
            this.request.setSpaceId(this.models.get(0).getSpaceId());
            this.parentPath = this.models.get(0).getParentPath();
            this.deletedModels = new ArrayList();
            for (int i = 0; i < this.models.size(); i++) {
                DentryModel dentryModel = this.models.get(i);
                // Entries with id 0 are replaced by the stored entry matched on space and path.
                // The replacement is written back into models, so onResult walks the same entries
                // and dirty flags.
                if (dentryModel.getId() == 0) {
                    DentryModel storedModel = this.dentryDatasource.getDentryModel(this.accountName, dentryModel.getSpaceId(), dentryModel.getPath());
                    if (storedModel != null) {
                        this.models.set(i, storedModel);
                        dentryModel = storedModel;
                    }
                }
                // Dirty entries are deleted locally and never sent. The others go out as action 5
                // items, addressed by server id, or by path when the server id is empty.
                if (dentryModel.isDirty()) {
                    this.dentryDatasource.delete(dentryModel.getId());
                    this.deletedModels.add(dentryModel);
                } else {
                    DentryDeleteItem dentryDeleteItem = new DentryDeleteItem();
                    dentryDeleteItem.setAction(5);
                    dentryDeleteItem.setPath(TextUtils.isEmpty(dentryModel.getServerId()) ? dentryModel.getPath() : dentryModel.getServerId());
                    dentryDeleteItem.setPhysical(this.physical);
                    items.add(dentryDeleteItem);
                }
            }
            this.request.setItems(items);
            if (this.deletedModels.size() > 0) {
                this.dentryDatasource.notifyDataChanged(this.deletedModels, 5);
            }
        }
        return true;
    }

    /**
     * Sets the parent entry's modified time to now, saves it and sends a type 1 notice. If no
     * parent is stored under that space and path, nothing happens.
     */
    public final void touchParentDentry(DentryModel dentry) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1920409550")) {
            ipChange.ipc$dispatch("-1920409550", new Object[]{this, dentry});
            return;
        }
        DentryModel dentryModel = this.dentryDatasource.getDentryModel(this.accountName, dentry.getSpaceId(), dentry.getParentPath());
        if (dentryModel != null) {
            dentryModel.setModifiedTime(new Date().getTime());
            this.dentryDatasource.saveOrUpdate(this.accountName, dentryModel);
            ArrayList changedModels = new ArrayList(1);
            changedModels.add(dentryModel);
            this.dentryDatasource.notifyDataChanged(changedModels, 1);
        }
    }

    @Override
    public void onResult(DentryBooleanResult result) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "866820453")) {
            ipChange.ipc$dispatch("866820453", new Object[]{this, result});
            return;
        }
        super.onResult(result);
        // A null result or a null item list leaves local state untouched; otherwise deletedModels
        // is rebuilt from the server's answers.
        if (result != null && result.getItems() != null) {
            int i = 0;
            this.deletedModels = new ArrayList();
            // Result items are matched by position to the models that were sent, skipping dirty
            // models, which were never added to the request items.
            for (DentryBooleanResultItem dentryBooleanResultItem : result.getItems()) {
                // Example: models [A dirty, B, C] with results [ok, failed]. The loop skips A and
                // deletes B, then reaches C and leaves it, so deletedModels is [B].
                while (i < this.models.size() && this.models.get(i).isDirty()) {
                    i++;
                }
                if (dentryBooleanResultItem.isSuccess()) {
                    this.dentryDatasource.delete(this.models.get(i).getId());
                    this.deletedModels.add(this.models.get(i));
                }
                i++;
            }
            // Only the first deleted entry's parent is touched. The type 5 notice below is sent
            // even when nothing was deleted.
            if (this.deletedModels.size() > 0) {
                touchParentDentry(this.deletedModels.get(0));
            }
            this.dentryDatasource.notifyDataChanged(this.deletedModels, 5);
        }
    }

    @Override
    public void executeDelete() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1979944767")) {
            ipChange.ipc$dispatch("1979944767", new Object[]{this});
        } else {
            // Passes the batch as both the old and the new list under the parentPath set by
            // prepareRequest; before that has run, parentPath is null.
            notifyDentriesChanged(this.models, this.models, this.parentPath, this.parentPath);
        }
    }
}
