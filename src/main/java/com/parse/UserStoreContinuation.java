/*
 * Sends a completed task and two held arguments to a CachedCurrentUserController handler for index
 * 0 or to an OfflineStore handler for any other index.
 */
package com.parse;

import com.parse.boltsinternal.Continuation;
import com.parse.boltsinternal.Task;

public final class UserStoreContinuation implements Continuation {
    public final int caseIndex;
    public final Object value;
    public final Object extra;

    public UserStoreContinuation(Object value, Object extra, int caseIndex) {
        this.caseIndex = caseIndex;
        this.value = value;
        this.extra = extra;
    }

    @Override
    public final Object then(Task task) {
        switch (caseIndex) {
            case 0:
                return CachedCurrentUserController.e((CachedCurrentUserController) value, (ParseUser) extra, task);
            default:
                // Here value is read as a String and extra as a ParseSQLiteDatabase, not as a
                // controller and a user.
                return OfflineStore.Q((String) value, (ParseSQLiteDatabase) extra, task);
        }
    }
}
