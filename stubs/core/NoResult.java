// Stand-in for kotlin.Unit under another name: its INSTANCE is kotlin.Unit.INSTANCE.
package core;

public final class NoResult {

    public static final kotlin.Unit INSTANCE = kotlin.Unit.INSTANCE;

    private NoResult() {
    }
}
