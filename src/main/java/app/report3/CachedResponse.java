/*
 * Plain holder of a decoded response: header map, url, status type, content type and status flags,
 * set once by the constructor.
 */
package app.report3;

import java.util.HashMap;

public class CachedResponse {
    public String contentType;
    public HashMap<String, String> headers;
    public short statusFlags;
    public int statusType;
    public String url;

    @Override
    public String toString() {
        // Returns Object's default class-name-and-hash text, not the field values.
        return super.toString();
    }

    public CachedResponse(HashMap<String, String> hashMap, String str, int i, String str2, short s) {
        this.headers = hashMap;
        this.url = str;
        this.statusType = i;
        this.contentType = str2;
        this.statusFlags = s;
    }
}
