package mine

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle

import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.obriren.mv.utils.LiveDataBus
import com.obriren.mv.utils.StatusBarUtils
import com.obriren.mv.utils.ToastUtils
import com.obriren.shuangying.R
import com.obriren.shuangying.bean.JxfMyResult
import com.obriren.shuangying.engine.GlideEngine
import com.obriren.shuangying.http.DataViewModel
import com.obriren.shuangying.ui.my.FeedBackActivity
import com.obriren.shuangying.ui.my.MyCollectionActivity
import com.obriren.shuangying.ui.my.SettingActivity
import com.obriren.shuangying.ui.user.ChangeUserActivity
import com.tbruyelle.rxpermissions2.RxPermissions

import app.base.BaseFragment
import app.databinding.FragmentMyBinding
import app.databinding.MyResultItemBinding
import app.image.ImageLoader
import app.login.LoginManager

/**
 * Mine tab: the logged-in user's head picture, nickname and signature, the entries to the user's
 * screens, and the user's results. Tapping the head picture picks a new one and uploads it.
 */
class MineFragment : BaseFragment<DataViewModel, FragmentMyBinding>() {

    companion object Factory {
        fun newInstance(): MineFragment = MineFragment()
    }

    val resultAdapter = object : BaseQuickAdapter<JxfMyResult,
            BaseDataBindingHolder<MyResultItemBinding>>(R.layout.layout_my_result_item) {
        override fun convert(holder: BaseDataBindingHolder<MyResultItemBinding>, item: JxfMyResult) {
            holder.dataBinding?.run {
                setMyResult(item)
            }
        }
    }

    override fun onInit(savedInstanceState: Bundle?) {
        super.onInit(savedInstanceState)

        val dataBinding = binding
        // Top padding equals the status bar height, because this screen shows no toolbar.
        dataBinding.layoutRoot.setPadding(0, StatusBarUtils.INSTANCE.getStatusBarHeight(appContext), 0, 0)
        dataBinding.headImage.setOnClickListener {
            RxPermissions(requireActivity())
                .request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe { granted ->
                    if (granted) openPicker() else ToastUtils.INSTANCE.showToast("请同意对应的权限才能使用该功能")
                }
        }
        dataBinding.changeInfoText.setOnClickListener {
            ChangeUserActivity.Companion.start(appContext)
        }
        dataBinding.collectionText.setOnClickListener {
            MyCollectionActivity.Companion.start(appContext, false)
        }
        dataBinding.feedbackText.setOnClickListener {
            FeedBackActivity.Companion.start(appContext)
        }
        dataBinding.settingText.setOnClickListener {
            SettingActivity.Companion.start(appContext)
        }
        dataBinding.resultList.layoutManager = LinearLayoutManager(appContext)
        dataBinding.resultList.adapter = resultAdapter

        viewModel.myResultLive.observe(this) {
            resultAdapter.setList(it)
        }

        // changeHeadPic saves the new user before this toast is posted, so the head picture is
        // read again from the saved user.
        viewModel.toastLive.observe(this) {
            ToastUtils.INSTANCE.showToast(it)
            showUser()
        }

        // Login, logout and user edits are announced on "loginOk", a new result on "update_event".
        LiveDataBus.getInstance().getChannel("loginOk").observe(this) {
            onFirstLoad()
        }
        LiveDataBus.getInstance().getChannel("update_event").observe(this) {
            onFirstLoad()
        }
    }

    /**
     * Shows the saved user, or the default picture and empty texts when nobody is logged in.
     */
    fun showUser() {
        val dataBinding = binding
        if (LoginManager.isLogin()) {
            val user = LoginManager.currentUser()
            ImageLoader.getInstance().load(user.headPic, R.mipmap.default_head_pic, dataBinding.headImage)
            dataBinding.nickNameText.text = user.nickName
            dataBinding.signText.text = user.userSign
        } else {
            dataBinding.headImage.setImageResource(R.mipmap.default_head_pic)
            dataBinding.nickNameText.text = ""
            dataBinding.signText.text = ""
        }
    }

    fun openPicker() {
        // Created with this fragment, so the result comes to this fragment's onActivityResult.
        PictureSelector.create(this)
            .openGallery(PictureMimeType.ofImage())
            .imageEngine(GlideEngine.createGlideEngine())
            .selectionMode(PictureConfig.SINGLE)
            .isSingleDirectReturn(true)
            .isCamera(false)
            .isCompress(true)
            .forResult(PictureConfig.CHOOSE_REQUEST)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            val list = PictureSelector.obtainMultipleResult(data)
            if (list.isNotEmpty()) {
                val media = list[0]
                val path = if (media.isCompressed) media.compressPath else media.realPath
                viewModel.changeHeadPic(path)
                ImageLoader.getInstance().load(path, R.mipmap.default_head_pic, binding.headImage)
            }
        }
    }

    override fun isShowToolbar(): Boolean = false

    override fun getLayoutId(): Int = R.layout.fragment_my

    /**
     * Shows the user and loads the first page of the user's results. The bus channels reuse this.
     */
    override fun onFirstLoad() {
        super.onFirstLoad()
        showUser()
        if (LoginManager.isLogin()) {
            viewModel.pageIndex = 1
            viewModel.getMyResult()
        } else {
            resultAdapter.setList(null)
        }
    }

}
