/* Stand-in for the ads SDK's ad size, in dp. */
package com.google.android.gms.ads;

public final class AdSize {
    /** The fixed 320x50 banner. */
    public static final AdSize BANNER = new AdSize(320, 50);
    final int width, height;
    /** Set by the app on its computed anchored adaptive size; the stand-in does not read it. */
    public boolean isAnchoredAdaptive;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
