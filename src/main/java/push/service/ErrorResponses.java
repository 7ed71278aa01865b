package push.service;

import android.util.Log;

import collections.DownloadUris;

import decoder.StringDecoder;

import java.util.List;

/**
 * Error responses facility.
 *
 */
public final class ErrorResponses {

    /**
     * Convert throwable to a errors list.
     * @param error throwable to convert.
     * @return the error list.
     */
    public static final List toErrorList(Throwable error) {
        List list = buildErrorList(error);
        return list;
    }

    /**
     * Builds error list.
     * @param error the throwable.
     * @return the error list.
     */
    public static final List<Object> buildErrorList(Throwable error) {
        if (error instanceof ServiceException) {
            return DownloadUris.listOf(new Object[]{((ServiceException) error).getErrorCode(), error.getMessage(), ((ServiceException) error).getErrorData()});
        } else {
            String code = error.getClass().getSimpleName();
            String msg = error.toString();
            String details = StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getCause()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + Log.getStackTraceString(error);
            return DownloadUris.listOf(new String[]{code, msg, details});
        }
    }

}
