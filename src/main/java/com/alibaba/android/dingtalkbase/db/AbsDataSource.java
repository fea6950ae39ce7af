package com.alibaba.android.dingtalkbase.db;

import com.alibaba.bee.SQLiteStatement;

/** The base of a data source over the signed-in user's database. */
public abstract class AbsDataSource {
    public final DBManager mDBManager = DBManager.getInstance();

    /** The signed-in user's database. */
    public String getDatabaseName() {
        return "dingtalk_" + com.alibaba.wukong.auth.AuthService.getInstance().getOpenId() + ".db";
    }

    public void closeSQLiteStatement(SQLiteStatement statement) {
        if (statement != null) {
            statement.close();
        }
    }
}
