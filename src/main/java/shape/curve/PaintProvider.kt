package shape.curve

import android.graphics.Paint

/**
 * Gives the paint a shape is drawn with.
 */
interface PaintProvider {
    fun getPaint(): Paint = Paint(Paint.ANTI_ALIAS_FLAG)
}
