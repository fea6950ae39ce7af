package com.alibaba.android.dingtalkim.db;

import com.alibaba.bee.impl.table.DBColumn;
import com.alibaba.bee.impl.table.TableEntry;

/** A row of tb_burn_count: a secret message that counts down, its content, burn type and time left. */
public class BurnCountEntry extends TableEntry {
    @DBColumn(name = "messageId", id = true)
    public long burnMessageId;

    @DBColumn(name = "messageContent")
    public String burnMessageContent;

    @DBColumn(name = "burnType")
    public int burnType;

    @DBColumn(name = "remain")
    public long remain;
}
