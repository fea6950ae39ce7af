/*
 * Turns a CardDynamicData2 model into one row of the tb_card_dynamic_data table. Each field maps
 * to one column, and only the dynamic data config is changed on the way, becoming a string through
 * StorageSerializer.
 */
package com.alibaba.android.dingtalk.interactivecard.datacenter.datasource.local.db;

import com.alibaba.bee.impl.table.BaseTableEntry;
import com.alibaba.bee.impl.table.DBColumn;
import com.alibaba.bee.impl.table.DBTable;

import unnamed.CardDynamicData2;
import unnamed.StorageSerializer;

@DBTable(name = DynamicDataEntry.TABLE_NAME)
public class DynamicDataEntry extends BaseTableEntry {
    /**
     * The annotations can name constants declared further down because static final String
     * constants are compile-time constants in Java. This column holds the entry's unique key, and
     * it has no unique index, unlike instance_id in the card table.
     */
    @DBColumn(name = COLUMN_ID, sort = 1)
    private String uniqueKey;
    @DBColumn(name = COLUMN_CARD_ID, sort = 2)
    private long cardId;
    @DBColumn(name = COLUMN_VALUE, sort = 3)
    private String dynamicData;
    @DBColumn(name = COLUMN_DYNAMIC_DATA_CONFIG, sort = 4)
    private String dynamicDataConfig;
    @DBColumn(name = COLUMN_VERSION, sort = 5)
    private long version;
    @DBColumn(name = COLUMN_REQ_TIME, sort = 6)
    private long reqTime;
    @DBColumn(name = COLUMN_UPDATE_TIME, sort = 7)
    private long updateTime;

    public static final String TABLE_NAME = "tb_card_dynamic_data";
    public static final String COLUMN_ID = "dynamic_data_uniq_key";
    public static final String COLUMN_CARD_ID = "dynamic_data_card_id";
    public static final String COLUMN_VALUE = "dynamic_data_value";
    public static final String COLUMN_DYNAMIC_DATA_CONFIG = "dynamic_data_config";
    public static final String COLUMN_VERSION = "dynamic_data_card_version";
    public static final String COLUMN_REQ_TIME = "dynamic_data_req_time";
    public static final String COLUMN_UPDATE_TIME = "dynamic_data_update_time";

    /**
     * Returns null for a null model; otherwise it builds a new entry on each call. Copy order does
     * not matter because each getter fills its own field, and the model's version goes into
     * dynamic_data_card_version.
     */
    public static DynamicDataEntry toDynamicDataEntry(CardDynamicData2 model) {
        if (model == null) {
            return null;
        }
        final DynamicDataEntry dataEntry = new DynamicDataEntry();
        dataEntry.uniqueKey = model.getUniqueKey();
        dataEntry.cardId = model.getCardId();
        dataEntry.dynamicData = model.getDynamicData();
        dataEntry.dynamicDataConfig = StorageSerializer.serialize(model.getDynamicDataConfig());
        dataEntry.updateTime = model.getUpdateTime();
        dataEntry.reqTime = model.getReqTime();
        dataEntry.version = model.getVersion();
        return dataEntry;
    }
}
