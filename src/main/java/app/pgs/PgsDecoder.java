/*
 * Decodes one packet of subtitle segments into bitmap cues. l11 loads the bytes into buffer,
 * inflates them first when they start with 0x78, clears segmentState, and then calls parseSegment
 * until fewer than three header bytes remain. parseSegment routes palette, object and presentation
 * segments into the shared SegmentState. A type-128 segment makes that state build one cue from
 * what has accumulated and then reset. All cues found in the packet are returned together in a
 * SubtitleList.
 */
package app.pgs;

import II1Ll1LII.LlJJ_2;
import II1Ll1LII.j11ijIJi_2;
import II1Ll1LII.ji1111i_2;
import II1Ll1LII.jll_2;

import android.graphics.Bitmap;

import app.media.PacketBuffer;
import liJlj11j.Il1L1IIIL_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.zip.Inflater;

public final class PgsDecoder extends LlJJ_2 {
    public final PacketBuffer buffer = new PacketBuffer();
    /**
     * Holds the inflated bytes; when inflation succeeds, buffer is reset onto this buffer's data
     * and limit.
     */
    public final PacketBuffer inflated = new PacketBuffer();
    public final SegmentState segmentState = new SegmentState();
    /**
     * Created on the first packet that needs inflating and reused for later packets.
     */
    public Inflater inflater;

    public static j11ijIJi_2 parseSegment(PacketBuffer buffer, SegmentState state) {
       j11ijIJi_2 cue = null;
        /* 1byte type + 2byte length */
        int limit = buffer.limit();
        /* 帧头类型*/
        int type = buffer.readUnsignedByte();
        /* 帧数据长度 */
        int length = buffer.readUnsignedShort();
        /* 下一个帧数据起始位置 */
        int endPos = buffer.getPosition() + length;
        // A declared length that runs past the data moves the position to the limit, which makes
        // bytesLeft zero and ends the loop in l11. Example: limit 50, header read up to position
        // 3, length 60 gives endPos 63, which is greater than 50.
        if (endPos > limit) {
            buffer.setPosition(limit);
            return null;
        }
        switch (type) {
            case 20: // 调色板帧
                SegmentState.dispatchPalette(state, buffer, length);
                break;
            case 21: // 位图帧
                SegmentState.dispatchObject(state, buffer, length);
                break;
            case 22: // 矩形帧
                SegmentState.dispatchPresentation(state, buffer, length);
                break;
            case 128: // 完成帧
                // Only this segment type produces a cue, and resetting afterward makes the next
                // display set start from empty state.
                cue = state.buildBitmap();
                state.reset();
                break;
            default:
                break;
        }

        // Jumping to endPos, whatever a handler actually read, keeps the next header aligned even
        // when the handler returned early or read fewer bytes than length.
        buffer.setPosition(endPos);
        
        return cue;
    }

    public PgsDecoder() {
        super("PgsDecoder");
    }

    public final void inflateIfCompressed(PacketBuffer buffer) {
        // Inflation is tried only when the first unread byte is 0x78. If the helper returns false,
        // buffer keeps the original bytes.
        if (buffer.bytesLeft() > 0 && buffer.peekUnsignedByte() == 0x78) {
            if (inflater == null) {
                inflater = new Inflater();
            }
            if (Il1L1IIIL_2.lLI(buffer, inflated, inflater)) {
                buffer.reset(inflated.getData(), inflated.limit());
            }
        }
    }

    @Override
    public ji1111i_2 l11(byte[] data, int size, boolean reset) throws jll_2 {
        buffer.reset(data, size);
        inflateIfCompressed(buffer);
        // State is cleared for each packet, so object fragments or a palette never carry over from
        // a previous call.
        segmentState.reset();
        ArrayList cues = new ArrayList();

        // Stop once fewer bytes than a segment header remain.
        while (buffer.bytesLeft() >= SegmentState.HEADER_LENGTH) {
            j11ijIJi_2 cue = parseSegment(buffer, segmentState);
            if (cue != null) {
                cues.add(cue);
            }
        }

        return new SubtitleList(Collections.unmodifiableList(cues));
    }

