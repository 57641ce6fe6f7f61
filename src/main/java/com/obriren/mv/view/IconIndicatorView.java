/*
 * Ties a track-and-thumb bar to a RecyclerView. The scroll listener writes two fractions on each
 * scroll, and onDraw reads them on each draw. Before any scroll the thumb fills the whole track.
 */
package com.obriren.mv.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A scroll indicator for a horizontal list: a rounded track with a thumb whose width is the
 * visible part of the list and whose position follows the list's scroll offset.
 */
public class IconIndicatorView extends View {
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    // visible part of the list, 0..1
    private float thumbRatio = 1f;
    // scroll position, 0..1
    private float progress = 0f;

    public IconIndicatorView(Context context) {
        this(context, null);
    }

    public IconIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        trackPaint.setColor(Color.parseColor("#E5E5E5"));
        thumbPaint.setColor(Color.parseColor("#1E6FD9"));
    }

    public void attachToRecyclerView(RecyclerView recyclerView) {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                int offset = rv.computeHorizontalScrollOffset();
                int range = rv.computeHorizontalScrollRange();
                int extent = rv.computeHorizontalScrollExtent();
                // With extent 300 and range 1200, the thumb is a quarter of the track. An empty
                // range keeps the thumb full.
                thumbRatio = range > 0 ? Math.min(1f, (float) extent / range) : 1f;
                // Offset is measured over the scrollable distance, so with range 1200 and extent
                // 300 an offset of 450 gives 0.5. When everything fits, progress stays 0.
                progress = range > extent ? (float) offset / (range - extent) : 0f;
                invalidate();
            }
        });
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = getWidth();
        float height = getHeight();
        float radius = height / 2f;
        rect.set(0, 0, width, height);
        canvas.drawRoundRect(rect, radius, radius, trackPaint);
        float thumbWidth = width * thumbRatio;
        // The thumb travels over the track width minus its own width, so progress 1 puts its right
        // edge at the view's edge. With width 200, thumbWidth 50 and progress 0.5, left is 75.
        float left = (width - thumbWidth) * progress;
        rect.set(left, 0, left + thumbWidth, height);
        canvas.drawRoundRect(rect, radius, radius, thumbPaint);
    }
}
