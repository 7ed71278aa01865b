// Stand-in for Flutter's MethodChannel under the obfuscated name IJJ.LIjiLj_2 (setMethodCallHandler is
// iIlL1j1li; Result is Lll111J_2 with success JJJL and error j11ijIJi).
package IJJ;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodChannel;

public class LIjiLj_2 {

    public interface Lll111J_2 extends MethodChannel.Result {
        default void JJJL(Object result) {
            success(result);
        }

        default void j11ijIJi(String errorCode, String errorMessage, Object errorDetails) {
            error(errorCode, errorMessage, errorDetails);
        }
    }

    public interface Handler {
        void onMethodCall(jll_2 call, Lll111J_2 result);
    }

    private final MethodChannel channel;

    public LIjiLj_2(BinaryMessenger messenger, String name) {
        channel = new MethodChannel(messenger, name);
    }

    public void iIlL1j1li(Handler handler) {
        channel.setMethodCallHandler(handler == null ? null
                : (call, result) -> handler.onMethodCall(new jll_2(call.method, call.arguments), (Lll111J_2) result));
    }
}
