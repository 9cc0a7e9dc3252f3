/* Plain stand-in for the Parse SDK's internal CacheQueryController: members the continuation classes call, doing nothing. */
package com.parse;

import com.parse.boltsinternal.Task;

public class CacheQueryController {
    static Object c(CommandDelegate d, Task t) { return null; }

    public interface CommandDelegate {
    }
}
