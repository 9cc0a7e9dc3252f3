/*
 * Holds two arguments and a case number; then() forwards them with the finished task to a
 * ParseObject handler for index 0 or to a ParsePinningEventuallyQueue handler otherwise.
 */
package com.parse;

import com.parse.boltsinternal.Continuation;
import com.parse.boltsinternal.Task;

public final class PinContinuation implements Continuation {
    public final int caseIndex;
    public final Object value;
    public final Object extra;

    public PinContinuation(Object value, Object extra, int caseIndex) {
        this.caseIndex = caseIndex;
        this.value = value;
        this.extra = extra;
    }

    @Override
    public final Object then(Task task) {
        switch (caseIndex) {
            case 0:
                // Index 0 expects value to be a ParseObject and extra an OfflineStore, while the
                // default expects a queue and an EventuallyPin.
                return ParseObject.A((ParseObject) value, (OfflineStore) extra, task);
            default:
                return ParsePinningEventuallyQueue.b((ParsePinningEventuallyQueue) value, (EventuallyPin) extra, task);
        }
    }
}
