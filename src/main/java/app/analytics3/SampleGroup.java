package app.analytics3;

import app.identity.SdkFacade;

/** The app's own config module. */
public final class SampleGroup {
    public static final BarcodeFactory FACTORY = new BarcodeFactory();

    public static String getDefaultModuleName() {
        return SdkFacade.getContext().getPackageName();
    }

    public static final class BarcodeFactory {
    }
}