    public static final class SegmentState {
        /**
         * One type byte plus a two-byte length.
         */
        static final int HEADER_LENGTH = 3;
        public final PacketBuffer objectBuffer = new PacketBuffer();
        /**
         * 256 entries cover every unsigned-byte index, so any colorIndex read from the stream
         * fits.
         */
        public final int[] palette = new int[256];
        public int videoWidth;
        public int videoHeight;
        /* 矩形左横坐标（相对coordinate） */
        public int posX;
        /* 矩形左上角纵坐标（相对coordinate) */
        public int posY;
        /* 位图宽度 */
        public int objectWidth;
        /* 位图高度 */
        public int objectHeight;
        public boolean hasPalette;

        public static void dispatchPalette(PgsDecoder.SegmentState state, PacketBuffer buffer, int length) {
            state.parsePalette(buffer, length);
        }

        public static void dispatchObject(PgsDecoder.SegmentState state, PacketBuffer buffer, int length) {
            state.parseObject(buffer, length);
        }

        public static void dispatchPresentation(PgsDecoder.SegmentState state, PacketBuffer buffer, int length) {
            state.parsePresentation(buffer, length);
        }

        /**
         * 解析调色板包
         *
         * @param length 包数据实际长度
         */
        public final void parsePalette(PacketBuffer buffer, int length) {
            // The payload is two skipped bytes followed by five-byte entries, so a valid length
            // leaves remainder 2. Example: length 12 gives 12 / 5 = 2 entries, and 2 + 2*5 = 12
            // bytes.
            if (length % 5 != 2) {
                return;
            } else {
                /* 跳过两个字节 */
                buffer.skipBytes(2);
                // Zero-filling maps any index the segment does not list to 0, a colour with zero
                // alpha.
                Arrays.fill(palette, 0);
                int colorTableSize = length / 5;

                for (int i = 0; i < colorTableSize; ++i) {
                    /* 颜色索引值 */
                    int colorIndex = buffer.readUnsignedByte();
                    /* 亮度Y */
                    int y = buffer.readUnsignedByte();
                    /* 红色分量 */
                    int cr = buffer.readUnsignedByte();
                    /* 蓝色分量 */
                    int cb = buffer.readUnsignedByte();
                    /* Alpha */
                    int a = buffer.readUnsignedByte();
                    double cr2 = (double) (cr - 128);
                    double cb2 = (double) (cb - 128);
                    // Converts Y, Cr and Cb to RGB with the usual YCbCr coefficients, then packs
                    // alpha, red, green and blue into one ARGB int.
                    palette[colorIndex] = a << 24
                            | Il1L1IIIL_2.LlJjlJ((int) ((double) y + 1.402D * cr2), 0, 255) << 16 
                            | Il1L1IIIL_2.LlJjlJ((int) ((double) y - 0.34414D * cb2 - 0.71414D * cr2), 0, 255) << 8 
                            | Il1L1IIIL_2.LlJjlJ((int) ((double) y + 1.772D * cb2), 0, 255);
                }

                hasPalette = true;
            }
        }

        /**
         * 解析至关重要的参数
         * @param buffer
         * @param length 包数据实际长度
         */
        public final void parsePresentation(PacketBuffer buffer, int length) {
            // The reads below use exactly 19 bytes (2 + 2, skip 11, 2 + 2); parseSegment skips
            // anything beyond that.
            if (length < 19) {
                return;
            } else {
                videoWidth = buffer.readUnsignedShort();
                videoHeight = buffer.readUnsignedShort();
                buffer.skipBytes(11);
                /* 字幕位置矩形左上角横坐标相对于视频画面的坐标 */
                posX = buffer.readUnsignedShort();
                /* 字幕位置矩形左上角纵坐标相对于视频画面的坐标 */
                posY = buffer.readUnsignedShort();
            }
        }

        /**
         * 解析位图
         *
         * @param buffer 包数据
         * @param length 包数据实际长度
         */
        public final void parseObject(PacketBuffer buffer, int length) {
            if (length < 4) {
                return;
            }
            buffer.skipBytes(3);
            // The 0x80 bit of this byte marks the first fragment, which carries the size and
            // dimensions.
            boolean isFirstFragment = (buffer.readUnsignedByte() & 0x80) != 0;
            int remainLength = length - 4;

            if (isFirstFragment) {
                // The first fragment needs 3 size bytes plus 2 width bytes and 2 height bytes.
                if (remainLength < 7) {
                    return;
                }

                /* totalSize: 位图数据总长度，包含随后读取的宽、高共 4 个字节，因此减去 4 */
                int totalSize = buffer.readUnsignedInt24();
                if (totalSize < 4) {
                    return;
                }
                /* 位图宽度 */
                objectWidth = buffer.readUnsignedShort();
                /* 位图高度 */
                objectHeight = buffer.readUnsignedShort();
                // Example: totalSize 1004 sets the limit to 1000 bytes of pixel data.
                objectBuffer.setLimit(totalSize - 4);
                remainLength -= 7;
            }

            /* 把本分片的数据追加到 objectBuffer，最多填到其 limit */
            int currentPos = objectBuffer.getPosition();
            int endPos = objectBuffer.limit();
            // Copies at most up to the limit, and the position records how many bytes have
            // arrived. Example: with limit 1000, a 600-byte fragment followed by a 400-byte one
            // leaves the position at 1000, which buildBitmap requires.
            if (currentPos < endPos && remainLength > 0) {
                int bytesToRead = Math.min(remainLength, endPos - currentPos);
                buffer.readBytes(objectBuffer.getData(), currentPos, bytesToRead);
                objectBuffer.setPosition(currentPos + bytesToRead);
            }
        }

