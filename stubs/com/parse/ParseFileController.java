/* Plain stand-in for the Parse SDK's internal ParseFileController: members the continuation classes call, doing nothing. */
package com.parse;

import com.parse.boltsinternal.Task;

import java.io.File;

public class ParseFileController {
    static Object a(ParseFileController c, ParseFile.State s, File f, Task t) { return null; }
    static Object b(ParseFileController c, ParseFile.State s, byte[] data, Task t) { return null; }
}
