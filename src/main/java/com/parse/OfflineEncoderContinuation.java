/*
 * Chooses by kind between two continuations that each take one stored object: kind 0 casts it to
 * an OfflineEncoder, and any other kind casts it to a ParseSQLiteDatabase. In both branches the
 * incoming task is passed through unchanged as the second argument.
 */
package com.parse;

import com.parse.boltsinternal.Continuation;
import com.parse.boltsinternal.Task;

public final class OfflineEncoderContinuation implements Continuation {
    public final Object encoder;
    // Which of the wrapped calls then() makes.
    public final int kind;

    public OfflineEncoderContinuation(Object encoder, int kind) {
        this.kind = kind;
        this.encoder = encoder;
    }

    @Override
    public final Object then(Task localIdRescheduleTask) {
        switch (kind) {
            case 0:
                return OfflineStore.OfflineEncoder.continueWithEncoder((OfflineStore.OfflineEncoder) encoder, localIdRescheduleTask);
        }
        // kind = 1
        return ParseSQLiteDatabase.continueAfterDatabase((ParseSQLiteDatabase) encoder,
                localIdRescheduleTask);
    }
}
