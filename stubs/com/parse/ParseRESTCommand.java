/* Plain stand-in for the Parse SDK's internal ParseRESTCommand: only a type the continuation classes pass around. */
package com.parse;

public class ParseRESTCommand {
}
