// Stand-in for Flutter's BinaryMessenger under the obfuscated name IJJ.lJLlIllJj_2.
package IJJ;

import io.flutter.plugin.common.BinaryMessenger;

public interface lJLlIllJj_2 extends BinaryMessenger {
}
