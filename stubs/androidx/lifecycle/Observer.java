/* Stand-in for AndroidX's Observer: told each new live-data value. */
package androidx.lifecycle;

public interface Observer<T> {
    void onChanged(T value);
}
