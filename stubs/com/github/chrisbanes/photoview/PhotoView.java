// Stand-in for com.github.chrisbanes.photoview.PhotoView from the PhotoView library (outside code no
// registry serves): an image view without zooming; a tap reports where it fell to the photo tap listener.
package com.github.chrisbanes.photoview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

public class PhotoView extends AppCompatImageView {

    private OnPhotoTapListener onPhotoTapListener;
    // Last touch-down position in view pixels; -1 when no touch led to the click,
    // which then reports the centre.
    private float touchX = -1;
    private float touchY = -1;

    public PhotoView(Context context) {
        this(context, null);
    }

    @SuppressLint("ClickableViewAccessibility")
    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    touchX = event.getX();
                    touchY = event.getY();
                }
                return false;
            }
        });
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onPhotoTapListener != null) {
                    float x = touchX < 0 ? 0.5f : touchX / getWidth();
                    float y = touchY < 0 ? 0.5f : touchY / getHeight();
                    onPhotoTapListener.onPhotoTap(PhotoView.this, x, y);
                }
                touchX = -1;
                touchY = -1;
            }
        });
    }

    public void setOnPhotoTapListener(OnPhotoTapListener listener) {
        onPhotoTapListener = listener;
    }
}
