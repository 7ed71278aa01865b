// Stand-in for the hot-patch SDK's installer (Tinker's TinkerInstaller.install): no patch is ever applied here.
package installer;

import com.tencent.tinker.entry.ApplicationLike;

public final class PatchInstaller {
    public static void install(ApplicationLike applicationLike, Object loadReporter, Object patchReporter,
                               Object patchListener, Class<?> resultServiceClass, Object upgradePatch) {
    }
}
