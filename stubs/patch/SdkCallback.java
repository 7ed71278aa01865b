// Stand-in for the hot-patch SDK's remote-config callback (receives the patch switch value).
package patch;

import app.identity.SdkFacade;

public class SdkCallback implements SdkFacade.StringCallback {
    @Override
    public void onValue(String value) {
    }
}
