/* Plain stand-in for the Parse SDK's internal ParseCommandCache: members the continuation classes call, doing nothing. */
package com.parse;

import com.parse.boltsinternal.Capture;
import com.parse.boltsinternal.Task;
import com.parse.boltsinternal.TaskCompletionSource;

public class ParseCommandCache {
    static Object continueWithCapture(Capture c, Task t) { return null; }
    static Object continueWithCommand(ParseRESTCommand cmd, TaskCompletionSource tcs, Task t) { return null; }
}
