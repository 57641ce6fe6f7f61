/*
 * A gallery entry with id, title, cover url and creation time.
 */
package com.obriren.shuangying.bean

data class JxfGallery(
    val coverUrl: String,
    val createTime: Any,
    val id: Int,
    val title: String
)
