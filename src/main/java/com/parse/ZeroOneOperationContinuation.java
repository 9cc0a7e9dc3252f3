/*
 * Hands a completed task, with nothing else held, to one of two static handlers; the two shared
 * instances cover both index values.
 */
package com.parse;

import com.parse.boltsinternal.Continuation;
import com.parse.boltsinternal.Task;

public final class ZeroOneOperationContinuation implements Continuation {
    public static final ZeroOneOperationContinuation zeroInstance = new ZeroOneOperationContinuation(0);
    public static final ZeroOneOperationContinuation oneInstance = new ZeroOneOperationContinuation(1);

    public final int caseIndex;

    public ZeroOneOperationContinuation(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    @Override
    public final Object then(Task task) {
        // Any index other than 0, including one passed to the public constructor, behaves like
        // oneInstance.
        switch (caseIndex) {
            case 0:
                return CachedCurrentUserController.d(task);
            default:
                return OfflineQueryLogic$4.a(task);
        }
    }
}
