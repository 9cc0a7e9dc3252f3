/* Plain stand-in for the Parse SDK's internal CachedCurrentUserController: members the continuation classes call, doing nothing. */
package com.parse;

import com.parse.boltsinternal.Task;

public class CachedCurrentUserController {
    static Object b(CachedCurrentUserController c, ParseUser u, Task t) { return null; }
    static Object c(CachedCurrentUserController c, ParseUser u, Task t) { return null; }
    static Object d(Task t) { return null; }
    static Object e(CachedCurrentUserController c, ParseUser u, Task t) { return null; }
    static Object f(ParseUser u, Task t) { return null; }
}
