// Stand-in for the hot-patch SDK's upgrade-patch processor (a Tinker UpgradePatch).
package upgrade;

public class AppUpgradePatch {
}
