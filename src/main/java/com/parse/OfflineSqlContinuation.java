/*
 * Routes a finished task by kind. Kinds 0 and 1 pass the stored source as a ParseSQLiteDatabase to
 * the finishWithDatabase helpers of OfflineStore and ParseSQLiteDatabase respectively. Any other
 * kind passes it as a List to OfflineStore.continueWithList.
 */
package com.parse;

import com.parse.boltsinternal.Continuation;
import com.parse.boltsinternal.Task;

import java.util.List;

public final class OfflineSqlContinuation implements Continuation {
    public final Object source;
    // Which of the wrapped calls then() makes.
    public final int kind;

    public OfflineSqlContinuation(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object then(Task task) {
        switch (kind) {
            case 0:
                return OfflineStore.finishWithDatabase((ParseSQLiteDatabase) source, task);
            case 1:
                return ParseSQLiteDatabase.finishWithDatabase((ParseSQLiteDatabase) source, task);
        }
        // kind == 2.
        return OfflineStore.continueWithList((List) source,
                task);
    }
}
