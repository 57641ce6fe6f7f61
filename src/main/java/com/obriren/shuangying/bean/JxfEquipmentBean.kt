/*
 * Holds an id, image url and name, and makes them Parcelable by writing them in that order.
 */
package com.obriren.shuangying.bean

import android.os.Parcel
import android.os.Parcelable

//设备
data class JxfEquipmentBean(
    val id: Int,
    val imageUrl: String,
    val name: String
) : Parcelable {
    /**
     * Reads fields in the same order writeToParcel writes them. A null string from the parcel
     * throws at the !! assertion.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(imageUrl)
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<JxfEquipmentBean> {
        override fun createFromParcel(parcel: Parcel): JxfEquipmentBean {
            return JxfEquipmentBean(parcel)
        }

        override fun newArray(size: Int): Array<JxfEquipmentBean?> {
            return arrayOfNulls(size)
        }
    }
}
