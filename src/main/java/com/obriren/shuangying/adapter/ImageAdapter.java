/*
 * Feeds a banner carousel with news items. onCreateHolder builds each page as a bare, full-size
 * ImageView. onBindView loads the item's image URL through Glide with rounded corners and makes a
 * tap on the page open the news detail screen for that same item.
 */
package com.obriren.shuangying.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import com.obriren.shuangying.bean.JxfNewsBean;
import com.obriren.shuangying.ui.home.NewsDetailActivity;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

import com.bumptech.glide.request.RequestOptions;

import com.bumptech.glide.Glide;

/**
 * Desc: 轮播图adapter
 */

public class ImageAdapter extends BannerAdapter<JxfNewsBean,ImageAdapter.BannerViewHolder> {
    public ImageAdapter(List<JxfNewsBean> datas) {
        super(datas);
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // Each banner page is a bare ImageView that fills its parent. FIT_XY
        // stretches the image to the page whatever its aspect ratio.
        ImageView imageView = new ImageView(parent.getContext());
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return new BannerViewHolder(imageView);
    }

    @Override
    public void onBindView(BannerViewHolder holder, JxfNewsBean bean, int position, int size) {
        // Glide.with(itemView) ties the request to that view's lifecycle. RoundedCorners(30)
        // rounds the decoded bitmap with a radius of 30 pixels.
        Glide.with(holder.itemView)
                .load(bean.getImageUrl())
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(30)))
                .into(holder.imageView);
        // The listener is set again on every bind, so a recycled page always opens the item it was
        // bound to last. false is passed to launch as given.
        holder.imageView.setOnClickListener(v -> NewsDetailActivity.Companion.launch(holder.imageView.getContext(), bean, false));
    }

    /**
     * 轮播图的ViewHolder
     */
    public class BannerViewHolder extends RecyclerView.ViewHolder {
        /**
         * Same object as itemView, kept typed so binding can use it without a cast.
         */
        public ImageView imageView;
        public BannerViewHolder(ImageView view) {
            super(view);
            this.imageView = view;
        }
    }

}
