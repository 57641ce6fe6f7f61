// Stand-in for com.github.chrisbanes.photoview.OnPhotoTapListener from the PhotoView library (outside
// code no registry serves).
package com.github.chrisbanes.photoview;

import android.widget.ImageView;

public interface OnPhotoTapListener {
    /** x and y are where the tap fell, as fractions (0 to 1) of the view's width and height. */
    void onPhotoTap(ImageView view, float x, float y);
}
