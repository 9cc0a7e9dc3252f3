/* Stand-in for AndroidX's ActivityResultLauncher: launches its registration's contract with an
   input. */
package androidx.activity.result;

public class ActivityResultLauncher {
    private final ActivityResultRegistry registry;
    private final int code;

    ActivityResultLauncher(ActivityResultRegistry registry, int code) {
        this.registry = registry;
        this.code = code;
    }

    public void launch(Object input) {
        registry.launch(code, input);
    }
}
