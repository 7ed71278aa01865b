/*
 * Supplies the attribution-aware modules that AppConfig adds to its listener list, with a helper
 * that returns a default set regardless of the receiver.
 */
package app.init;

import collections.DownloadUris;

import java.util.List;

public interface ModuleCollector {

    final class ModuleCollectorHelper {
        public static List<AttributionAwareModule> collectModuleList(ModuleCollector receiver) {
            return DownloadUris.getDefaultModules();
        }
    }

    List<AttributionAwareModule> collect();
}
