/* Plain stand-in for the Parse SDK's internal OfflineQueryLogic$4 (named so by the continuation classes), doing nothing. */
package com.parse;

import com.parse.boltsinternal.Task;

public class OfflineQueryLogic$4 {
    static Object a(Task t) { return null; }
}
