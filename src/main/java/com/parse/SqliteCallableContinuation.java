/*
 * Chooses between two continuations by kind: kind 0 treats source as an OfflineStore
 * SQLiteDatabaseCallable, and any other kind treats it as a ParseSQLiteDatabase passed to
 * continueWithOriginalTask; each call also receives the finished task.
 */
package com.parse;

import com.parse.boltsinternal.Continuation;
import com.parse.boltsinternal.Task;

public final class SqliteCallableContinuation implements Continuation{
    public final Object source;
    // Which of the wrapped calls then() makes.
    public final int kind;

    public SqliteCallableContinuation(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object then(Task task) {
        switch (kind) {
            case 0:
                return OfflineStore.continueWithCallable((OfflineStore.SQLiteDatabaseCallable) source, task);
        }
        // kind == 1.
        return ParseSQLiteDatabase.continueWithOriginalTask((ParseSQLiteDatabase) source, task);
    }
}
