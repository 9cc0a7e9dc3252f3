/*
 * Picks one of three one-argument continuations by kind and passes the stored source along with
 * the finished task. The source is a NetworkUserController for kind 0 and a Capture for kind 1.
 * For any other kind it is a Task, which is handed to ParseObject.continueAfterTask.
 */
package com.parse;

import com.parse.boltsinternal.Capture;
import com.parse.boltsinternal.Continuation;
import com.parse.boltsinternal.Task;

public final class NetworkUserContinuation implements Continuation{
    public final Object source;
    // Which of the wrapped calls then() makes.
    public final int kind;

    public NetworkUserContinuation(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object then(Task task) {
        switch (kind) {
            case 0:
                return NetworkUserController.continueWithController(
                        (NetworkUserController) source,
                        task);
            case 1:
                return ParseCommandCache.continueWithCapture(
                        (Capture) source,
                        task);
        }
        // kind == 2.
        return ParseObject.continueAfterTask(
                (Task) source,
                task);
    }
}
