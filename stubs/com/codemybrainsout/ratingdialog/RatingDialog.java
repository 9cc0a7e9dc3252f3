/* Stand-in for the rating dialog library: counts app starts and, on the start whose number the
   builder gives, asks for a star rating; a rating at or above the threshold opens the store link. */
package com.codemybrainsout.ratingdialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

public class RatingDialog extends Dialog {
    private final Builder builder;

    public RatingDialog(Context context, Builder builder) {
        super(context);
        this.builder = builder;
        int pad = Math.round(16 * context.getResources().getDisplayMetrics().density);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(pad, pad, pad, pad);
        TextView title = new TextView(context);
        title.setText("How do you like this app?");
        final RatingBar ratingBar = new RatingBar(context);
        ratingBar.setNumStars(5);
        ratingBar.setStepSize(1f);
        Button submit = new Button(context);
        submit.setText("Submit");
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Below the threshold this only closes; the library shows its feedback form.
                if (ratingBar.getRating() >= RatingDialog.this.builder.threshold) {
                    getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(RatingDialog.this.builder.playstoreUrl)));
                }
                dismiss();
            }
        });
        layout.addView(title);
        layout.addView(ratingBar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        layout.addView(submit);
        setContentView(layout);
    }

    /** Counts this start; the dialog appears only on start number builder.session. */
    @Override
    public void show() {
        SharedPreferences prefs = getContext().getSharedPreferences("rating_dialog", Context.MODE_PRIVATE);
        int starts = prefs.getInt("starts", 0) + 1;
        prefs.edit().putInt("starts", starts).apply();
        if (starts == builder.session) {
            super.show();
        }
    }

    public static final class Builder {
        /** Lowest rating that opens the store link. */
        public float threshold;
        /** The start on which the dialog shows. */
        public int session;
        /** Store link. */
        public String playstoreUrl;
        public RatingDialogFormListener ratingDialogFormListener;

        public Builder(Context context) {}

        /** Feedback form listener; the app's listener declares nothing. */
        public interface RatingDialogFormListener {}
    }
}
