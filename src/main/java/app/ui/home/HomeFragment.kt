/*
 * Builds the home screen: a banner plus icon, video, gallery and news lists, each shown by its own
 * adapter. onFirstLoad requests the home data and the first news page. The observers on the view
 * model's live data then fill the adapters. Pull to refresh resets the shared pageIndex to 1 and
 * reloads everything. Load more raises pageIndex and fetches news only. A gallery tap does not
 * navigate itself: it requests the gallery detail, and the galleyDetailLive observer opens the
 * image viewer.
 */
package app.ui.home

import android.os.Bundle

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.obriren.mv.utils.ScreenUtils
import com.obriren.mv.utils.StatusBarUtils
import com.obriren.shuangying.R
import com.obriren.shuangying.adapter.ImageAdapter
import com.obriren.shuangying.bean.JxfClassBean
import com.obriren.shuangying.bean.JxfGallery
import com.obriren.shuangying.bean.JxfNewsBean
import com.obriren.shuangying.bean.JxfVideoBean
import com.obriren.shuangying.http.DataViewModel
import com.obriren.shuangying.ui.common.BigImageViewActivity
import com.obriren.shuangying.ui.home.NewsDetailActivity
import com.obriren.shuangying.ui.home.NewsListActivity
import com.obriren.shuangying.ui.home.SearchActivity
import com.obriren.shuangying.ui.home.VideoListActivity
import com.obriren.shuangying.ui.home.VideoWebViewPlayActivity
import com.obriren.shuangying.ui.result.CreateResultActivity
import com.obriren.shuangying.ui.result.ResultActivity
import com.obriren.shuangying.ui.user.LoginActivity
import com.youth.banner.indicator.CircleIndicator

import app.base.BaseFragment
import app.databinding.HomeBaseBinding
import app.databinding.LayoutHomeIconItemBinding
import app.databinding.LayoutHomeNewsItemBinding
import app.databinding.LayoutHomeResultItemBinding
import app.databinding.LayoutHomeVideoItemBinding

import app.login.LoginManager

class HomeFragment : BaseFragment<DataViewModel, HomeBaseBinding>() {

    companion object HomeFactory {
        fun newInstance(): HomeFragment = HomeFragment()
    }

    /**
     * These are category icons in a two-row horizontal grid. Each item's width is forced to a
     * quarter of the screen width, for example 270 px on a 1080 px screen.
     */
    val iconAdapter = object : BaseQuickAdapter<JxfClassBean,
            BaseDataBindingHolder<LayoutHomeIconItemBinding>>(R.layout.layout_home_icon_item) {
        override fun convert(holder: BaseDataBindingHolder<LayoutHomeIconItemBinding>, item: JxfClassBean) {
            holder.dataBinding?.run {
                setItem(item)
            }
            // The cast expects the item view's layout params to come from a RecyclerView.
            val params = holder.itemView.layoutParams as RecyclerView.LayoutParams
            params.width = ScreenUtils.getScreenWidth() / 4
            holder.itemView.layoutParams = params
            holder.itemView.setOnClickListener {
                NewsListActivity.Companion.launch(appContext, item)
            }
        }
    }

    /**
     * Each news row opens the detail screen for its item, passing false as the third argument.
     */
    val newsAdapter: BaseQuickAdapter<JxfNewsBean, BaseDataBindingHolder<LayoutHomeNewsItemBinding>> =
        object : BaseQuickAdapter<JxfNewsBean, BaseDataBindingHolder<LayoutHomeNewsItemBinding>>(R.layout.layout_home_news_item) {
            override fun convert(
                holder: BaseDataBindingHolder<LayoutHomeNewsItemBinding>,
                item: JxfNewsBean
            ) {
                holder.dataBinding?.run {
                    setItem(item)
                }
                holder.itemView.setOnClickListener {
                    NewsDetailActivity.Companion.launch(appContext, item, false)
                }
            }
        }


    /**
     * Each video cell starts the web-view player for its item.
     */
    val videoAdapter = object : BaseQuickAdapter<JxfVideoBean,
            BaseDataBindingHolder<LayoutHomeVideoItemBinding>>(R.layout.layout_home_video_item) {
        override fun convert(holder: BaseDataBindingHolder<LayoutHomeVideoItemBinding>, item: JxfVideoBean) {
            holder.dataBinding?.run {
                setVideo(item)
            }
            holder.itemView.setOnClickListener {
                VideoWebViewPlayActivity.Companion.start(appContext, item)
            }
        }
    }

