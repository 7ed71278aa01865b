package app.connectivity;

import java.util.Collections;
import java.util.List;

/** The extra services this build offers for the device report; none are bundled. */
public final class ServiceListProvider {
    public static List<String> getAvailableServices() {
        return Collections.emptyList();
    }
}
