/*
 * Forwards two held arguments and a finished task to an OfflineStore handler for index 0 or to a
 * ParseObject handler for every other index.
 */
package com.parse;

import com.parse.boltsinternal.Continuation;
import com.parse.boltsinternal.Task;

import java.util.List;

public final class StoreObjectContinuation implements Continuation {
    public final int caseIndex;
    public final Object value;
    public final Object extra;

    public StoreObjectContinuation(Object value, Object extra, int caseIndex) {
        this.caseIndex = caseIndex;
        this.value = value;
        this.extra = extra;
    }

    @Override
    public final Object then(Task task) {
        switch (caseIndex) {
            case 0:
                return OfflineStore.o((OfflineStore) value, (ParseObject) extra, task);
            default:
                // The fields swap roles here: value becomes the List and extra the String, whereas
                // in case 0 value is the store.
                return ParseObject.u((List) value, (String) extra, task);
        }
    }
}
