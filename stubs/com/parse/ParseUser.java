/* Plain stand-in for the Parse SDK's internal side of ParseUser: members and the nested State the continuation classes use, doing nothing. */
package com.parse;

import com.parse.boltsinternal.Task;

public class ParseUser extends ParseObject {
    static Object Q(ParseUser u, ParseOperationSet ops, Task t) { return null; }
    static Object R(ParseUser.State s, Task t) { return null; }
    static Object S(ParseUser u, ParseOperationSet ops, Task t) { return null; }
    static Object T(ParseUser u, Task t) { return null; }
    static Object W(ParseUser u, String s, Task t) { return null; }

    public static class State extends ParseObject.State {
    }
}
