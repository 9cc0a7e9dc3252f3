/* Plain stand-in for the Parse SDK's internal NetworkObjectController: members the continuation classes call, doing nothing. */
package com.parse;

import com.parse.boltsinternal.Task;

public class NetworkObjectController {
    static Object continueWithState(NetworkObjectController c, ParseObject.State s, ParseDecoder d, Task t) { return null; }
}
