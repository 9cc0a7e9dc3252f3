/*
 * Holds one value so that a completed task can be forwarded, together with it, to either of two
 * static handlers chosen by case number.
 */
package com.parse;

import com.parse.boltsinternal.Capture;
import com.parse.boltsinternal.Continuation;
import com.parse.boltsinternal.Task;

public final class CaptureStoreContinuation implements Continuation {
    public final int caseIndex;
    public final Object value;

    public CaptureStoreContinuation(Object value, int caseIndex) {
        this.caseIndex = caseIndex;
        this.value = value;
    }

    @Override
    public final Object then(Task task) {
        // Case 0 expects a Capture, and any other index expects a ParseSQLiteDatabase.
        switch (caseIndex) {
            case 0:
                return OfflineStore.I((Capture) value, task);
            default:
                return ParseSQLiteDatabase.k((ParseSQLiteDatabase) value, task);
        }
    }
}
