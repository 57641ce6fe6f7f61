/*
 * One gallery image, linked by gralleryId, with title, url and description.
 */
package com.obriren.shuangying.bean

data class JxfGalleryDetail(
    val gralleryDes: String,
    val gralleryId: Int,
    val id: Int,
    val imageTitle: String,
    val imageUrl: String
)
