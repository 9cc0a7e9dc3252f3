/* Stand-in for AndroidX's ActivityResultCallback: receives a contract's parsed result. */
package androidx.activity.result;

/**
 * Not generic, unlike AndroidX's callback, which is typed by the contract's output.
 */
public interface ActivityResultCallback {
    void onActivityResult(Object result);
}
