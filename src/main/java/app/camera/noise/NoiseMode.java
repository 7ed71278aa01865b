package app.camera.noise;

/**
 * Noise reduction modes of a capture request.
 */
public enum NoiseMode {
    off,
    fast,
    highQuality,
    minimal,
    zeroShutterLag
}
