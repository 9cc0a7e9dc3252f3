/*
 * Forwards a completed task and one held value to an OfflineObjectStore handler for index 0 or to
 * an OfflineStore handler for any other index.
 */
package com.parse;

import com.parse.boltsinternal.Continuation;
import com.parse.boltsinternal.Task;

public final class StoreContinuation implements Continuation {
    public final int caseIndex;
    public final Object value;

    public StoreContinuation(Object value, int caseIndex) {
        this.caseIndex = caseIndex;
        this.value = value;
    }

    @Override
    public final Object then(Task task) {
        switch (caseIndex) {
            case 0:
                return OfflineObjectStore.a((OfflineObjectStore) value, task);
            default:
                // In this branch value is read as a ParseSQLiteDatabase, not as a store.
                return OfflineStore.b((ParseSQLiteDatabase) value, task);
        }
    }
}
