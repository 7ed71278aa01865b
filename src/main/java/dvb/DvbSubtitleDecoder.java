package dvb;

import buffer.ByteReader;
import text.BaseSubtitleDecoder;
import text.Cue;
import text.Subtitle;

import java.util.List;

/**
 * Adapts a page decoder to the base subtitle decoder interface, wrapping each decoded packet's
 * cues in a single-event subtitle.
 */
public final class DvbSubtitleDecoder extends BaseSubtitleDecoder {

    public final DvbPageDecoder decoder;

    public DvbSubtitleDecoder(List<byte[]> initData) {
        super("DvbDecoder");
        // Only the first init data entry is read, as two unsigned shorts: the page id, then the
        // ancillary page id.
        ByteReader subtitleData = new ByteReader(initData.get(0));
        int pageId = subtitleData.readUnsignedShort();
        int ancillaryPageId = subtitleData.readUnsignedShort();
        this.decoder = new DvbPageDecoder(pageId, ancillaryPageId);
    }

    @Override
    public Subtitle decode(byte[] data, int size, boolean reset) {
        List<Cue> cues;
        // The reset runs before decoding, so a reset packet is decoded from fresh page state.
        if (reset) {
            this.decoder.reset();
        }
        // Only the first size bytes of data are given to the page decoder.
        cues = this.decoder.decode(data, size);
        return new DvbSubtitleData(cues);
    }
}
