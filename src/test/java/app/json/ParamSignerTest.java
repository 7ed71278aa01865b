package app.json;

import static org.junit.Assert.assertThrows;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ParamSignerTest {

    // A response whose signature does not verify is refused: no check passes it.
    @Test
    public void forgedSignatureIsRefused() {
        Map<String, String> params = new HashMap<>();
        params.put("time", "1700000000000");
        params.put("token", "t-1");
        assertThrows(IllegalArgumentException.class,
                () -> ParamSigner.verifySignature(params, "bm90LWEta2V5", "Zm9yZ2Vk"));
    }
}
