// Stand-in for the Chaos JS-bridge library's builder base (outside code that can't be had).
package com.chaos.library.builder;

import com.chaos.library.CustomActionListener;

public abstract class ChaosBuilder {
    public CustomActionListener customActionListener;

    public CustomActionListener getCustomActionListener() {
        return customActionListener;
    }
}
