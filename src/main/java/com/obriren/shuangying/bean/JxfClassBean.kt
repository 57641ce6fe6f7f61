/*
 * Holds an item with id, title, images and optional childs and parentId, and makes it Parcelable.
 * The constructor reads fields in exactly the order writeToParcel writes them. The nullable
 * parentId travels as a flag followed by its value.
 */
package com.obriren.shuangying.bean

import android.os.Parcel
import android.os.Parcelable

data class JxfClassBean(
    val childs: String?,
    val id: Int,
    val images: String,
    val parentId: Int?,
    val title: String
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt(),
        parcel.readString()!!,
        // a leading 0 marks a missing parentId, otherwise the value follows
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(childs)
        parcel.writeInt(id)
        parcel.writeString(images)
        // Writing 1 before the value lets the reader tell null from a real id such as 0. Skipping
        // the flag would shift every later read.
        if (parentId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(parentId)
        }
        parcel.writeString(title)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<JxfClassBean> {
        override fun createFromParcel(parcel: Parcel): JxfClassBean {
            return JxfClassBean(parcel)
        }

        override fun newArray(size: Int): Array<JxfClassBean?> {
            return arrayOfNulls(size)
        }
    }
}