    /**
     * A tap here only sends a request for details; the result comes back through galleyDetailLive
     * in onInit.
     */
    val galleryAdapter = object : BaseQuickAdapter<JxfGallery,
            BaseDataBindingHolder<LayoutHomeResultItemBinding>>(R.layout.layout_home_result_item) {
        override fun convert(holder: BaseDataBindingHolder<LayoutHomeResultItemBinding>, item: JxfGallery) {
            holder.dataBinding?.run {
                setItem(item)
            }
            holder.itemView.setOnClickListener {
                viewModel.getGalleyDetail(item.id)

            }

        }
    }

    override fun onInit(savedInstanceState: Bundle?) {
        super.onInit(savedInstanceState)

        val dataBinding = binding
        // The top padding equals the status bar height, so the content starts below the status
        // bar.
        dataBinding.layoutRoot.setPadding(0, StatusBarUtils.INSTANCE.getStatusBarHeight(appContext), 0, 0)
        dataBinding.searchText.setOnClickListener {
            SearchActivity.Companion.launch(appContext)
        }
        dataBinding.createMenuIcon.setOnClickListener {
            // Creating a result requires login. Without it, the user is sent to the login screen
            // instead.
            if (!LoginManager.isLogin()) {
                LoginActivity.Companion.start(appContext, false)
            } else {
                CreateResultActivity.Companion.start(appContext)
            }
        }
        // A horizontal grid with a span count of 2 gives two rows that scroll sideways. The
        // indicator below follows that scrolling.
        dataBinding.iconsList.layoutManager = GridLayoutManager(appContext, 2, GridLayoutManager.HORIZONTAL, false)
        dataBinding.iconsList.adapter = iconAdapter
        dataBinding.iconIndicator.attachToRecyclerView(dataBinding.iconsList)

        dataBinding.lockMoreLayout.setOnClickListener {
            VideoListActivity.Companion.launch(appContext)
        }

        dataBinding.lookResultLayout.setOnClickListener {
            ResultActivity.Companion.start(appContext)
        }

        // Hot videos and gallery items both use three-column vertical grids.
        dataBinding.hotsVideosList.layoutManager = GridLayoutManager(appContext, 3)
        dataBinding.hotsVideosList.adapter = videoAdapter
        dataBinding.resultList.layoutManager = GridLayoutManager(appContext, 3)
        dataBinding.resultList.adapter = galleryAdapter
        dataBinding.newsList.layoutManager = LinearLayoutManager(appContext)
        dataBinding.newsList.adapter = newsAdapter

        dataBinding.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // pageIndex is raised before the request, so the news observer sees a value above
                // 1 and appends rather than replaces.
                viewModel.pageIndex++
                viewModel.getHomeRecommendNews()
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Resetting to 1 makes the news observer clear the old rows when the fresh first
                // page arrives.
                viewModel.pageIndex = 1
                onFirstLoad()
            }
        })

        // Each home data delivery rebuilds the banner with a new adapter. It also replaces the
        // icon, video and gallery lists wholesale through setList.
        viewModel.homeDataLive.observe(this) { bean ->
            with(dataBinding.refreshLayout) {
                // Both observers pass the refresh layout to finishSmartRefresh, so either response
                // calls it.
                finishSmartRefresh(this)
            }
            dataBinding.banner.addBannerLifecycleObserver(this)
                .setAdapter(ImageAdapter(bean.banner))
                .setIndicator(CircleIndicator(appContext))
                .setBannerGalleryMZ(30, 0.8f)
                .start()
            iconAdapter.setList(bean.iconsInfo)
            videoAdapter.setList(bean.videos)
            galleryAdapter.setList(bean.gallery)
        }

        viewModel.recommendNewsLive.observe(this) {
            with(dataBinding.refreshLayout) {
                finishSmartRefresh(this)
            }
            // Worked case: after a refresh, pageIndex is 1, so the old rows are cleared and page
            // one is added. After one load more, pageIndex is 2, so the new rows are appended
            // after the existing ones.
            if (viewModel.pageIndex == 1) {
                newsAdapter.data.clear()
            }
            newsAdapter.addData(it)
        }

        // Collects each detail entry's imageUrl, in order, into the list passed to the image
        // viewer.
        viewModel.galleyDetailLive.observe(this) { it ->
            val list = arrayListOf<String>()
            it.forEach {
                list.add(it.imageUrl)
            }
            BigImageViewActivity.Companion.start(appContext, list)
        }
    }

    /**
     * The home screen draws its own header, so the base toolbar is hidden.
     */
    override fun isShowToolbar(): Boolean = false

    override fun getLayoutId(): Int = R.layout.fragment_home

    /**
     * This also runs from onRefresh, so a refresh re-requests both the home data and the news page
     * reset to 1.
     */
    override fun onFirstLoad() {
        super.onFirstLoad()
        viewModel.getHomeData()
        viewModel.getHomeRecommendNews()
    }

}
