/*
 * Runs one background download as a coroutine body: it fetches the stored URL with the intercepted
 * request's headers and writes it to the given file. The constructor captures url, request and
 * file. create copies them into a fresh instance bound to a new continuation, and invoke builds
 * that copy and runs invokeSuspend on it at once. invokeSuspend finishes in a single step, so the
 * body never resumes after a suspension. Any exception during the download is logged and
 * swallowed, and the file is only marked for deletion at process exit.
 */
package app.webview;

import core.ExceptionUtil;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import codec.StringCodec;

import app.event2.LogHelper;

import app.http.ApiRequest;

import android.webkit.WebResourceRequest;

import app.coroutine.CoroutineIntrinsics;

import kotlinx.coroutines.CoroutineScope;

import continuations.ProviderFields;

import checks.Preconditions;

import java.io.File;
import java.util.Map;

import lambdas.SuspendLambda;

// Downloads a requested URL into its cache file in the background
public final class CacheDownloadJob extends SuspendLambda implements Function2<CoroutineScope, ProviderFields<? super Unit>, Object> {
    public final String $url;
    public final WebResourceRequest $request;
    public final File $file;
    /**
     * State-machine step; this body has only step 0, so any other value means the instance was
     * resumed after it had already run.
     */
    public int label;

    @SuppressWarnings("unchecked")
    public CacheDownloadJob(String str, WebResourceRequest webResourceRequest, File file,
                     ProviderFields<? super CacheDownloadJob> providerFields) {
        // Arity 2 matches the two invoke parameters, scope and continuation.
        super(2, (ProviderFields) providerFields);
        this.$url = str;
        this.$request = webResourceRequest;
        this.$file = file;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final ProviderFields<Unit> create(Object obj, ProviderFields<?> providerFields) {
        return (ProviderFields<Unit>) (ProviderFields) new CacheDownloadJob(this.$url, this.$request, this.$file, (ProviderFields) providerFields);
    }

    @Override
    public final Object invoke( CoroutineScope creates,  ProviderFields<? super Unit> continuation) {
        // A new instance per call keeps label and the captured values separate between runs.
        return ((CacheDownloadJob) (Object) create(creates, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object it) {
        CoroutineIntrinsics.getCoroutineSuspended();
        if (this.label != 0) {
            throw new IllegalStateException(StringCodec.transform(new byte[]{}, new byte[]{
                    }));
        }
        ExceptionUtil.throwOnFailure(it);
        String str = this.$url;
        try {
            WebResourceRequest webResourceRequest = this.$request;
            Map<String, String> requestHeaders = webResourceRequest.getRequestHeaders();
            Preconditions.checkNotNullParameter(requestHeaders,
                    StringCodec.transform(new byte[]{}, new byte[]{}
            ));
            // The raw URL is downloaded, not a normalized form, and the request's own headers are
            // forwarded with it.
            ApiRequest.downloadFile(str, requestHeaders, this.$file);
        } catch (Exception exception) {
            LogHelper.logNotice( StringCodec.transform( new byte[]{}
            , new byte[]{}), StringCodec.transform(new byte[]{}, new byte[]{}));
            // deleteOnExit removes the file only when the JVM ends, so a partial file written
            // before the failure stays on disk for now and can still pass the cache's existence
            // checks.
            this.$file.deleteOnExit();
            exception.printStackTrace();
        }
        return Unit.INSTANCE;
    }
}
