// Stands in for the obfuscated constant lists of the root/hook detection library (package names,
// file names, search folders). Their contents are hidden strings, so the lists are empty here.
package jLilj;

public class PathLists {
    public static final String[] PATTERNS_A = new String[0];
    public static final String[] PATTERNS_B = new String[0];
    public static final String[] NAMES_B = new String[0];
    public static final String[] NAMES_C = new String[0];
    public static final String PRIMARY_TOKEN = "";

    public static String[] getSearchPaths() {
        return new String[0];
    }
}
