package com.alibaba.alimei.cspace.db.datasource;

import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alibaba.alimei.cspace.model.DentryModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import unnamed.AppContextHolder;

/**
 * The local store of cloud-space dentries, by account, held in memory. Changes are told to the
 * views by the local broadcast ACTION_DATA_CHANGED, with the change type and the dentries' ids.
 */
public class DentryDatasource {
    public static final String ACTION_DATA_CHANGED = "cspace_dentry_data_changed";
    public static final String EXTRA_TYPE = "type";
    public static final String EXTRA_IDS = "ids";
    private static final DentryDatasource INSTANCE = new DentryDatasource();
    private final Map<Long, Stored> dentries = new ConcurrentHashMap<>();
    private final AtomicLong nextId = new AtomicLong(1);

    private static final class Stored {
        final String accountName;
        final DentryModel model;

        Stored(String accountName, DentryModel model) {
            this.accountName = accountName;
            this.model = model;
        }
    }

    public static DentryDatasource getInstance() {
        return INSTANCE;
    }

    /** The stored dentry of that account, space and path, or null. */
    public DentryModel getDentryModel(String accountName, String spaceId, String path) {
        for (Stored stored : dentries.values()) {
            DentryModel model = stored.model;
            if (stored.accountName.equals(accountName) && equal(model.getSpaceId(), spaceId)
                    && equal(model.getPath(), path)) {
                return model;
            }
        }
        return null;
    }

    /** Stores the dentry, giving it an id when it has none. */
    public void saveOrUpdate(String accountName, DentryModel model) {
        if (model.getId() == 0) {
            model.setId(nextId.getAndIncrement());
        }
        dentries.put(model.getId(), new Stored(accountName, model));
    }

    public void delete(long id) {
        dentries.remove(id);
    }

    public void notifyDataChanged(List<DentryModel> models, int type) {
        ArrayList<String> ids = new ArrayList<>();
        for (DentryModel model : models) {
            ids.add(String.valueOf(model.getId()));
        }
        LocalBroadcastManager.getInstance(AppContextHolder.getInstance().getContext()).sendBroadcast(
                new Intent(ACTION_DATA_CHANGED).putExtra(EXTRA_TYPE, type).putStringArrayListExtra(EXTRA_IDS, ids));
    }

    private static boolean equal(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }

    private final Map<Long, Long> downloadedSizes = new ConcurrentHashMap<>();

    /** How much of the dentry (by local id) is on the device. */
    public void updateDownloadedSize(long dentryId, long size) {
        downloadedSizes.put(dentryId, size);
    }

    public long getDownloadedSize(long dentryId) {
        Long size = downloadedSizes.get(dentryId);
        return size == null ? 0 : size;
    }
}
