/* Plain stand-in for the Parse SDK's internal ParseSQLiteDatabase: members the continuation classes call, doing nothing. */
package com.parse;

import android.content.ContentValues;
import android.database.sqlite.SQLiteOpenHelper;

import com.parse.boltsinternal.Task;

public class ParseSQLiteDatabase {
    static Object a(ParseSQLiteDatabase db, Task t) { return null; }
    static Object g(ParseSQLiteDatabase db, Task t) { return null; }
    static Object h(ParseSQLiteDatabase db, String table, ContentValues values, Task t) { return null; }
    static Object k(ParseSQLiteDatabase db, Task t) { return null; }
    static Object o(ParseSQLiteDatabase db, SQLiteOpenHelper helper, Task t) { return null; }
    static Object r(ParseSQLiteDatabase db, String table, String[] args, Task t) { return null; }
    static Object s(ParseSQLiteDatabase db, String table, ContentValues values, int conflict, Task t) { return null; }
    static Object w(Task t) { return null; }
    static Object continueAfterDatabase(ParseSQLiteDatabase db, Task t) { return null; }
    static Object continueWithDatabase(ParseSQLiteDatabase db, Task t) { return null; }
    static Object continueWithOriginalTask(ParseSQLiteDatabase db, Task t) { return null; }
    static Object continueWithStatement(ParseSQLiteDatabase db, String sql, String table, String[] joins, Task t) { return null; }
    static Object continueWithTask(Task t) { return null; }
    static Object finishWithDatabase(ParseSQLiteDatabase db, Task t) { return null; }
}
