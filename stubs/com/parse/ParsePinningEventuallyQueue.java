/* Plain stand-in for the Parse SDK's internal ParsePinningEventuallyQueue: members the continuation classes call, doing nothing. */
package com.parse;

import com.parse.boltsinternal.Task;
import com.parse.boltsinternal.TaskCompletionSource;

public class ParsePinningEventuallyQueue {
    /**
     * Every member ignores its arguments and returns null, so nothing is queued, pinned or sent.
     */
    static Object a(ParsePinningEventuallyQueue q, EventuallyPin pin, Task t) { return null; }
    static Object b(ParsePinningEventuallyQueue q, EventuallyPin pin, Task t) { return null; }
    static Object c(ParsePinningEventuallyQueue q, Task t) { return null; }
    static Object e(Task task, int count, ParseObject o, ParseOperationSet ops, Task t) { return null; }
    static Object i(ParsePinningEventuallyQueue q, String s, Task t) { return null; }
    static Object k(Task task, Task t) { return null; }
    static Object l(ParsePinningEventuallyQueue q, Task t) { return null; }
    static Object continueWithLocalId(ParsePinningEventuallyQueue q, String localId, TaskCompletionSource tcs, Task t) { return null; }
    static Object continueWithPin(ParsePinningEventuallyQueue q, EventuallyPin pin, String sessionToken, Task t) { return null; }
    static Object continueWithQueue(ParsePinningEventuallyQueue q, Task t) { return null; }
}
