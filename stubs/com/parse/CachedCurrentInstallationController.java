/* Plain stand-in for the Parse SDK's internal CachedCurrentInstallationController: members the continuation classes call, doing nothing. */
package com.parse;

import com.parse.boltsinternal.Task;

public class CachedCurrentInstallationController {
    static Object a(CachedCurrentInstallationController c, ParseInstallation i, Task t) { return null; }
    static Object c(CachedCurrentInstallationController c, ParseInstallation i, Task t) { return null; }
}
