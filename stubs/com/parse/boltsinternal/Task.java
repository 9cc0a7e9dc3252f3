/* Plain stand-in for the Parse SDK's internal Bolts Task: only a type the continuation classes pass around. */
package com.parse.boltsinternal;

public class Task {
}
