/*
 * Publishes an AttributionChannel to registered observers through java.util.Observable, using one
 * shared INSTANCE. publishAttribution marks the state changed before notifying, and
 * AttributionObserver narrows the untyped Observer callback to a typed update.
 */
package app.init;

import app.codec.StringCodec;
import support.Preconditions;

import java.util.Observable;
import java.util.Observer;

public final class AttributionBroadcaster extends Observable {
    public static final AttributionBroadcaster INSTANCE = new AttributionBroadcaster();

    public final void publishAttribution(AttributionChannel attribution) {
        Preconditions.checkNotNull(attribution, StringCodec.decode(new byte[]{}, new byte[]{}));

        // Observable.notifyObservers does nothing unless setChanged ran first, and it clears the
        // flag after notifying, so every publish must set it again.
        setChanged();
        notifyObservers(attribution);
    }

    public final void addListener(AttributionObserver attributionObserver) {
        Preconditions.checkNotNull(attributionObserver, StringCodec.decode(new byte[]{}, new byte[]{}));

        addObserver(attributionObserver);
    }

    /** Observer that receives the published attribution with its concrete types. */
    public static abstract class AttributionObserver implements Observer {
        public abstract void update(AttributionBroadcaster broadcaster, AttributionChannel attribution);

        /**
         * Final so subclasses implement only the typed overload; the casts throw
         * ClassCastException if another Observable or argument type reaches it.
         */
        @Override final public void update(Observable o, Object arg) {
            Preconditions.checkNotNull(o, StringCodec.decode(new byte[]{}, new byte[]{}));
            Preconditions.checkNotNull(arg, StringCodec.decode(new byte[]{}, new byte[]{}));

            AttributionChannel attribution = (AttributionChannel) arg;
            update((AttributionBroadcaster) o, attribution);
        }
    }
}
