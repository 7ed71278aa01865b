/*
 * Holds the given int flags in the given order, duplicates included, and answers size, index and
 * membership queries; contains scans the whole array.
 */
package app.common;

/**
 * An ordered set of int flags.
 */
public final class DownloadUris {

    public final int[] flags;

    public DownloadUris(int... flags) {
        this.flags = flags;
    }

    public int size() {
        return flags.length;
    }

    public int get(int index) {
        return flags[index];
    }

    public boolean contains(int flag) {
        for (int value : flags) {
            if (value == flag) {
                return true;
            }
        }
        return false;
    }
}
