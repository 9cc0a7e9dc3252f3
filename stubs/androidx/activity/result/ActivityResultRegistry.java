/* Stand-in for AndroidX's ActivityResultRegistry: gives each registration a request code, starts
   the contract's intent for a result and routes that code's result back to the callback. */
package androidx.activity.result;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContracts;

import java.util.HashMap;
import java.util.Map;

public class ActivityResultRegistry {
    private final Activity activity;
    private final Map<Integer, ActivityResultContracts.GetContent> contracts = new HashMap<>();
    private final Map<Integer, ActivityResultCallback> callbacks = new HashMap<>();
    private final Map<String, Integer> codes = new HashMap<>();

    public ActivityResultRegistry(Activity activity) {
        this.activity = activity;
    }

    /**
     * The owner is ignored. AndroidX throws when the owner is already STARTED and holds results
     * until it is.
     */
    public ActivityResultLauncher register(String key, Object owner, ActivityResultContracts.GetContent contract,
            ActivityResultCallback callback) {
        Integer code = codes.get(key);
        if (code == null) {
            // Above the 16-bit codes apps pick themselves
            code = 0x10000 + codes.size();
            codes.put(key, code);
        }
        contracts.put(code, contract);
        callbacks.put(code, callback);
        return new ActivityResultLauncher(this, code);
    }

    void launch(int code, Object input) {
        activity.startActivityForResult(contracts.get(code).createIntent(activity, input), code);
    }

    /** Returns false when the code was not issued here. */
    public boolean dispatchResult(int requestCode, int resultCode, Intent data) {
        ActivityResultCallback callback = callbacks.get(requestCode);
        if (callback == null) {
            return false;
        }
        callback.onActivityResult(contracts.get(requestCode).parseResult(resultCode, data));
        return true;
    }
}
