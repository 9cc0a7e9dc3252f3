/* Stand-in for a Glide decode option key. */
package s2;

public final class h_2<T> {
    public static final h_2<Boolean> b = new h_2<>();

    private h_2() {}
}
