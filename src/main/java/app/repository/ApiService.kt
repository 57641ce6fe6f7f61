/*
 * Declares the backend API for Retrofit, which builds the implementation from these annotations.
 * Every function except getAppActivity is a POST to a path resolved against the base URL. Most
 * send a HashMap as the request body, while updateUser sends a CommonUseBean and getHomeData sends
 * nothing. These calls get back a BaseResult wrapper whose payload is a single bean, a list or a
 * String. getAppActivity is a GET to a full URL given on each call, with the map appended as query
 * parameters, and its reply is parsed straight into SwitchBean.
 */
package app.repository

import com.obriren.shuangying.bean.BaseResult
import com.obriren.shuangying.bean.CommonUseBean
import com.obriren.shuangying.bean.JxfEquipmentBean
import com.obriren.shuangying.bean.JxfGallery
import com.obriren.shuangying.bean.JxfGalleryDetail
import com.obriren.shuangying.bean.JxfHomeDataBean
import com.obriren.shuangying.bean.JxfMyResult
import com.obriren.shuangying.bean.JxfNewsBean
import com.obriren.shuangying.bean.JxfVideoBean
import com.obriren.shuangying.bean.SwitchBean
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap
import retrofit2.http.Url
import java.util.HashMap

/**
 * Each function is suspend, so it must be called from a coroutine, for example inside
 * BaseViewModel.launch. Retrofit runs the request and resumes with the parsed body. A non-2xx
 * status or a network failure is thrown instead of returned, which is why callers rely on the
 * surrounding catch.
 */
interface ApiService {
    //首页数据
    @POST("news/getHomeData")
    suspend fun getHomeData(): BaseResult<JxfHomeDataBean>

    //获取新闻推荐数据
    @POST("news/getHomeRecommendNews")
    suspend fun getHomeRecommendNews(@Body map: HashMap<String, Any>): BaseResult<MutableList<JxfNewsBean>>

    //获取新闻数据
    @POST("news/getNewsByClass")
    suspend fun getNewsByClass(@Body map: HashMap<String, Any>): BaseResult<MutableList<JxfNewsBean>>

    //搜索新闻
    @POST("news/searchData")
    suspend fun searchData(@Body map: HashMap<String, Any>): BaseResult<MutableList<JxfNewsBean>>

    //新闻收藏
    @POST("news/collectionNews")
    suspend fun collectionNews(@Body map: HashMap<String, Any>): BaseResult<String>

    //获取我的收藏数据
    @POST("news/getMyCollects")
    suspend fun getMyCollects(@Body map: HashMap<String, Any>): BaseResult<MutableList<JxfNewsBean>>

    //获取推荐列表数据
    @POST("video/getVideoRecommend")
    suspend fun getVideoRecommend(@Body map: HashMap<String, Any>): BaseResult<MutableList<JxfVideoBean>>

    //获取视频列表数据
    @POST("video/getVideoList")
    suspend fun getVideoList(@Body map: HashMap<String, Any>): BaseResult<MutableList<JxfVideoBean>>

    //用户登录
    @POST("user/login")
    suspend fun login(@Body map: HashMap<String, Any>): BaseResult<CommonUseBean>

    //获取验证码
    @POST("user/sendCode")
    suspend fun sendCode(@Body map: HashMap<String, Any>): BaseResult<String>

    //用户注册
    @POST("user/register")
    suspend fun register(@Body map: HashMap<String, Any>): BaseResult<String>

    //修改用户密码
    @POST("user/resetPwd")
    suspend fun resetPwd(@Body map: HashMap<String, Any>): BaseResult<String>

    //修改用户信息
    @POST("user/updateUser")
    suspend fun updateUser(@Body bean: CommonUseBean): BaseResult<CommonUseBean>

    //获取设备信息
    @POST("equipment/getEquipmentInfo")
    suspend fun getEquipmentInfo(@Body map: HashMap<String, Any>): BaseResult<MutableList<JxfNewsBean>>

    //获取色卡数据
    @POST("gallery/getGalley")
    suspend fun getGalley(@Body map: HashMap<String, Any>): BaseResult<MutableList<JxfGallery>>

    //获取色卡详情
    @POST("gallery/getGalleyDetail")
    suspend fun getGalleyDetail(@Body map: HashMap<String, Any>): BaseResult<MutableList<JxfGalleryDetail>>

    //获取用户测试结果
    @POST("result/getMyResult")
    suspend fun getMyResult(@Body map: HashMap<String, Any>): BaseResult<MutableList<JxfMyResult>>

    //创建新的结果
    @POST("result/createResult")
    suspend fun createResult(@Body map: HashMap<String, Any>): BaseResult<String>

    //删除账号
    @POST("user/delUser")
    suspend fun delUser(@Body map: HashMap<String, Any>): BaseResult<String>

    //获取设备列表
    @POST("equipment/getEquipment")
    suspend fun getEquipment(@Body map: HashMap<String, Any>): BaseResult<MutableList<JxfEquipmentBean>>

    //提交反馈信息
    @POST("feedback/feedBack")
    suspend fun feedBack(@Body map: HashMap<String, Any>): BaseResult<String>

    //获取活动开关配置，返回内容不带 BaseResult 外壳
    @GET
    suspend fun getAppActivity(@Url url: String, @QueryMap map: HashMap<String, Any>): SwitchBean
}
