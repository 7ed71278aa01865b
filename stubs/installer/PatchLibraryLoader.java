// Stand-in for the hot-patch SDK's native-library loader (Tinker's TinkerLoadLibrary): there is never a patched library.
package installer;

import com.tencent.tinker.entry.ApplicationLike;

public final class PatchLibraryLoader {
    public static boolean loadFromPatch(ApplicationLike applicationLike, String relativePath, String libName) {
        return false;
    }
}
