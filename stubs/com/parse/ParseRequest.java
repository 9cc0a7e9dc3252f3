/* Plain stand-in for the Parse SDK's internal ParseRequest: members the continuation classes call, doing nothing. */
package com.parse;

import com.parse.boltsinternal.Task;
import com.parse.boltsinternal.TaskCompletionSource;
import com.parse.http.ParseHttpRequest;

public class ParseRequest {
    static Object a(TaskCompletionSource tcs, Task t) { return null; }
    static Object continueWithRequest(ParseRequest r, ParseHttpClient c, ParseHttpRequest req, ProgressCallback p, Task t) { return null; }
}
