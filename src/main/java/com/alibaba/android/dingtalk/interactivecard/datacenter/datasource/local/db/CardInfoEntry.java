/*
 * Turns an interactive card model into one row of the tb_interactive_card table through the bee
 * table annotations. Plain card fields are copied straight into columns. Nested structures (widget
 * info, key list, pull config, extension and at-id mapping) are first turned into strings by
 * StorageSerializer. The column-name constants feed the annotations, so each name is written only
 * once.
 */
package com.alibaba.android.dingtalk.interactivecard.datacenter.datasource.local.db;

import com.alibaba.android.dingtalk.interactivecard.datacenter.models.InteractiveCardObject;
import com.alibaba.bee.impl.table.BaseTableEntry;
import com.alibaba.bee.impl.table.DBColumn;
import com.alibaba.bee.impl.table.DBTable;

import unnamed.StorageSerializer;

@DBTable(name = CardInfoEntry.TABLE_NAME)
public class CardInfoEntry extends BaseTableEntry {
    public static final String TABLE_NAME = "tb_interactive_card";
    public static final String COLUMN_INSTANCE_ID = "instance_id";
    public static final String COLUMN_MINI_APP_ID = "mini_app_id";
    public static final String COLUMN_DATA = "data";
    public static final String COLUMN_PRIVATE_DATA = "private_data";
    public static final String COLUMN_VERSION = "version";
    public static final String COLUMN_LOCAL_VERSION = "local_version";
    public static final String COLUMN_PLATFORM = "platform";
    public static final String COLUMN_PLATFORM_BIZ_ID = "platform_biz_id";
    public static final String COLUMN_WIDGET_NAME = "widget_name";
    public static final String COLUMN_UPDATE_STRATEGY = "update_strategy";
    public static final String COLUMN_PLATFORM_WIDGET_INFO = "platform_widget_info";
    public static final String COLUMN_BIZ_SERVER = "biz_server";
    public static final String COLUMN_CREATE_TIME = "create_time";
    public static final String COLUMN_FORMAT_DATA = "format_data";
    public static final String COLUMN_FORMAT_STATUS = "format_status";
    public static final String COLUMN_UNIQ_KEY_LIST = "uniq_key_list";
    public static final String COLUMN_DYNAMIC_DATA_CONFIG = "dynamic_data_config";
    public static final String COLUMN_EXTENSION = "extension";
    public static final String COLUMN_AT_ID_MAPPING = "atIdMapping";

    /**
     * The unique index on instance_id allows at most one row per card instance. The sort values
     * number the columns 1 through 19 with no gaps, so a new column needs the next number, 20.
     */
    @DBColumn(name = COLUMN_INSTANCE_ID, sort = 1, uniqueIndexName = "unique_index_card_instance_id")
    private long instanceId;
    @DBColumn(name = COLUMN_MINI_APP_ID, sort = 2)
    private String miniAppId;
    @DBColumn(name = COLUMN_DATA, sort = 3)
    private String data;
    @DBColumn(name = COLUMN_PRIVATE_DATA, sort = 4)
    private String privateData;
    @DBColumn(name = COLUMN_VERSION, sort = 5)
    private long version;
    @DBColumn(name = COLUMN_LOCAL_VERSION, sort = 6)
    private long localVersion;
    @DBColumn(name = COLUMN_PLATFORM, sort = 7)
    private String platform;
    @DBColumn(name = COLUMN_PLATFORM_BIZ_ID, sort = 8)
    private String platformBizId;
    @DBColumn(name = COLUMN_WIDGET_NAME, sort = 9)
    private String widgetName;
    @DBColumn(name = COLUMN_UPDATE_STRATEGY, sort = 10)
    private int updateStrategy;
    @DBColumn(name = COLUMN_PLATFORM_WIDGET_INFO, sort = 11)
    private String platformWidgetInfo;
    @DBColumn(name = COLUMN_BIZ_SERVER, sort = 12)
    private String bizServer;
    @DBColumn(name = COLUMN_CREATE_TIME, sort = 13)
    private long createTime;
    @DBColumn(name = COLUMN_FORMAT_DATA, sort = 14)
    private String formatData;
    @DBColumn(name = COLUMN_FORMAT_STATUS, sort = 15)
    private int formatStatus;
    /**
     * Holds the serialized form of the card's uniqueKeyList in the uniq_key_list column, not a
     * list object.
     */
    @DBColumn(name = COLUMN_UNIQ_KEY_LIST, sort = 16)
    private String uniqueKeyList;
    @DBColumn(name = COLUMN_DYNAMIC_DATA_CONFIG, sort = 17)
    private String dynamicDataConfig;
    @DBColumn(name = COLUMN_EXTENSION, sort = 18)
    private String extension;
    @DBColumn(name = COLUMN_AT_ID_MAPPING, sort = 19)
    private String atIdMapping;

    /**
     * Returns null for a null card rather than an empty row; otherwise each call builds a new
     * entry. Several names differ between model and row: cardInstanceId goes to instance_id,
     * cardData to data, privateCardData to private_data, distPlatform to platform, and
     * distPlatformWidgetInfo to platform_widget_info.
     */
    public static CardInfoEntry toDatabaseEntry(InteractiveCardObject cardObject) {
        if (cardObject == null) {
            return null;
        }
        final CardInfoEntry entry = new CardInfoEntry();
        entry.instanceId = cardObject.cardInstanceId;
        entry.miniAppId = cardObject.miniAppId;
        entry.data = cardObject.cardData;
        entry.privateData = cardObject.privateCardData;
        entry.version = cardObject.version;
        entry.localVersion = cardObject.localVersion;
        entry.platform = cardObject.distPlatform;
        entry.platformBizId = cardObject.platformBizId;
        entry.widgetName = cardObject.widgetName;
        entry.updateStrategy = cardObject.updateStrategy;
        // These five columns hold StorageSerializer's string output instead of the objects
        // themselves, so code reading the row must turn each string back into its structure.
        entry.platformWidgetInfo = StorageSerializer.serialize(cardObject.distPlatformWidgetInfo);
        entry.bizServer = cardObject.bizServer;
        entry.createTime = cardObject.createTime;
        entry.formatData = cardObject.formatData;
        entry.formatStatus = cardObject.formatStatus;
        entry.uniqueKeyList = StorageSerializer.serialize(cardObject.uniqueKeyList);
        // The model's dynamicDataPullConfigObject is what ends up in the dynamic_data_config
        // column.
        entry.dynamicDataConfig = StorageSerializer.serialize(cardObject.dynamicDataPullConfigObject);
        entry.extension = StorageSerializer.serialize(cardObject.extension);
        entry.atIdMapping = StorageSerializer.serialize(cardObject.atIdMapping);
        return entry;
    }
}
