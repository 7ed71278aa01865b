// Stand-in for the Chaos JS-bridge library's native-to-engine queue (outside code that can't be had).
package com.chaos.library;

import com.chaos.library.engine.ChaosEngine;

import java.util.ArrayList;
import java.util.LinkedList;

public class NativeToEngineQueue {
    private final ChaosEngine engine;
    private final ArrayList<BridgeMode> modes = new ArrayList<>();

    public NativeToEngineQueue(ChaosEngine engine) {
        this.engine = engine;
    }

    public ChaosEngine getEngine() {
        return engine;
    }

    public void addBridgeMode(BridgeMode mode) {
        modes.add(mode);
    }

    public void notifyEngine(NotifyMessage message) {
        for (BridgeMode mode : modes) {
            mode.onNativeNotifyEngineMessageAvailable(this, new LinkedList<>(java.util.List.of(message)));
        }
    }

    public void addResult(ResultMessage message) {
        for (BridgeMode mode : modes) {
            mode.onNativeToEngineMessageAvailable(this, new LinkedList<>(java.util.List.of(message)));
        }
    }
}
