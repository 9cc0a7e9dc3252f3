/*
 * Delays a call until a task finishes, then passes the held value and that task to one of two
 * static handlers.
 */
package com.parse;

import com.parse.boltsinternal.Continuation;
import com.parse.boltsinternal.Task;

public final class OperationSetContinuation implements Continuation {
    public final int caseIndex;
    public final Object value;

    public OperationSetContinuation(Object value, int caseIndex) {
        this.caseIndex = caseIndex;
        this.value = value;
    }

    @Override
    public final Object then(Task task) {
        // Index 0 needs a ParseOperationSet, and every other index needs a ParseUser.
        switch (caseIndex) {
            case 0:
                return ParseObject.N((ParseOperationSet) value, task);
            default:
                return ParseUser.T((ParseUser) value, task);
        }
    }
}
