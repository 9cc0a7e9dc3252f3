/*
 * Holds two arguments and a case number; then() casts them for one of three static handlers and
 * appends the completed task.
 */
package com.parse;

import com.parse.boltsinternal.Continuation;
import com.parse.boltsinternal.Task;
import com.parse.boltsinternal.TaskCompletionSource;

public final class StoreObjectTaskContinuation implements Continuation {
    public final int caseIndex;
    public final Object value;
    public final Object object;

    public StoreObjectTaskContinuation(Object value, Object object, int caseIndex) {
        this.caseIndex = caseIndex;
        this.value = value;
        this.object = object;
    }

    @Override
    public final Object then(Task task) {
        // value is a store for 0, a TaskCompletionSource for 1 and a ParseQuery otherwise; object
        // is a ParseObject for 0 and 1 but a TaskCompletionSource in the default branch.
        switch (caseIndex) {
            case 0:
                return OfflineStore.b0((OfflineStore) value, (ParseObject) object, task);
            case 1:
                return OfflineStore.j0((TaskCompletionSource) value, (ParseObject) object, task);
            default:
                return ParseQuery.c((ParseQuery) value, (TaskCompletionSource) object, task);
        }
    }
}
