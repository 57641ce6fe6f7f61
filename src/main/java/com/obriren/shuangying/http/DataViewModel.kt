/*
 * Connects screens to the backend. Each public method builds a HashMap of request fields, makes
 * one repository call inside BaseViewModel's launch, and puts the result into a matching
 * MutableLiveData that the UI observes. The repository is built once, on first use, from
 * NetworkManager's Retrofit instance. Paged requests read the shared mutable pageIndex, so callers
 * set it before calling. Calls tied to the signed-in user read its id from LoginManager. Many
 * action results go to the single toastLive, so one observer sees the outcomes of feedback,
 * deletion, registration, profile edits and similar calls.
 */
package com.obriren.shuangying.http

import android.content.pm.PackageManager
import androidx.lifecycle.MutableLiveData
import app.common.ClientType
import com.obriren.shuangying.base.MyApplication
import app.login.LoginManager
import app.network.NetworkManager
import app.repository.ApiService
import app.repository.DataRepository
import app.utils.ImageUtil
import app.utils.SecureUtil
import com.obriren.mv.base.BaseViewModel
import com.obriren.shuangying.bean.CommonUseBean
import com.obriren.shuangying.bean.JxfEquipmentBean
import com.obriren.shuangying.bean.JxfGallery
import com.obriren.shuangying.bean.JxfGalleryDetail
import com.obriren.shuangying.bean.JxfHomeDataBean
import com.obriren.shuangying.bean.JxfMyResult
import com.obriren.shuangying.bean.JxfNewsBean
import com.obriren.shuangying.bean.JxfVideoBean
import com.obriren.shuangying.bean.SwitchBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DataViewModel : BaseViewModel() {
    /**
     * Kotlin's default lazy is synchronized, so the Retrofit service proxy and its DataRepository
     * are created at most once per view model, on the first getService call rather than at
     * construction.
     */
    private val serviceLazy = lazy {
        DataRepository(NetworkManager.retrofit.create(ApiService::class.java))
    }

    private fun getService(): DataRepository {
        return serviceLazy.value
    }


    /**
     * 页码
     */
    var pageIndex = 1

    /**
     * 吐司消息
     */
    val toastLive = MutableLiveData<String>()

    /**
     * 登录成功后返回的用户
     */
    val userLive = MutableLiveData<CommonUseBean>()

    /**
     * 手机验证码
     */
    val phoneCodeLive = MutableLiveData<String>()

    /**
     * 首页数据
     */
    val homeDataLive = MutableLiveData<JxfHomeDataBean>()

    /**
     *  首页推荐新闻集合
     */
    val recommendNewsLive = MutableLiveData<MutableList<JxfNewsBean>>()

    /**
     *  设备集合
     */
    val equipmentLive = MutableLiveData<MutableList<JxfEquipmentBean>>()

    /**
     *  设备新闻集合
     */
    val equipmentNewsLive = MutableLiveData<MutableList<JxfNewsBean>>()

    /**
     *  视频推荐集合
     */
    val videoLive = MutableLiveData<MutableList<JxfVideoBean>>()

    /**
     *  视频列表集合
     */
    val videoRecommendLive = MutableLiveData<MutableList<JxfVideoBean>>()

    /**
     * 图集详情集合
     */
    val galleyDetailLive = MutableLiveData<MutableList<JxfGalleryDetail>>()

    /**
     * 图集集合
     */
    val galleyLive = MutableLiveData<MutableList<JxfGallery>>()

    /**
     * 新闻集合
     */
    val collectedNewsLive = MutableLiveData<MutableList<JxfNewsBean>>()

    /**
     *  我的参展集合
     */
    val myResultLive = MutableLiveData<MutableList<JxfMyResult>>()


    /**
     * 开屏开关
     */
    val switchLive = MutableLiveData<SwitchBean>()

    /**
     *  获取开关状态
     */
    fun getSwitch(index: Int = 0) {
        // Passes isShowDialog = false to launch; most other methods here rely on its default
        // instead.
        launch({
            // The string comes from the application's manifest meta-data under APP_SPLASH_FLAG;
            // GET_META_DATA is required for getApplicationInfo to fill in metaData at all.
            val appPicPackageName = MyApplication.appContext!!.packageManager.getApplicationInfo(
                MyApplication.appContext!!.packageName,
                PackageManager.GET_META_DATA
            ).metaData.getString("APP_SPLASH_FLAG")
            val map = HashMap<String, Any>()
            map["appId"] = 58
            // The meta-data value is sent through SecureUtil.encode as name; if the key is absent
            // the value is null and the !! throws before any request is made.
            map["name"] = SecureUtil.encode(appPicPackageName!!)
            switchLive.value = getService().getAppActivity(map)
        }, isShowDialog = false)
    }

    /**
     *  反馈
     */
    fun feedBack(des: String, cons: String) {
        launch({
            val map = HashMap<String, Any>()
            // The user id is read at request time from LoginManager, so a user must be signed in
            // when this runs.
            map["userId"] = LoginManager.currentUser().id
            map["feedDes"] = des
            map["feedCons"] = cons
            toastLive.value = getService().feedBack(map)
        })
    }

    /**
     *  创建参展
     */
    fun createResult(isOpen: Boolean, bean: JxfNewsBean?, desInfo: String, selPicPath: ArrayList<String>) {
        launch({
            // The image processing and the request run on Dispatchers.IO, so the result is
            // published with postValue; LiveData.setValue may only be called on the main thread.
            withContext(Dispatchers.IO) {
                val map = HashMap<String, Any>()
                // The server receives the visibility flag as 1 or 0, not as a boolean.
                map["isOpen"] = if (isOpen) 1 else 0
                map["userId"] = LoginManager.currentUser().id
                // newsId is added only when a bean is given; with null the key is left out of the
                // map entirely.
                bean?.let {
                    map["newsId"] = it.id
                }
                map["desInfo"] = desInfo
                //处理好图片路径并传到服务器
                var picPaths = ""
                // Entries equal to "addPic" are skipped and each other path is converted by
                // ImageUtil.path and joined with "|". If path returns p1 and p2 for ["a.jpg",
                // "addPic", "b.jpg"], picPaths becomes "p1|p2|".
                selPicPath.forEach {
                    if (it != "addPic") {
                        val serverPicPath = ImageUtil.path(it)
                        picPaths += serverPicPath + "|"
                    }
                }
                // Drops the trailing "|", turning "p1|p2|" into "p1|p2". An empty list, or one
                // holding only "addPic", leaves picPaths empty, so images is sent as "".
                if (picPaths.length > 1) {
                    picPaths = picPaths.substring(0, picPaths.length - 1)
                }
                map["images"] = picPaths
                toastLive.postValue(getService().createResult(map))
            }
        })
    }

    /**
     *  删除账户
     */
    fun delUser() {
        launch({
            val map = HashMap<String, Any>()
            // The account is identified under the key id, not userId as in the other user-scoped
            // requests.
            map["id"] = LoginManager.currentUser().id
            toastLive.value = getService().delUser(map)
        })
    }

    /**
     *  收藏新闻
     */
    fun collectionNews(newsId: Int) {
        launch({
            val map = HashMap<String, Any>()
            map["newsId"] = newsId
            map["userId"] = LoginManager.currentUser().id
            toastLive.value = getService().collectionNews(map)
        })

    }

    /**
     *  获取首页数据
     */
    fun getHomeData() {
        launch({
            // Takes no parameters and ignores pageIndex; the whole home payload replaces
            // homeDataLive's value.
            homeDataLive.value = getService().getHomeData()
        })
    }

    /**
     *  获取首页推荐新闻
     */
    fun getHomeRecommendNews() {
        launch({
            val map = HashMap<String, Any>()
            // Sends the current pageIndex unchanged; advancing or resetting it is up to the
            // caller.
            map["pageIndex"] = pageIndex
            recommendNewsLive.value = getService().getHomeRecommendNews(map)
        }, isShowDialog = false)
    }

    /**
     *  获取图集详情
     */
    fun getGalleyDetail(galleyId: Int) {
        launch({
            val map = HashMap<String, Any>()
            map["galleyId"] = galleyId
            galleyDetailLive.value = getService().getGalleyDetail(map)
        })
    }

    /**
     *  获取图集
     */
    fun getGalley() {
        launch({
            val map = HashMap<String, Any>()
            map["pageIndex"] = pageIndex
            galleyLive.value = getService().getGalley(map)
        })
    }

    /**
     *  视频推荐
     */
    fun getVideoRecommend(videoId: Int) {
        launch({
            val map = HashMap<String, Any>()
            map["videoId"] = videoId
            // Recommendations for one video go to videoLive, while getVideoList below fills
            // videoRecommendLive.
            videoLive.value = getService().getVideoRecommend(map)
        }, isShowDialog = false)
    }

    /**
     *  视频列表
     */
    fun getVideoList() {
        launch({
            val map = HashMap<String, Any>()
            map["pageIndex"] = pageIndex
            videoRecommendLive.value = getService().getVideoList(map)
        })

    }

    /**
     *  分类新闻列表
     */
    fun getNewsByClass(parentId: Int) {
        launch({
            val map = HashMap<String, Any>()
            // Results share collectedNewsLive with searchData and getMyCollects, so an observer of
            // that field sees whichever of the three finished last.
            map["pageIndex"] = pageIndex
            map["parentId"] = parentId
            collectedNewsLive.value = getService().getNewsByClass(map)
        })

    }

    /**
     *  设备详情新闻列表
     */
    fun getEquipmentInfo(eqId: Int) {
        launch({
            val map = HashMap<String, Any>()
            map["eqId"] = eqId
            map["pageIndex"] = pageIndex
            equipmentNewsLive.value = getService().getEquipmentInfo(map)
        })
    }

    /**
     *  设备集合
     */
    fun getEquipment() {
        launch({
            val map = HashMap<String, Any>()
            map["pageIndex"] = pageIndex
            equipmentLive.value = getService().getEquipment(map)
        })
    }


    /**
     *  搜索
     */
    fun searchData(key: String) {
        launch({
            val map = HashMap<String, Any>()
            map["pageIndex"] = pageIndex
            map["key"] = key
            // The search key and the current pageIndex are the only filters sent.
            collectedNewsLive.value = getService().searchData(map)
        })
    }

    /**
     *  我收藏的
     */
    fun getMyCollects() {
        launch({
            val map = HashMap<String, Any>()
            map["pageIndex"] = pageIndex
            // Paging comes from pageIndex and the owner from the current user's id; results land
            // in the shared collectedNewsLive.
            map["userId"] = LoginManager.currentUser().id
            collectedNewsLive.value = getService().getMyCollects(map)
        })
    }

    /**
     *  我的参展
     */
    fun getMyResult() {
        launch({
            val map = HashMap<String, Any>()
            map["pageIndex"] = pageIndex
            map["userId"] = LoginManager.currentUser().id
            myResultLive.value = getService().getMyResult(map)
        })
    }

    /**
     *  修改头像
     */
    fun changeHeadPic(compressPath: String) {
        launch({
            withContext(Dispatchers.IO) {
                // ImageUtil.path converts the compressed local file before the user is changed,
                // and that happens on Dispatchers.IO together with the request.
                val logoPath = ImageUtil.path(compressPath)
                val user = LoginManager.currentUser()
                // The object from LoginManager.currentUser is changed in place, so its headPic is
                // already updated before the server replies.
                user.headPic = logoPath
                val newUser = getService().updateUser(user)
                // The user object returned by the server is what gets stored, not the locally
                // changed copy.
                LoginManager.saveUser(newUser)
                toastLive.postValue("修改成功")
            }
        })
    }

    /**
     *  修改用户信息
     */
    fun updateUser(nickName: String, userSign: String) {
        launch({
            val user = LoginManager.currentUser()
            // Like changeHeadPic, this changes the current user object in place and then stores
            // the server's returned user; this one runs in launch's own context, so it uses
            // toastLive.value directly.
            user.nickName = nickName
            user.userSign = userSign
            val newUser = getService().updateUser(user)
            LoginManager.saveUser(newUser)
            toastLive.value = "修改成功"
        })
    }

    /**
     * 获取验证码
     */
    fun getPhoneCode(phone: String, isRegister: Boolean) {
        launch({
            val map = HashMap<String, Any>()
            map["phone"] = phone
            // The register flag and the ClientType value are sent with the phone number to the
            // sendCode call.
            map["register"] = isRegister
            map["type"] = ClientType.getType()
            phoneCodeLive.value = getService().sendCode(map)
        })
    }

    /**
     * 注册
     */
    fun register(userName: String, nickName: String, code: String, pwd: String) {
        launch({
            val map = HashMap<String, Any>()
            map["userName"] = userName
            // type is filled from ClientType.getType(), as it is for the code, login and reset
            // requests.
            map["type"] = ClientType.getType()
            map["nickName"] = nickName
            map["pwd"] = pwd
            map["code"] = code
            toastLive.value = getService().register(map)
        })
    }

    /**
     * 登录
     */
    fun login(name: String, pwd: String) {
        launch({
            val map = HashMap<String, Any>()
            map["userName"] = name
            map["pwd"] = pwd
            map["type"] = ClientType.getType()
            // The logged-in user is only published to userLive; nothing here saves it through
            // LoginManager.
            userLive.value = getService().login(map)
        })
    }

    /**
     * 重置密码
     */
    fun resetPwd(userName: String, code: String, pwd: String) {
        launch({
            val map = HashMap<String, Any>()
            map["userName"] = userName
            map["code"] = code
            // The verification code and the new password go in one request, together with the
            // client type.
            map["type"] = ClientType.getType()
            map["pwd"] = pwd
            toastLive.value = getService().resetPwd(map)
        })
    }
}
