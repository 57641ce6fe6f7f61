/*
 * Shows one image from a URL in a photo view. newInstance stores the URL in the arguments under
 * "url", onCreate reads it into url, and onInit loads it. Tapping the photo finishes the host only
 * when that host is a BigImageViewActivity.
 */
package app.ui.bigimage

import android.os.Bundle

import com.obriren.mv.base.NoViewModel
import com.obriren.shuangying.R
import com.obriren.shuangying.ui.common.BigImageViewActivity

import app.base.BaseFragment
import app.databinding.FragmentBigImageBinding

import app.image.ImageLoader

class BigImageFragment : BaseFragment<NoViewModel, FragmentBigImageBinding>() {

    /**
     * This must be set before onInit reads it, because reading an unset lateinit throws.
     */
    lateinit var url: String

    companion object Factory {
        fun newInstance(url: String): BigImageFragment {
            val fragment = BigImageFragment()
            fragment.arguments = Bundle().apply {
                putString("url", url)
            }
            return fragment
        }
    }

    override fun onInit(savedInstanceState: Bundle?) {
        super.onInit(savedInstanceState)
        val dataBinding = binding
        ImageLoader.getInstance().load(url, dataBinding.photoView)

        dataBinding.photoView.setOnPhotoTapListener { view, x, y ->
            if (context is BigImageViewActivity){
                (context as BigImageViewActivity).finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.run {
            // A missing "url" argument makes getString return null, and the !! then throws.
            url = getString("url")!!
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_big_image
}
