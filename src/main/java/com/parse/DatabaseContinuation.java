/*
 * Ties a ParseSQLiteDatabase to a task continuation; once the task finishes, the database and the
 * task go to an OfflineStore handler for index 0 or to a ParseSQLiteDatabase handler otherwise.
 */
package com.parse;

import com.parse.boltsinternal.Continuation;
import com.parse.boltsinternal.Task;

public final class DatabaseContinuation implements Continuation {
    public final int caseIndex;
    /**
     * The field is typed, so then() needs no cast in either branch.
     */
    public final ParseSQLiteDatabase database;

    public DatabaseContinuation(ParseSQLiteDatabase database, int caseIndex) {
        this.caseIndex = caseIndex;
        this.database = database;
    }

    @Override
    public final Object then(Task task) {
        switch (caseIndex) {
            case 0:
                return OfflineStore.s(database, task);
            default:
                return ParseSQLiteDatabase.g(database, task);
        }
    }
}
