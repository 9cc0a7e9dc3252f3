/*
 * Holds one value and a case number; then() casts the value to the type the selected handler
 * expects and calls that handler with the completed task.
 */
package com.parse;

import com.parse.boltsinternal.Continuation;
import com.parse.boltsinternal.Task;
import com.parse.boltsinternal.TaskCompletionSource;

public final class ValueContinuation implements Continuation {
    public final int caseIndex;
    public final Object value;

    public ValueContinuation(Object value, int caseIndex) {
        this.caseIndex = caseIndex;
        this.value = value;
    }

    @Override
    public final Object then(Task task) {
        // Index 0 wants a ParseSQLiteDatabase, 1 a TaskCompletionSource and 2 a ParseUser.State,
        // while every other index wants a ParseObject.
        switch (caseIndex) {
            case 0:
                return OfflineStore.J((ParseSQLiteDatabase) value, task);
            case 1:
                return ParseRequest.a((TaskCompletionSource) value, task);
            case 2:
                return ParseUser.R((ParseUser.State) value, task);
            default:
                return ParseObject.m((ParseObject) value, task);
        }
    }
}
