/*
 * Shows galleries in a two-column grid fed by the shared DataViewModel. The first load, each
 * refresh and each load-more call getGalley. Refresh resets pageIndex to 1 and load-more advances
 * it before the call. The galleyLive observer then replaces the list when pageIndex is 1 and
 * appends otherwise, so the index a call used also decides how its reply is merged. A tapped cell
 * asks getGalleyDetail for that gallery's pictures, and the galleyDetailLive observer turns the
 * reply into the list of URLs the image viewer opens with.
 */
package gallery

import android.os.Bundle

import androidx.recyclerview.widget.GridLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.obriren.mv.utils.StatusBarUtils
import com.obriren.shuangying.R
import com.obriren.shuangying.bean.JxfGallery
import com.obriren.shuangying.http.DataViewModel
import com.obriren.shuangying.ui.common.BigImageViewActivity

import app.base.BaseFragment
import app.databinding.LayoutGalleryItemBinding
import app.databinding.RefreshListBaseBinding

/**
 * Gallery tab: galleries in two columns, paged with pull-to-refresh and load more. A tap opens the
 * gallery's pictures in the image viewer.
 */
class GalleyFragment : BaseFragment<DataViewModel, RefreshListBaseBinding>() {

    companion object Factory {
        fun newInstance(): GalleyFragment = GalleyFragment()
    }

    /**
     * A property so that onInit can attach it. Each convert binds the item and sets a click
     * listener that captures this item's id, replacing the listener a recycled cell had.
     */
    val galleryAdapter = object : BaseQuickAdapter<JxfGallery,
            BaseDataBindingHolder<LayoutGalleryItemBinding>>(R.layout.layout_gallery_item) {
        override fun convert(holder: BaseDataBindingHolder<LayoutGalleryItemBinding>, item: JxfGallery) {
            holder.dataBinding?.run {
                setItem(item)
            }
            holder.itemView.setOnClickListener {
                // The galleyDetailLive observer opens the image viewer when the details arrive.
                viewModel.getGalleyDetail(item.id)
            }
        }
    }

    override fun onInit(savedInstanceState: Bundle?) {
        super.onInit(savedInstanceState)

        val dataBinding = binding
        // Top padding equals the status bar height, because this screen shows no toolbar.
        dataBinding.root.setPadding(0, StatusBarUtils.INSTANCE.getStatusBarHeight(appContext), 0, 0)
        dataBinding.recyclerView.layoutManager = GridLayoutManager(appContext, 2)
        dataBinding.recyclerView.adapter = galleryAdapter

        dataBinding.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // Advanced before the request, so when the reply arrives pageIndex is above 1 and
                // the page is appended.
                viewModel.pageIndex++
                viewModel.getGalley()
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Page 1 makes the next response replace the list instead of adding to it.
                viewModel.pageIndex = 1
                viewModel.getGalley()
            }
        })

        viewModel.galleyLive.observe(this) {
            finishSmartRefresh(dataBinding.refreshLayout)
            // Example: after two load-mores pageIndex is 3, so the reply goes after the pages
            // already shown. A refresh sets it back to 1, and its reply replaces them all.
            if (viewModel.pageIndex == 1) {
                galleryAdapter.setList(it)
            } else {
                galleryAdapter.addData(it)
            }
        }

        // Every reply opens the viewer, even one with no details, which gives an empty URL list.
        viewModel.galleyDetailLive.observe(this) { it ->
            val list = arrayListOf<String>()
            // Only each detail's imageUrl goes to the viewer, kept in reply order.
            it.forEach {
                list.add(it.imageUrl)
            }
            BigImageViewActivity.Companion.start(appContext, list)
        }
    }

    override fun isShowToolbar(): Boolean = false

    override fun getLayoutId(): Int = R.layout.fragment_result

    /**
     * pageIndex is not reset here, so the observer chooses between replacing and appending by
     * whatever index the view model already holds.
     */
    override fun onFirstLoad() {
        super.onFirstLoad()
        viewModel.getGalley()
    }

}
