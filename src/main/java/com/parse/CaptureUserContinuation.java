/*
 * Carries two arguments and a case number into a task chain; then() forwards them, cast to the
 * selected handler's types, followed by the completed task.
 */
package com.parse;

import com.parse.boltsinternal.Capture;
import com.parse.boltsinternal.Continuation;
import com.parse.boltsinternal.Task;

public final class CaptureUserContinuation implements Continuation {
    public final int caseIndex;
    public final Object value;
    public final Object extra;

    public CaptureUserContinuation(Object value, Object extra, int caseIndex) {
        this.caseIndex = caseIndex;
        this.value = value;
        this.extra = extra;
    }

    @Override
    public final Object then(Task task) {
        // Indices 0 and 1 match exactly, and every other index uses the default, which needs a
        // ParseObject and a String; a null argument passes any cast unchanged.
        switch (caseIndex) {
            case 0:
                return OfflineStore.D((Capture) value, (ParseSQLiteDatabase) extra, task);
            case 1:
                return ParseUser.S((ParseUser) value, (ParseOperationSet) extra, task);
            default:
                return ParseObject.p((ParseObject) value, (String) extra, task);
        }
    }
}
