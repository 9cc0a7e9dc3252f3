/* Plain stand-in for the Parse SDK's internal OfflineStore: members and nested types the continuation classes call, doing nothing. */
package com.parse;

import com.parse.boltsinternal.Capture;
import com.parse.boltsinternal.Task;
import com.parse.boltsinternal.TaskCompletionSource;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class OfflineStore {
    /**
     * Each static member here ignores its arguments and returns null, whereas the SDK's
     * OfflineStore works on its SQLite-backed local datastore; in this stub the pins live in
     * ParseObject.pins instead.
     */
    static Object A(Capture c, ParseSQLiteDatabase db, Task t) { return null; }
    static Object D(Capture c, ParseSQLiteDatabase db, Task t) { return null; }
    static Object F(OfflineStore s, ParseSQLiteDatabase db, ParseObject o, Task t) { return null; }
    static Object I(Capture c, Task t) { return null; }
    static Object J(ParseSQLiteDatabase db, Task t) { return null; }
    static Object N(OfflineStore s, Capture c, ParseSQLiteDatabase db, Task t) { return null; }
    static Object Q(String s, ParseSQLiteDatabase db, Task t) { return null; }
    static Object R(OfflineStore s, ParseObject o, ParseSQLiteDatabase db, Task t) { return null; }
    static Object U(OfflineStore s, ParseObject o, Task t) { return null; }
    static Object X(OfflineStore s, ParseObject o, Task t) { return null; }
    static Object b(ParseSQLiteDatabase db, Task t) { return null; }
    static Object b0(OfflineStore s, ParseObject o, Task t) { return null; }
    static Object c0(Capture c, Task t) { return null; }
    static Object d(SQLiteDatabaseCallable c, ParseSQLiteDatabase db, Task t) { return null; }
    static Object e0(OfflineStore s, ParseSQLiteDatabase db, Task t) { return null; }
    static Object h0(ParseQuery.State state, ParseSQLiteDatabase db, Task t) { return null; }
    static Object j0(TaskCompletionSource tcs, ParseObject o, Task t) { return null; }
    static Object l(ParseSQLiteDatabase db, Task t) { return null; }
    static Object o(OfflineStore s, ParseObject o, Task t) { return null; }
    static Object p(ParseObject o, JSONObject json, Map m, Task t) { return null; }
    static Object q(List l, Capture c, Task t) { return null; }
    static Object r(OfflineStore s, List l, Task t) { return null; }
    static Object s(ParseSQLiteDatabase db, Task t) { return null; }
    static Object t(OfflineStore s, ParseSQLiteDatabase db, Task t) { return null; }
    static Object x(OfflineStore s, List l, ParseSQLiteDatabase db, Task t) { return null; }
    static Object continueAfterCallable(SQLiteDatabaseCallable c, Task t) { return null; }
    static Object continueAfterDatabase(ParseSQLiteDatabase db, Task t) { return null; }
    static Object continueWithCallable(SQLiteDatabaseCallable c, Task t) { return null; }
    static Object continueWithDatabase(ParseSQLiteDatabase db, Task t) { return null; }
    static Object continueWithList(List l, Task t) { return null; }
    static Object continueWithObject(ParseObject o, Task t) { return null; }
    static Object continueWithObjectInDatabase(OfflineStore s, ParseSQLiteDatabase db, ParseObject o, Task t) { return null; }
    static Object continueWithResults(OfflineStore s, List l, ParseSQLiteDatabase db, Task t) { return null; }
    static Object continueWithStoreDatabase(OfflineStore s, ParseSQLiteDatabase db, Task t) { return null; }
    static Object finishWithDatabase(ParseSQLiteDatabase db, Task t) { return null; }

    public interface SQLiteDatabaseCallable {
    }

    public static class OfflineEncoder {
        static Object continueWithEncoder(OfflineEncoder e, Task t) { return null; }
        static Object continueWithJson(JSONObject json, Task t) { return null; }
    }
}
