// Stands in for Kotlin's TypeCastException (a null cast to a non-null type) under its renamed name.
package errors;

public class ArgumentException extends ClassCastException {
    public ArgumentException(String message) {
        super(message);
    }
}
