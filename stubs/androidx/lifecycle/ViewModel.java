/* Stand-in for AndroidX's ViewModel: state that outlives a fragment's view. */
package androidx.lifecycle;

public abstract class ViewModel {
}
