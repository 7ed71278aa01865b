/*
 * Builds an Initializer through a pluggable creator: a Builder holds an InitializerCreator,
 * build() wraps it in a factory, and createInitializer() asks that creator for an instance.
 * DefaultInitializerCreator returns the shared SdkInitializer singleton, so repeated creation
 * through it yields the same object.
 */
package sdk;

public class InitializerFactory {
    public Builder sdkInitializer;

    public InitializerFactory(Builder sdkInitializerDefine) {
        // Only a null builder is rejected here. A builder holding a null creator passes this
        // check, and createInitializer then throws a NullPointerException.
        if (sdkInitializerDefine == null) {
            throw new IllegalArgumentException("builder is null");
        }
        this.sdkInitializer = sdkInitializerDefine;
    }

    public Initializer createInitializer() {
        return Builder.getCreator(this.sdkInitializer).create();
    }

    public static class Builder {
        public Initializer.InitializerCreator creator;

        public Builder(Initializer.InitializerCreator creator) {
            this.creator = creator;
        }

        public static Initializer.InitializerCreator getCreator(Builder builder) {
            return builder.creator;
        }

        public InitializerFactory build() {
            return new InitializerFactory(this);
        }
    }

    public static final class DefaultInitializerCreator implements Initializer.InitializerCreator {

        public SdkInitializer getSdkInitializer() {
            return SdkInitializer.getInstance();
        }

        @Override
        public Initializer create() {
            return getSdkInitializer();
        }
    }
}
