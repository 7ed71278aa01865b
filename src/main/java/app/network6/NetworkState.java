/*
 * Holds four connectivity flags with value semantics. Equality compares all four, the hash packs
 * them into separate bit slots, and toString prints them on one bracketed line.
 */
package app.network6;

/**
 * 网络状态
 *
 */
public class NetworkState {

    /**
     * The fields are public and non-final, and changing one alters equals and hashCode. A state
     * should therefore not be modified while it is stored in a hash-based collection.
     */
    public boolean connected;
    public boolean validated;
    public boolean metered;
    public boolean notRoaming;

    public NetworkState(boolean connected, boolean validated, boolean metered, boolean notRoaming) {
        this.connected = connected;
        this.validated = validated;
        this.metered = metered;
        this.notRoaming = notRoaming;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // instanceof also rejects null and accepts subclasses.
        if (!(obj instanceof NetworkState)) {
            return false;
        }
        NetworkState other = (NetworkState) obj;
        return connected == other.connected
                && validated == other.validated
                && metered == other.metered
                && notRoaming == other.notRoaming;
    }

    @Override
    public int hashCode() {
        // Each flag has its own 4-bit slot (1, 16, 256, 4096), so all 16 combinations hash
        // differently and equal states hash alike. For example, connected plus metered gives 1 +
        // 256 = 257.
        int r = 0;
        if (connected) {
            r += 1;
        }
        if (validated) {
            r += 1 << 4;
        }
        if (metered) {
            r += 1 << 8;
        }
        if (notRoaming) {
            r += 1 << 12;
        }
        return r;
    }

    @Override
    public String toString() {
        return String.format("[ Connected=%b Validated=%b Metered=%b NotRoaming=%b ]",
                connected, validated, metered, notRoaming);
    }

    public boolean isConnected() {
        return connected;
    }

    public boolean isValidated() {
        return validated;
    }

    public boolean isMetered() {
        return metered;
    }

    public boolean isNotRoaming() {
        return notRoaming;
    }
}
