/*
 * Passes a completed task alone to one of two static handlers; nothing else is held, so one
 * instance per case is enough.
 */
package com.parse;

import com.parse.boltsinternal.Continuation;
import com.parse.boltsinternal.Task;

public final class SimpleTaskContinuation implements Continuation {
    /**
     * These instances hold no state besides the index, so they can be reused across task chains.
     */
    public static final SimpleTaskContinuation zeroInstance = new SimpleTaskContinuation(0);
    public static final SimpleTaskContinuation oneInstance = new SimpleTaskContinuation(1);

    public final int caseIndex;

    public SimpleTaskContinuation(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    @Override
    public final Object then(Task task) {
        switch (caseIndex) {
            case 0:
                return ParseSQLiteDatabase.w(task);
            default:
                return ParseObject.J(task);
        }
    }
}
