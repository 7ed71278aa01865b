// Stand-in for Flutter's RequestPermissionsResultListener under the obfuscated name IJJ.Ilj_2.
package IJJ;

public interface Ilj_2 {
    boolean onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
}
