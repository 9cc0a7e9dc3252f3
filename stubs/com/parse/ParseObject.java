/* Stand-in for the Parse SDK's ParseObject: a small working replacement holding one row as its REST
   JSON (objectId, createdAt, fields), with the local datastore as an in-process list of pins. The
   static members after the client part are plain stand-ins for SDK internals the continuation
   classes call. */
package com.parse;

import android.os.Parcel;
import android.os.Parcelable;

import com.parse.boltsinternal.Task;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONObject;

public class ParseObject implements Parcelable {
    // The local datastore: pinned objects in pin order.
    static final List<ParseObject> pins = new ArrayList<>();

    final String className;
    final JSONObject data;

    ParseObject() {
        this(null, new JSONObject());
    }

    public ParseObject(String className, JSONObject data) {
        this.className = className;
        this.data = data;
    }

    public String getObjectId() {
        return getString("objectId");
    }

    public int getInt(String key) {
        Object value = data.opt(key);
        return value instanceof Number ? ((Number) value).intValue() : 0;
    }

    public String getString(String key) {
        Object value = data.opt(key);
        return value instanceof String ? (String) value : null;
    }

    public JSONArray getJSONArray(String key) {
        return data.optJSONArray(key);
    }

    /**
     * Pins live only in memory for this process; the SDK keeps them on disk and throws
     * IllegalStateException unless the local datastore is enabled.
     */
    public static void pinAll(List<? extends ParseObject> objects) throws ParseException {
        synchronized (pins) {
            for (ParseObject object : objects) {
                if (!pins.contains(object)) {
                    pins.add(object);
                }
            }
        }
    }

    public static void unpinAll() throws ParseException {
        synchronized (pins) {
            pins.clear();
        }
    }

    // Parcelable only because a continuation class holds it in a Parcelable field.
    @Override
    public int describeContents() { return 0; }

    /**
     * Writes nothing and there is no CREATOR, unlike the SDK's ParseObject, which parcels its
     * state.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) { }

    // Plain stand-ins for SDK internals.
    static Object A(ParseObject o, OfflineStore s, Task t) { return null; }
    static Object C(ParseObject o, ParseOperationSet ops, Task t) { return null; }
    static Object D(ParseObject o, OfflineStore s, Task t) { return null; }
    static Object E(AtomicBoolean b, Task t) { return null; }
    static Object F(String s, List l, Task t) { return null; }
    static Object G(ParseOperationSet ops, Task t) { return null; }
    static Object I(ParseObject o, ParseOperationSet ops, String s, Task t) { return null; }
    static Object J(Task t) { return null; }
    static Object K(ParseObject o, ParseOperationSet ops, Task t) { return null; }
    static Object N(ParseOperationSet ops, Task t) { return null; }
    static Object m(ParseObject o, Task t) { return null; }
    static Object p(ParseObject o, String s, Task t) { return null; }
    static Object q(ParseObject o, Task t) { return null; }
    static Object u(List l, String s, Task t) { return null; }
    static Object w(ParseObject o, Task t) { return null; }
    static Object z(Task task, Task t) { return null; }
    static Object continueAfterTask(Task task, Task t) { return null; }
    static Object continueWithFlag(AtomicBoolean b, Task t) { return null; }
    static Object continueWithObject(ParseObject o, Task t) { return null; }
    static Object continueWithOperations(ParseObject o, State oldState, ParseOperationSet ops, Task t) { return null; }
    static Object continueWithStore(ParseObject o, OfflineStore s, Task t) { return null; }

    public static class State {
    }
}
