/*
 * Lays out a list of image URLs as a vertical stack of horizontal rows, or as a single larger
 * image when the list has one entry. All sizes come from maxWidth. Until maxWidth is known,
 * rebuildLayout adds only a placeholder view. onMeasure then takes the width from the spec and
 * calls setList again, which computes the tile sizes, the shared LayoutParams and the rows. Each
 * image loads through ImageLoader and opens BigImageViewActivity with the whole list when tapped.
 */
package com.obriren.shuangying.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.image.ImageLoader;

import com.obriren.shuangying.R;
import com.obriren.shuangying.ui.common.BigImageViewActivity;

import java.util.ArrayList;

public class MultiImageView extends LinearLayout {
    public LayoutParams rowParams;
    public LayoutParams singleParams;
    public LayoutParams firstColumnParams;
    public LayoutParams otherColumnParams;
    
    /**
     * A value of 0 means the width is not known yet. setMaxWidth lets a caller supply it so that
     * setList can lay out the images without waiting for measurement.
     */
    public int maxWidth = 0;
    public int imageSize = 0;
    /**
     * 图片间的间距
     */
    public int spacing = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3,
            getResources().getDisplayMetrics());
    /**
     * 单行显示最大图片数，多余的换行显示
     */
    public int columns = 3;
    /**
     * Width for a lone image, set to two thirds of maxWidth (900 becomes 600). It also serves as
     * that image's maximum height.
     */
    public int singleImageSize;

    public MultiImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMaxWidth(int maxWidth) {
        this.maxWidth = maxWidth;
    }

    public ArrayList<String> imageUrls;

    public final ImageView createImageView(final int position, boolean isMultiImage) {

        String url = imageUrls.get(position);

        ImageView imageView = new ImageView(getContext());

        if (isMultiImage) {
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Positions 0, 3, 6… with three columns (0, 2 with two) start a row and get no left
            // margin. Every other tile is offset by spacing.
            imageView.setLayoutParams(position % columns == 0 ? firstColumnParams : otherColumnParams);
        } else {
            imageView.setAdjustViewBounds(true);
            imageView.setScaleType(ImageView.ScaleType.FIT_START);
            imageView.setMaxHeight(singleImageSize);
            imageView.setLayoutParams(singleParams);
        }

        // The view id comes from the URL's hash, so two identical URLs give two views with the
        // same id.
        imageView.setId(url.hashCode());
        imageView.setOnClickListener(new ImageClickListener(position));

        ImageLoader.getInstance().load(url, R.mipmap.default_head_pic, imageView);

        return imageView;
    }

    /**
     * All tiles of the same kind share these objects. This must run after imageSize and
     * singleImageSize are set, which setList does only when maxWidth is positive.
     */
    public final void initLayoutParams() {
        singleParams = new LayoutParams(singleImageSize, LayoutParams.WRAP_CONTENT);
        firstColumnParams = new LayoutParams(imageSize, imageSize);
        otherColumnParams = new LayoutParams(imageSize, imageSize);
        otherColumnParams.setMargins(spacing, 0, 0, 0);
        rowParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    /**
     * 重新设置元素
     */
    public final void rebuildLayout() {
        setOrientation(LinearLayout.VERTICAL);
        removeAllViews();

        if (maxWidth == 0) {//为了触发onMeasure()来测量MultiImageView的最大宽度，
            View view = new View(getContext());
            addView(view);
            return;
        }
        if (imageUrls == null || imageUrls.size() == 0) {
            return;
        }
        if (imageUrls.size() == 1) {//如果只有一张图片，那么单独设置这张大图的大小
            ImageView imageView = createImageView(0, false);
            addView(imageView);

        } else {//否则将一张图片分成一行一行的添加图片并换行
            int imageCount = imageUrls.size();

            // Four images form a 2x2 grid, and every other count uses three columns. imageSize is
            // always computed for three columns, so a 2x2 grid is narrower than the view.
            columns = (imageCount == 4 ? 2 : 3);

            // Ceiling division: 7 images in 3 columns give 2 + 1 = 3 rows, and 6 images give
            // exactly 2.
            int rows = imageCount / columns + (imageCount % columns > 0 ? 1 : 0);

            for (int rowCursor = 0; rowCursor < rows; rowCursor++) {//迭代添加多行
                LinearLayout rowLayout = new LinearLayout(getContext());
                rowLayout.setOrientation(LinearLayout.HORIZONTAL);
                rowLayout.setLayoutParams(rowParams);
                if (rowCursor != 0) {//从第二行开始设置各个行布局的顶部内边距
                    rowLayout.setPadding(0, spacing, 0, 0);
                }

                int columnCount = columns;
                if (rowCursor == rows - 1) {//最后一行时，改变一行显示的列数
                    // With 7 images the last row holds 7 % 3 = 1 tile. With 6 images the remainder
                    // is 0, so the last row is full with 3.
                    columnCount = imageCount % columns == 0 ? columns : imageCount % columns;
                }
                addView(rowLayout);
                // Row 2 with three columns starts at position 6, so columnCursor plus this offset
                // indexes imageUrls directly.
                int rowOffset = rowCursor * columns;//行偏移
                for (int columnCursor = 0; columnCursor < columnCount; columnCursor++) {//迭代添加一行中的各个图片
                    int position = columnCursor + rowOffset;
                    ImageView imageView = createImageView(position, true);
                    rowLayout.addView(imageView);
                }
            }
        }
    }

    /**
     * For non-negative sizes, only an EXACTLY spec returns a positive width. AT_MOST returns
     * min(0, size), which is 0, and UNSPECIFIED returns 0, so onMeasure keeps waiting in those
     * cases.
     */
    public final int resolveSpecSize(int spec) {
        int mode = MeasureSpec.getMode(spec);
        int size = MeasureSpec.getSize(spec);

        switch (mode) {
            case MeasureSpec.AT_MOST:
                size = Math.min(0, size);
                break;
            case MeasureSpec.EXACTLY:
                break;
            case MeasureSpec.UNSPECIFIED:
                size = 0;
                break;
            default:
                size = 0;
        }
        return size;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // This runs only until a width has been captured. After that, later measure passes skip
        // the rebuild.
        if (maxWidth == 0) {
            int width = resolveSpecSize(widthMeasureSpec);
            if (width > 0) {
                maxWidth = width;

                if (imageUrls != null && imageUrls.size() > 0) {
                    // Rebuilding here replaces the placeholder with real tiles now that their
                    // sizes can be computed.
                    setList(imageUrls);
                }
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * 设置图片数据集合
     */
    public void setList(ArrayList<String> list) {
        // A null list throws. An empty list is accepted and leaves the view without images once
        // maxWidth is known.
        if (list == null)
            throw new IllegalArgumentException("imageList is null...");

        this.imageUrls = list;
        if (maxWidth > 0) {
            // Three tiles plus two gaps fill the width. With maxWidth 900 and spacing 9, (900 -
            // 18) / 3 gives 294, and 3 × 294 + 18 = 900.
            imageSize = (maxWidth - spacing * 2) / 3;
            singleImageSize = maxWidth * 2 / 3;

            initLayoutParams();
        }
        rebuildLayout();
    }

    public interface OnItemClickListener {
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
    }

    public class ImageClickListener implements OnClickListener {
        public ImageClickListener(int position) {
        }

        @Override
        public void onClick(View v) {
                // The viewer receives the full URL list.
                BigImageViewActivity.Companion.start(v.getContext(), imageUrls);
        }
    }

}
