/*
 * Routes a completed task to one of three static helpers selected by kind, passing the single
 * stored target cast to the type that helper expects: a List for kind 0, a JSONObject for kind 1,
 * and a ParseObject for any other kind.
 */
package com.parse;

import com.parse.boltsinternal.Continuation;
import com.parse.boltsinternal.Task;

import java.util.List;

import org.json.JSONObject;

public final class EventuallyPinContinuation implements Continuation{
    public final Object target;
    // Which of the wrapped calls then() makes.
    public final int kind;

    public EventuallyPinContinuation(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object then(Task task) {
        switch (kind) {
            case 0:
                return EventuallyPin.continueWithPins((List) target, task);
            case 1:
                return OfflineStore.OfflineEncoder.continueWithJson((JSONObject) target, task);
        }
        // kind == 2
        return ParseObject.continueWithObject((ParseObject) target, task);
    }
}
