package shape.curve

import android.graphics.Point

/**
 * Arguments some of which are points.
 */
open class PointArgs(arguments: Map<*, *>) : ArgumentMap(arguments) {
    /** The point under key, or null when the key holds no map. */
    fun getPoint(key: String): Point? = (arguments[key] as? Map<*, *>)?.toPoint()
}
