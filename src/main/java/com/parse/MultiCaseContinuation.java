/*
 * Bundles up to three arguments with a case number, and when a task completes, calls one of five
 * static handlers with those arguments cast to its parameter types and the task last.
 */
package com.parse;

import com.parse.boltsinternal.Continuation;
import com.parse.boltsinternal.Task;

import java.util.Map;

import org.json.JSONObject;

public final class MultiCaseContinuation implements Continuation {
    public final int caseIndex;
    public final Object first;
    public final Object value;
    public final Object extra;

    /**
     * The argument order here is first, value, extra, while the next constructor takes value,
     * extra, first, so pick the constructor that matches the order of the values you hold.
     */
    public MultiCaseContinuation(ParseObject first, Object value, Object extra, int caseIndex) {
        this.caseIndex = caseIndex;
        this.first = first;
        this.value = value;
        this.extra = extra;
    }

    /**
     * Case 2 needs this constructor, because first must hold a byte[] that the ParseObject-typed
     * first parameter above cannot accept.
     */
    public MultiCaseContinuation(Object value, Object extra, Object first, int caseIndex) {
        this.caseIndex = caseIndex;
        this.value = value;
        this.extra = extra;
        this.first = first;
    }

    /**
     * Fixes the index at 4, which reaches the default branch, so new MultiCaseContinuation(db,
     * sql, args) ends in ParseSQLiteDatabase.r(db, sql, args, task).
     */
    public MultiCaseContinuation(ParseSQLiteDatabase extra, String value, String[] first) {
        this.caseIndex = 4;
        this.extra = extra;
        this.value = value;
        this.first = first;
    }

    @Override
    public final Object then(Task task) {
        switch (caseIndex) {
            case 0:
                return OfflineStore.F((OfflineStore) value, (ParseSQLiteDatabase) extra, (ParseObject) first, task);
            case 1:
                return OfflineStore.p((ParseObject) first, (JSONObject) value, (Map) extra, task);
            case 2:
                return ParseFileController.b((ParseFileController) value, (ParseFile.State) extra, (byte[]) first, task);
            case 3:
                return ParseObject.I((ParseObject) first, (ParseOperationSet) value, (String) extra, task);
            default:
                return ParseSQLiteDatabase.r((ParseSQLiteDatabase) extra, (String) value, (String[]) first, task);
        }
    }
}
