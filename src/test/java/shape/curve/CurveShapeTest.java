/*
 * Builds CurveShape and CurveSegment from maps of x and y numbers and checks the points they read
 * back.
 */
package shape.curve;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.graphics.Point;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CurveShapeTest {

    static Map<String, Object> point(Number x, Number y) {
        Map<String, Object> point = new HashMap<>();
        point.put("x", x);
        point.put("y", y);
        return point;
    }

    /**
     * Every segment gets the same target and both control points; only the kind differs.
     */
    static Map<String, Object> segment(int kind) {
        Map<String, Object> segment = new HashMap<>();
        segment.put("kind", kind);
        segment.put("target", point(10, 20));
        segment.put("c1", point(1, 2));
        segment.put("c2", point(3, 4));
        return segment;
    }

    @Test
    public void shapeOffsetsAndSegmentPointsComeFromTheArguments() {
        Map<String, Object> arguments = new HashMap<>();
        arguments.put("offset", Arrays.asList(point(5, 6), "not a point", point(7.9, 8)));
        // The string entry is skipped, and 7.9 becomes 7, so x is cut toward zero rather than
        // rounded.
        assertEquals(Arrays.asList(new Point(5, 6), new Point(7, 8)), new CurveShape(arguments).getOffsets());

        CurveSegment cubic = new CurveSegment(segment(3));
        assertEquals(new Point(10, 20), cubic.getTarget());
        assertEquals(new Point(1, 2), cubic.getControl1());
        assertEquals(new Point(3, 4), cubic.getControl2());
        // A kind 2 segment gives no second control point even though its map holds c2.
        assertNull(new CurveSegment(segment(2)).getControl2());
    }
}
