/*
 * Holds three arguments and a case number; then() casts them for an OfflineStore handler or a
 * ParseFileController handler and appends the finished task.
 */
package com.parse;

import com.parse.boltsinternal.Continuation;
import com.parse.boltsinternal.Task;

import java.io.File;
import java.util.List;

public final class FileStateContinuation implements Continuation {
    public final int caseIndex;
    public final Object value;
    public final Object items;
    public final Object file;

    public FileStateContinuation(Object value, Object items, Object file, int caseIndex) {
        this.caseIndex = caseIndex;
        this.value = value;
        this.items = items;
        this.file = file;
    }

    @Override
    public final Object then(Task task) {
        // The fields change roles with the index: case 0 reads items as a List and file as a
        // ParseSQLiteDatabase, while the default reads them as a ParseFile.State and a File.
        switch (caseIndex) {
            case 0:
                return OfflineStore.x((OfflineStore) value, (List) items, (ParseSQLiteDatabase) file, task);
            default:
                return ParseFileController.a((ParseFileController) value, (ParseFile.State) items, (File) file, task);
        }
    }
}
