/*
 * The constructor used fixes the case number; then() forwards up to four held arguments plus the
 * finished task to the matching static handler.
 */
package com.parse;

import android.content.ContentValues;

import com.parse.boltsinternal.Continuation;
import com.parse.boltsinternal.Task;

public final class PinValuesContinuation implements Continuation {
    public final int caseIndex;
    public final Object value;
    public final Object extra;
    /**
     * Holds a ContentValues in the database case or a ParseOperationSet in the queue case.
     */
    public final Object values;
    public final int count;

    /**
     * Sets index 1, which reaches the default branch, so the database, the string, the
     * ContentValues and count go to ParseSQLiteDatabase.s in that order.
     */
    public PinValuesContinuation(ParseSQLiteDatabase value, String extra, ContentValues values, int count) {
        this.caseIndex = 1;
        this.value = value;
        this.extra = extra;
        this.values = values;
        this.count = count;
    }

    /**
     * Sets index 0; in the handler call, count moves to second place, right after the held task.
     */
    public PinValuesContinuation(Task value, int count, ParseObject extra, ParseOperationSet values) {
        this.caseIndex = 0;
        this.value = value;
        this.count = count;
        this.extra = extra;
        this.values = values;
    }

    @Override
    public final Object then(Task task) {
        switch (caseIndex) {
            case 0:
                return ParsePinningEventuallyQueue.e((Task) value, count, (ParseObject) extra, (ParseOperationSet) values, task);
            default:
                return ParseSQLiteDatabase.s((ParseSQLiteDatabase) value, (String) extra, (ContentValues) values, count, task);
        }
    }
}
