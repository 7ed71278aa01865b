/*
 * Serves WebView requests from local content. interceptRequest first tries a configured override,
 * either a raw resource id or a file path, for URLs matching two substrings. Otherwise it maps the
 * URL to a cache file named by a hex hash and returns that file's stream when it is present and
 * non-empty. When the cache file is missing, a CacheDownloadJob is launched to fill it, so the
 * triggering request gets the file only if it exists by the second check. The override state lives
 * in static fields shared by every caller of INSTANCE, and configureWebView applies a fixed set of
 * WebSettings and prepares the cache directory.
 */
package app.webview;

import core.FeatureFlags;

import HashUtils.DigestHelper;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;

import codec.StringCodec;

import app.event2.LogHelper;

import concurrent.TaskLauncher;

import util.StorageDirs;

import util.UrlUtils;

import checks.Preconditions;

import collections.HeaderUtils;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;

public final class WebCacheClient {
    /**
     * Singleton; the fields below are static, so every use shares one override and settings state.
     */
    public static final WebCacheClient INSTANCE = new WebCacheClient();
    public static final String logTag = StringCodec.transform(new byte[]{
            }, new byte[]{
           }

    );
    /**
     * Holds the settings of the WebView most recently passed to configureWebView; each call
     * replaces it.
     */
    public static WebSettings sharedSettings;
    /**
     * -1 means no raw resource override; any other value takes precedence over overridePath in
     * interceptRequest.
     */
    public static int rawResId = -1;

    /**
     * Empty means no file override, since interceptRequest only checks the length.
     */
    public static String overridePath = "";

    /**
     * An empty path turns the file override off again; the value is read on every later
     * interceptRequest.
     */
    public final void setOverridePath(String path) {
        Preconditions.checkNotNull(path, StringCodec.transform(new byte[]{
        }, new byte[]{
        }));
        WebCacheClient.overridePath = path;
    }

