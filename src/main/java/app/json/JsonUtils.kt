/*
 * Turns any object into JSON with one of two shared Gson instances, compact by default or
 * pretty-printed on request.
 */
package app.json

import com.google.gson.Gson
import com.google.gson.GsonBuilder

private val gson: Gson = Gson()
private val prettyGson: Gson = GsonBuilder().setPrettyPrinting().create()

fun getGson(pretty: Boolean): Gson = if (pretty) prettyGson else gson

@JvmOverloads
fun Any.toJson(pretty: Boolean = false): String = getGson(pretty).toJson(this)

fun toJson2(any: Any): String = any.toJson()

