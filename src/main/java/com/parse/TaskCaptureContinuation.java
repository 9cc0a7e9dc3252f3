/*
 * Holds one value and a case number, and when a task completes, passes both to an
 * OfflineObjectStore handler for index 0 or an OfflineStore handler otherwise.
 */
package com.parse;

import com.parse.boltsinternal.Capture;
import com.parse.boltsinternal.Continuation;
import com.parse.boltsinternal.Task;

public final class TaskCaptureContinuation implements Continuation {
    public final int caseIndex;
    public final Object value;

    public TaskCaptureContinuation(Object value, int caseIndex) {
        this.caseIndex = caseIndex;
        this.value = value;
    }

    @Override
    public final Object then(Task task) {
        switch (caseIndex) {
            case 0:
                // value must be a Task here and a Capture in the default branch.
                return OfflineObjectStore.f((Task) value, task);
            default:
                return OfflineStore.c0((Capture) value, task);
        }
    }
}
