/*
 * Stateless apart from kind: it forwards the finished task to ParseSQLiteDatabase.continueWithTask
 * for kind 0, or to TaskQueue.continueWithTask for any other kind.
 */
package com.parse;

import com.parse.boltsinternal.Continuation;
import com.parse.boltsinternal.Task;

public final class TaskQueueContinuation implements Continuation {
    /**
     * Shared instances for the two kinds. The object holds only a final kind, so one instance of
     * each can be reused across any number of task chains.
     */
    public static final TaskQueueContinuation FIRST = new TaskQueueContinuation(0);
    public static final TaskQueueContinuation SECOND = new TaskQueueContinuation(1);
    // Which of the wrapped calls then() makes.
    public final int kind;

    public TaskQueueContinuation(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object then(Task task) {
        switch (kind) {
            case 0:
                // kind == 0.
                return ParseSQLiteDatabase.continueWithTask(task);
        }
        // kind == 1
        return TaskQueue.continueWithTask(task);
    }
}
