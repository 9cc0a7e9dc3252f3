/* Plain stand-in for the Parse SDK's internal side of ParseFile: members and the nested State the continuation classes use, doing nothing. */
package com.parse;

import com.parse.boltsinternal.Task;

public class ParseFile {
    static Object continueWithFile(ParseFile f, Task t) { return null; }
    static Object continueWithUpload(ParseFile f, String sessionToken, ProgressCallback p, Task upload, Task t) { return null; }

    public static class State {
    }
}
