/*
 * Holds one directory entry. readHeader reads a four-byte type tag, skips four bytes, then stores
 * two four-byte unsigned values as size and dataOffset. It returns the tag as an ISO-8859-1 string
 * and reuses the type array on every call.
 */
package app.media.parser;

import java.io.IOException;

public class BoxHeader {
  // Buffer to hold the type as bytes.
  public final byte[] type = new byte[4];

  public long size;
  public long dataOffset;

  public long getSize() {
    return size;
  }

  public BoxHeader() {}

  public BoxHeader(long size, long dataOffset) {
    this.size = size;
    this.dataOffset = dataOffset;
  }

  public String readHeader(BinaryReader reader) throws IOException {
    type[0] = reader.readByte();
    type[1] = reader.readByte();
    type[2] = reader.readByte();
    type[3] = reader.readByte();
    reader.skip(4);

    size = reader.readLong();
    dataOffset = reader.readLong();

    return new String(type, "ISO-8859-1");
  }
}
