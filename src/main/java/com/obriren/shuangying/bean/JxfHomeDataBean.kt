package com.obriren.shuangying.bean

//首页数据
data class JxfHomeDataBean(
    val banner: MutableList<JxfNewsBean>,
    val iconsInfo: MutableList<JxfClassBean>,
    val videos: MutableList<JxfVideoBean>,
    val gallery: MutableList<JxfGallery>
)