    /**
     * Returns a response to serve instead of the network load, or null when neither an override
     * nor a usable cache file applies; a cache file that vanishes before it is opened escapes as
     * an unchecked FileNotFoundException.
     */
    public final WebResourceResponse interceptRequest(Context context,
                                                      WebResourceRequest request) {
        Preconditions.checkNotNull(context, StringCodec.transform(new byte[]{},
                new byte[]{}));

        Preconditions.checkNotNull(request, StringCodec.transform(new byte[]{},
                new byte[]{}));

        String reqKey = request.getUrl().toString();
        // The normalized key drives pattern matching, while the raw URL is what gets hashed and
        // downloaded, so two URLs that share a normalized key still get separate cache files.
        String reqKey1 = UrlUtils.INSTANCE.normalizeKey(reqKey);
        // An override resource or file answers matching requests instead of the cache
        if (rawResId != -1 || overridePath.length() > 0) {
            // Only keys containing one of two substrings use the override; all others fall through
            // to the cache lookup even with an override set.
            if (Preconditions.contains(reqKey1, StringCodec.transform(new byte[]{
                    }, new byte[]{
                   }
            )) || Preconditions.contains(reqKey1, StringCodec.transform(new byte[]{
                    }, new byte[]{
                   }
            ))) {
                String logMsg = StringCodec.transform(new byte[]{
                }, new byte[]{
                }) + overridePath + StringCodec.transform(new byte[]{
                }, new byte[]{
                })
                        + rawResId;
                LogHelper.logNotice(logMsg, logTag);
                try {
                    InputStream response = null;
                    // The raw resource wins when both overrides are set; the log line above prints
                    // both values.
                    if (rawResId != -1) {
                        response = context.getResources().openRawResource(rawResId);
                    } else if (overridePath.length() > 0) {
                        response = new FileInputStream(new File(overridePath));
                    }
                    if (response != null) {
                        String logMsg2 = reqKey1 + StringCodec.transform(new byte[]{
                        }, new byte[]{
                        })+ reqKey1 +
                                StringCodec.transform(new byte[]{
                        }, new byte[]{
                        });
                        LogHelper.logNotice(logMsg2, logTag);
                        WebResourceResponse resourceResponse = new WebResourceResponse(reqKey1,
                                StringCodec.transform(new byte[]{
                                }, new byte[]{
                                }), response);
                        resourceResponse.setResponseHeaders(HeaderUtils.toHeaders(FeatureFlags.headerOf(
                                StringCodec.transform(new byte[]{
                                }, new byte[]{
                                }), StringCodec.transform(new byte[]{
                                }, new byte[]{
                                }))));
                        return resourceResponse;
                    }
                    return null;
                } catch (Exception e) {
                    // Any failure opening the override, such as a missing file or resource, yields
                    // null without falling back to the cache file.
                    e.printStackTrace();
                    String errorMsg = StringCodec.transform(new byte[]{
                    }, new byte[]{
                    }) + e.getMessage();
                    LogHelper.logNotice(errorMsg, logTag);
                    return null;
                }
            }
        }
        // The raw URL is hashed, so the same URL always maps to the same file and the hashed part
        // of the name holds only hex digits.
        String hash = DigestHelper.hasher.hashOf(reqKey).toBytes().toHexString();
        String filePath = StorageDirs.INSTANCE.getCacheRoot(context,
                StringCodec.transform(new byte[]{}, new byte[]{})) + File.separator + StringCodec.transform(new byte[]{
                        }, new byte[]{
                        }) + hash;
        File file = new File(filePath);
        // Runs before the serve test so the download starts on the first miss; the job gets the
        // same File object the checks below inspect.
        if (!file.exists() || !file.isFile()) {
                TaskLauncher.fallbackTag(null, new CacheDownloadJob(reqKey, request, file,
                        null), 1, null);
            }
        // The file is re-checked after the launch, and keys containing the excluded substring are
        // never served from cache even though their download was still started above; length() > 0
        // keeps an empty file from being served.
        if (!Preconditions.contains(reqKey1, StringCodec.transform(new byte[]{
                                }, new byte[]{
                                }
                        )) && file.exists() && file.isFile() && file.length() > 0) {
            String logMsg = reqKey1 + StringCodec.transform(new byte[]{}, new byte[]{})
                    + reqKey1 + StringCodec.transform(new byte[]{
            }, new byte[]{
            });
            LogHelper.logNotice(logMsg, logTag);
            InputStream fileStream;
            try {
                fileStream = new BufferedInputStream(new FileInputStream(file));
            } catch (FileNotFoundException e) {
                // A file removed between the exists check and the open propagates as an exception
                // rather than a null response.
                throw rethrow(e);
            }
            WebResourceResponse webResourceResponse = new WebResourceResponse(reqKey1, StringCodec.transform(new byte[]{
            }, new byte[]{
            })
                    , fileStream);
            webResourceResponse.setResponseHeaders(HeaderUtils.toHeaders(FeatureFlags.headerOf(StringCodec.transform(new byte[]{
                    }, new byte[]{
                    }), StringCodec.transform(new byte[]{
                    }, new byte[]{
                    }))));

            return webResourceResponse;
        }
        return null;
    }

