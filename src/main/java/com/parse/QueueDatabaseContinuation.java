/*
 * Holds one value so that a completed task can be handed, together with it, to a queue handler for
 * index 0 or to a database handler otherwise.
 */
package com.parse;

import com.parse.boltsinternal.Continuation;
import com.parse.boltsinternal.Task;

public final class QueueDatabaseContinuation implements Continuation {
    public final int caseIndex;
    public final Object value;

    public QueueDatabaseContinuation(Object value, int caseIndex) {
        this.caseIndex = caseIndex;
        this.value = value;
    }

    @Override
    public final Object then(Task task) {
        switch (caseIndex) {
            case 0:
                // Because of the cast, the type value must have depends on the index chosen at
                // construction.
                return ParsePinningEventuallyQueue.c((ParsePinningEventuallyQueue) value, task);
            default:
                return ParseSQLiteDatabase.a((ParseSQLiteDatabase) value, task);
        }
    }
}
