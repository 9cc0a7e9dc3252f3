/* Plain stand-in for the Parse SDK's internal ParseHttpRequest: only a type the continuation classes pass around. */
package com.parse.http;

public class ParseHttpRequest {
}
