/*
 * Sends a completed task and two held arguments to an OfflineStore handler for index 0 or to a
 * ParseUser handler for any other index.
 */
package com.parse;

import com.parse.boltsinternal.Continuation;
import com.parse.boltsinternal.Task;

public final class QueryStateContinuation implements Continuation {
    public final int caseIndex;
    public final Object value;
    public final Object extra;

    public QueryStateContinuation(Object value, Object extra, int caseIndex) {
        this.caseIndex = caseIndex;
        this.value = value;
        this.extra = extra;
    }

    @Override
    public final Object then(Task task) {
        switch (caseIndex) {
            case 0:
                // Here value must be a ParseQuery.State and extra a ParseSQLiteDatabase, while the
                // default needs a ParseUser and a ParseOperationSet.
                return OfflineStore.h0((ParseQuery.State) value, (ParseSQLiteDatabase) extra, task);
            default:
                return ParseUser.Q((ParseUser) value, (ParseOperationSet) extra, task);
        }
    }
}
