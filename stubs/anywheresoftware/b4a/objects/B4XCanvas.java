// Replacement of the B4A runtime (XUI library): B4XCanvas, drawing on a bitmap shown as the
// background of a view.
package anywheresoftware.b4a.objects;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

public class B4XCanvas {
    private View view;
    private Bitmap bitmap;
    private Canvas canvas;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /** Draws on a bitmap of the view's size, set as the view's background. */
    public void Initialize(B4XViewWrapper target) {
        view = target.getObject();
        int w = Math.max(1, target.getWidth()), h = Math.max(1, target.getHeight());
        bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        canvas = new Canvas(bitmap);
        view.setBackground(new BitmapDrawable(view.getResources(), bitmap));
    }

    /** The whole drawing area. */
    public B4XRect getTargetRect() {
        B4XRect r = new B4XRect();
        r.rect.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
        return r;
    }

    /** Makes the rectangle transparent. */
    public void ClearRect(B4XRect rect) {
        Paint clear = new Paint();
        clear.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        canvas.drawRect(rect.rect, clear);
    }

    public void DrawLine(float x1, float y1, float x2, float y2, int color, float strokeWidth) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(color);
        paint.setStrokeWidth(strokeWidth);
        canvas.drawLine(x1, y1, x2, y2, paint);
    }

    /** Shows what was drawn. */
    public void Invalidate() {
        view.invalidate();
    }

    /** A rectangle of the canvas. */
    public static class B4XRect {
        final RectF rect = new RectF();

        public float getCenterX() {
            return rect.centerX();
        }

        public float getBottom() {
            return rect.bottom;
        }
    }
}
