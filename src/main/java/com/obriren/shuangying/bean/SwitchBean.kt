package com.obriren.shuangying.bean

//开屏开关
data class SwitchBean(
    val openFlag: Boolean,
    val url: String
)
