/*
 * Holds one argument and a case number, and when the antecedent task completes, hands the argument
 * and that task to one of two static handlers.
 */
package com.parse;

import com.parse.boltsinternal.Continuation;
import com.parse.boltsinternal.Task;

import java.util.concurrent.atomic.AtomicBoolean;

public final class AtomicFlagContinuation implements Continuation {
    public final int caseIndex;
    public final Object value;

    public AtomicFlagContinuation(Object value, int caseIndex) {
        this.caseIndex = caseIndex;
        this.value = value;
    }

    @Override
    public final Object then(Task task) {
        // Any index other than 0 reaches the default branch, where value must be an AtomicBoolean.
        switch (caseIndex) {
            case 0:
                return ParsePinningEventuallyQueue.l((ParsePinningEventuallyQueue) value, task);
            default:
                return ParseObject.E((AtomicBoolean) value, task);
        }
    }
}
