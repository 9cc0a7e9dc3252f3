/*
 * Adapts two unrelated continuation steps to the Continuation interface and picks between them by
 * a kind code that the constructor fixes. Each constructor sets kind and stores its arguments in
 * the shared untyped fields. then() casts those fields back to the types that constructor accepted
 * and forwards them, with the finished task, to a static helper.
 */
package com.parse;

import com.parse.boltsinternal.Continuation;
import com.parse.boltsinternal.Task;

public final class ConstraintMatchContinuation implements Continuation {
    public final Object matcher;
    public final ParseObject object;
    public final Object database;
    // Which of the wrapped calls then() makes.
    public final int kind;

    public ConstraintMatchContinuation(
            OfflineQueryLogic.ConstraintMatcher matcher,
            ParseObject object,
            ParseSQLiteDatabase database) {
        kind = 0;
        this.matcher = matcher;
        this.object = object;
        this.database = database;
    }

    public ConstraintMatchContinuation(
            ParseObject parseObject, ParseObject.State oldState, ParseOperationSet operations) {
        kind = 1;
        object = parseObject;
        // For kind 1, the matcher field holds the old object state rather than a matcher, and
        // database holds the operation set; then() reads them back as those types.
        matcher = oldState;
        database = operations;
    }

    @Override
    public final Object then(Task matchesWithoutSubQueriesTask) {
        switch (kind) {
            case 0:
                // Any kind other than 0 falls through to the second call, so the casts there
                // assume the second constructor was used.
                return OfflineQueryLogic$6.continueWithMatch((OfflineQueryLogic.ConstraintMatcher) matcher,
                        object,
                        (ParseSQLiteDatabase) database,
                        matchesWithoutSubQueriesTask);
        }
        // kind == 1.
        return ParseObject.continueWithOperations(object, (ParseObject.State) matcher,
                (ParseOperationSet) database, matchesWithoutSubQueriesTask);
    }
}
