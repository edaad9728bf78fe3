/*
 * Carries a nullable, mutable list of purchase records across Android Parcels. The outer
 * writeToParcel writes a presence flag (0 for null, 1 otherwise), then the list size, then each
 * item in list order. The Parcel constructor reads that same sequence back, so both sides must
 * change together.
 */
package com.landefen.vika.chat.model

import android.os.Parcel
import android.os.Parcelable

data class MutableGooglePayData(
    var list: MutableList<ItemMutableGooglePayData>? = null
) : Parcelable {
    data class ItemMutableGooglePayData(
        var uid: Long,
        var orderId: String? = null,
        var token: String? = null,
        var json: String? = null
    ) : Parcelable {
        /**
         * Reads fields in the exact order writeToParcel writes them: uid, orderId, token, json. A
         * string written as null reads back as null.
         */
        constructor(parcel: Parcel) : this(
            parcel.readLong(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        ) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeLong(uid)
            parcel.writeString(orderId)
            parcel.writeString(token)
            parcel.writeString(json)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Parcelable needs a static CREATOR field to rebuild items, and the outer constructor
         * calls it for each element.
         */
        companion object CREATOR : Parcelable.Creator<ItemMutableGooglePayData> {
            override fun createFromParcel(parcel: Parcel): ItemMutableGooglePayData {
                return ItemMutableGooglePayData(parcel)
            }

            override fun newArray(size: Int): Array<ItemMutableGooglePayData?> {
                return arrayOfNulls(size)
            }
        }
    }

    // Reads the format written by writeToParcel: presence flag, then size and items
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null
        else MutableList(parcel.readInt()) { ItemMutableGooglePayData.createFromParcel(parcel) }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (list == null) parcel.writeInt(0) else {
            // For a two-item list, the output is 1, then 2, then two item records. The reader
            // checks the flag before it reads the size.
            parcel.writeInt(1)
            parcel.writeInt(list!!.size)
            list?.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MutableGooglePayData> {
        override fun createFromParcel(parcel: Parcel): MutableGooglePayData {
            return MutableGooglePayData(parcel)
        }

        override fun newArray(size: Int): Array<MutableGooglePayData?> {
            return arrayOfNulls(size)
        }
    }
}
