package app.identity;

/**
 * The name most callers use for {@link app.identity.SdkFacade}: its static members, reached as
 * {@code AppContext.x()} or {@code AppContext.SdkFacade.x()}.
 */
public class AppContext extends app.identity.SdkFacade {

    public static class SdkFacade extends app.identity.SdkFacade {
    }
}
