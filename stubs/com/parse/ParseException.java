/* Stand-in for the Parse SDK's ParseException: a failed query (server error or no connection). */
package com.parse;

/**
 * Unlike the SDK's ParseException, this carries no error code.
 */
public class ParseException extends Exception {
    public ParseException(String message) {
        super(message);
    }

    public ParseException(Throwable cause) {
        super(cause);
    }
}
