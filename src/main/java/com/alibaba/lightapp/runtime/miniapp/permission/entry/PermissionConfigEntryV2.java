/*
 * Copies the three fields of a permission config between the table row and the
 * MiniAppPermissionConfig model, in both directions. A null input gives null back either way.
 */
package com.alibaba.lightapp.runtime.miniapp.permission.entry;

import com.alibaba.bee.impl.table.BaseTableEntry;
import com.alibaba.bee.impl.table.DBColumn;
import com.alibaba.bee.impl.table.DBTable;

import unnamed.MiniAppPermissionConfig;

/** One row of the mini apps' permission configs, by local id. */
@DBTable(name = "tb_lightapp_mini_permission_config_v2")
public class PermissionConfigEntryV2 extends BaseTableEntry {
    /**
     * id = true makes the local id the row's key. The sort values 1 to 3 set the order of the
     * columns.
     */
    @DBColumn(name = "local_id", id = true, sort = 1)
    public int localId;
    @DBColumn(name = "config_key", sort = 2)
    public String configKey;
    @DBColumn(name = "config", sort = 3)
    public String config;

    /**
     * The entry gets the same field values as the model; nothing is checked or changed along the
     * way.
     */
    public static PermissionConfigEntryV2 toDBEntry(MiniAppPermissionConfig model) {
        if (model == null) {
            return null;
        }
        PermissionConfigEntryV2 entry = new PermissionConfigEntryV2();
        entry.localId = model.localId;
        entry.configKey = model.configKey;
        entry.config = model.config;
        return entry;
    }

    public static MiniAppPermissionConfig fromDBEntry(PermissionConfigEntryV2 entry) {
        if (entry == null) {
            return null;
        }
        MiniAppPermissionConfig model = new MiniAppPermissionConfig();
        model.localId = entry.localId;
        model.configKey = entry.configKey;
        model.config = entry.config;
        return model;
    }
}
