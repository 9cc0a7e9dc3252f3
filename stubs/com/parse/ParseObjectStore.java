/* Plain stand-in for the Parse SDK's internal ParseObjectStore: only a type the continuation classes pass around. */
package com.parse;

public interface ParseObjectStore {
}
