/* Plain stand-in for the Parse SDK's internal NetworkUserController: members the continuation classes call, doing nothing. */
package com.parse;

import com.parse.boltsinternal.Task;

public class NetworkUserController {
    static Object continueWithCommand(NetworkUserController c, ParseRESTUserCommand cmd, Task t) { return null; }
    static Object continueWithController(NetworkUserController c, Task t) { return null; }
}
