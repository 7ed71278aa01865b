/*
 * Supplies candidate decoders for a MIME type; DEFAULT passes the same arguments to
 * DownloadStore.getDecoderInfos.
 */
package app.codec2;

import java.util.List;

public interface MediaCodecSelector {
   MediaCodecSelector DEFAULT = DownloadStore::getDecoderInfos;

   List<MediaCodecInfo> getDecoderInfos(String mimeType, boolean secure, boolean tunneling) throws DownloadStore.DecoderQueryException;
}
