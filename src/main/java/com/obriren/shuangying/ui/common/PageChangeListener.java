/*
 * Keeps the big-image counter in step with the pager: on each selected page it writes the
 * one-based position and the total URL count into indexText, so position 2 of 5 shows "3/5".
 */
package com.obriren.shuangying.ui.common;

import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import app.databinding.ActivityBigImageViewBinding;

/**
 * 翻页时更新页码
 *
 */
public final class PageChangeListener extends ViewPager2.OnPageChangeCallback {
    public final ActivityBigImageViewBinding binding;
    public final BigImageViewActivity activity;

    public PageChangeListener(ActivityBigImageViewBinding binding, BigImageViewActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        super.onPageSelected(position);
        TextView textView = this.binding.indexText;
        StringBuilder sb = new StringBuilder();
        // Pager positions start at 0, so one is added for display.
        sb.append(position + 1);
        sb.append('/');
        sb.append(this.activity.getUrls().size());
        textView.setText(sb.toString());
    }
}
