/*
 * Groups the VipGoods items of one equity and makes the group Parcelable. The goods are written as
 * a count followed by each item's own fields, so createFromParcel reads the count first and then
 * calls VipGoods.CREATOR once per item.
 */
package com.brilaria.lazyprofit.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
public data class VipGoodsGroup constructor(
    val equityId: String,
    val equityName: String,
    val equityVersion: Int,
    val goods: List<VipGoods>
): Parcelable{

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(equityId)
        parcel.writeString(equityName)
        parcel.writeInt(equityVersion)
        // This count prefix is all the reader has to know how many VipGoods records follow; an
        // empty list writes 0 and reads back empty.
        parcel.writeInt(goods.size)
        for (item in goods){
            item.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VipGoodsGroup> = object : Parcelable.Creator<VipGoodsGroup> {
            override fun createFromParcel(parcel: Parcel): VipGoodsGroup {
                val equityId = parcel.readString()!!
                val equityName = parcel.readString()!!
                val equityVersion = parcel.readInt()
                val size = parcel.readInt()
                // Presized to the stored count.
                val list = ArrayList<VipGoods>(size)
                for (index in 0 until size){
                    list.add(VipGoods.CREATOR.createFromParcel(parcel))
                }
                return VipGoodsGroup(equityId, equityName, equityVersion, list)
            }

            override fun newArray(size: Int): Array<VipGoodsGroup?> {
                return arrayOfNulls(size)
            }
        }
    }
}
