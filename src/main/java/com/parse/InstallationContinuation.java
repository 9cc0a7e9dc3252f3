/*
 * Pairs a value and a ParseObject with a case number so that a completed task can be forwarded
 * with both to one of two static handlers.
 */
package com.parse;

import com.parse.boltsinternal.Continuation;
import com.parse.boltsinternal.Task;

public final class InstallationContinuation implements Continuation {
    public final int caseIndex;
    public final Object value;
    public final ParseObject object;

    public InstallationContinuation(Object value, ParseObject object, int caseIndex) {
        this.caseIndex = caseIndex;
        this.value = value;
        this.object = object;
    }

    @Override
    public final Object then(Task task) {
        switch (caseIndex) {
            case 0:
                // Case 0 narrows object to ParseInstallation, so building index 0 with any other
                // ParseObject fails here with ClassCastException.
                return CachedCurrentInstallationController.c((CachedCurrentInstallationController) value, (ParseInstallation) object, task);
            default:
                return OfflineStore.X((OfflineStore) value, object, task);
        }
    }
}
