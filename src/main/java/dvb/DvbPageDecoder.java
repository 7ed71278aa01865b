/*
 * Reads a buffer of DVB subtitle segments and keeps the display, page composition, regions, colour
 * tables and objects across calls. It then paints each region the current page lists onto one
 * shared bitmap and cuts that area out as a cue placed relative to the display. Segments for the
 * ancillary page add only colour tables and objects, and these are used when the own page lacks
 * that id. State lasts until reset, or until a page in a non-normal state clears the page's own
 * stores. The decoder is not synchronized and reuses its canvas, bitmap and paints on every call.
 */
package dvb;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.SparseArray;

import text.Cue;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Decodes DVB subtitle segments (ETSI EN 300 743) of one page, with its ancillary page, and draws
 * each region of the page into a bitmap cue.
 */
public final class DvbPageDecoder {
    /**
     * Segment type codes, compared with the byte that follows each sync byte.
     */
    static final int SEGMENT_PAGE_COMPOSITION = 0x10;
    static final int SEGMENT_REGION_COMPOSITION = 0x11;
    static final int SEGMENT_CLUT_DEFINITION = 0x12;
    static final int SEGMENT_OBJECT_DATA = 0x13;
    static final int SEGMENT_DISPLAY_DEFINITION = 0x14;
    /**
     * Page state 0 updates the current page. Any other state replaces the page and clears its own
     * regions, colour tables and objects.
     */
    static final int PAGE_STATE_NORMAL = 0;

    /**
     * Fallback maps for drawField, used when the field has not supplied its own 2-to-4, 2-to-8 or
     * 4-to-8 map.
     */
    static final byte[] MAP_2_TO_4 = {0x00, 0x07, 0x08, 0x0F};
    static final byte[] MAP_2_TO_8 = {0x00, 0x77, (byte) 0x88, (byte) 0xFF};
    static final byte[] MAP_4_TO_8 = {0x00, 0x11, 0x22, 0x33, 0x44, 0x55, 0x66, 0x77,
            (byte) 0x88, (byte) 0x99, (byte) 0xAA, (byte) 0xBB, (byte) 0xCC, (byte) 0xDD, (byte) 0xEE, (byte) 0xFF};

    public final int pageId;
    public final int ancillaryPageId;
    /**
     * pixelPaint uses SRC, so object pixels overwrite alpha as well. fillPaint uses DST_OVER, so a
     * region fill lands only behind pixels already drawn.
     */
    public final Paint pixelPaint = new Paint();
    public final Paint fillPaint = new Paint();
    public final Canvas canvas = new Canvas();
    /**
     * Used when neither the own nor the ancillary store has a table with the region's clut id.
     */
    public final Clut defaultClut = new Clut(0);
    /**
     * Used when no display definition arrived. The fields hold the last pixel index, so this
     * describes a 720x576 display.
     */
    public final Display defaultDisplay = new Display(719, 575, 0, 719, 0, 575);
    public final SparseArray<Region> regions = new SparseArray<>();
    public final SparseArray<Clut> cluts = new SparseArray<>();
    public final SparseArray<Clut> ancillaryCluts = new SparseArray<>();
    public final SparseArray<ObjectData> objects = new SparseArray<>();
    public final SparseArray<ObjectData> ancillaryObjects = new SparseArray<>();
    /**
     * Holds the last display definition for the own page. Null means decode uses defaultDisplay.
     */
    public Display display;
    public Page page;
    /**
     * Reused across decode calls and recreated only when the display size changes.
     */
    public Bitmap bitmap;

