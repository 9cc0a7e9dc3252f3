/*
 * Packages the arguments of either an offline object query step (kind 0) or an SQL statement step
 * (kind 1), set by two separate constructors, and forwards them with the finished task. Both
 * constructors write the same four fields but in different roles, so then() must cast according to
 * kind.
 */
package com.parse;

import com.parse.boltsinternal.Continuation;
import com.parse.boltsinternal.Task;

public final class OfflineQueryCompletionContinuation implements Continuation {
    public final Object owner;
    public final Object extra;
    public final String name;
    public final ParseSQLiteDatabase database;
    // Which of the wrapped calls then() makes.
    public final int kind;

    public OfflineQueryCompletionContinuation(
            OfflineStore owner, ParseObject parseObject, String name, ParseSQLiteDatabase database) {
        kind = 0;
        this.owner = owner;
        extra = parseObject;
        this.name = name;
        this.database = database;
    }

    public OfflineQueryCompletionContinuation(
            ParseSQLiteDatabase database, String sql, String tableName, String[] joins) {
        kind = 1;
        this.database = database;
        this.name = sql;
        // In the statement form, owner holds the table name and extra holds the join array, rather
        // than a store and an object.
        owner = tableName;
        extra = joins;
    }

    @Override
    public final Object then(Task task) {
        switch (kind) {
            case 0:
                return OfflineQueryLogic.continueWithObjectQuery((OfflineStore) owner,
                        (ParseObject) extra, name, database,
                        task);
        }

        // kind == 1.
        return ParseSQLiteDatabase.continueWithStatement(database, name, (String)
                owner, (String[]) extra, task);
    }
}
