package bratafen;

public class DetectorFactory {

    /**
     * Creates a new Detector instance.
     * @return new Detector instance
     */
    public static Detector create() {
        return new NameListDetector();
    }

}
