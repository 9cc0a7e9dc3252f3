/* Plain stand-in for the Parse SDK's internal OfflineObjectStore: members the continuation classes call, doing nothing. */
package com.parse;

import com.parse.boltsinternal.Task;

public class OfflineObjectStore {
    static Object a(OfflineObjectStore s, Task t) { return null; }
    static Object b(ParseObjectStore from, ParseObjectStore to, Task t) { return null; }
    static Object c(ParseObject o, Task t) { return null; }
    static Object d(OfflineObjectStore s, Task t) { return null; }
    static Object e(OfflineObjectStore s, ParseObject o, Task t) { return null; }
    static Object f(Task task, Task t) { return null; }
}
