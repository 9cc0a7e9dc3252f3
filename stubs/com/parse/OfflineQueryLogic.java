/* Plain stand-in for the Parse SDK's internal OfflineQueryLogic: members and nested types the continuation classes call, doing nothing. */
package com.parse;

import com.parse.boltsinternal.Task;

public class OfflineQueryLogic {
    static Object d(Object o, String key, Task t) { return null; }
    static Object continueWithObjectQuery(OfflineStore s, ParseObject o, String name, ParseSQLiteDatabase db, Task t) { return null; }
    static Object continueWithStoreQuery(OfflineStore s, String name, ParseSQLiteDatabase db, Task t) { return null; }

    public static class ConstraintMatcher {
    }

    public static class SubQueryMatcher {
        static Object continueWithMatch(SubQueryMatcher m, ParseObject o, Task t) { return null; }
    }
}
