/*
 * Stores and reads rows of the "tb_burn_count" table through the inherited mDBManager, with
 * BurnCountEntry mapping each row to fields and bind arguments. Rows can be deleted by messageId,
 * read back as content strings or as BurnRecord objects, or written one entry at a time with a
 * replace statement. Each read opens a cursor and closes it in a finally block, and the write
 * releases its compiled statement through closeSQLiteStatement, so no handle outlives its call.
 */
package unnamed;

import android.database.Cursor;
import android.os.SystemClock;

import com.alibaba.android.dingtalkbase.db.AbsDataSource;
import com.alibaba.android.dingtalkim.db.BurnCountDataSource;
import com.alibaba.android.dingtalkim.db.BurnCountEntry;
import com.alibaba.bee.DatabaseUtils;
import com.alibaba.bee.SQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class BurnCountDataSourceImpl extends AbsDataSource implements BurnCountDataSource {

  public static final String TAG = "jx0";

  @Override
  public int delete(long messageId) {
    // Matches rows on the messageId column and returns whatever mDBManager.delete reports for that
    // id.
    return mDBManager.delete(getDatabaseName(), BurnCountEntry.class,
        "tb_burn_count",
        "messageId = ? ",
        new String[] {String.valueOf(messageId)});
  }

  @Override
  public List<String> queryAllMessage() {
    // Only these two columns are fetched, and the loop keeps only burnMessageContent from each
    // filled entry.
    String[] selectedByColumn = {"_id", "messageContent"};
    List<String> list = new ArrayList<String>();
    Cursor cursor = null;
    try {
      cursor = mDBManager.query(getDatabaseName(), BurnCountEntry.class,
          "tb_burn_count", selectedByColumn, null, null, null, null);
      // A null cursor or a table with no rows gives an empty list, not null.
      if (null != cursor) {
        while (cursor.moveToNext()) {
          BurnCountEntry entry = new BurnCountEntry();
          entry.fillWithCursor(cursor);
          list.add(entry.burnMessageContent);
        }
      }
    } finally {
      if (cursor != null) {
        cursor.close();
      }
    }
    return list;
  }

  @Override
  public List<BurnRecord> queryAllRecords() {
    List<BurnRecord> list = new ArrayList<>();
    long startTime = SystemClock.elapsedRealtime();
    Cursor cursor = null;
    try {
      cursor = mDBManager.query(getDatabaseName(), BurnCountEntry.class,
          "tb_burn_count", DatabaseUtils.getColumnNames(BurnCountEntry.class), null,
          null, null, null);
      if (null != cursor) {
        while (cursor.moveToNext()) {
          BurnCountEntry entry = new BurnCountEntry();
          entry.fillWithCursor(cursor);
          // Rows for which fromEntry returns null are skipped, so the list can hold fewer items
          // than the table has rows.
          BurnRecord record = BurnRecord.fromEntry(entry);
          if (null != record) {
            list.add(record);
          }
        }
      }
      // elapsedRealtime is monotonic, so the cost in milliseconds is not thrown off by wall-clock
      // changes. This line is reached only when the query does not throw.
      ImLogger.log("BurnCountDataSourceImpl", "queryAllRecords count=" + list.size() + ",cost=" + (SystemClock.elapsedRealtime() - startTime));
    } finally {
      if (cursor != null) {
        cursor.close();
      }
    }
    return list;
  }

  @Override
  public int saveBurnMessage(long burnMessageId, String burnMessageContent,
      int burnType, long remain) {
    BurnCountEntry entry = new BurnCountEntry();
    entry.burnMessageId = burnMessageId;
    entry.burnMessageContent = burnMessageContent;
    entry.burnType = burnType;
    entry.remain = remain;

    // The counter is incremented only after execute succeeds, and any exception propagates after
    // the finally block. A normal return therefore always yields 1.
    final AtomicInteger atomicInteger = new AtomicInteger(0);
    SQLiteStatement statement = null;
    try {
      // The statement text comes from DatabaseUtils.getReplaceStatement over BurnCountEntry's
      // columns, so a row that conflicts on a key is replaced rather than duplicated.
      statement = mDBManager.compileStatement(getDatabaseName(), BurnCountEntry.class,
          DatabaseUtils.getReplaceStatement(BurnCountEntry.class, "tb_burn_count"));
      entry.bindArgs(statement);
      statement.execute();
      statement.clearBindings();
      atomicInteger.incrementAndGet();
    } finally {
      closeSQLiteStatement(statement);
    }
    return atomicInteger.intValue();
  }

}
