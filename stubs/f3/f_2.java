/* Stand-in for the ads SDK's ad size, in dp. */
package f3;

public final class f_2 {
    /** The fixed 320x50 banner. */
    public static final f_2 q = new f_2(320, 50);
    final int width, height;
    /** Set by the app on its computed adaptive size; the stand-in does not read it. */
    public boolean d_4;

    public f_2(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
