/*
 * Keeps the upload progress of offline recording tasks in one SQLite table keyed by task id,
 * opened through a single cached helper. saveRecord writes an ItemModel as a row and replaces any
 * earlier row of the same task. getRecord, readFlashMinutes and queryByStatus read rows back
 * through the private query, which turns cursor rows into FlashMinutesDbModel objects ordered by
 * task id. updateFlashMinutes, deleteByIds and clearFlashMinutes change or remove rows. Each call
 * fetches the database afresh from Helper.get(), so no opening step has to come first.
 */
package unnamed

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

/** The table of offline recording tasks (Android's SQLite): what each task has saved and uploaded. */
open class FlashMinutesDataOperator {
    /**
     * Evaluated on each use, so a helper rebuilt for a new context is picked up by the next call.
     */
    private val db: SQLiteDatabase
        get() = Helper.get().writableDatabase

    fun saveRecord(item: ItemModel) {
        val values = ContentValues().apply {
            put(COLUMN_TASK_ID, item.taskId)
            put(COLUMN_TOKEN, item.token)
            put(COLUMN_UPLOADED, item.updatedFilesNum)
            put(COLUMN_ALL, item.allFilesNum)
            put(COLUMN_NEED_UPLOAD, item.needUploadFile)
            put(COLUMN_PERCENTAGE, item.uploadPercentage)
        }
        // The task id is the primary key, so CONFLICT_REPLACE turns this into an upsert: saving
        // task 5 at 3 of 10 files and then at 4 of 10 leaves one row holding 4.
        db.insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE)
    }

    fun getRecord(taskId: Long): ItemModel? {
        return readFlashMinutes(taskId)?.let { row ->
            ItemModel().apply {
                this.taskId = row.taskId
                token = row.token
                updatedFilesNum = row.uploadedFilesNum
                allFilesNum = row.allFilesNum
                uploadPercentage = row.uploadPercentage
                // The status column is read as an Int and widened to Long for this field.
                needUploadFile = row.uploadStatus.toLong()
            }
        }
    }

    fun readFlashMinutes(taskId: Long): FlashMinutesDbModel? {
        // At most one row can match the primary key; null when the task has no row.
        return query("$COLUMN_TASK_ID=?", arrayOf(taskId.toString())).firstOrNull()
    }

    fun queryByStatus(status: Int): List<FlashMinutesDbModel> {
        return query("$COLUMN_NEED_UPLOAD=?", arrayOf(status.toString()))
    }

    fun updateFlashMinutes(values: ContentValues, whereClause: String?, whereArgs: Array<String>?) {
        // Handed straight to SQLite; a null whereClause updates every row of the table.
        db.update(TABLE, values, whereClause, whereArgs)
    }

    fun deleteByIds(vararg taskIds: String) {
        // One delete per id; an id with no row, or a call with no ids, changes nothing.
        taskIds.forEach { db.delete(TABLE, "$COLUMN_TASK_ID=?", arrayOf(it)) }
    }

    fun clearFlashMinutes(taskId: Long) {
        deleteByIds(taskId.toString())
    }

    private fun query(selection: String, args: Array<String>): List<FlashMinutesDbModel> {
        val rows = ArrayList<FlashMinutesDbModel>()
        // Columns are looked up by name, so a missing column throws; use closes the cursor even
        // then.
        db.query(TABLE, null, selection, args, null, null, COLUMN_TASK_ID).use { cursor: Cursor ->
            while (cursor.moveToNext()) {
                rows.add(FlashMinutesDbModel().apply {
                    taskId = cursor.getLong(cursor.getColumnIndexOrThrow(COLUMN_TASK_ID))
                    token = cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_TOKEN))
                    uploadedFilesNum = cursor.getLong(cursor.getColumnIndexOrThrow(COLUMN_UPLOADED))
                    allFilesNum = cursor.getLong(cursor.getColumnIndexOrThrow(COLUMN_ALL))
                    uploadPercentage = cursor.getFloat(cursor.getColumnIndexOrThrow(COLUMN_PERCENTAGE))
                    uploadStatus = cursor.getInt(cursor.getColumnIndexOrThrow(COLUMN_NEED_UPLOAD))
                })
            }
        }
        return rows
    }

    private class Helper(val context: android.content.Context) : SQLiteOpenHelper(context, "flash_minutes.db", null, 1) {
        override fun onCreate(db: SQLiteDatabase) {
            db.execSQL(
                "CREATE TABLE $TABLE ($COLUMN_TASK_ID INTEGER PRIMARY KEY, $COLUMN_TOKEN TEXT, " +
                    "$COLUMN_UPLOADED INTEGER DEFAULT 0, $COLUMN_ALL INTEGER DEFAULT 0, " +
                    "$COLUMN_NEED_UPLOAD INTEGER DEFAULT 0, $COLUMN_PERCENTAGE REAL DEFAULT 0)"
            )
        }

        override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        }

        companion object {
            @Volatile
            private var instance: Helper? = null

            /** One helper for the app; a new app (a test's) opens its own. */
            @Synchronized
            fun get(): Helper {
                val context = ContextUtils.getContext()
                // Reuses the cached helper only for the very same Context object; any other
                // context gets a new helper, which replaces the cached one.
                return instance?.takeIf { it.context === context } ?: Helper(context).also { instance = it }
            }
        }
    }

    companion object {
        private const val TABLE = "flash_minutes"
        private const val COLUMN_TASK_ID = "fm_task_id"
        private const val COLUMN_TOKEN = "fm_token"
        private const val COLUMN_UPLOADED = "fm_uploaded_files_num"
        private const val COLUMN_ALL = "fm_all_files_num"
        private const val COLUMN_NEED_UPLOAD = "fm_upload_status"
        private const val COLUMN_PERCENTAGE = "fm_upload_percentage"
    }
}

/** The same table, under the name that the upload code uses. */
typealias FlashMinutesDataOperate = FlashMinutesDataOperator
