// Stand-in for kotlin.LazyThreadSafetyMode under another name.
package core;

public enum LazyMode {
    SYNCHRONIZED,
    PUBLICATION,
    NONE
}
