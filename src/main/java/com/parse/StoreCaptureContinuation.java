/*
 * Holds one value and a case number; then() casts the value to the type the chosen handler needs
 * and passes the finished task along.
 */
package com.parse;

import com.parse.boltsinternal.Continuation;
import com.parse.boltsinternal.Task;

public final class StoreCaptureContinuation implements Continuation {
    public final int caseIndex;
    public final Object value;

    public StoreCaptureContinuation(Object value, int caseIndex) {
        this.caseIndex = caseIndex;
        this.value = value;
    }

    @Override
    public final Object then(Task task) {
        // Index 0 needs an OfflineObjectStore, 1 needs a ParseSQLiteDatabase, and any other index
        // needs a ParseObject.
        switch (caseIndex) {
            case 0:
                return OfflineObjectStore.d((OfflineObjectStore) value, task);
            case 1:
                return OfflineStore.l((ParseSQLiteDatabase) value, task);
            default:
                return ParseObject.q((ParseObject) value, task);
        }
    }
}
