package com.tormerio.videowallpapers;

import d3.f_2;

/**
 * Declares nothing of its own; it only fills the rating builder's listener slot.
 */
public final class RateDialogListener implements f_2.a_2.a_3 {
}
