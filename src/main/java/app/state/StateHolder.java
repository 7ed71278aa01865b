/*
 * Base state holder whose update does nothing and whose bundle is null.
 */
package app.state;

import android.os.Bundle;

public class StateHolder {

    public void update(StateHolder stateHolder) {
    }

    public Bundle getBundle() {
        return null;
    }
}
