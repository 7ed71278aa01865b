/*
 * Reads a curve segment from a map, and reads control point c2 only when kind is 3.
 */
package shape.curve

import android.graphics.Point

class CurveSegment(arguments: Map<*, *>) :
    PointArgs(arguments) {
    val kind: Int = arguments["kind"] as Int
    val target: Point? = getPoint("target")
    val control1: Point? = getPoint("c1")
    val control2: Point? = if (kind == 3) getPoint("c2") else null
}
