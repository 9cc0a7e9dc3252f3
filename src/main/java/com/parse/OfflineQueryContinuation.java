/*
 * Holds the arguments for either an offline store query step or a pinned eventually-queue step,
 * with kind set by whichever constructor is used. then() forwards those arguments together with
 * the completed task.
 */
package com.parse;

import com.parse.boltsinternal.Continuation;
import com.parse.boltsinternal.Task;

public final class OfflineQueryContinuation implements Continuation {
    public final Object owner;
    public final String name;
    public final Object context;
    // Which of the wrapped calls then() makes.
    public final int kind;

    public OfflineQueryContinuation(OfflineStore owner, String name, ParseSQLiteDatabase db) {
        this.kind = 0;
        this.owner = owner;
        this.name = name;
        context = db;
    }

    public OfflineQueryContinuation(ParsePinningEventuallyQueue eventuallyQueue, EventuallyPin pin, String sessionToken) {
        this.kind = 1;
        owner = eventuallyQueue;
        context = pin;
        // Here name carries the session token and context carries the pin, so these fields mean
        // different things than they do in the first constructor.
        name = sessionToken;
    }

    @Override
    public final Object then(Task task) {
        switch (kind) {
            case 0:
                // kind == 0.
                return OfflineQueryLogic.continueWithStoreQuery((OfflineStore) owner, name, (ParseSQLiteDatabase) context, task);
        }
        // kind == 1.
        return ParsePinningEventuallyQueue.continueWithPin(
                (ParsePinningEventuallyQueue) owner, (EventuallyPin) context, name, task);
    }
}
