/*
 * Lists videos one per row, fed by the shared DataViewModel's getVideoList. The first load, each
 * refresh and each load-more call getVideoList. Refresh resets pageIndex to 1 and load-more
 * advances it first. The videoRecommendLive observer compares pageIndex with 1 to choose between
 * replacing and appending, so the index must be set before the request goes out. A tapped row
 * starts the play screen with that row's video bean.
 */
package video

import android.os.Bundle

import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.obriren.mv.utils.StatusBarUtils
import com.obriren.shuangying.R
import com.obriren.shuangying.bean.JxfVideoBean
import com.obriren.shuangying.http.DataViewModel
import com.obriren.shuangying.ui.home.VideoWebViewPlayActivity

import app.base.BaseFragment
import app.databinding.VideoItemBaseBinding
import app.databinding.VideoListBinding

/**
 * Video tab: the video list, paged with pull-to-refresh and load more. A tap opens the video's
 * play screen.
 */
class VideoFragment : BaseFragment<DataViewModel, VideoListBinding>() {

    companion object Factory {
        fun newInstance(): VideoFragment = VideoFragment()
    }

    /**
     * A property so that onInit can attach it. convert binds the bean and sets a listener that
     * captures this row's item, overwriting the one a recycled row had.
     */
    val videoAdapter = object : BaseQuickAdapter<JxfVideoBean,
            BaseDataBindingHolder<VideoItemBaseBinding>>(R.layout.layout_video_list_item) {
        override fun convert(holder: BaseDataBindingHolder<VideoItemBaseBinding>, item: JxfVideoBean) {
            holder.dataBinding?.run {
                setVideo(item)
            }
            holder.itemView.setOnClickListener {
                VideoWebViewPlayActivity.Companion.start(appContext, item)
            }
        }
    }

    override fun onInit(savedInstanceState: Bundle?) {
        super.onInit(savedInstanceState)

        val dataBinding = binding
        // Top padding equals the status bar height, because this screen shows no toolbar.
        dataBinding.root.setPadding(0, StatusBarUtils.INSTANCE.getStatusBarHeight(appContext), 0, 0)
        dataBinding.recyclerView.layoutManager = LinearLayoutManager(appContext)
        dataBinding.recyclerView.adapter = videoAdapter

        dataBinding.refresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // Advanced before the request, so the reply is seen as a later page and appended.
                viewModel.pageIndex++
                viewModel.getVideoList()
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Page 1 makes the next response replace the list instead of adding to it.
                viewModel.pageIndex = 1
                viewModel.getVideoList()
            }
        })

        // getVideoList fills videoRecommendLive.
        viewModel.videoRecommendLive.observe(this) {
            finishSmartRefresh(dataBinding.refresh)
            // Example: the first load at pageIndex 1 shows page 1. One load-more makes it 2 and
            // appends, and a refresh returns it to 1 and replaces everything.
            if (viewModel.pageIndex == 1) {
                videoAdapter.setList(it)
            } else {
                videoAdapter.addData(it)
            }
        }
    }

    override fun isShowToolbar(): Boolean = false

    override fun getLayoutId(): Int = R.layout.activity_video_list

    override fun onFirstLoad() {
        super.onFirstLoad()
        // pageIndex is not reset here; the observer decides between replacing and appending by the
        // index the view model holds.
        viewModel.getVideoList()
    }

}
