/*
 * Selects by kind between a sub-query match step and an offline store database step, forwarding
 * two stored objects and the completed task. For kind 0, owner and arg are a SubQueryMatcher and a
 * ParseObject. For any other kind they are an OfflineStore and a ParseSQLiteDatabase.
 */
package com.parse;

import com.parse.boltsinternal.Continuation;
import com.parse.boltsinternal.Task;

public final class SubQueryMatchContinuation implements Continuation {
    public final Object owner;
    public final Object arg;
    // Which of the wrapped calls then() makes.
    public final int kind;

    public SubQueryMatchContinuation(
            final Object owner,
            final Object arg,
            final int kind) {
        this.kind = kind;
        this.owner = owner;
        this.arg = arg;
    }

    @Override
    public final Object then(Task task) {
        switch (kind) {
            case 0:
                return OfflineQueryLogic.SubQueryMatcher.continueWithMatch((OfflineQueryLogic.SubQueryMatcher) owner, (ParseObject) arg, task);
        }
        // kind == 1.
        return OfflineStore.continueWithStoreDatabase((OfflineStore) owner,
                (ParseSQLiteDatabase) arg,
                task);
    }
}
