/*
 * Dispatches a finished task to one of three static helpers chosen by kind, each taking the two
 * stored objects cast to its expected types. Kind 0 pairs a NetworkUserController with a user
 * command, and kind 1 pairs a REST command with a TaskCompletionSource. Any other kind pairs a
 * ParseObject with an OfflineStore.
 */
package com.parse;

import com.parse.boltsinternal.Continuation;
import com.parse.boltsinternal.Task;
import com.parse.boltsinternal.TaskCompletionSource;

public final class NetworkCommandContinuation implements Continuation{
    public final Object owner;
    public final Object arg;
    // Which of the wrapped calls then() makes.
    public final int kind;

    public NetworkCommandContinuation(Object owner, Object arg, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.arg = arg;
    }

    @Override
    public final Object then(Task task) {
        switch (kind) {
            case 0:
                return NetworkUserController.continueWithCommand(
                        (NetworkUserController) owner,
                        (ParseRESTUserCommand) arg,
                        task);
            case 1:
                return ParseCommandCache.continueWithCommand(
                        (ParseRESTCommand) owner,
                        (TaskCompletionSource) this.arg,
                        task);
        }
        // kind == 2.
        return ParseObject.continueWithStore(
                (ParseObject) owner, (OfflineStore) arg,
                task);
    }
}
