/*
 * Lists the name of each codec that MediaCodecList reports with ALL_CODECS, encoders and decoders
 * together, in the order the platform returns them; a new list is built on every call.
 */
package media;

import android.media.MediaCodecInfo;
import android.media.MediaCodecList;

import java.util.ArrayList;
import java.util.List;

/**
 * The media codecs of the device, by name.
 */
public final class MediaInfo {

    public static List<String> collect() {
        List<String> names = new ArrayList<>();
        for (MediaCodecInfo info : new MediaCodecList(MediaCodecList.ALL_CODECS).getCodecInfos()) {
            names.add(info.getName());
        }
        return names;
    }
}
