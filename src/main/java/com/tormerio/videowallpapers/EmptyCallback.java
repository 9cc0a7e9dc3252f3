package com.tormerio.videowallpapers;

import j3.b_2;

/**
 * Passed in onCreate where no completion work is needed; a() does nothing.
 */
public final class EmptyCallback implements b_2 {
    @Override
    public void a() {
    }
}
