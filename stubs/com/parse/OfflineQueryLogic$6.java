/* Plain stand-in for the Parse SDK's internal OfflineQueryLogic$6 (named so by the continuation classes), doing nothing. */
package com.parse;

import com.parse.boltsinternal.Task;

public class OfflineQueryLogic$6 {
    static Object continueWithMatch(OfflineQueryLogic.ConstraintMatcher m, ParseObject o, ParseSQLiteDatabase db, Task t) { return null; }
}
