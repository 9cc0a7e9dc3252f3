/* Stand-in for AndroidX's DrawerArrowDrawable: three white bars that fold into a back arrow as
   the progress goes from 0 to 1. */
package androidx.appcompat.graphics.drawable;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public class DrawerArrowDrawable extends Drawable {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int size;
    private float progress;

    public DrawerArrowDrawable(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        size = Math.round(24 * density);
        // The color here is fixed white and the size and stroke are fixed dp values. AndroidX's
        // DrawerArrowDrawable instead reads its color, size and bar thickness from the theme's
        // drawer-arrow toggle style.
        paint.setColor(0xFFFFFFFF);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2 * density);
    }

    public void setProgress(float progress) {
        if (this.progress != progress) {
            this.progress = progress;
            invalidateSelf();
        }
    }

    @Override
    public void draw(Canvas canvas) {
        Rect r = getBounds();
        float unit = Math.min(r.width(), r.height()) / 24f;
        float left = r.exactCenterX() - 9 * unit, right = r.exactCenterX() + 9 * unit;
        float cy = r.exactCenterY(), gap = 6 * unit, p = progress;
        canvas.drawLine(left, cy, right, cy, paint);
        // Outer bars: full width at 0; at 1 they run from the left tip out to the arrowhead's ends
        float end = right + (left + gap - right) * p;
        canvas.drawLine(left, cy - gap * (1 - p), end, cy - gap, paint);
        canvas.drawLine(left, cy + gap * (1 - p), end, cy + gap, paint);
    }

    @Override
    public int getIntrinsicWidth() {
        return size;
    }

    @Override
    public int getIntrinsicHeight() {
        return size;
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter filter) {
        paint.setColorFilter(filter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
