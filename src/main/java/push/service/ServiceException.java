/*
 * A Throwable that carries its code, message and data in public, mutable fields; getMessage
 * returns errorMessage.
 */
package push.service;

/**
 * The exception thrown on a service error.
 *
 */
public final class ServiceException extends Throwable {

    public String errorCode;
    public String errorMessage;
    public Object errorData;

    public final String getErrorCode() {
        return this.errorCode;
    }

    @Override
    public String getMessage() {
        return this.errorMessage;
    }

    public final Object getErrorData() {
        return this.errorData;
    }

}
