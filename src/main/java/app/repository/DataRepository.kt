/*
 * Passes each request straight to the ApiService method of the same name, handing on any map or
 * CommonUseBean argument unchanged. Every function except getAppActivity wraps its service call in
 * apiCall from BaseRepository, so its return type is whatever apiCall yields for that block.
 * getAppActivity calls the service directly and returns its SwitchBean. The repository keeps no
 * state beyond the service given at construction, and its calls need no set order.
 */
package app.repository

import app.base.BaseRepository
import com.obriren.shuangying.bean.CommonUseBean
import com.obriren.shuangying.bean.SwitchBean
import java.util.HashMap

class DataRepository(val service: ApiService):
    BaseRepository() {
    //首页数据
    suspend fun getHomeData() = apiCall {
        // Unlike the other requests, this one takes no parameters.
        service.getHomeData()
    }

    //获取新闻推荐数据
    suspend fun getHomeRecommendNews(map: HashMap<String, Any>) = apiCall {
        service.getHomeRecommendNews(map)
    }

    //获取新闻数据
    suspend fun getNewsByClass(map: HashMap<String, Any>) = apiCall {
        service.getNewsByClass(map)
    }

    //搜索新闻
    suspend fun searchData(map: HashMap<String, Any>) = apiCall {
        service.searchData(map)
    }

    //新闻收藏
    suspend fun collectionNews(map: HashMap<String, Any>) = apiCall {
        service.collectionNews(map)
    }

    //获取我的收藏数据
    suspend fun getMyCollects(map: HashMap<String, Any>) = apiCall {
        service.getMyCollects(map)
    }

    //获取推荐列表数据
    suspend fun getVideoRecommend(map: HashMap<String, Any>) = apiCall {
        service.getVideoRecommend(map)
    }

    //获取视频列表数据
    suspend fun getVideoList(map: HashMap<String, Any>) = apiCall {
        service.getVideoList(map)
    }

    //用户登录
    suspend fun login(map: HashMap<String, Any>) = apiCall {
        service.login(map)
    }

    //获取验证码
    suspend fun sendCode(map: HashMap<String, Any>) = apiCall {
        service.sendCode(map)
    }

    //用户注册
    suspend fun register(map: HashMap<String, Any>) = apiCall {
        service.register(map)
    }

    //修改用户密码
    suspend fun resetPwd(map: HashMap<String, Any>) = apiCall {
        service.resetPwd(map)
    }

    //修改用户信息
    suspend fun updateUser(bean: CommonUseBean) = apiCall {
        // This is the only function that sends an object body rather than a key–value map.
        service.updateUser(bean)
    }

    //获取设备信息
    suspend fun getEquipmentInfo(map: HashMap<String, Any>) = apiCall {
        // This calls getEquipmentInfo, while the function further down with the same Chinese
        // comment calls a different endpoint, getEquipment.
        service.getEquipmentInfo(map)
    }

    //获取色卡数据
    suspend fun getGalley(map: HashMap<String, Any>) = apiCall {
        service.getGalley(map)
    }

    //获取色卡详情
    suspend fun getGalleyDetail(map: HashMap<String, Any>) = apiCall {
        service.getGalleyDetail(map)
    }

    //获取用户测试结果
    suspend fun getMyResult(map: HashMap<String, Any>) = apiCall {
        service.getMyResult(map)
    }

    //创建新的结果
    suspend fun createResult(map: HashMap<String, Any>) = apiCall {
        service.createResult(map)
    }

    //删除账号
    suspend fun delUser(map: HashMap<String, Any>) = apiCall {
        service.delUser(map)
    }

    //获取设备信息
    suspend fun getEquipment(map: HashMap<String, Any>) = apiCall {
        service.getEquipment(map)
    }

    //提交反馈信息
    suspend fun feedBack(map: HashMap<String, Any>) = apiCall {
        service.feedBack(map)
    }

    //获取活动开关配置，直接请求，不经过 apiCall
    suspend fun getAppActivity(map: HashMap<String, Any>): SwitchBean {
        // The endpoint is read from the app.switchUrl system property on every call, and the
        // built-in default is used when that property is unset. Nothing here catches exceptions,
        // so any failure from the service call reaches the caller directly.
        return service.getAppActivity(System.getProperty("app.switchUrl", "https://switch-service.example/appactivities/getAppActivityByAppIdAndName"),map)
    }
}
