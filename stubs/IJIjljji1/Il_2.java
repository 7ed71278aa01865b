// Stand-in for kotlin.Unit under an obfuscated name (JJJL is its INSTANCE).
package IJIjljji1;

public final class Il_2 {

    public static final Il_2 JJJL = new Il_2();

    private Il_2() {
    }

    @Override
    public String toString() {
        return kotlin.Unit.INSTANCE.toString();
    }
}
