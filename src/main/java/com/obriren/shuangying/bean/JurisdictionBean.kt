package com.obriren.shuangying.bean

/**
 * 权限相关
 */
data class JurisdictionBean(
    val resId: Int,
    val name: String,
    val des: String
)
