/*
 * Pairs a held value and a ParseObject with a case number, and forwards both with the finished
 * task to a CachedCurrentUserController handler or a ParsePinningEventuallyQueue handler.
 */
package com.parse;

import com.parse.boltsinternal.Continuation;
import com.parse.boltsinternal.Task;

public final class UserPinContinuation implements Continuation {
    public final int caseIndex;
    public final Object value;
    public final ParseObject user;

    public UserPinContinuation(Object value, ParseObject user, int caseIndex) {
        this.caseIndex = caseIndex;
        this.value = value;
        this.user = user;
    }

    @Override
    public final Object then(Task task) {
        switch (caseIndex) {
            case 0:
                // user is narrowed to ParseUser here but to EventuallyPin in the default branch,
                // so its name fits only this case.
                return CachedCurrentUserController.b((CachedCurrentUserController) value, (ParseUser) user, task);
            default:
                return ParsePinningEventuallyQueue.a((ParsePinningEventuallyQueue) value, (EventuallyPin) user, task);
        }
    }
}
