/*
 * Takes its case from the constructor signature, and when a task completes, passes the held
 * object, a second value and the task to the matching handler.
 */
package com.parse;

import com.parse.boltsinternal.Continuation;
import com.parse.boltsinternal.Task;

public final class StoreObjectSetContinuation implements Continuation {
    public final int caseIndex;
    public final Object value;
    public final ParseObject object;

    /**
     * Sets index 0, which sends value and object to OfflineStore.U.
     */
    public StoreObjectSetContinuation(OfflineStore value, ParseObject object) {
        this.caseIndex = 0;
        this.value = value;
        this.object = object;
    }

    /**
     * Sets index 1, so value holds a ParseOperationSet and object comes first in the ParseObject.C
     * call.
     */
    public StoreObjectSetContinuation(ParseObject object, ParseOperationSet value) {
        this.caseIndex = 1;
        this.object = object;
        this.value = value;
    }

    @Override
    public final Object then(Task task) {
        switch (caseIndex) {
            case 0:
                return OfflineStore.U((OfflineStore) value, object, task);
            default:
                return ParseObject.C(object, (ParseOperationSet) value, task);
        }
    }
}
