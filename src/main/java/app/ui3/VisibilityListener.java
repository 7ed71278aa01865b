package app.ui3;

/**
 * Groups the static notification calls that VisibilityFragment makes with itself for the showing,
 * first-visible, shown and hidden transitions.
 */
public interface VisibilityListener {

    final class VisibilityDispatcher {

        public static void notifyFirstVisible(VisibilityListener listener) {}

        public static void notifyHidden(VisibilityListener listener) {}

        public static void notifyShowing(VisibilityListener listener) {}

        public static void notifyShown(VisibilityListener listener) {}
    }
}
