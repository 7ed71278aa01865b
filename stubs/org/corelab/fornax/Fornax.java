// Stand-in for the obfuscated Fornax device SDK: JJJL is its instance, j11ijIJi whether its check found the device flagged (never here).
package org.corelab.fornax;

public final class Fornax {
    public static final Fornax JJJL = new Fornax();

    public boolean j11ijIJi() {
        return false;
    }
}
