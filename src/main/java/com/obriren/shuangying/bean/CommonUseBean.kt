package com.obriren.shuangying.bean

/**
 * Fields declared var can be edited in place, and userSign may be null.
 */
data class CommonUseBean( //用户表
    val createTime: String,//创建时间
    val id: Int,
    var headPic: String,//头型
    var nickName: String,//昵称
    val pwd: String,//密码
    val type: String,//用户类型
    val userName: String,//用户名
    var userSign: String?//个人签名
)
