/*
 * Holds two arguments and a case number; then() picks one of three static handlers and casts value
 * and extra to that handler's types before passing the completed task.
 */
package com.parse;

import com.parse.boltsinternal.Capture;
import com.parse.boltsinternal.Continuation;
import com.parse.boltsinternal.Task;

import java.util.List;

public final class InstallationStoreContinuation implements Continuation {
    public final int caseIndex;
    public final Object value;
    public final Object extra;

    public InstallationStoreContinuation(Object value, Object extra, int caseIndex) {
        this.caseIndex = caseIndex;
        this.value = value;
        this.extra = extra;
    }

    @Override
    public final Object then(Task task) {
        // The same two fields change meaning per case: index 1 reads a store and a database, while
        // index 2 and higher read value as a List and extra as a Capture.
        switch (caseIndex) {
            case 0:
                return CachedCurrentInstallationController.a((CachedCurrentInstallationController) value, (ParseInstallation) extra, task);
            case 1:
                return OfflineStore.t((OfflineStore) value, (ParseSQLiteDatabase) extra, task);
            default:
                return OfflineStore.q((List) value, (Capture) extra, task);
        }
    }
}
