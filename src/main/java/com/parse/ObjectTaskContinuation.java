/*
 * Selects between two continuations by kind: kind 0 hands the stored source to the offline store
 * as a ParseObject, and any other kind hands it to TaskQueue as a Task alongside the completed
 * one.
 */
package com.parse;

import com.parse.boltsinternal.Continuation;
import com.parse.boltsinternal.Task;

public final class ObjectTaskContinuation implements Continuation{
    public final Object source;
    // Which of the wrapped calls then() makes.
    public final int kind;

    public ObjectTaskContinuation(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object then(Task task) {
        switch (kind) {
            case 0:
                return OfflineStore.continueWithObject((ParseObject) source,
                        task);
        }
        // kind == 1
        return TaskQueue.continueAfterCurrent((Task) source, task);
    }
}
