/*
 * Holds three arguments and a case number; then() forwards them, cast per case, with the completed
 * task to an OfflineStore handler or a ParseInstallation handler.
 */
package com.parse;

import com.parse.boltsinternal.Capture;
import com.parse.boltsinternal.Continuation;
import com.parse.boltsinternal.Task;

public final class StoreCaptureDatabaseContinuation implements Continuation {
    public final int caseIndex;
    public final Object value;
    public final Object extra;
    public final Object third;

    public StoreCaptureDatabaseContinuation(Object value, Object extra, Object third, int caseIndex) {
        this.caseIndex = caseIndex;
        this.value = value;
        this.extra = extra;
        this.third = third;
    }

    @Override
    public final Object then(Task task) {
        switch (caseIndex) {
            case 0:
                // Index 0 needs a store, a Capture and a database; other indices need an
                // installation, a String and a second Task, which comes before the completed one.
                return OfflineStore.N((OfflineStore) value, (Capture) extra, (ParseSQLiteDatabase) third, task);
            default:
                return ParseInstallation.P((ParseInstallation) value, (String) extra, (Task) third, task);
        }
    }
}
