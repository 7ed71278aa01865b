package app.media.parser;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/** A parser for the "name" table. */
public class NameTableParser {
  /**
   * Parse a font and read its names.
   *
   * @param is The file stream.
   * @return The parser holding the names read.
   * @throws IOException If all went south.
   */
  public static NameTableParser parse(InputStream is) throws IOException {
    NameTableParser p = new NameTableParser();

    p.load(new BinaryReader(is));

    return p;
  }

  public BinaryReader reader;
  public final Set<String> familyNames = new HashSet<>();
  public String postScriptName = "";
  public String fullName = "";
  public String copyrightText = "";
  public String subfamilyName = "";
  public int format;
  public Map<TableTag, BoxHeader> tableDirectory;

  public final void readNameRecords() throws IOException {
    seekToTable(reader, TableTag.NAME, 2);
    int tableStart = reader.getPosition();

    int count = reader.readUnsignedShort();
    // tableStart lies 2 bytes past the table base because of the startOffset of 2. Subtracting 2
    // makes string offsets count from the base: base 100 and value 30 give 130.
    int stringOffset = tableStart + reader.readUnsignedShort() - 2;
    // Records begin after the count and string-offset fields read above.
    int offset = tableStart + 4;

    // Each record is reached by seeking to offset, because reading its string moves the reader
    // elsewhere.
    while (count-- > 0) {
      reader.seek(offset);

      String text;
      int platformId = reader.readUnsignedShort();
      int encodingId = reader.readUnsignedShort();
      int languageId = reader.readUnsignedShort();
      int nameId = reader.readUnsignedShort();
      int length = reader.readUnsignedShort();

      // Only records of platform 1 or 3 with encoding 0 or 1 are read.
      if ((platformId != 1 && platformId != 3) || (encodingId != 0 && encodingId != 1)) {
        // Skipped records still advance by the full record size.
        offset += 12;
        continue;
      }

      // The record's last field is the string's position relative to stringOffset.
      reader.seek(stringOffset + reader.readUnsignedShort());

      // Platform 3 strings decode as UTF-16BE, and platform 1 goes through readString.
      text =
          platformId == 3
              ? reader.readUtf16String(length, encodingId)
              : reader.readString(length);

      switch (nameId) {
        case 0: // Copyright notice
          if (copyrightText.length() == 0) {
            copyrightText = text;
          }
          break;

        case 1: // Font Family name
          // A set, so a family name repeated across records is kept once.
          familyNames.add(text);
          break;

        case 2: // Font Subfamily name
          if (subfamilyName.length() == 0) {
            subfamilyName = text;
          }
          break;

        case 4: // Full name of the font
          // Use first found "full name" or windows/en-US
          if (fullName.length() == 0 || (platformId == 3 && languageId == 0x0409)) {
            fullName = text;
          }
          break;

        case 6: // Postscript name for the font.
          if (postScriptName.length() == 0) {
            postScriptName = text;
          }
          break;

        case 16: // Font Family name. Preferred family name.
          familyNames.add(text);
          break;

        default:
          // do nothing
      }

      offset += 12; // size of record
    }
  }

  public final boolean seekToTable(BinaryReader txn, TableTag tag, long startOffset) throws IOException {
    BoxHeader header = tableDirectory.get(tag);

    if (header == null) {
      return false;
    }

    txn.seek(startOffset + header.getSize());
    return true;
  }

  /**
   * The directory has to be read first, because both seekToTable calls look tags up in it.
   */
  public void load(BinaryReader is) throws IOException {
    this.reader = is;
    readTableDirectory();

    // format stays 0 when the font has no head table.
    if (tableDirectory.get(TableTag.HEAD) != null) {
      seekToTable(reader, TableTag.HEAD, 0);
      reader.readUnsignedShort(); // int major
      reader.skip(2); // int minor

      format = reader.readUnsignedShort();
    }

    readNameRecords();
  }

  public final void readTableDirectory() throws IOException {
    // Skips a leading 4-byte value. The table count follows it, then 6 bytes before the first
    // entry.
    reader.readInt();
    int size = reader.readUnsignedShort();

    reader.skip(6);

    tableDirectory = new HashMap<>();
    BoxHeader[] boxHeaders = new BoxHeader[size];

    // Read table tags and headers
    for (int i = 0; i < size; i++) {
      boxHeaders[i] = new BoxHeader();
      String tagStr = boxHeaders[i].readHeader(reader);
      // Tags mapping to the same TableTag overwrite each other, and the last one read wins.
      tableDirectory.put(TableTag.fromName(tagStr), boxHeaders[i]);
    }

    // ROOT is added last, with dataOffset at the reader position just past the directory.
    tableDirectory.put(TableTag.ROOT, new BoxHeader(0, reader.getPosition()));
  }

  public String getFullName() {
    return fullName;
  }
}
