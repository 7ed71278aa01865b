// Stand-in for kotlin.jvm.internal.DefaultConstructorMarker under another name.
package internal;

public final class ConstructorMarker {

    private ConstructorMarker() {
    }
}
