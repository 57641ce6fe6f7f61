/*
 * A news item that Android can pass in a Parcel, as the home screen test reads it back from the
 * gmNews intent extra. writeToParcel writes id, title, content, imageUrl and createTime in that
 * order, and the Parcel constructor must read them in the same order.
 */
package com.obriren.shuangying.bean

import android.os.Parcel
import android.os.Parcelable

//新闻
data class JxfNewsBean(
    val id: Int,
    val title: String,
    val content: String,
    val imageUrl: String,
    val createTime: String?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(title)
        parcel.writeString(content)
        parcel.writeString(imageUrl)
        parcel.writeString(createTime)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<JxfNewsBean> {
        override fun createFromParcel(parcel: Parcel): JxfNewsBean {
            return JxfNewsBean(parcel)
        }

        override fun newArray(size: Int): Array<JxfNewsBean?> {
            return arrayOfNulls(size)
        }
    }
}
