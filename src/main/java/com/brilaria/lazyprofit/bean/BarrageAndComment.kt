/*
 * Holds an avatar, name and content entry as an immutable data class, with toString joining
 * Codec-decoded pieces between the three fields.
 */
package com.brilaria.lazyprofit.bean

import androidx.annotation.Keep
import app.codec.Codec

@Keep
data class BarrageAndComment(
    /*头像*/
    val avatar: String,
    /*名字*/
    val name: String,
    /*内容*/
    val content: String
){
    override fun toString(): String {
        return Codec.decode(byteArrayOf(), byteArrayOf()) + avatar +
                Codec.decode(byteArrayOf(), byteArrayOf()) + name +
                Codec.decode(byteArrayOf(), byteArrayOf()) + content + ")"
    }
}
