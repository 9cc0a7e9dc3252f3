/*
 * Dispatches a completed task to one of three static helpers by kind, each given the single stored
 * source. The source is a SQLiteDatabaseCallable for kind 0, a ParsePinningEventuallyQueue for
 * kind 1, and an AtomicBoolean flag for any other kind, so callers must pair kind and source to
 * match.
 */
package com.parse;

import com.parse.boltsinternal.Continuation;
import com.parse.boltsinternal.Task;

import java.util.concurrent.atomic.AtomicBoolean;

public final class OfflineStoreCallableContinuation implements Continuation {
    public final Object source;
    // Which of the wrapped calls then() makes.
    public final int kind;

    public OfflineStoreCallableContinuation(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object then(Task task) {
        switch (kind) {
            case 0:
                return OfflineStore.continueAfterCallable(
                        (OfflineStore.SQLiteDatabaseCallable) source,
                        task);
            case 1:
                return ParsePinningEventuallyQueue.continueWithQueue(
                        (ParsePinningEventuallyQueue) source,
                        task);
        }
        // kind == 2.
        return ParseObject.continueWithFlag((AtomicBoolean) source,
                task);
    }
}
