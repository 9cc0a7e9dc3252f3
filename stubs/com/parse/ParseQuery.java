/* Stand-in for the Parse SDK's ParseQuery: a small working replacement that runs a query over
   parse-server's REST API, or over the pinned objects (fromLocalDatastore) by the same rules.
   State, CacheThenNetworkCallable, c and findAsync are plain stand-ins for SDK internals. */
package com.parse;

import android.os.Handler;
import android.os.Looper;

import com.parse.boltsinternal.Task;
import com.parse.boltsinternal.TaskCompletionSource;

import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ParseQuery<T extends ParseObject> {
    final String className;
    final Map<String, Object> equal = new LinkedHashMap<>();
    final Map<String, String> prefix = new LinkedHashMap<>();
    String orderKey;
    boolean descending;
    int limit = -1;
    boolean local;

    ParseQuery(String className) {
        this.className = className;
    }

    public static <T extends ParseObject> ParseQuery<T> getQuery(String className) {
        return new ParseQuery<>(className);
    }

    public ParseQuery<T> whereEqualTo(String key, Object value) {
        equal.put(key, value);
        return this;
    }

    public ParseQuery<T> whereStartsWith(String key, String value) {
        prefix.put(key, value);
        return this;
    }

    public ParseQuery<T> orderByAscending(String key) {
        orderKey = key;
        descending = false;
        return this;
    }

    public ParseQuery<T> orderByDescending(String key) {
        orderKey = key;
        descending = true;
        return this;
    }

    public ParseQuery<T> setLimit(int limit) {
        this.limit = limit;
        return this;
    }

    /**
     * This only sets a flag; the SDK throws IllegalStateException from a local-datastore query
     * when the local datastore was never enabled, but this stub has no such check.
     */
    public ParseQuery<T> fromLocalDatastore() {
        local = true;
        return this;
    }

    public List<T> find() throws ParseException {
        return local ? findLocal() : findRemote();
    }

    // Runs find() on a worker thread and reports on the main thread.
    public void findInBackground(final FindCallback callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread() {
            @Override
            public void run() {
                List<T> result = null;
                ParseException error = null;
                try {
                    result = find();
                } catch (ParseException e) {
                    error = e;
                }
                final List<T> r = result;
                final ParseException err = error;
                main.post(() -> callback.done(r, err));
            }
        }.start();
    }

    // GET {server}classes/{class}?where=...&order=...&limit=...
    @SuppressWarnings("unchecked")
    List<T> findRemote() throws ParseException {
        try {
            JSONObject where = new JSONObject();
            for (Map.Entry<String, Object> e : equal.entrySet()) {
                where.put(e.getKey(), e.getValue());
            }
            for (Map.Entry<String, String> e : prefix.entrySet()) {
                where.put(e.getKey(), new JSONObject().put("$regex", "^" + Pattern.quote(e.getValue())));
            }
            StringBuilder url = new StringBuilder(Parse.server).append("classes/").append(className)
                    .append("?where=").append(URLEncoder.encode(where.toString(), "UTF-8"));
            if (orderKey != null) {
                url.append("&order=").append(descending ? "-" : "").append(orderKey);
            }
            if (limit >= 0) {
                url.append("&limit=").append(limit);
            }
            HttpURLConnection connection = (HttpURLConnection) new URL(url.toString()).openConnection();
            // Only the application id header is sent; the SDK's client also sends its client key
            // and the signed-in user's session token when it has them.
            connection.setRequestProperty("X-Parse-Application-Id", Parse.applicationId);
            int code = connection.getResponseCode();
            InputStream in = code < 400 ? connection.getInputStream() : connection.getErrorStream();
            String text = in == null ? "{}" : new String(in.readAllBytes(), StandardCharsets.UTF_8);
            connection.disconnect();
            JSONObject body = new JSONObject(text);
            // Failures become a ParseException carrying only a message or a wrapped cause, without
            // the numeric error code that the SDK's ParseException reports through getCode.
            if (code >= 400) {
                throw new ParseException("HTTP " + code + ": " + body.optString("error"));
            }
            JSONArray rows = body.getJSONArray("results");
            List<T> list = new ArrayList<>();
            for (int i = 0; i < rows.length(); i++) {
                list.add((T) new ParseObject(className, rows.getJSONObject(i)));
            }
            return list;
        } catch (IOException | JSONException e) {
            throw new ParseException(e);
        }
    }

    @SuppressWarnings("unchecked")
    List<T> findLocal() {
        List<T> list = new ArrayList<>();
        synchronized (ParseObject.pins) {
            for (ParseObject object : ParseObject.pins) {
                if (className.equals(object.className) && matches(object)) {
                    list.add((T) object);
                }
            }
        }
        if (orderKey != null) {
            Comparator<T> byKey = (a, b) -> compare(a.data.opt(orderKey), b.data.opt(orderKey));
            list.sort(descending ? byKey.reversed() : byKey);
        }
        return limit >= 0 && list.size() > limit ? new ArrayList<>(list.subList(0, limit)) : list;
    }

    // Equality against an array field means the array holds the value, as on the server.
    boolean matches(ParseObject object) {
        for (Map.Entry<String, Object> e : equal.entrySet()) {
            Object value = object.data.opt(e.getKey());
            boolean hit = same(value, e.getValue());
            if (value instanceof JSONArray) {
                JSONArray array = (JSONArray) value;
                for (int i = 0; i < array.length() && !hit; i++) {
                    hit = same(array.opt(i), e.getValue());
                }
            }
            if (!hit) {
                return false;
            }
        }
        for (Map.Entry<String, String> e : prefix.entrySet()) {
            Object value = object.data.opt(e.getKey());
            if (!(value instanceof String && ((String) value).startsWith(e.getValue()))) {
                return false;
            }
        }
        return true;
    }

    static boolean same(Object a, Object b) {
        if (a instanceof Number && b instanceof Number) {
            return number(a).compareTo(number(b)) == 0;
        }
        return a != null && a.equals(b);
    }

    // Numbers by value, strings (and ISO dates) lexically; missing values first.
    static int compare(Object a, Object b) {
        if (a instanceof Number && b instanceof Number) {
            return number(a).compareTo(number(b));
        }
        if (a instanceof String && b instanceof String) {
            return ((String) a).compareTo((String) b);
        }
        return Boolean.compare(a != null, b != null);
    }

    static BigDecimal number(Object n) {
        return new BigDecimal(n.toString());
    }

    // Plain stand-ins for SDK internals.
    static Object c(ParseQuery q, TaskCompletionSource tcs, Task t) { return null; }

    Object findAsync(State state, ParseUser user, Task cancellationToken) { return null; }

    public static class State {
    }

    public interface CacheThenNetworkCallable {
        Object call(State state, ParseUser user, Task cancellationToken);
    }
}
