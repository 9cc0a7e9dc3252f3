/*
 * Binds two arguments to a case number; once a task completes, then() casts them for an
 * OfflineObjectStore handler at index 0 or an OfflineStore handler otherwise.
 */
package com.parse;

import com.parse.boltsinternal.Continuation;
import com.parse.boltsinternal.Task;

public final class StoreDatabaseContinuation implements Continuation {
    public final int caseIndex;
    public final Object value;
    public final Object extra;

    public StoreDatabaseContinuation(Object value, Object extra, int caseIndex) {
        this.caseIndex = caseIndex;
        this.value = value;
        this.extra = extra;
    }

    @Override
    public final Object then(Task task) {
        switch (caseIndex) {
            case 0:
                // extra is a ParseObject here but a ParseSQLiteDatabase in the default branch, so
                // the index must match what was stored.
                return OfflineObjectStore.e((OfflineObjectStore) value, (ParseObject) extra, task);
            default:
                return OfflineStore.e0((OfflineStore) value, (ParseSQLiteDatabase) extra, task);
        }
    }
}
