// Stand-in for kotlin.jvm.internal.DefaultConstructorMarker under an obfuscated name.
package ilij;

public final class LL1Ij_2 {

    private LL1Ij_2() {
    }
}
