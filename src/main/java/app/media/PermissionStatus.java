/*
 * Permission states with fixed int codes 0, 2, 3 and 4, read through value or getValue.
 */
package app.media;

public enum PermissionStatus {
    NotDetermined(0),
    Denied(2),
    Authorized(3),
    Limited(4);

    public final int value;

    PermissionStatus(int val) {
        this.value = val;
    }

    public final int getValue() {
        return value;
    }

/**
 * Builds a fresh array in declaration order on each call.
 */
public static final PermissionStatus[] all() {
        return new PermissionStatus[]{NotDetermined, Denied, Authorized, Limited};
    }
}
