/*
 * Adapts a ParseQuery to ParseQuery.CacheThenNetworkCallable by forwarding each call's state, user
 * and cancellation task to its findAsync.
 */
package com.parse;

import com.parse.boltsinternal.Task;

public final class QueryCacheCallable implements ParseQuery.CacheThenNetworkCallable {

    public final ParseQuery query;

    public QueryCacheCallable(ParseQuery query) {
        this.query = query;
    }

    @Override
    public final Object call(ParseQuery.State queryState, ParseUser user, Task cancellationToken) {
        return query.findAsync(queryState, user, cancellationToken);
    }
}
