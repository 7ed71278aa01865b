// Stand-in for the Chaos JS-bridge library's native-to-engine delivery mode (outside code that can't be had).
package com.chaos.library;

import java.util.LinkedList;

public abstract class BridgeMode {

    public abstract void onNativeNotifyEngineMessageAvailable(NativeToEngineQueue queue, LinkedList<NotifyMessage> messages);

    public abstract void onNativeToEngineMessageAvailable(NativeToEngineQueue queue, LinkedList<ResultMessage> messages);
}
