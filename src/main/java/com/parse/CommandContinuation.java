/*
 * Delays a call to one of two static handlers until a task completes, then passes the stored value
 * and that task.
 */
package com.parse;

import com.parse.boltsinternal.Continuation;
import com.parse.boltsinternal.Task;

public final class CommandContinuation implements Continuation {
    public final int caseIndex;
    public final Object value;

    public CommandContinuation(Object value, int caseIndex) {
        this.caseIndex = caseIndex;
        this.value = value;
    }

    @Override
    public final Object then(Task task) {
        // Case 0 requires a CacheQueryController.CommandDelegate, and all other indices require a
        // ParseInstallation.
        switch (caseIndex) {
            case 0:
                return CacheQueryController.c((CacheQueryController.CommandDelegate) value, task);
            default:
                return ParseInstallation.O((ParseInstallation) value, task);
        }
    }
}
