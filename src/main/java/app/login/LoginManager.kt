package app.login

import com.google.gson.Gson
import com.obriren.mv.utils.PreferenceHelper
import com.obriren.shuangying.bean.CommonUseBean

/**
 * The logged-in user is kept as JSON under the preference key "user"; an empty value means
 * nobody is logged in.
 */
object LoginManager {
    private const val KEY_USER = "user"

    fun isLogin(): Boolean {
        return !PreferenceHelper.getInstance().getString(KEY_USER, "").isNullOrEmpty()
    }

    fun currentUser(): CommonUseBean {
        return Gson().fromJson(PreferenceHelper.getInstance().getString(KEY_USER, ""), CommonUseBean::class.java)
    }

    fun saveUser(user: CommonUseBean) {
        PreferenceHelper.getInstance().putString(KEY_USER, Gson().toJson(user))
    }

    fun logout() {
        PreferenceHelper.getInstance().putString(KEY_USER, "")
    }
}
