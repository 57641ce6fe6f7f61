/*
 * Static helpers that push string or resource values into views. Images go through the shared
 * ImageLoader. Strings separated by "|" are split into a label list or an image list. When the
 * text is empty or null, the target view is hidden with GONE, and otherwise it is shown again, so
 * a recycled view never keeps a stale visibility.
 */
package com.obriren.shuangying.adapter

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import app.image.ImageLoader

import com.donkingliang.labels.LabelsView
import com.obriren.shuangying.R
import com.obriren.shuangying.view.MultiImageView

object BindingAdapter {

    /**
     * A null value leaves the view untouched. An Int is loaded as a resource. Any other value is
     * loaded as a String, and useDefCenter takes priority over corner. For example,
     * useDefCenter=false with corner=8 gives a rounded load with radius 8 and the default picture
     * as placeholder.
     */
    @JvmStatic
    fun bindImageUrl(imageView: ImageView, any: Any?, useDefCenter: Boolean, corner: Int = 0) {
        any ?: return
        when (any) {
            is Int -> {
                ImageLoader.getInstance().loadResource(any, imageView)
            }
            else -> {
                // anything that is not a resource id is treated as a url
                when {
                    useDefCenter -> ImageLoader.getInstance().loadCenter(any as String, imageView)
                    corner > 0 -> ImageLoader.getInstance().loadRounded(
                        any as String,
                        corner,
                        R.mipmap.ic_default_pic,
                        imageView
                    )
                    else -> ImageLoader.getInstance().loadWithPlaceholder(any as String, R.mipmap.ic_default_pic, imageView)
                }

            }
        }

    }

    /**
     * Each "|" segment becomes one label, so "a|b" shows two labels. Empty segments are kept, so
     * "a||b" gives three.
     */
    @JvmStatic
    fun labelsFormat(labelsView: LabelsView, labels: String?) {
        if (TextUtils.isEmpty(labels)) {
            labelsView.visibility = View.GONE
        } else {
            labelsView.visibility = View.VISIBLE
            labelsView.setLabels(labels!!.split("|"))
        }
    }

    /**
     * For example, "x.jpg|y.jpg" becomes a two-element list handed to setList.
     */
    @JvmStatic
    fun multiImageView(multiImageView: MultiImageView, imageUrls: String?) {
        if (TextUtils.isEmpty(imageUrls)) {
            multiImageView.visibility = View.GONE
        } else {
            multiImageView.visibility = View.VISIBLE
            val list = ArrayList<String>()
            imageUrls!!.split("|").forEach {
                list.add(it)
            }
            multiImageView.setList(list)
        }
    }

    @JvmStatic
    fun textH5Pa(tv: TextView, h5: String?) {
        if (TextUtils.isEmpty(h5)) {
            return
        }
    }
}
