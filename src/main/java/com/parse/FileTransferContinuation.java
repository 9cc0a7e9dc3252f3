/*
 * Carries the arguments for one of two transfer continuations, an HTTP request step (kind 0) or a
 * file upload step (kind 1), each set up by its own constructor. Both constructors store into the
 * same shared fields, but in different roles. then() casts the fields back according to kind and
 * appends the completed task as the last argument.
 */
package com.parse;

import com.parse.boltsinternal.Continuation;
import com.parse.boltsinternal.Task;
import com.parse.http.ParseHttpRequest;

public final class FileTransferContinuation implements Continuation {
    public final Object owner;
    public final Object secondary;
    /**
     * Holds the ParseHttpRequest for kind 0 but the upload-content Task for kind 1. The name
     * clashes with the parameter of then(), which is why the branches there read this.task.
     */
    public final Object task;
    public final ProgressCallback progress;
    // Which of the wrapped calls then() makes.
    public final int kind;

    public FileTransferContinuation(
            ParseRequest owner, ParseHttpClient httpClient, ParseHttpRequest request, ProgressCallback progress) {
        this.kind = 0;
        this.owner = owner;
        this.secondary = httpClient;
        this.task = request;
        this.progress = progress;
    }

    public FileTransferContinuation(ParseFile owner, String sessionToken, ProgressCallback progressCallback, Task uploadContentTask) {
        this.kind = 1;
        this.owner = owner;
        this.secondary = sessionToken;
        this.progress = progressCallback;
        this.task = uploadContentTask;
    }

    @Override
    public final Object then(Task task) {
        switch (kind) {
            case 0:
                return ParseRequest.continueWithRequest((ParseRequest) owner, (
                        ParseHttpClient) secondary, (ParseHttpRequest) this.task,
                        progress, task);
        }
        // kind == 1.
        return ParseFile.continueWithUpload((ParseFile) owner, (
                String) secondary, progress,
                (Task) this.task, task);
    }
}
