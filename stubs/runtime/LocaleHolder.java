// Stand-in for kotlin.jvm.internal.StringCompanionObject under another name.
package runtime;

public final class LocaleHolder {

    public static final LocaleHolder INSTANCE = new LocaleHolder();

    private LocaleHolder() {
    }
}
