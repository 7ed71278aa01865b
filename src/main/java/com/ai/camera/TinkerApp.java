package com.ai.camera;

import com.tencent.tinker.loader.app.TinkerApplication;

/**
 * The manifest's application: Tinker's loader application, which creates {@link App} and hands it
 * the lifecycle (7: dex, library and resource patches enabled).
 */
public final class TinkerApp extends TinkerApplication {
    public TinkerApp() {
        super(7, "com.ai.camera.App");
    }
}
