/* Plain stand-in for the Parse SDK's internal Bolts Continuation, in the raw form the continuation classes implement. */
package com.parse.boltsinternal;

public interface Continuation {
    /**
     * Unlike Bolts, then declares no checked exception.
     */
    Object then(Task task);
}
