/*
 * Turns one ICY metadata buffer into a metadata container holding a single IcyMetadataEntry.
 * decodeText first turns the bytes into text with the primary decoder, falling back to the second,
 * and rewinds the buffer so the bytes can then be copied whole. When neither decoder succeeds, the
 * entry carries only the raw bytes. Otherwise the text is scanned match by match with
 * metadataPattern, and names equal to streamtitle or streamurl after the conversion call set the
 * matching field. Both decoders are per-instance and stateful, so decodeText resets them after
 * every use.
 */
package app.icy;

import LJ1i11L.Lll111J_2;

import Ljl1LjJL.iIlL1j1li_2;
import Ljl1LjJL.ji1111i_2;

import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.CharsetDecoder;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Decodes ICY stream metadata into an {@link IcyMetadataEntry}.
 */
public final class IcyMetadataParser extends ji1111i_2 {

  public static final Pattern metadataPattern =
      Pattern.compile("", Pattern.DOTALL);

  public final CharsetDecoder primaryDecoder;
  public final CharsetDecoder fallbackDecoder;

  public IcyMetadataParser() {
    primaryDecoder = Lll111J_2.lJLlIllJj.newDecoder();
    fallbackDecoder = Lll111J_2.j11ijIJi.newDecoder();
  }

  @Override
  public Ljl1LjJL.JJJL_2 j11ijIJi(iIlL1j1li_2 inputBuffer, ByteBuffer rawMetadata) {
    String metadata = decodeText(rawMetadata);
    // decodeText leaves the position at 0, so remaining equals limit and get fills the whole
    // array; for example, a limit of 48 yields a 48-byte copy.
    byte[] rawMetadataCopy = new byte[rawMetadata.limit()];
    rawMetadata.get(rawMetadataCopy);
    // Undecodable bytes still produce one entry, with title and URL both null, so the raw data is
    // never dropped.
    if (metadata == null) {
      return new Ljl1LjJL.JJJL_2(new Ljl1LjJL.JJJL_2.j11ijIJi_2[]{new IcyMetadataEntry(rawMetadataCopy,
                                               /* streamTitle= */ null,
                                               /* streamUrl= */ null)});
    }

    String streamTitle = null;
    String streamUrl = null;

    Matcher matcher = metadataPattern.matcher(metadata);
    int position = 0;
    // find(position) resets the matcher and searches from that index; position then moves to the
    // end of the last match so each search continues past it.
    while (matcher.find(position)) {
      String name = matcher.group(/* group= */ 1);
      String value = matcher.group(/* group= */ 2);
      if (name != null) {
        // A name seen more than once keeps the value of its last match, since each hit overwrites
        // the field.
        switch (LJ1i11L.j11ijIJi_2.iIlL1j1li(name)) {
          case "streamtitle":
            streamTitle = value;
            break;
          case "streamurl":
            streamUrl = value;
            break;
          default:
            // Ignore other name value attributes.
        }
      }
      position = matcher.end();
    }

    return new Ljl1LjJL.JJJL_2(new Ljl1LjJL.JJJL_2.j11ijIJi_2[]{new IcyMetadataEntry(rawMetadataCopy, streamTitle, streamUrl)});
  }

  // Tries the primary charset first, then the fallback one; null if neither decodes.
  public final String decodeText(ByteBuffer rawMetadata) {
    String metadata = null;
    try {
      // A failed decode may have advanced the buffer, so the fallback path rewinds before decoding
      // again from the start.
      metadata = primaryDecoder.decode(rawMetadata).toString();
    } catch (CharacterCodingException primaryFailure) {
      try {
        rawMetadata.rewind();
        metadata = fallbackDecoder.decode(rawMetadata).toString();
      } catch (CharacterCodingException fallbackFailure) {
        // Do nothing.
      } finally {
        // Resetting after each attempt clears any state the decoder kept, so the next call starts
        // fresh whether this one succeeded or failed.
        fallbackDecoder.reset();
        rawMetadata.rewind();
      }
    } finally {
      primaryDecoder.reset();
      rawMetadata.rewind();
    }
    return metadata;
  }
}