    public DvbPageDecoder(int pageId, int ancillaryPageId) {
        this.pageId = pageId;
        this.ancillaryPageId = ancillaryPageId;
        pixelPaint.setStyle(Paint.Style.FILL);
        pixelPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OVER));
    }

    /** Forgets every segment read so far. */
    public void reset() {
        regions.clear();
        cluts.clear();
        ancillaryCluts.clear();
        objects.clear();
        ancillaryObjects.clear();
        // The bitmap is kept so the next decode can reuse it.
        display = null;
        page = null;
    }

    /** Reads the segments in data (each behind a 0x0F sync byte) and returns the page's cues. */
    public List<Cue> decode(byte[] data, int limit) {
        // limit is the number of bytes to read, counted from data[0].
        Bits in = new Bits(data, limit);
        // 48 bits is the smallest segment header: sync, type, two page bytes and two length bytes.
        // The sync byte is consumed even when it is not 0x0F, and parsing then stops.
        while (in.bitsLeft() >= 48 && in.readBits(8) == 0x0F) {
            readSegment(in);
        }
        // Without a page composition for pageId nothing is drawn, even if regions or objects have
        // arrived.
        if (page == null) {
            return Collections.emptyList();
        }
        Display d = display != null ? display : defaultDisplay;
        // The display fields hold last indices, so the bitmap is one pixel larger in each
        // direction: 719x575 gives 720x576.
        if (bitmap == null || bitmap.getWidth() != d.width + 1 || bitmap.getHeight() != d.height + 1) {
            bitmap = Bitmap.createBitmap(d.width + 1, d.height + 1, Bitmap.Config.ARGB_8888);
            canvas.setBitmap(bitmap);
        }
        List<Cue> cues = new ArrayList<>();
        // Regions are visited in the page's SparseArray order, which is ascending region id.
        for (int i = 0; i < page.regions.size(); i++) {
            Region region = regions.get(page.regions.keyAt(i));
            // A region the page names but no region segment has defined is skipped.
            if (region == null) {
                continue;
            }
            int[] address = page.regions.valueAt(i);
            // A region's address is relative to the display window's minimum corner.
            int left = address[0] + d.hMin;
            int top = address[1] + d.vMin;
            canvas.save();
            // Clips to the region, cut at the window's maximum edges, so an object cannot paint
            // outside its region.
            canvas.clipRect(left, top, Math.min(left + region.width, d.hMax), Math.min(top + region.height, d.vMax));
            // Lookup order is the own table, then the ancillary table, then the default table.
            Clut clut = cluts.get(region.clutId, ancillaryCluts.get(region.clutId, defaultClut));
            // Depth 3 picks the 256-entry table and depth 2 the 16-entry table. Any other depth
            // picks the 4-entry table.
            int[] colors = region.depth == 3 ? clut.entries8 : region.depth == 2 ? clut.entries4 : clut.entries2;
            for (int j = 0; j < region.objects.size(); j++) {
                int id = region.objects.keyAt(j);
                // An own object wins over an ancillary object with the same id. Objects found in
                // neither store are skipped.
                ObjectData object = objects.get(id, ancillaryObjects.get(id));
                if (object != null) {
                    int[] position = region.objects.valueAt(j);
                    // With a null paint, drawRuns only advances columns, so the object paints
                    // nothing.
                    Paint paint = object.nonModifyingColor ? null : pixelPaint;
                    // The top field starts on line y and the bottom field on y+1. Each field steps
                    // two lines at every end-of-line code.
                    drawField(object.topField, colors, region.depth, left + position[0], top + position[1], paint);
                    drawField(object.bottomField, colors, region.depth, left + position[0], top + position[1] + 1, paint);
                }
            }
            // The fill is drawn after the objects, but DST_OVER puts it behind them, so only empty
            // pixels take the fill colour.
            if (region.fill) {
                fillPaint.setColor(region.depth == 3 ? clut.entries8[region.fill8]
                        : region.depth == 2 ? clut.entries4[region.fill4] : clut.entries2[region.fill2]);
                canvas.drawRect(left, top, left + region.width, top + region.height, fillPaint);
            }
            // Copies the region out of the shared bitmap before it is cleared. Position and size
            // are fractions of the display's last indices, so left 360 on width 719 gives about
            // 0.5.
            cues.add(new Cue(Bitmap.createBitmap(bitmap, left, top, region.width, region.height),
                    (float) left / d.width, (float) top / d.height,
                    (float) region.width / d.width, (float) region.height / d.height));
            // Clears within the active clip, which is the whole area this region drew, so the next
            // region starts transparent.
            canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
            canvas.restore();
        }
        // The list is read-only, and it is empty when none of the page's regions could be drawn.
        return Collections.unmodifiableList(cues);
    }

    public final void readSegment(Bits in) {
        int type = in.readBits(8);
        int segmentPage = in.readBits(16);
        int length = in.readBits(16);
        // end is the byte offset just past this segment's payload.
        int end = in.bytePosition() + length;
        // A segment claiming more bytes than remain moves the reader to the limit, which ends
        // decode's loop.
        if (length * 8 > in.bitsLeft()) {
            in.skipBits(in.bitsLeft());
            return;
        }
        // Both flags are true when the two ids are equal, and then the segment is stored as the
        // page's own.
        boolean own = segmentPage == pageId;
        boolean ancillary = segmentPage == ancillaryPageId;
        switch (type) {
            case SEGMENT_DISPLAY_DEFINITION:
                if (own) {
                    // Display definitions for the ancillary page are ignored.
                    display = readDisplay(in);
                }
                break;
            case SEGMENT_PAGE_COMPOSITION:
                if (own) {
                    Page next = readPage(in, length);
                    // In a non-normal state the new page replaces the old one and the page's own
                    // stores are cleared. The ancillary stores stay.
                    if (next.state != PAGE_STATE_NORMAL) {
                        page = next;
                        regions.clear();
                        cluts.clear();
                        objects.clear();
                    } else if (page != null && page.version != next.version) {
                        page = next;
                    }
                }
                break;
            case SEGMENT_REGION_COMPOSITION:
                // Region segments are ignored until a page exists.
                if (own && page != null) {
                    Region region = readRegion(in, length);
                    Region previous = regions.get(region.id);
                    // In normal state the earlier region's objects are copied into the new one.
                    // For an id present in both, the earlier position is kept.
                    if (page.state == PAGE_STATE_NORMAL && previous != null) {
                        for (int i = 0; i < previous.objects.size(); i++) {
                            region.objects.put(previous.objects.keyAt(i), previous.objects.valueAt(i));
                        }
                    }
                    regions.put(region.id, region);
                }
                break;
            case SEGMENT_CLUT_DEFINITION:
                if (own || ancillary) {
                    // Stored in the own store when the page matches, otherwise in the ancillary
                    // store. A later table with the same id replaces the earlier one.
                    Clut clut = readClut(in, length);
                    (own ? cluts : ancillaryCluts).put(clut.id, clut);
                }
                break;
            case SEGMENT_OBJECT_DATA:
                if (own || ancillary) {
                    ObjectData object = readObject(in);
                    (own ? objects : ancillaryObjects).put(object.id, object);
                }
                break;
            default:
                break;
        }
        // Moves to end whether the parser read too little or too much. A negative count moves
        // back.
        in.skipBytes(end - in.bytePosition());
    }

    /**
     * A window flag set means four 16-bit window edges follow. Without it the window spans the
     * whole display.
     */
    public static Display readDisplay(Bits in) {
        in.skipBits(4);
        boolean window = in.readBit();
        in.skipBits(3);
        int width = in.readBits(16);
        int height = in.readBits(16);
        if (window) {
            // Java evaluates arguments left to right, so the four reads fill hMin, hMax, vMin and
            // vMax in stream order.
            return new Display(width, height, in.readBits(16), in.readBits(16), in.readBits(16), in.readBits(16));
        }
        return new Display(width, height, 0, width, 0, height);
    }

    /**
     * Skips the time-out byte, then reads a 4-bit version and a 2-bit state. Left-to-right
     * evaluation keeps that order.
     */
    public static Page readPage(Bits in, int length) {
        in.skipBits(8);
        Page page = new Page(in.readBits(4), in.readBits(2));
        in.skipBits(2);
        // The payload is 2 header bytes plus 6 per region, so length 14 gives two regions. Each
        // entry is an id, a skipped byte, then x and y.
        for (int left = length - 2; left > 0; left -= 6) {
            int id = in.readBits(8);
            in.skipBits(8);
            page.regions.put(id, new int[]{in.readBits(16), in.readBits(16)});
        }
        return page;
    }

    public static Region readRegion(Bits in, int length) {
        Region region = new Region();
        region.id = in.readBits(8);
        in.skipBits(4);
        region.fill = in.readBit();
        in.skipBits(3);
        region.width = in.readBits(16);
        region.height = in.readBits(16);
        in.skipBits(3);
        region.depth = in.readBits(3);
        in.skipBits(2);
        region.clutId = in.readBits(8);
        region.fill8 = in.readBits(8);
        region.fill4 = in.readBits(4);
        region.fill2 = in.readBits(2);
        in.skipBits(2);
        // The payload is 10 header bytes, then 6 bytes per object, so length 22 gives two plain
        // objects.
        for (int left = length - 10; left > 0; left -= 6) {
            int id = in.readBits(16);
            int type = in.readBits(2);
            in.skipBits(2);
            int x = in.readBits(12);
            in.skipBits(4);
            int y = in.readBits(12);
            // Object types 1 and 2 carry two extra bytes, which are skipped and counted against
            // the remaining length.
            if (type == 1 || type == 2) {
                in.skipBits(16);
                left -= 2;
            }
            region.objects.put(id, new int[]{x, y});
        }
        return region;
    }

    public static Clut readClut(Bits in, int length) {
        Clut clut = new Clut(in.readBits(8));
        in.skipBits(8);
        // Each entry uses 6 bytes when its full-range flag is set and 4 otherwise. The loop ends
        // once length minus 2 bytes are used.
        for (int left = length - 2; left > 0; ) {
            int entry = in.readBits(8);
            int tables = in.readBits(3);
            in.skipBits(4);
            int y, cr, cb, t;
            if (in.readBit()) {
                y = in.readBits(8);
                cr = in.readBits(8);
                cb = in.readBits(8);
                t = in.readBits(8);
                left -= 6;
            } else {
                // Reduced fields are widened to 8 bits by shifting, so a 6-bit Y of 63 becomes
                // 252.
                y = in.readBits(6) << 2;
                cr = in.readBits(4) << 4;
                cb = in.readBits(4) << 4;
                t = in.readBits(2) << 6;
                left -= 4;
            }
            // A Y of 0 forces the entry fully transparent: T becomes 255, so alpha becomes 0.
            if (y == 0) {
                cr = 0;
                cb = 0;
                t = 255;
            }
            // Converts YCrCb to RGB with the coefficients shown, and alpha is 255 minus T. For
            // example, y 128 with cr and cb 128 and t 0 gives opaque grey (128,128,128).
            int color = Color.argb(255 - t,
                    clamp((int) (y + 1.40200 * (cr - 128))),
                    clamp((int) (y - 0.34414 * (cb - 128) - 0.71414 * (cr - 128))),
                    clamp((int) (y + 1.77200 * (cb - 128))));
            // Bits of tables choose the tables that get the entry: 4 for 2-bit, 2 for 4-bit and 1
            // for 8-bit. Several bits may be set at once.
            if ((tables & 4) != 0) {
                clut.entries2[entry] = color;
            }
            if ((tables & 2) != 0) {
                clut.entries4[entry] = color;
            }
            if ((tables & 1) != 0) {
                clut.entries8[entry] = color;
            }
        }
        return clut;
    }

    /** Reads an object; only objects coded as pixels (coding method 0) have data. */
    public static ObjectData readObject(Bits in) {
        ObjectData object = new ObjectData();
        object.id = in.readBits(16);
        in.skipBits(4);
        int codingMethod = in.readBits(2);
        object.nonModifyingColor = in.readBit();
        in.skipBits(1);
        // Other coding methods leave both fields as empty arrays, so drawing them paints nothing.
        if (codingMethod == 0) {
            int topLength = in.readBits(16);
            int bottomLength = in.readBits(16);
            object.topField = in.readBytes(topLength);
            // A bottom length of 0 reuses the top field's data for the bottom lines.
            object.bottomField = bottomLength == 0 ? object.topField : in.readBytes(bottomLength);
        }
        return object;
    }

    /** Draws one field (every other line) of an object's pixel data, starting at (x, y). */
    public final void drawField(byte[] data, int[] colors, int depth, int x, int y, Paint paint) {
        // Each field is parsed on its own from its own array, with its own reader.
        Bits in = new Bits(data, data.length);
        // Maps supplied by codes 0x20 to 0x22 apply only to the pixel strings that follow them in
        // this field.
        byte[] map2To4 = null;
        byte[] map2To8 = null;
        byte[] map4To8 = null;
        int column = x;
        while (in.bitsLeft() != 0) {
            switch (in.readBits(8)) {
                // 2-bit codes are mapped up to the region's depth. At any depth other than 2 or 3
                // they index the colours directly.
                case 0x10:
                    byte[] map = depth == 3 ? (map2To8 == null ? MAP_2_TO_8 : map2To8)
                            : depth == 2 ? (map2To4 == null ? MAP_2_TO_4 : map2To4) : null;
                    column = drawRuns(in, 2, colors, map, column, y, paint);
                    // Pixel strings end on a byte boundary, so the reader realigns before the next
                    // data-type byte.
                    in.byteAlign();
                    break;
                case 0x11:
                    column = drawRuns(in, 4, colors, depth == 3 ? (map4To8 == null ? MAP_4_TO_8 : map4To8) : null, column, y, paint);
                    in.byteAlign();
                    break;
                case 0x12:
                    // 8-bit strings are never mapped, and their last read ends on a byte boundary
                    // without realigning.
                    column = drawRuns(in, 8, colors, null, column, y, paint);
                    break;
                case 0x20:
                    map2To4 = readMap(in, 4, 4);
                    break;
                case 0x21:
                    map2To8 = readMap(in, 4, 8);
                    break;
                case 0x22:
                    map4To8 = readMap(in, 16, 8);
                    break;
                // End of line returns to the start column and moves down two lines, because the
                // other field fills the lines in between.
                case 0xF0:
                    column = x;
                    y += 2;
                    break;
                // Unknown codes are skipped one byte at a time.
                default:
                    break;
            }
        }
    }

    /** Draws a run-length coded string of bits-bit pixel codes on line y; returns the next column. */
    public final int drawRuns(Bits in, int bits, int[] colors, byte[] map, int column, int y, Paint paint) {
        boolean end = false;
        do {
            int run = 0;
            int code = 0;
            // A non-zero code is one pixel of that code. A zero code starts an escape whose next
            // bits give a run length and usually a code.
            int peek = in.readBits(bits);
            if (peek != 0) {
                run = 1;
                code = peek;
            } else if (bits == 2) {
                if (in.readBit()) {
                    run = 3 + in.readBits(3);
                    code = in.readBits(2);
                } else if (in.readBit()) {
                    // Bits 0,1 give a single pixel of code 0.
                    run = 1;
                } else {
                    switch (in.readBits(2)) {
                        // Case 0 ends the string, and case 1 gives two pixels of code 0.
                        case 0: end = true; break;
                        case 1: run = 2; break;
                        case 2: run = 12 + in.readBits(4); code = in.readBits(2); break;
                        default: run = 29 + in.readBits(8); code = in.readBits(2); break;
                    }
                }
            } else if (bits == 4) {
                // A 0 flag followed by 3 bits gives 3 to 9 pixels of code 0, or ends the string
                // when those 3 bits are zero.
                if (!in.readBit()) {
                    peek = in.readBits(3);
                    run = peek != 0 ? 2 + peek : 0;
                    end = peek == 0;
                } else if (!in.readBit()) {
                    // Gives 4 to 7 pixels of the code read next.
                    run = 4 + in.readBits(2);
                    code = in.readBits(4);
                } else {
                    switch (in.readBits(2)) {
                        case 0: run = 1; break;
                        case 1: run = 2; break;
                        // The long forms give runs of 9 to 24 and 25 to 280 pixels.
                        case 2: run = 9 + in.readBits(4); code = in.readBits(4); break;
                        default: run = 25 + in.readBits(8); code = in.readBits(4); break;
                    }
                }
            } else if (!in.readBit()) {
                // 8-bit escape with a 0 flag: run pixels of code 0, and a run of 0 ends the
                // string.
                run = in.readBits(7);
                end = run == 0;
            } else {
                run = in.readBits(7);
                code = in.readBits(8);
            }
            // With a map, the code is translated through map[code] before it indexes the colour
            // table.
            if (run != 0 && paint != null) {
                paint.setColor(colors[map != null ? map[code] & 0xFF : code]);
                canvas.drawRect(column, y, column + run, y + 1, paint);
            }
            // The column advances even when nothing is painted, so later runs stay in place.
            column += run;
        } while (!end);
        return column;
    }

    /**
     * Reads length entries of bits bits each: 4 four-bit entries, 4 eight-bit entries, or 16
     * eight-bit entries.
     */
    public static byte[] readMap(Bits in, int length, int bits) {
        byte[] map = new byte[length];
        for (int i = 0; i < length; i++) {
            map[i] = (byte) in.readBits(bits);
        }
        return map;
    }

    /**
     * Keeps a converted channel within 0 to 255, so -20 becomes 0 and 300 becomes 255.
     */
    public static int clamp(int value) {
        return Math.max(0, Math.min(value, 255));
    }

    /** The display the page is shown on; widths and heights are the last pixel's index. */
    public static final class Display {
        /**
         * width and height are the scale that cue positions and sizes are divided by.
         */
        public final int width;
        public final int height;
        public final int hMin;
        public final int hMax;
        public final int vMin;
        public final int vMax;

        public Display(int width, int height, int hMin, int hMax, int vMin, int vMax) {
            this.width = width;
            this.height = height;
            this.hMin = hMin;
            this.hMax = hMax;
            this.vMin = vMin;
            this.vMax = vMax;
        }
    }

    /** A page: its version, state and each region's address (x, y) by region id. */
    public static final class Page {
        public final int version;
        public final int state;
        /**
         * Maps region id to {x, y}.
         */
        public final SparseArray<int[]> regions = new SparseArray<>();

        public Page(int version, int state) {
            this.version = version;
            this.state = state;
        }
    }

    /** A region: its size, depth (1: 2-bit, 2: 4-bit, 3: 8-bit), colours and objects at (x, y). */
    public static final class Region {
        public int id;
        public boolean fill;
        public int width;
        public int height;
        public int depth;
        public int clutId;
        public int fill8;
        public int fill4;
        public int fill2;
        /**
         * Maps object id to {x, y} within the region.
         */
        public final SparseArray<int[]> objects = new SparseArray<>();
    }

    /** A colour table for each depth, starting from the standard's default tables. */
    public static final class Clut {
        public final int id;
        public final int[] entries2 = {0x00000000, 0xFFFFFFFF, 0xFF000000, 0xFF7F7F7F};
        public final int[] entries4 = new int[16];
        public final int[] entries8 = new int[256];

        public Clut(int id) {
            this.id = id;
            // Entry 0 of the 4- and 8-bit tables stays 0, which is transparent black.
            for (int i = 1; i < 16; i++) {
                // Entries 1 to 7 use level 255 and 8 to 15 use level 127, with bits 1, 2 and 4
                // picking red, green and blue. So 3 gives opaque (255,255,0) and 9 gives
                // (127,0,0).
                int level = i < 8 ? 255 : 127;
                entries4[i] = Color.argb(255, (i & 1) != 0 ? level : 0, (i & 2) != 0 ? level : 0, (i & 4) != 0 ? level : 0);
            }
            for (int i = 1; i < 256; i++) {
                int r = ((i & 1) != 0 ? 1 : 0);
                int g = ((i & 2) != 0 ? 1 : 0);
                int b = ((i & 4) != 0 ? 1 : 0);
                int r2 = ((i & 0x10) != 0 ? 1 : 0);
                int g2 = ((i & 0x20) != 0 ? 1 : 0);
                int b2 = ((i & 0x40) != 0 ? 1 : 0);
                // For example, 0x11 has neither 0x08 nor 0x80 set, so it gets alpha 0xFF with red
                // 0x55 plus 0xAA, which is 0xFF.
                if (i < 8) {
                    entries8[i] = Color.argb(0x3F, r * 255, g * 255, b * 255);
                } else if ((i & 0x88) == 0x00 || (i & 0x88) == 0x08) {
                    entries8[i] = Color.argb((i & 0x08) == 0 ? 0xFF : 0x7F, r * 0x55 + r2 * 0xAA, g * 0x55 + g2 * 0xAA, b * 0x55 + b2 * 0xAA);
                } else {
                    int base = (i & 0x08) == 0 ? 0x7F : 0;
                    entries8[i] = Color.argb(0xFF, base + r * 0x2B + r2 * 0x55, base + g * 0x2B + g2 * 0x55, base + b * 0x2B + b2 * 0x55);
                }
            }
        }
    }

    /** An object's pixel data, one array per field. */
    public static final class ObjectData {
        public int id;
        public boolean nonModifyingColor;
        /**
         * Empty arrays by default, so an object without pixel data draws nothing.
         */
        public byte[] topField = new byte[0];
        public byte[] bottomField = new byte[0];
    }

    /** Reads bits, most significant first, from a byte array up to a limit. */
    public static final class Bits {
        public final byte[] data;
        public final int limit;
        /**
         * The absolute bit offset from data[0].
         */
        public int bit;

        public Bits(byte[] data, int limit) {
            this.data = data;
            this.limit = limit;
        }

        public int bitsLeft() {
            return limit * 8 - bit;
        }

        public int bytePosition() {
            // Rounds down, so a position in the middle of a byte gives that byte.
            return bit / 8;
        }

        public boolean readBit() {
            return readBits(1) == 1;
        }

        public int readBits(int count) {
            int value = 0;
            for (int i = 0; i < count; i++, bit++) {
                // Reads most significant bit first, so readBits(3) on {0xA0} gives 0b101, which is
                // 5. Only the array's bounds are checked, not limit.
                value = value << 1 | (data[bit >> 3] >> (7 - (bit & 7))) & 1;
            }
            return value;
        }

        public byte[] readBytes(int count) {
            byte[] out = new byte[count];
            // Copies from the current byte and ignores any bit offset inside it, so the caller
            // must be byte-aligned.
            System.arraycopy(data, bytePosition(), out, 0, count);
            bit += count * 8;
            return out;
        }

        public void skipBits(int count) {
            bit += count;
        }

        public void skipBytes(int count) {
            bit += count * 8;
        }

        public void byteAlign() {
            // Rounds up to the next multiple of 8, so bit 13 becomes 16 and an aligned position
            // stays put.
            bit = (bit + 7) & ~7;
        }
    }
}
