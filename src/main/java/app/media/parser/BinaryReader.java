/*
 * Loads an entire stream into memory, then decodes big-endian numbers and fixed-length strings at
 * a movable cursor. readAll resets data, size and position. Every read goes through readRawByte or
 * a bounds check against size, so going past the end raises EOFException rather than an array
 * index error.
 */
package app.media.parser;

import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;

public class BinaryReader {
  public byte[] data;
  public int size;
  public int position;

  public BinaryReader(InputStream inputStream) throws IOException {
    readAll(inputStream);
  }

  public final void readAll(InputStream inputStream) throws IOException {
    ByteArrayOutputStream buffer = new ByteArrayOutputStream();
    int nRead;
    byte[] data = new byte[4096];
    // read returns -1 only at end of stream; each chunk of up to 4096 bytes is appended in order.
    while ((nRead = inputStream.read(data)) != -1) {
      buffer.write(data, 0, nRead);
    }
    this.data = buffer.toByteArray();
    this.size = this.data.length;
    this.position = 0;
  }

  public final byte readRawByte() throws IOException {
    if (position >= size) {
      throw new EOFException("Reached EOF, file size=" + size);
    }
    return data[position++];
  }

  public void seek(long pos) throws IOException {
    // A pos equal to size is accepted and leaves the cursor at the end, where the next read
    // throws.
    if (pos > size || pos < 0) {
      throw new EOFException("Reached EOF, file size=" + size + " offset=" + pos);
    }
    this.position = (int) pos;
  }

  public void skip(long skipBytes) throws IOException {
    // A negative count moves the cursor backwards; seek checks the resulting target.
    seek(position + skipBytes);
  }

  public int getPosition() {
    return position;
  }

  public byte readByte() throws IOException {
    return readRawByte();
  }

  public int readUnsignedShort() throws IOException {
    // The first byte is the high one, so the bytes 0x01 0x02 give 258.
    return (readUnsignedByte() << 8) + readUnsignedByte();
  }

  public int readInt() throws IOException {
    // Four bytes are combined in a long and then cast, so 0xFF 0xFF 0xFF 0xFF gives -1.
    return (int)
        (((((((long) readUnsignedByte() << 8) + readUnsignedByte()) << 8) + readUnsignedByte()) << 8) + readUnsignedByte());
  }

  public long readLong() throws IOException {
    // Reads four bytes, not eight, so the result is unsigned and ranges from 0 to 4294967295.
    return (((((((long) readUnsignedByte() << 8) + readUnsignedByte()) << 8) + readUnsignedByte()) << 8) + readUnsignedByte());
  }

  public int readUnsignedByte() throws IOException {
    int value = readRawByte();
    // Java bytes are signed; adding 256 maps -1 to 255 and -128 to 128.
    if (value < 0) {
      value += 256;
    }
    return value;
  }

  /** Reads an ISO-8859-1 String, or a UTF-16BE one if it starts with a zero byte. */
  public String readString(int length) throws IOException {
    if (position + length > size) {
      throw new EOFException("Reached EOF, file size=" + size);
    }
    byte[] bytes = new byte[length];
    System.arraycopy(data, position, bytes, 0, length);
    position += length;
    return new String(
        bytes, (length > 0 && bytes[0] == 0) ? "UTF-16BE" : "ISO-8859-1");
  }

  public String readUtf16String(int length, int defaultCharacterEncoding) throws IOException {
    if (position + length > size) {
      throw new EOFException("Reached EOF, file size=" + size);
    }
    byte[] bytes = new byte[length];
    System.arraycopy(data, position, bytes, 0, length);
    position += length;
    return new String(bytes, "UTF-16BE");
  }
}
