/* Stand-in for the Parse SDK's FindCallback, in the raw form the app implements: done(list, ParseException or null). */
package com.parse;

public interface FindCallback {
    /**
     * The SDK's done takes a List of objects and a ParseException, not Object and Throwable.
     */
    void done(Object result, Throwable error);
}
