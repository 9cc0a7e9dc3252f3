/*
 * Forwards a held ParseObject and a completed task to an OfflineObjectStore handler for index 0 or
 * to a ParseObject handler for any other index.
 */
package com.parse;

import com.parse.boltsinternal.Continuation;
import com.parse.boltsinternal.Task;

public final class ObjectContinuation implements Continuation {
    public final int caseIndex;
    public final ParseObject object;

    public ObjectContinuation(ParseObject object, int caseIndex) {
        this.caseIndex = caseIndex;
        this.object = object;
    }

    @Override
    public final Object then(Task task) {
        switch (caseIndex) {
            case 0:
                return OfflineObjectStore.c(object, task);
            default:
                return ParseObject.w(object, task);
        }
    }
}
