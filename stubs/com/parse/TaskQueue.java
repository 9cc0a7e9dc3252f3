/* Plain stand-in for the Parse SDK's internal TaskQueue: members the continuation classes call, doing nothing. */
package com.parse;

import com.parse.boltsinternal.Task;

public class TaskQueue {
    static Object continueAfterCurrent(Task current, Task t) { return null; }
    static Object continueWithTask(Task t) { return null; }
}
