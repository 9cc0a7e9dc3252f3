/*
 * Two constructors fix the case number; when a task completes, then() hands a database, a second
 * value, a Parcelable and the task to an OfflineStore or ParseSQLiteDatabase handler.
 */
package com.parse;

import android.content.ContentValues;
import android.os.Parcelable;

import com.parse.boltsinternal.Continuation;
import com.parse.boltsinternal.Task;

public final class StoreValuesContinuation implements Continuation {
    public final int caseIndex;
    public final Object value;
    /**
     * Typed as Parcelable so that one field can hold either a ParseObject or a ContentValues; each
     * branch casts it back.
     */
    public final Parcelable values;
    public final ParseSQLiteDatabase database;

    public StoreValuesContinuation(OfflineStore value, ParseObject values, ParseSQLiteDatabase database) {
        this.caseIndex = 0;
        this.value = value;
        this.values = values;
        this.database = database;
    }

    /**
     * Index 1 reaches the default branch, where database becomes the first argument:
     * ParseSQLiteDatabase.h(database, value, values, task).
     */
    public StoreValuesContinuation(ParseSQLiteDatabase database, String value, ContentValues values) {
        this.caseIndex = 1;
        this.database = database;
        this.value = value;
        this.values = values;
    }

    @Override
    public final Object then(Task task) {
        switch (caseIndex) {
            case 0:
                return OfflineStore.R((OfflineStore) value, (ParseObject) values, database, task);
            default:
                return ParseSQLiteDatabase.h(database, (String) value, (ContentValues) values, task);
        }
    }
}
