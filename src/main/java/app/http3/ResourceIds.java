/*
 * Holds one fixed integer constant, assigned in a static initializer.
 */
package app.http3;

public final class ResourceIds {
    public static final int ICON_RES_ID;

    static {
        ICON_RES_ID = 2131099737;
    }
}
