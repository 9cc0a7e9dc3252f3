/* Plain stand-in for the Parse SDK's internal side of ParseInstallation: members the continuation classes call, doing nothing. */
package com.parse;

import com.parse.boltsinternal.Task;

public class ParseInstallation extends ParseObject {
    static Object O(ParseInstallation i, Task t) { return null; }
    static Object P(ParseInstallation i, String s, Task task, Task t) { return null; }
}
