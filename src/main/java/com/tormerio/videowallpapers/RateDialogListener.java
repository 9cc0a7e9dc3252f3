/*
 * Implements the rating dialog's form listener with no methods of its own.
 */
package com.tormerio.videowallpapers;

import com.codemybrainsout.ratingdialog.RatingDialog;

public final class RateDialogListener implements RatingDialog.Builder.RatingDialogFormListener {
}
