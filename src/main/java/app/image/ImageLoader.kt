/*
 * Wraps Glide image requests for an ImageView behind one shared instance returned by getInstance.
 * Each method ties the request to the view's lifecycle with Glide.with(iv), loads a URL or a
 * resource id, and sets the result into the view. The variants add center cropping, rounded
 * corners, or a placeholder resource that is shown while loading and also on error.
 */
package app.image

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions

class ImageLoader {

    fun load(url: String?, iv: ImageView) {
        Glide.with(iv).load(url).into(iv)
    }

    fun load(url: String?, placeholderRes: Int, iv: ImageView) {
        Glide.with(iv).load(url).placeholder(placeholderRes).error(placeholderRes).into(iv)
    }

    fun loadResource(res: Int, iv: ImageView) {
        Glide.with(iv).load(res).into(iv)
    }

    fun loadCenter(url: String?, iv: ImageView) {
        Glide.with(iv).load(url).centerCrop().into(iv)
    }

    fun loadRounded(url: String?, radius: Int, placeholderRes: Int, iv: ImageView) {
        Glide.with(iv).load(url)
            .apply(RequestOptions.bitmapTransform(RoundedCorners(radius)))
            .placeholder(placeholderRes)
            .error(placeholderRes)
            .into(iv)
    }

    /**
     * Builds the same request as the three-argument load.
     */
    fun loadWithPlaceholder(url: String?, placeholderRes: Int, iv: ImageView) {
        Glide.with(iv).load(url).placeholder(placeholderRes).error(placeholderRes).into(iv)
    }

    companion object {
        private val loader = ImageLoader()

        @JvmStatic
        fun getInstance(): ImageLoader {
            return loader
        }
    }
}
