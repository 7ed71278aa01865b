// Stand-in for the hot-patch SDK's callback that the patch manager registers with its registry.
package patch;

public class PatchCallback {
    public PatchCallback(DownloadListener listener) {
    }
}
