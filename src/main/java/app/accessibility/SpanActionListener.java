/*
 * Callback contract for accessibility actions: onAction receives the view and an ActionArguments
 * object whose extras bundle is set through setExtras. The nested final subclasses add no members,
 * so they differ only in type.
 */
package app.accessibility;

import android.os.Bundle;
import android.view.View;

public interface SpanActionListener {
    public abstract class ActionArguments {
        public Bundle extras;

        public void setExtras(Bundle extras) {
            this.extras = extras;
        }
    }

    boolean onAction(View view, ActionArguments actionArguments);

    // Argument types that carry only the extras bundle.
    final class BasicArguments extends ActionArguments {}

    final class PlainArguments extends ActionArguments {}

    final class SimpleArguments extends ActionArguments {}

    final class DefaultArguments extends ActionArguments {}

    final class StandardArguments extends ActionArguments {}

    final class BundleArguments extends ActionArguments {}

    final class GenericArguments extends ActionArguments {}
}
