// Stand-in for kotlin.Unit under another name, used as a type argument only.
package app.lang;

public final class UnitResult {

    private UnitResult() {
    }
}
