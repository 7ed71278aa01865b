/*
 * Wraps a shape's argument map and turns each map entry of its "offset" list into a Point,
 * skipping entries that are not maps; the paint comes from the inherited provider.
 */
package shape.curve

import android.graphics.Paint
import android.graphics.Point

class CurveShape(arguments: Map<*, *>) : ArgumentMap(arguments), PaintProvider {
    fun getOffsets(): List<Point> {
        val offsets: MutableList<Point> = ArrayList<Point>()
        val points: List<*> = arguments.get("offset") as List<*>
        for (any in points) {
            if (any is Map<*, *>) {
                offsets.add(any.toPoint())
            }
        }
        return offsets
    }

    override fun getPaint(): Paint {
        return super.getPaint()
    }
}
