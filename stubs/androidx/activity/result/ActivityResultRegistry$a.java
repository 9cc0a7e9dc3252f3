/* Stand-in for AndroidX's ActivityResultLauncher (named as the app imports it): launches its
   registration's contract with an input. */
package androidx.activity.result;

public class ActivityResultRegistry$a {
    private final ActivityResultRegistry registry;
    private final int code;

    ActivityResultRegistry$a(ActivityResultRegistry registry, int code) {
        this.registry = registry;
        this.code = code;
    }

    public void a(Object input) {
        registry.launch(code, input);
    }
}