    /**
     * Uses extractKey rather than normalizeKey and is true when the extracted key contains any of
     * 18 fixed substrings; the || chain stops at the first match, and interceptRequest does not
     * call this method.
     */
    public final boolean isCacheableRequest(WebResourceRequest request) {
        Preconditions.checkNotNull(request, StringCodec.transform(new byte[]{
        }, new byte[]{
        }));
        String requestKey = request.getUrl().toString();
        String reqKey = UrlUtils.INSTANCE.extractKey(requestKey);
        return Preconditions.contains(reqKey, StringCodec.transform(new byte[]{
                        }, new byte[]{
                        }))
                || Preconditions.contains(reqKey, StringCodec.transform(new byte[]{
                }, new byte[]{
                })) || Preconditions.contains(reqKey, StringCodec.transform(new byte[]{
            }, new byte[]{
               }))
                || Preconditions.contains(reqKey, StringCodec.transform(new byte[]{
                        }, new byte[]{
                        }))
                || Preconditions.contains(reqKey, StringCodec.transform(new byte[]{
                        }, new byte[]{
                        }))
                || Preconditions.contains(reqKey, StringCodec.transform(new byte[]{
                        }, new byte[]{
                        }))
                || Preconditions.contains(reqKey, StringCodec.transform(new byte[]{
                        }, new byte[]{
                        }))
                || Preconditions.contains(reqKey, StringCodec.transform(new byte[]{
                        }, new byte[]{
                        }))
                || Preconditions.contains(reqKey, StringCodec.transform(new byte[]{
                        }, new byte[]{
                        }))
                || Preconditions.contains(reqKey, StringCodec.transform(new byte[]{
                        }, new byte[]{
                        }))
                || Preconditions.contains(reqKey, StringCodec.transform(new byte[]{
                        }, new byte[]{
                        }))
                || Preconditions.contains(reqKey, StringCodec.transform(new byte[]{
                        }, new byte[]{
                        }))
                || Preconditions.contains(reqKey, StringCodec.transform(new byte[]{
                        }, new byte[]{
                        }))
                || Preconditions.contains(reqKey, StringCodec.transform(new byte[]{
                        }, new byte[]{
                        }))
                || Preconditions.contains(reqKey, StringCodec.transform(new byte[]{
                        }, new byte[]{
                        }))
                || Preconditions.contains(reqKey, StringCodec.transform(new byte[]{
                        }, new byte[]{
                        }))
                || Preconditions.contains(reqKey, StringCodec.transform(new byte[]{
                        }, new byte[]{
                        }))
                || Preconditions.contains(reqKey, StringCodec.transform(new byte[]{
                        }, new byte[]{
                        }));
    }

    /**
     * Pass -1 to turn the resource override off; no other value is checked here.
     */
    public final void setRawResId(int resid) {
        WebCacheClient.rawResId = resid;
    }

    /**
     * Applies the settings to this WebView and stores its WebSettings in sharedSettings; mixed
     * content mode 0 allows HTTP content on HTTPS pages and cache mode -1 is the default cache
     * behaviour.
     */
    @SuppressLint("SetJavaScriptEnabled")
    public final void configureWebView(Context context, WebView webView) {
       Preconditions.checkNotNull(context, StringCodec.transform(new byte[]{}, new byte[]{}));
        Preconditions.checkNotNull(webView, StringCodec.transform(new byte[]{}, new byte[]{}));
        // Color 0 is fully transparent, so whatever lies behind the view shows until the page
        // paints.
        webView.setBackgroundColor(0);
        sharedSettings = webView.getSettings();
        WebSettings settings = sharedSettings;
        settings.setMixedContentMode(0);
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        settings.setJavaScriptEnabled(true);
        webView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        webView.setNestedScrollingEnabled(false);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(false);
        settings.setBuiltInZoomControls(false);
        settings.setDisplayZoomControls(false);
        settings.setTextZoom(100);
        settings.setSavePassword(false);
        settings.setAllowFileAccess(true);
        settings.setGeolocationEnabled(false);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        // File access stays on for the WebView, but scripts loaded from file URLs cannot read
        // other files or cross-origin content.
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);
        settings.setSupportMultipleWindows(true);
        settings.setLoadsImagesAutomatically(true);
        settings.setDefaultTextEncodingName(StringCodec.transform(new byte[]{}, new byte[]{}));
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setMixedContentMode(0);
        settings.setCacheMode(-1);
        settings.setAppCacheEnabled(true);
        String cachePath = getCachePath(context);
        File cacheDir = new File(cachePath);
        // mkdirs runs only when the path does not exist; its result is not checked, and
        // setAppCachePath receives the path either way.
        boolean dirCreated = cacheDir.exists();
        if (!dirCreated) {
            dirCreated = cacheDir.isDirectory();
        }
        if (!dirCreated) {
            cacheDir.mkdirs();
        }
        settings.setAppCachePath(cachePath);
    }

    /**
     * Same StorageDirs call pattern as the cache lookup in interceptRequest; configureWebView
     * hands this path to the WebView's app cache.
     */
    public final String getCachePath(Context context) {
        return StorageDirs.INSTANCE.getCacheRoot(context,
                StringCodec.transform(new byte[]{}, new byte[]{}));
    }

    // Lets a checked exception propagate without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site and the cast is erased, so the
        // original checked exception is thrown unchanged; the RuntimeException return type lets
        // callers write throw rethrow(e) so the compiler sees the branch end.
        throw (T) thrown;
    }
}
