/*
 * Holds one user's equity record, which Gson fills from JSON through the @SerializedName keys, so
 * renaming a Kotlin property does not change the key it reads; @Keep stops code shrinking from
 * removing or renaming the class. endTime and times are var, so they can change after parsing
 * while the other fields stay fixed.
 */
package com.brilaria.lazyprofit.bean

import androidx.annotation.Keep
import app.codec.Codec
import com.google.gson.annotations.SerializedName

@Keep
data class Equity(
    //appid
    @SerializedName("appId") val appId: String,
    //用户id
    @SerializedName("userId") val userId: String,
    //权益id
    @SerializedName("equityId") val equityId: String,
    //权益名称
    @SerializedName("equityName") val equityName: String,
    //权益过期时间
    @SerializedName("endTime") var endTime: Long,
    //权益动态变化信息
    @SerializedName("equityIds") val equityIds: String,
    @SerializedName("times") var times: Int,
    @SerializedName("timesEquityIds") val timesEquityIds: String
){
    /**
     * Puts a Codec.decode result before each of the eight fields and appends one more after the
     * last field.
     */
    override fun toString(): String {
        return Codec.decode(byteArrayOf(), byteArrayOf()) + appId +
                Codec.decode(byteArrayOf(), byteArrayOf()) + userId +
                Codec.decode(byteArrayOf(), byteArrayOf()) + equityId +
                Codec.decode(byteArrayOf(), byteArrayOf()) + equityName +
                Codec.decode(byteArrayOf(), byteArrayOf()) + endTime +
                Codec.decode(byteArrayOf(), byteArrayOf()) + equityIds +
                Codec.decode(byteArrayOf(), byteArrayOf()) + times +
                Codec.decode(byteArrayOf(), byteArrayOf()) + timesEquityIds +
                Codec.decode(byteArrayOf(), byteArrayOf())
    }
}
