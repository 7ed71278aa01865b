// Stand-in for kotlin.Unit under another name: its INSTANCE is kotlin.Unit.INSTANCE.
package app.result;

public final class EmptyResult {

    public static final kotlin.Unit INSTANCE = kotlin.Unit.INSTANCE;

    private EmptyResult() {
    }
}
