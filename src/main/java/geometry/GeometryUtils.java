/*
 * Float helpers for planar distance, picking the largest of four lengths, and linear
 * interpolation.
 */
package geometry;

public final class GeometryUtils  {

    public static float maxEdgeLength(float x0, float y0, float x1, float y1, float x2, float y2) {
        final var top = distance(x0, y0, x1, y1);
        final var right = distance(x0, y0,x2,y1);
        final var bottom = distance(x0, y0,x2,y2);
        final var left = distance(x0, y0,x1,y2);

        return maxOfFour(top, right, bottom, left);
    }

    public static float distance(float x1, float y1, float x2, float y2) {
        final var dX = (x2 - x1);
        final var dY = (y2 - y1);
        // Math.hypot avoids overflow and underflow in the intermediate squares.
        return (float) Math.hypot(dX, dY);
    }

    /**
     * Strict comparisons send ties on to a later argument, which still has the same value; for
     * example, (3, 5, 5, 2) skips top and right and returns bottomLength 5.
     */
    public static float maxOfFour(float topLength, float rightLength, float bottomLength, float leftLength) {
        if (topLength > rightLength && topLength > bottomLength  && topLength > leftLength) {
            return topLength;
        }

        if (rightLength > bottomLength  && rightLength > leftLength) {
            return rightLength;
        }

        if ( bottomLength  > leftLength) {
            return bottomLength ;
        }

        return leftLength ;
    }

    public static float lerp(float min, float max, float ratio) {
        // A ratio of 0 gives min and 1 gives max, and values outside that range extrapolate; for
        // example, lerp(2, 6, 0.25) = 1.5 + 1.5 = 3.
        return ((1 - ratio) * min) + (ratio * max);
    }
}
