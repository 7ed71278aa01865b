// Stand-in for the hot-patch SDK's lifecycle hooks (attach, installed): nothing to do without a patch.
package patch;

public final class PatchLifecycle {
    public static void onAttach() {
    }

    public static void onInstalled() {
    }
}
