/*
 * Forwards every equity state change to the shared ProfitController as a payload; MainActivity
 * adds and removes it as a prefs listener.
 */
package com.ai.camera;

import app.bridge.ProfitController;

import app.core2.EquityState;

import listeners.EquityListener;

public final class MainActivity$MessageListener implements EquityListener {
    @Override
    public void onChanged(EquityState state) {
        ProfitController.Companion.getInstance().postPayload(state);
    }
}
