/*
 * Abstract base for HTTP requests that carry a typed result callback, an error callback, an
 * integer tag and an extras Bundle. Subclasses supply extra headers, an encoding name and the raw
 * body. getHeaderMap merges fixed User-Agent and X-version headers with the subclass headers,
 * buildHeaders turns that map into okhttp Headers, and getBody compresses the raw body through
 * GzipHelper when compression applies. The constructor calls getApplicationContext on the passed
 * Context, so that argument must not be null.
 */
package app.network2;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import app.http.GzipHelper;
import app.http.UserAgentProvider;
import app.http.VersionInfo;

import net.sydalor.ErrorCallback;
import net.sydalor.ResultCallback;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import okhttp3.Headers;

public abstract class BaseRequest<T> {

	public String url = null;
	public Context context = null;
	public ErrorCallback retryPolicy = null;
	public ResultCallback<T> listener = null;
	/**
	 * -1 is the default tag; the constructor sets it to -1 again through setTag.
	 */
	public int tag = -1;
	/**
	 * Defaults to true, but getBody compresses only when getEncoding() is also non-empty.
	 */
	public boolean gzipEnabled = true;
	public Bundle extras = new Bundle();

	public BaseRequest(Context context, int method, String url, ResultCallback<T> listener, ErrorCallback errorListener) {
		setUrl(url);
		// Storing the application context means the request does not keep a passed activity alive;
		// a null context throws NullPointerException here.
		this.context = context.getApplicationContext();
		setListener(listener);
		setRetryPolicy(errorListener);
		setTag(-1);
	}

	public abstract Map<String, String> getExtraHeaders();
	public abstract String getEncoding();
	public abstract byte[] getRawBody();

	public boolean isGzipEnabled() {
		return gzipEnabled;
	}

	public Map<String, String> getHeaderMap() {
		Map<String, String> headers = new HashMap<String, String>();
		headers.put("User-Agent", UserAgentProvider.getUserAgent());
		headers.put("X-version", VersionInfo.getVersion());
		// The Accept-Encoding and Content-Encoding headers depend on getEncoding() alone, not on
		// gzipEnabled.
		if (!TextUtils.isEmpty(getEncoding())) {
			headers.put("Accept-Encoding", GzipHelper.getAcceptEncoding());
			headers.put("Content-Encoding", "gzip");
		}
		// getExtraHeaders() runs twice, once for the null check and once for putAll; because
		// putAll runs last, a subclass header with the same name replaces a default one.
		if (getExtraHeaders() != null) {
			headers.putAll(getExtraHeaders());
		}
		return headers;
	}

	/**
	 * Returns null rather than an empty Headers object when the map has no entries, so callers
	 * must handle null.
	 */
	public Headers buildHeaders() {
		Headers httpHeaders = null;
		Map<String, String> headerMap = getHeaderMap();
		if (headerMap != null && headerMap.size() > 0) {
			Set<String> keys = headerMap.keySet();
			if (keys != null && keys.size() > 0) {
				Headers.Builder builder = new Headers.Builder();
				Iterator<String> it_name = keys.iterator();
				while (it_name.hasNext()) {
					String name = it_name.next();
					if (!TextUtils.isEmpty(name)) {
						// set replaces any earlier value for the name; okhttp's builder throws on
						// a null value.
						builder.set(name, headerMap.get(name));
					}
				}
				httpHeaders = builder.build();
			}
		}
		return httpHeaders;
	}

	public byte[] getBody() {
		// Example: with gzipEnabled true and getEncoding() returning "gzip",
		// GzipHelper.forEncoding("gzip") encodes getRawBody(). If gzipEnabled is false or the
		// encoding is empty, getRawBody() is returned unchanged. getRawBody runs once in either
		// branch.
		if (gzipEnabled && !TextUtils.isEmpty(getEncoding())) {
			GzipHelper gzipHelper = null;
			gzipHelper = GzipHelper.forEncoding(getEncoding());
			byte[] originBody;
			originBody = getRawBody();
			return gzipHelper.encode(originBody);
		}
		return getRawBody();
	}

	public Bundle getExtras() {
		return extras;
	}

	/**
	 * Fixed charset that subclasses use to turn body strings into bytes.
	 */
	public String getCharset() {
		return "UTF-8";
	}

	public ErrorCallback getRetryPolicy() {
		return retryPolicy;
	}

	public void setRetryPolicy(ErrorCallback retryPolicy) {
		this.retryPolicy = retryPolicy;
	}

	public int getTag() {
		return tag;
	}

	public void setTag(int tag) {
		this.tag = tag;
	}

	public ResultCallback<T> getListener() {
		return listener;
	}

	public void setListener(ResultCallback<T> listener) {
		this.listener = listener;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

}
