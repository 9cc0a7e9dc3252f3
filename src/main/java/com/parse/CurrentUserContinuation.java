/*
 * Keeps one value and a case number, and when the task completes, calls the matching static
 * handler with the value and the task.
 */
package com.parse;

import com.parse.boltsinternal.Continuation;
import com.parse.boltsinternal.Task;

public final class CurrentUserContinuation implements Continuation {
    public final int caseIndex;
    public final Object value;

    public CurrentUserContinuation(Object value, int caseIndex) {
        this.caseIndex = caseIndex;
        this.value = value;
    }

    @Override
    public final Object then(Task task) {
        // The value's required type depends on the index: a ParseUser for 0 and a
        // ParseOperationSet for anything else.
        switch (caseIndex) {
            case 0:
                return CachedCurrentUserController.f((ParseUser) value, task);
            default:
                return ParseObject.G((ParseOperationSet) value, task);
        }
    }
}
