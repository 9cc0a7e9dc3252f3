/* Plain stand-in for the Parse SDK's internal Bolts TaskCompletionSource: only a type the continuation classes pass around. */
package com.parse.boltsinternal;

public class TaskCompletionSource {
}
