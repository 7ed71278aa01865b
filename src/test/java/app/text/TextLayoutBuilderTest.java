/*
 * Builds StaticLayouts through TextLayoutBuilder at a width that fits "one two three" and checks
 * line counts with no limit, with two lines and with one line.
 */
package app.text;

import static org.junit.Assert.assertEquals;

import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Native graphics mode is needed so text is measured with real font metrics, which the line counts
 * depend on.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TextLayoutBuilderTest {

    @Test
    public void textWrapsToTheWidthAndStopsAtMaxLines() throws Exception {
        TextPaint paint = new TextPaint();
        paint.setTextSize(20);
        String text = "one two three four five six seven eight nine ten";
        // The width is the measured width of the first three words, so the ten-word text has to
        // wrap onto several lines.
        int width = (int) paint.measureText("one two three");

        StaticLayout wrapped = TextLayoutBuilder.obtain(text, paint, width).build();
        // With a maximum line count and END ellipsizing, the layout stops at that count and does
        // not lay out the rest of the text.
        StaticLayout capped = TextLayoutBuilder.obtain(text, paint, width).setMaxLines(2).setEllipsize(TextUtils.TruncateAt.END).build();
        StaticLayout single = TextLayoutBuilder.obtain(text, paint, width).setMaxLines(1).setEllipsize(TextUtils.TruncateAt.END).build();

        // Without a limit the text takes four lines at this width.
        assertEquals(4, wrapped.getLineCount());
        assertEquals(2, capped.getLineCount());
        assertEquals(1, single.getLineCount());
    }
}
