/*
 * Holds two arguments and a case number; then() casts them for one of three static handlers and
 * passes the finished task last.
 */
package com.parse;

import android.database.sqlite.SQLiteOpenHelper;

import com.parse.boltsinternal.Continuation;
import com.parse.boltsinternal.Task;

public final class UserObjectContinuation implements Continuation {
    public final int caseIndex;
    public final Object value;
    public final Object extra;

    public UserObjectContinuation(Object value, Object extra, int caseIndex) {
        this.caseIndex = caseIndex;
        this.value = value;
        this.extra = extra;
    }

    @Override
    public final Object then(Task task) {
        // Index 0 needs a CachedCurrentUserController and a ParseUser, 1 needs a ParseObject and
        // an OfflineStore, and any other index needs a ParseSQLiteDatabase and an
        // SQLiteOpenHelper.
        switch (caseIndex) {
            case 0:
                return CachedCurrentUserController.c((CachedCurrentUserController) value, (ParseUser) extra, task);
            case 1:
                return ParseObject.D((ParseObject) value, (OfflineStore) extra, task);
            default:
                return ParseSQLiteDatabase.o((ParseSQLiteDatabase) value, (SQLiteOpenHelper) extra, task);
        }
    }
}
