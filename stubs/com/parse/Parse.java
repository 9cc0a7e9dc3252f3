/* Stand-in for the Parse SDK's Parse entry point: a small working replacement that keeps the
   application id and server URL the REST queries use. */
package com.parse;

public final class Parse {
    static String applicationId;
    static String server;

    /**
     * The SDK's initialize also takes a Context; none is taken here.
     */
    public static void initialize(String applicationId, String serverUrl) {
        Parse.applicationId = applicationId;
        Parse.server = serverUrl.endsWith("/") ? serverUrl : serverUrl + "/";
    }
}
