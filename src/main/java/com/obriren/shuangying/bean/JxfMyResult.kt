package com.obriren.shuangying.bean

//我的参展
data class JxfMyResult(
    val id: Int,
    val createTime: String,
    val jrNews: JxfNewsBean?,
    val headPic: String?,
    val images: String?,
    val desInfo: String
)
