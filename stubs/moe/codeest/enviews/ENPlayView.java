// Stand-in for moe.codeest.enviews.ENPlayView from the ENViews library (outside code no registry serves):
// a view that draws a play triangle, without the library's animation.
package moe.codeest.enviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

public class ENPlayView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();

    public ENPlayView(Context context) {
        this(context, null);
    }

    public ENPlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);
    }

    /**
     * This always draws the same triangle. The library's view animates between play and pause
     * shapes, and this stub keeps no state for that.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = getWidth();
        float h = getHeight();
        float side = Math.min(w, h) / 2;
        float cx = w / 2;
        float cy = h / 2;
        path.reset();
        path.moveTo(cx - side / 2, cy - side / 2);
        path.lineTo(cx + side / 2, cy);
        path.lineTo(cx - side / 2, cy + side / 2);
        path.close();
        canvas.drawPath(path, paint);
    }
}
