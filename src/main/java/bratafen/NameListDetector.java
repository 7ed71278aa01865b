/*
 * A Detector that lets every stream through and accepts a name source when any of its names
 * matches one of a fixed set of strings.
 */
package bratafen;

import android.util.Log;

import java.io.IOException;
import java.io.InputStream;

import app.codec.StringCodec.Codec;

public class NameListDetector implements Detector {

    @Override
    public boolean detectStream(InputStream in, String contentType)
            throws IOException {
        // The stream is never read and the content type is ignored, so all content is accepted.
        return true;
    }

    @Override
    public boolean accepts(NameSource name) {
        // The whole source is logged at warning level before any comparison.
        Log.w(Codec.transform(new byte[]{}, new byte[]{}), Codec.transform(new byte[]{}, new byte[]{}) + name);
        // Names are checked in list order and the first match returns true; an empty list returns
        // false.
        for (String n : name.names()) {
            if (n.equals(Codec.transform(new byte[]{}, new byte[]{})))
                return true;
            if (n.equals(Codec.transform(new byte[]{}, new byte[]{})))
                return true;
            if (n.equals(Codec.transform(new byte[]{}, new byte[]{})))
                return true;
            if (n.equals(Codec.transform(new byte[]{}, new byte[]{})))
                return true;
            if (n.equals(Codec.transform(new byte[]{}, new byte[]{})))
                return true;
            if (n.equals(Codec.transform(new byte[]{}, new byte[]{})))
                return true;
            if (n.equals(Codec.transform(new byte[]{}, new byte[]{})))
                return true;
            
        }

        return false;

    }
}
