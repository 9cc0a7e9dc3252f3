/*
 * Chooses between two single-argument continuations by kind: kind 0 treats source as a
 * ParseSQLiteDatabase for the offline store, and any other kind treats it as a ParseFile.
 */
package com.parse;

import com.parse.boltsinternal.Continuation;
import com.parse.boltsinternal.Task;

public final class FileSaveContinuation implements Continuation {
    public final Object source;
    // Which of the wrapped calls then() makes.
    public final int kind;

    public FileSaveContinuation(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object then(Task task) {
        switch (kind) {
            case 0:
                return OfflineStore.continueAfterDatabase((ParseSQLiteDatabase) source, task);
        }
        // kind == 1.
        return ParseFile.continueWithFile((ParseFile) source, task);
    }
}
