/*
 * Holds two arguments and a case number; then() casts them to the parameter types of the chosen
 * static handler and passes the finished task last.
 */
package com.parse;

import com.parse.boltsinternal.Capture;
import com.parse.boltsinternal.Continuation;
import com.parse.boltsinternal.Task;

public final class CaptureObjectContinuation implements Continuation {
    public final int caseIndex;
    public final Object value;
    public final Object extra;

    public CaptureObjectContinuation(Object value, Object extra, int caseIndex) {
        this.caseIndex = caseIndex;
        this.value = value;
        this.extra = extra;
    }

    @Override
    public final Object then(Task task) {
        // The casts run here, not in the constructor, so a mismatched pair fails with
        // ClassCastException only once the task completes; every index other than 0 and 1 takes
        // the default branch.
        switch (caseIndex) {
            case 0:
                return OfflineStore.A((Capture) value, (ParseSQLiteDatabase) extra, task);
            case 1:
                return ParseObject.K((ParseObject) value, (ParseOperationSet) extra, task);
            default:
                return ParseUser.W((ParseUser) value, (String) extra, task);
        }
    }
}
