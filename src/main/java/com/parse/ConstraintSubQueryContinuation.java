/*
 * Wraps one of two static continuation helpers, chosen by the kind passed to the constructor, so
 * that it can be chained onto a Task. The three untyped fields carry that helper's arguments and
 * are cast back in then(), so callers must pass objects whose types match the kind.
 */
package com.parse;

import com.parse.boltsinternal.Continuation;
import com.parse.boltsinternal.Task;
import com.parse.boltsinternal.TaskCompletionSource;

public final class ConstraintSubQueryContinuation implements Continuation {
    public final Object owner;
    public final Object arg;
    public final Object extra;
    // Which of the wrapped calls then() makes.
    public final int kind;

    public ConstraintSubQueryContinuation(Object owner, Object arg, Object extra, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.arg = arg;
        this.extra = extra;
    }

    @Override
    public final Object then(Task task) {
        // Every kind except 0 takes the pin-queue branch, which expects a String id and a
        // TaskCompletionSource; a mismatch shows up as a ClassCastException when then() runs.
        switch (kind) {
            case 0:
                // kind = 0.
                return OfflineQueryLogic$9.continueWithMatch((OfflineQueryLogic.ConstraintMatcher) this.owner, (ParseObject) this.arg, (ParseSQLiteDatabase) this.extra, task);
        }
        // kind = 1.
        return ParsePinningEventuallyQueue.continueWithLocalId((ParsePinningEventuallyQueue) owner, (String) arg,
                (TaskCompletionSource) extra, task);
    }
}
