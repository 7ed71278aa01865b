/*
 * Describes one purchasable VIP goods item, with its equity, trial, pricing and display fields,
 * and flattens it into an Android Parcel. writeToParcel and CREATOR.createFromParcel must stay in
 * lockstep: each field is written and read in the same order, and the nullable extra is preceded
 * by an int marker. equals and hashCode are written out by hand over all sixteen properties, so
 * both need updating whenever a field is added. toJsonString gives a JSON form of the same object.
 */
package com.brilaria.lazyprofit.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.json.toJson

@Keep
public data class VipGoods(
    public val equityVersion: Int,
    public val equityId: String,
    public val equityName: String,
    public val goodsId: String,     //表示商品id
    public val goodsName: String,
    public val trialPayType: Int,
    public val isTrial: Int,     //是否有试用期
    public val sortNumber: Int,    //商品排序字段
    public val price: String,
    public val oriPrice: String,    //原价价格
    public val disPrice: String,
    public val days: Int,
    public val equityDurationType: Int,
    public val flags: List<String>,
    public val images: List<String>,
    public val extra: GoodsExtra?
): Parcelable{

    /**
     * createFromParcel reads these values back by position, so reordering, adding or removing a
     * write here without the same change there shifts every later value.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(equityVersion)
        parcel.writeString(equityId)
        parcel.writeString(equityName)
        parcel.writeString(goodsId)
        parcel.writeString(goodsName)
        parcel.writeInt(trialPayType)
        parcel.writeInt(isTrial)
        parcel.writeInt(sortNumber)
        parcel.writeString(price)
        parcel.writeString(oriPrice)
        parcel.writeString(disPrice)
        parcel.writeInt(days)
        parcel.writeInt(equityDurationType)
        // The flags parameter, an Int, shadows the property inside this method, so this.flags is
        // needed to reach the list.
        parcel.writeStringList(this.flags)
        parcel.writeStringList(images)
        // The 0 or 1 marker tells the reader whether GoodsExtra data follows; extra is written
        // inline with no class name, so the reader calls GoodsExtra.CREATOR directly.
        if (extra == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            extra.writeToParcel(parcel, flags)
        }
    }

    /**
     * 0 means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VipGoods) return false

        if (equityVersion != other.equityVersion) return false
        if (equityId != other.equityId) return false
        if (equityName != other.equityName) return false
        if (goodsId != other.goodsId) return false
        if (goodsName != other.goodsName) return false
        if (trialPayType != other.trialPayType) return false
        if (isTrial != other.isTrial) return false
        if (sortNumber != other.sortNumber) return false
        if (price != other.price) return false
        if (oriPrice != other.oriPrice) return false
        if (disPrice != other.disPrice) return false
        if (days != other.days) return false
        if (equityDurationType != other.equityDurationType) return false
        if (flags != other.flags) return false
        if (images != other.images) return false
        if (extra != other.extra) return false

        return true
    }

    /**
     * Starts from equityVersion and folds in each property with multiplier 31, so it stays
     * consistent with equals; Int fields are added as they are, and a null extra adds 0.
     */
    public override fun hashCode(): Int {
        var result = equityVersion
        result = 31 * result + equityId.hashCode()
        result = 31 * result + equityName.hashCode()
        result = 31 * result + goodsId.hashCode()
        result = 31 * result + goodsName.hashCode()
        result = 31 * result + trialPayType
        result = 31 * result + isTrial
        result = 31 * result + sortNumber
        result = 31 * result + price.hashCode()
        result = 31 * result + oriPrice.hashCode()
        result = 31 * result + disPrice.hashCode()
        result = 31 * result + days
        result = 31 * result + equityDurationType
        result = 31 * result + flags.hashCode()
        result = 31 * result + images.hashCode()
        result = 31 * result + (extra?.hashCode() ?: 0)
        return result
    }

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<VipGoods> = object : Parcelable.Creator<VipGoods> {
            // Reads in exactly the order writeToParcel wrote; each !! throws NullPointerException
            // if a null string or list was stored, and a marker of 0 yields a null extra.
            override fun createFromParcel(parcel: Parcel): VipGoods {
                return VipGoods(
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.createStringArrayList()!!,
                    parcel.createStringArrayList()!!,
                    if (parcel.readInt() == 0) null else GoodsExtra.CREATOR.createFromParcel(parcel)
                )
            }

            // Arrays returned here start with every slot null.
            override fun newArray(size: Int): Array<VipGoods?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Delegates to the toJson extension from app.json.
     */
    public fun toJsonString(): String {
        return toJson()
    }

}
