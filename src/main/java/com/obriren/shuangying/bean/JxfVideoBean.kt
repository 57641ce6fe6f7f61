/*
 * A video entry that Android can pass in a Parcel, and which the video list hands to the play
 * screen on a tap. The Parcel constructor reads id, title, cover URL and play URL in exactly the
 * order writeToParcel writes them.
 */
package com.obriren.shuangying.bean

import android.os.Parcel
import android.os.Parcelable

//视频
data class JxfVideoBean(
    val id: Int,
    val title: String,
    val videoCoverUrl: String,
    val videoPlayUrl: String
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(title)
        parcel.writeString(videoCoverUrl)
        parcel.writeString(videoPlayUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<JxfVideoBean> {
        override fun createFromParcel(parcel: Parcel): JxfVideoBean {
            return JxfVideoBean(parcel)
        }

        override fun newArray(size: Int): Array<JxfVideoBean?> {
            return arrayOfNulls(size)
        }
    }
}
