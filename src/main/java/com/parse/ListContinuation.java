/*
 * Sends a completed task, together with two held arguments, to one of four static handlers chosen
 * by case number.
 */
package com.parse;

import com.parse.boltsinternal.Continuation;
import com.parse.boltsinternal.Task;

import java.util.List;

public final class ListContinuation implements Continuation {
    public final int caseIndex;
    public final Object value;
    public final Object extra;

    public ListContinuation(Object value, Object extra, int caseIndex) {
        this.caseIndex = caseIndex;
        this.value = value;
        this.extra = extra;
    }

    @Override
    public final Object then(Task task) {
        // Indices 0 to 2 match exactly, and 3 or any other value goes to the queue handler in the
        // default branch.
        switch (caseIndex) {
            case 0:
                // value is handed over uncast, so case 0 accepts any object type; only extra is
                // narrowed to String.
                return OfflineQueryLogic.d(value, (String) extra, task);
            case 1:
                return OfflineStore.d((OfflineStore.SQLiteDatabaseCallable) value, (ParseSQLiteDatabase) extra, task);
            case 2:
                return OfflineStore.r((OfflineStore) value, (List) extra, task);
            default:
                return ParsePinningEventuallyQueue.i((ParsePinningEventuallyQueue) value, (String) extra, task);
        }
    }
}
