/*
 * Forwards the stored database and the finished task to one of two helpers chosen by kind:
 * OfflineStore.continueWithDatabase for kind 0, and ParseSQLiteDatabase.continueWithDatabase for
 * any other value. The database field is typed, so then() needs no cast.
 */
package com.parse;

import com.parse.boltsinternal.Continuation;
import com.parse.boltsinternal.Task;

public final class SqliteDatabaseContinuation implements Continuation {
    public final ParseSQLiteDatabase database;
    // Which of the wrapped calls then() makes.
    public final int kind;

    public SqliteDatabaseContinuation(ParseSQLiteDatabase database, int kind) {
        this.kind = kind;
        this.database = database;
    }

    @Override
    public final Object then(Task task) {
        switch (kind) {
            case 0:
                return OfflineStore.continueWithDatabase(
                        database, task);
        }
        // kind == 1.
        return ParseSQLiteDatabase.continueWithDatabase(
                database, task);
    }
}
