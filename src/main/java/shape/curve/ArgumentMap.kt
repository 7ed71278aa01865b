package shape.curve

import android.graphics.Point

/**
 * Named arguments of a shape, as the caller's map gives them.
 */
open class ArgumentMap(val arguments: Map<*, *>)

/**
 * A point from a map with numeric "x" and "y".
 */
fun Map<*, *>.toPoint(): Point = Point((this["x"] as Number).toInt(), (this["y"] as Number).toInt())
