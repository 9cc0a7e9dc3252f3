/*
 * Forwards a completed task, together with three stored arguments, to one of three static helpers
 * selected by kind. The meaning of owner, arg and extra changes with kind: for kind 0 they are a
 * controller, an object state and a decoder; for kind 1 they are a store, a list and a database;
 * for any other kind they are a store, a database and an object.
 */
package com.parse;

import com.parse.boltsinternal.Continuation;
import com.parse.boltsinternal.Task;

import java.util.List;

public final class NetworkObjectStateContinuation implements Continuation{
    public final Object owner;
    public final Object arg;
    public final Object extra;
    // Which of the wrapped calls then() makes.
    public final int kind;

    public NetworkObjectStateContinuation(Object owner, Object arg, Object extra, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.arg = arg;
        this.extra = extra;
    }

    @Override
    public final Object then(Task task) {
        switch (kind) {
            case 0:
                return NetworkObjectController.continueWithState((NetworkObjectController) owner, (ParseObject.State) arg, (ParseDecoder) extra, task);
            case 1:
                return OfflineStore.continueWithResults((OfflineStore) owner, (List) arg, (ParseSQLiteDatabase) extra, task);
        }
        // kind == 2.
        return OfflineStore.continueWithObjectInDatabase((OfflineStore) owner, (ParseSQLiteDatabase) arg, (ParseObject) extra, task);
    }
}
