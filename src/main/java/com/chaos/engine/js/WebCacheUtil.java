/*
 * Loads a named page into a WebView and wipes WebView and app cache data. loadPage prepends a
 * Codec-built prefix to the URL from buildUrl, which wraps pageName between Codec-built pieces.
 * clearWebCache removes icons, web storage and the contents of two cache directories, relying on
 * deleteRecursively, which walks a tree and deletes its files.
 */
package com.chaos.engine.js;

import app.codec.Codec;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.WebIconDatabase;
import android.webkit.WebStorage;
import android.webkit.WebView;

import java.io.File;

public class WebCacheUtil {

    public static void loadPage(WebView webView, String pageName) {
        String url = buildUrl(webView.getContext(), pageName);

        // The URL is this prefix followed by buildUrl's result, joined by plain concatenation.
        String webUrl = Codec.transform(new byte[]{}, new byte[]{});
        webUrl += url;

        webView.loadUrl(webUrl);
    }

    public static String buildUrl(Context context, String pageName) {
        String path = Codec.transform(new byte[]{}, new byte[]{});
        path += Codec.transform(new byte[]{}, new byte[]{});
        path += pageName;
        path += Codec.transform(new byte[]{}, new byte[]{});

        String url = path;
        url += Codec.transform(new byte[]{}, new byte[]{});

        return url;
    }

    public static void clearWebCache(Context context) {
        // 1. 清除 Icon 数据库
        try {
            WebIconDatabase.getInstance().removeAllIcons();
        } catch (Exception ignored) {
        }

        // Each cleanup step has its own try, so a failure in one does not skip the others.
        try {
            // 2. 清除 WebStorage
            WebStorage webStorage = WebStorage.getInstance();
            webStorage.deleteAllData();
        } catch (Exception ignored) {
        }

        // 3. 清除 App 的 cache 目录，以及其上级目录下的指定子目录
        try {
            File appCacheDir = context.getCacheDir();
            File parentDir = null;
            // The parent directory is found only when the cache directory exists, so the nested
            // folder below is cleared only in that case.
            if (appCacheDir != null && appCacheDir.exists()) {
                parentDir = appCacheDir.getParentFile();
                deleteRecursively(appCacheDir.getAbsolutePath());
            }

            if (parentDir != null && parentDir.exists()) {
                File subDir = new File(parentDir, Codec.transform(new byte[]{}, new byte[]{}));
                if (subDir.exists()) {
                    // The nested folder is cleared only when both it and the folder above it
                    // exist.
                    File nestedSubDir = new File(subDir, Codec.transform(new byte[]{}, new byte[]{}));
                    if (nestedSubDir.exists()) {
                        deleteRecursively(nestedSubDir.getAbsolutePath());
                    }
                }
            }
        } catch (Exception ignored) {
        }
    }

    // 只删除文件，目录本身保留
    public static void deleteRecursively(String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            return;
        }

        File file = new File(filePath);

        // A missing path is a no-op, so callers may pass a path that might not exist.
        if (!file.exists()) {
            return;
        }

        // Children are handled first, depth-first, before the node itself.
        if (file.isDirectory()) {
            File childFiles[] = file.listFiles();
            for (File childFile : childFiles
            ) {
                deleteRecursively(childFile.getAbsolutePath());
            }
        }

        if (!file.isDirectory()) {
            file.delete();
        } else {
            int len = file.listFiles().length;
        }
    }

}
