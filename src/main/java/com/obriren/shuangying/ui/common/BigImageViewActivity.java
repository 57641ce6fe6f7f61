/*
 * Shows a list of image URLs full screen, one page per image, with a "current/total" counter and a
 * close button. Launcher.start puts the list under "urls" and getUrls reads it back lazily. The
 * pager asks its adapter for the count and builds a BigImageFragment per URL, and initView writes
 * the starting "1/N" text. PageChangeListener then rewrites the counter on each page change.
 * Swipe-back is turned off.
 */
package com.obriren.shuangying.ui.common;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import app.base.BaseViewModelActivity;

import app.ui.bigimage.BigImageFragment;

import com.obriren.shuangying.R;
import com.obriren.shuangying.http.DataViewModel;

import app.databinding.ActivityBigImageViewBinding;

import java.util.ArrayList;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * 查看大图
 */
public final class BigImageViewActivity extends BaseViewModelActivity<DataViewModel, ActivityBigImageViewBinding> {
    public static final Launcher Companion = new Launcher(null);

    /**
     * Read on first call to getUrls; every adapter callback and the page counter use this same
     * list.
     */
    public final Lazy urlsLazy = LazyKt.lazy(new UrlsExtractor());

    /**
     * Close just finishes the activity.
     */
    public static final void onCloseClicked(BigImageViewActivity bigImageViewActivity, View view) {
        Intrinsics.checkNotNullParameter(bigImageViewActivity, "bigImageViewActivity");
        bigImageViewActivity.finish();
    }

    @Override
    public boolean isSwipeBackEnabled() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_big_image_view;
    }

    public static final class Launcher {
        public Launcher() {
        }

        public Launcher(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * The list is stored as a string ArrayList extra under "urls", the key UrlsExtractor
         * reads.
         */
        public final void start(Context context, ArrayList<String> urls) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(urls, "urls");
            Intent intent = new Intent(context, BigImageViewActivity.class);
            intent.putExtra("urls", urls);
            context.startActivity(intent);
        }
    }

    public final ArrayList<String> getUrls() {
        Object value = this.urlsLazy.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "<get-urls>(...)");
        return (ArrayList) value;
    }

    public final class UrlsExtractor extends Lambda<ArrayList<String>> implements Function0<ArrayList<String>> {
        private UrlsExtractor() {
            super(0);
        }

        @Override
        public final ArrayList<String> invoke() {
            // Throws if the activity was started without the "urls" extra.
            ArrayList<String> stringArrayListExtra = BigImageViewActivity.this.getIntent().getStringArrayListExtra("urls");
            Intrinsics.checkNotNull(stringArrayListExtra);
            return stringArrayListExtra;
        }
    }

    @Override
    public void initView() {
        super.initView();
        ActivityBigImageViewBinding binding = getBinding();
        binding.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                BigImageViewActivity.onCloseClicked(BigImageViewActivity.this, view);
            }
        });
        final ViewPager2 viewPager2 = binding.viewPager;
        // FragmentStateAdapter keeps fragments tied to the activity's fragment manager and
        // lifecycle, so off-screen pages can be dropped and rebuilt from their position.
        viewPager2.setAdapter(new FragmentStateAdapter(getSupportFragmentManager(), getLifecycle()) {
            @Override
            public int getItemCount() {
                // The page count is the URL count, so an empty list gives an empty pager.
                return BigImageViewActivity.this.getUrls().size();
            }

            @Override
            public Fragment createFragment(int position) {
                BigImageFragment.Factory factory = BigImageFragment.Factory;
                String url = BigImageViewActivity.this.getUrls().get(position);
                Intrinsics.checkNotNullExpressionValue(url, "urls[position]");
                return factory.newInstance(url);
            }
        });
        // Starts on the first page, so with 4 URLs this shows "1/4"; an empty list shows "1/0".
        binding.indexText.setText(Intrinsics.stringPlus("1/", Integer.valueOf(getUrls().size())));
        // Registered after the first text is set, so later selections replace "1/N".
        viewPager2.registerOnPageChangeCallback(new PageChangeListener(binding, this));
    }
}
