/* Stand-in for the ads SDK's callbacks (load and full-screen), one base with empty defaults. */
package androidx.fragment.app;

public abstract class r_2 {
    /** Loading failed. */
    public void h(f3.j_2 error) {}

    /** An ad loaded. */
    public void l(Object ad) {}

    /** The shown ad was dismissed. */
    public void g() {}

    /** The ad failed to show. */
    public void k() {}

    /** The ad was shown. */
    public void m() {}
}
