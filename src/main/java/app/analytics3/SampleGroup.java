package app.analytics3;

import app.identity.SdkFacade;

/** A config module the server sent, stored as a module row; the app's own is named after its package. */
public final class SampleGroup extends ModuleRecord {
    /** The module's version as the server sends it; compared with the tag the request carried. */
    public final String flags;

    public SampleGroup(ConfigRoot module) {
        super(module.getKey());
        this.flags = String.valueOf(module.getIntValue());
        this.moduleId = module.getShortValue();
    }


    public static final BarcodeFactory FACTORY = new BarcodeFactory();

    public static String getDefaultModuleName() {
        return SdkFacade.getContext().getPackageName();
    }

    public static final class BarcodeFactory {
    }
}