        /**
         * 重置关键参数
         */
        public void reset() {
            videoWidth = 0;
            videoHeight = 0;
            posX = 0;
            posY = 0;
            objectWidth = 0;
            objectHeight = 0;
            // A zero limit makes buildBitmap return null until a new first fragment sets the size
            // again.
            objectBuffer.setLimit(0);
            hasPalette = false;
        }

        public j11ijIJi_2 buildBitmap() {
            if (videoWidth != 0 && videoHeight != 0 ) {
                if (objectWidth != 0 && objectHeight != 0) {
                    // Every fragment must have arrived (position equals limit) and a palette must
                    // be present; a partly received object yields no cue.
                    if (objectBuffer.limit() != 0 && objectBuffer.getPosition() == objectBuffer.limit() && hasPalette) {
                        objectBuffer.setPosition(0);
                        long pixelCount = (long) objectWidth * (long) objectHeight;
                        // Width times height is computed as a long, so an oversized product is
                        // rejected instead of wrapping.
                        if (pixelCount > Integer.MAX_VALUE) {
                            return null;
                        }
                        int[] colors = new int[(int) pixelCount];
                        int colorsOffset = 0;

                        // The outer loop runs once, because the method returns at the end of its
                        // first pass.
                        while (true) {
                            // 解码游程编码的像素数据
                            while (colorsOffset < colors.length) {
                                int colorIndex = objectBuffer.readUnsignedByte();
                                if (colorIndex != 0) {
                                    colors[colorsOffset++] = palette[colorIndex];
                                } else {
                                    int switchBits = objectBuffer.readUnsignedByte();
                                    if (switchBits != 0) {
                                        // Bit 64 selects a 14-bit run length that uses the next
                                        // byte; otherwise the length is 6 bits. Bit 128 takes the
                                        // colour from the next palette index; otherwise the colour
                                        // is 0. Example: 00 85 07 fills 5 pixels with palette[7],
                                        // and 00 45 10 fills (5 << 8) | 16 = 1296 pixels with 0.
                                        int runLength = (switchBits & 64) == 0 
                                                ? switchBits & 63 
                                                : (switchBits & 63) << 8 | objectBuffer.readUnsignedByte();

                                        int color = (switchBits & 128) == 0 ? 0 : palette[objectBuffer.readUnsignedByte()];
                                        // Runs are clipped at the end of the array, so a long run
                                        // cannot write past the pixel count.
                                        int fillEnd = Math.min(colorsOffset + runLength, colors.length);
                                        Arrays.fill(colors, colorsOffset, fillEnd, color);
                                        colorsOffset = fillEnd;
                                    }
                                }
                            }
                            Bitmap bitmap = Bitmap.createBitmap(colors, objectWidth, objectHeight, Bitmap.Config.ARGB_8888);
                            // Position and size are passed as fractions of the video frame; for
                            // example, posX 480 on a 1920-wide video gives 0.25.
                            return (new j11ijIJi_2.j11ijIJi_3())
                                    .IiLIi(bitmap)
                                    .LIjiLj((float)posX / (float)videoWidth)
                                    .I1(0)
                                    .ji1111i((float)posY / (float)videoHeight, 0)
                                    .l11l1(0)
                                    .IIjLJilj((float)objectWidth / (float)videoWidth)
                                    .LlJJ((float)objectHeight / (float)videoHeight).JJJL();
                        }
                    } else {
                        return null;
                    }
                } else {
                    return null;
                }
            } else {
                return null;
            }
        }
    }
}
