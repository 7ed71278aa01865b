// Stand-in for Flutter's MethodCall under the obfuscated name IJJ.jll_2 (method is JJJL, hasArgument is
// lJLlIllJj, argument is JJJL).
package IJJ;

import io.flutter.plugin.common.MethodCall;

public class jll_2 extends MethodCall {
    public final String JJJL;

    public jll_2(String method, Object arguments) {
        super(method, arguments);
        JJJL = method;
    }

    public boolean lJLlIllJj(String key) {
        return hasArgument(key);
    }

    public <T> T JJJL(String key) {
        return argument(key);
    }
}
