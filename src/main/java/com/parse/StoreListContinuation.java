/*
 * Holds two arguments and a case number, and passes them with the completed task to an
 * OfflineObjectStore handler for index 0 or to a ParseObject handler otherwise.
 */
package com.parse;

import com.parse.boltsinternal.Continuation;
import com.parse.boltsinternal.Task;

import java.util.List;

public final class StoreListContinuation implements Continuation {
    public final int caseIndex;
    public final Object first;
    public final Object second;

    public StoreListContinuation(Object first, Object second, int caseIndex) {
        this.caseIndex = caseIndex;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object then(Task task) {
        switch (caseIndex) {
            case 0:
                // Both fields must be ParseObjectStore instances here, while the default branch
                // reads a String and a List.
                return OfflineObjectStore.b((ParseObjectStore) first, (ParseObjectStore) second, task);
            default:
                return ParseObject.F((String) first, (List) second, task);
        }
    }
}
