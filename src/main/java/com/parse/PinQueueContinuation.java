/*
 * Holds one task and a case number, and when another task completes, passes both tasks to one of
 * two static handlers.
 */
package com.parse;

import com.parse.boltsinternal.Continuation;
import com.parse.boltsinternal.Task;

public final class PinQueueContinuation implements Continuation {
    public final int caseIndex;
    public final Task task;

    public PinQueueContinuation(Task task, int caseIndex) {
        this.caseIndex = caseIndex;
        this.task = task;
    }

    @Override
    public final Object then(Task task) {
        switch (caseIndex) {
            case 0:
                // this.task is the held task and goes first; the bare task is the parameter, the
                // one that just completed, and goes second.
                return ParsePinningEventuallyQueue.k(this.task, task);
            default:
                return ParseObject.z(this.task, task);
        }
    }
}
