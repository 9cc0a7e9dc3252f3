/* Plain stand-in for the Parse SDK's internal ParseRESTUserCommand: only a type the continuation classes pass around. */
package com.parse;

public class ParseRESTUserCommand {
}
