/*
 * A single callback that receives the new equity state.
 */
package app.equity;

import app.core2.EquityState;

/**
 * 权益状态变化的监听者
 */
public interface EquityListener {
    void onChanged(EquityState state);
}
