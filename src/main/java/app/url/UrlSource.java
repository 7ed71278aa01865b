/*
 * Wraps a URL array as a fixed-size list backed by that same array.
 */
package app.url;

import java.util.Arrays;
import java.util.List;

/**
 * 页面地址列表
 */
public final class UrlSource {
    private UrlSource() {
    }

    public static List<String> urlsOf(String[] urls) {
        return Arrays.asList(urls);
    }
}
