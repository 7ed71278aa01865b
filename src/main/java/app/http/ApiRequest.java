/*
 * Does two kinds of HTTP work: downloadFile streams a GET response into a file through OkHttp and
 * adds each download's time to a running total, and requestJson posts a JSON payload and unwraps a
 * result-code envelope. requestJson builds the payload from the optional common-parameter provider
 * plus a caller initializer, hashes the serialized bytes, optionally signs the digest into a
 * header, appends the digest to the URL and submits through HttpClientManager. It then checks the
 * HTTP status, body, result code and data field in turn before handing the data to the caller's
 * parser. requestJson failures surface as ApiException with negative codes, thrown unchecked
 * through sneakyThrow. The static jsonProvider and signer can be replaced by other code and are
 * read on every request.
 */
package app.http;

import android.util.ArrayMap;

import app.codec.StringCodec;
import app.core2.StringIds;
import app.event2.LogHelper;
import functions.Accessible;
import functions.ServiceRegistrant;
import app.identity.AppContext;
import app.io.IoUtils;
import app.json.DigestUtils;
import app.json.JsonUtilsKt;
import app.lang.UnitResult;
import app.netinfo.NetworkUtils;
import internal.ArityFunction;
import app.text.TextCharsets;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public final class ApiRequest {
    /**
     * Tag passed to every logDetail call in requestJson.
     */
    public static final String logTag = StringCodec.transform(new byte[]{}, new byte[]{});
    public static final String fallbackTag = StringCodec.transform(new byte[]{}, new byte[]{});
    /**
     * When non-null, its result is nested into each requestJson payload; set to null to send no
     * common parameters.
     */
    public static Accessible<? extends JSONObject> jsonProvider = DefaultJsonProvider.INSTANCE;
    /**
     * Milliseconds summed over downloads whose body was fully copied; static and never reset here.
     */
    public static long totalDownloadTime = 0;

    /**
     * Optional; gets a fixed prefix plus the payload digest, and a non-null result becomes an
     * extra request header.
     */
    public static ServiceRegistrant<? super String, String> signer;

    /**
     * Zero-argument provider (arity 0 passed to ArityFunction) returning a new JSONObject filled
     * by PushRegistry.writeCommonParams; if that throws JSONException the trace is printed and the
     * partly filled object is still returned.
     */
    public static final class DefaultJsonProvider extends ArityFunction<JSONObject> implements Accessible<JSONObject> {
        public static final DefaultJsonProvider INSTANCE = new DefaultJsonProvider();

        public DefaultJsonProvider() {
            super(0);
        }

        @Override // app.function.Accessible
        public final JSONObject invoke() {
            JSONObject json = new JSONObject();
            try {
                PushRegistry.INSTANCE.writeCommonParams(json);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return json;
        }
    }

    public static final HashMap<String, Call> activeCalls = new HashMap<>();

    /**
     * Blocks the calling thread and never throws: every failure is only logged, so callers learn
     * the outcome only from the target file.
     */
    public static final void downloadFile(String url, Map<String, String> headers, File targetFile) {
        // Connection info
        Request.Builder builderBuilder = new Request.Builder();
        // headers must be non-null; an empty map adds nothing.
        if (!headers.isEmpty()) {
            for(Map.Entry<String, String> entry : headers.entrySet()) {
                String headKey = entry.getKey();
                String headValue = entry.getValue();
                builderBuilder.addHeader(headKey, headValue);
            }
        }
        // A new OkHttpClient is built for each download below, with a 15 s connect timeout and 30
        // s read and write timeouts.
        Request request = builderBuilder.url(url).get().build();
        // Make the call...
        Call call =
                new OkHttpClient.Builder().connectTimeout(15, TimeUnit.SECONDS).writeTimeout(30, TimeUnit.SECONDS).readTimeout(30, TimeUnit.SECONDS).build().newCall(request);
        try {
            // Timing starts before execute, so it covers connecting and the whole transfer; e.g.
            // bef 1000 and afte 3500 add 2500 ms.
            long bef = System.currentTimeMillis();
            Response response = call.execute();
            // A non-2xx response is logged with its status code and no file is written.
            if (response.isSuccessful()) {
                InputStream inputStream = null;
                FileOutputStream outputStream = null;
                try {
                    inputStream = response.body().byteStream();
                    response.body().contentLength();

                    // Each pass writes only the read count, so a short final chunk, e.g. 500 of
                    // 2048 bytes, is not padded.
                    byte[] fileReader = new byte[2048];

                    outputStream = new FileOutputStream(targetFile);

                    while (true) {
                        int read = inputStream.read(fileReader);

                        // read returns -1 only at end of stream.
                        if (read == -1) {
                            break;
                        }

                        outputStream.write(fileReader, 0, read);
                    }

                    outputStream.flush();
                    LogHelper.logNotice(StringCodec.transform(new byte[]{}, new byte[]{}) + response, StringCodec.transform(new byte[]{}, new byte[]{}));
                    long afte = System.currentTimeMillis();
                    LogHelper.logNotice(StringCodec.transform(new byte[]{}, new byte[]{}) + (afte - bef) + StringCodec.transform(new byte[]{}, new byte[]{}), StringCodec.transform(new byte[]{}, new byte[]{}));
                    totalDownloadTime += (afte - bef);
                    LogHelper.logNotice(StringCodec.transform(new byte[]{}, new byte[]{}) + totalDownloadTime + StringCodec.transform(new byte[]{}, new byte[]{}), StringCodec.transform(new byte[]{}, new byte[]{}));
                } catch (Exception e) {
                    LogHelper.logNotice(StringCodec.transform(new byte[]{}, new byte[]{}), StringCodec.transform(new byte[]{}, new byte[]{}));
                } finally {
                    IoUtils.closeInput(inputStream);

                    IoUtils.closeOutput(outputStream);
                }
            } else {
                LogHelper.logNotice(StringCodec.transform(new byte[]{}, new byte[]{}) + response.code(), StringCodec.transform(new byte[]{}, new byte[]{}));
            }
        } catch (Exception e) {
            LogHelper.logNotice(StringCodec.transform(new byte[]{}, new byte[]{}) + e.getMessage(), StringCodec.transform(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Blocks while the request runs; returns the parser's non-null result, otherwise throws
     * ApiException unchecked.
     */
    public static final <T> T requestJson(
        String url,
        ServiceRegistrant<? super JSONObject, UnitResult> payloadInitializer,
        ServiceRegistrant<Object, ? extends T> dataParser) {
        // Checked before anything is built: with no network it fails at once with -992 and a
        // localized message.
        if (!NetworkUtils.isNetworkConnected(AppContext.getContext())) {
            String str = AppContext.getContext().getString(StringIds.networkUnavailable);
            throw sneakyThrow(new ApiException(-992, str));
        }
        try {
            // Prepare the request arguments/payloader
            JSONObject json = new JSONObject();

            // Apply agnostic client parameters
            Accessible<? extends JSONObject> jsonProvider = ApiRequest.jsonProvider;
            // The provider's object is nested under one key rather than merged into the top level.
            if (jsonProvider != null) {
                JSONObject json2 = jsonProvider.invoke();
                if (json2 != null) {
                    LogHelper.logDetail(
                            StringCodec.transform(new byte[]{}, new byte[]{}) + json2,
                            logTag);
                    json.put(
                            StringCodec.transform(new byte[]{}, new byte[]{}),
                            json2
                    );
                }
            }

            // Pass on the specific payload-initializers
            payloadInitializer.invoke(json);

            LogHelper.logDetail(
                    StringCodec.transform(new byte[]{}, new byte[]{}) + json,
                    logTag);
            String paramsString = json.toString();
            // The digest is computed over exactly these bytes; json is not changed afterwards, so
            // the body sent below serializes to the same text.
            byte[] paramsStringBytes = paramsString.getBytes(TextCharsets.DEFAULT);

            // Signing calls up
            String digestText = DigestUtils.digestHex(paramsStringBytes);
            ArrayMap<String, String> extraHeaders = new ArrayMap<>();
            ServiceRegistrant<? super String, String> signer = ApiRequest.signer;
            if (signer != null) {
                // A null signing result adds no header and the request still goes out.
                String signingResult = signer.invoke(StringCodec.transform(new byte[]{}, new byte[]{}) + digestText);

                if (signingResult != null) {
                    LogHelper.logDetail(
                            StringCodec.transform(new byte[]{}, new byte[]{}) + signingResult,
                            logTag);
                    extraHeaders.put(
                            StringCodec.transform(new byte[]{}, new byte[]{}),
                            signingResult);
                }
            }

            // The digest is appended to the caller's URL after a fixed separator.
            String urlSigned = url + StringCodec.transform(new byte[]{}, new byte[]{}) + digestText;
            LogHelper.logDetail(
                    StringCodec.transform(new byte[]{}, new byte[]{}) + urlSigned,
                    logTag);

            HttpClientManager.RequestResult networkResponse;

            try {
                long ni = System.currentTimeMillis();
                // The payload is re-serialized here with the same charset, and extraHeaders may be
                // empty when there is no signer.
                networkResponse =
                        HttpClientManager.getInstance().submitRequest0(
                                urlSigned,
                                json.toString().getBytes(TextCharsets.DEFAULT),
                                1,
                                extraHeaders);
                // A null result from the client becomes -996.
                if (networkResponse == null) {
                    String str2 = StringCodec.transform(new byte[]{}, new byte[]{});
                    throw new ApiException(-996, str2);
                }

                long ef = System.currentTimeMillis();
                LogHelper.logDetail(
                        StringCodec.transform(new byte[]{}, new byte[]{}) + (ef - ni),
                        logTag);
            } catch (IllegalArgumentException e) {
                throw new ApiException(-998, StringCodec.transform(new byte[]{}, new byte[]{}) + e.getMessage());
            }

            LogHelper.logDetail(
                    StringCodec.transform(new byte[]{}, new byte[]{}) + networkResponse.httpCode,
                    logTag);

            // Only exactly 200 passes; e.g. 204 becomes -993 with the code and the client's error
            // message.
            if (networkResponse.httpCode != 200) {
                String str3 = networkResponse.httpCode + StringCodec.transform(new byte[]{}, new byte[]{}) + networkResponse.errorMessage;
                throw new ApiException(-993, str3);
            }

            LogHelper.logDetail(
                    StringCodec.transform(new byte[]{}, new byte[]{}) + (networkResponse.responseBody == null ? null : networkResponse.responseBody.toString()),
                    logTag);
            // A null body is -997; an empty body goes on to parsing and fails there as -995.
            if (networkResponse.responseBody == null) {
                String str4 = StringCodec.transform(new byte[]{}, new byte[]{});
                throw new ApiException(-997, str4);
            }
            String responseBodyAsString = new String(networkResponse.responseBody, TextCharsets.DEFAULT);

            try {
                JSONObject responseJson = new JSONObject(responseBodyAsString);
                // optInt yields 0 when the key is missing, so a body without a code fails the
                // check below as ApiException(0, ...).
                int resultCode = responseJson.optInt(StringCodec.transform(new byte[]{}, new byte[]{}));
                String responseMessage = responseJson.optString(StringCodec.transform(new byte[]{}, new byte[]{}));


                LogHelper.logMessageDefault(url + StringCodec.transform(new byte[]{}, new byte[]{}) + JsonUtilsKt.toJson2(responseJson), null, 2, null);


                LogHelper.logDetail(
                        StringCodec.transform(new byte[]{}, new byte[]{}) + resultCode + StringCodec.transform(new byte[]{}, new byte[]{}) + responseMessage + StringCodec.transform(new byte[]{}, new byte[]{}) + responseBodyAsString + "",
                        logTag);

                // Result code 1 is success; any other code becomes the exception code, and 44007
                // also posts TRUE to NetworkStatusLiveData first.
                if (resultCode != 1) {

                    if (resultCode == 44007){
                        NetworkStatusLiveData.INSTANCE.update(Boolean.TRUE);
                    }
                    String str6 = responseJson.optString(StringCodec.transform(new byte[]{}, new byte[]{}));
                    throw new ApiException(resultCode, str6);
                }

                // opt returns null only for a missing key; a JSON null comes back as
                // JSONObject.NULL and reaches the parser.
                Object opt = responseJson.opt(StringCodec.transform(new byte[]{}, new byte[]{}));
                if (opt == null) {
                    String str7 = StringCodec.transform(new byte[]{}, new byte[]{});
                    throw new ApiException(-994, str7);
                }
                // Copies the response message into an object payload so the parser can see it;
                // arrays and primitives pass through unchanged.
                if (opt instanceof JSONObject) {
                    ((JSONObject) opt).put(
                            StringCodec.transform(new byte[]{}, new byte[]{}),
                            responseMessage);
                }
                // A null parse result gets the same -994 code as a missing data field.
                T result = dataParser.invoke(opt);
                if (result == null) {
                    String str8 = StringCodec.transform(new byte[]{}, new byte[]{});
                    throw new ApiException(-994, str8);
                }
                return result;
            } catch (JSONException unused2) {
                String str9 = StringCodec.transform(new byte[]{}, new byte[]{});
                throw new ApiException(-995, str9);
            }
        } catch (JSONException | ApiException e) {
            // A failure while building the payload, or the server's error, propagates unchanged
            throw sneakyThrow(e);
        }
    }

    /**
     * The unchecked cast to E lets checked exceptions such as JSONException escape without a
     * throws clause; it never returns, and the RuntimeException return type only lets callers
     * write throw sneakyThrow(...).
     */
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        throw (E) thrown;
    }
}
