/* Plain stand-in for the Parse SDK's internal EventuallyPin: members the continuation classes call, doing nothing. */
package com.parse;

import com.parse.boltsinternal.Task;

import java.util.List;

public class EventuallyPin extends ParseObject {
    static Object continueWithPins(List pins, Task t) { return null; }
}
