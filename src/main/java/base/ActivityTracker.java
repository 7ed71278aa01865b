/*
 * An activity that acts as its own lifecycle owner: each platform callback is forwarded to a
 * minimal Lifecycle, which records the event's target state and tells every registered event
 * observer. Events on the way up go out after the super call and events on the way down go out
 * before it, so observers see the activity already set up or still intact. The activity also holds
 * the view model that a page's title is handed to.
 */
package base;

import android.app.Activity;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.ArrayList;

/**
 * 带生命周期的 Activity: 把自身的生命周期事件分发给观察者
 */
public abstract class ActivityTracker extends Activity implements LifecycleOwner {
    private final ActivityLifecycle lifecycle = new ActivityLifecycle();
    /** The view model told of a page's title, if any. */
    public NetworkConfig titleListener;

    public NetworkConfig getTitleListener() {
        return titleListener;
    }

    @Override
    public Lifecycle getLifecycle() {
        return lifecycle;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lifecycle.dispatch(this, Lifecycle.Event.ON_CREATE);
    }

    @Override
    protected void onStart() {
        super.onStart();
        lifecycle.dispatch(this, Lifecycle.Event.ON_START);
    }

    @Override
    protected void onResume() {
        super.onResume();
        lifecycle.dispatch(this, Lifecycle.Event.ON_RESUME);
    }

    @Override
    protected void onPause() {
        lifecycle.dispatch(this, Lifecycle.Event.ON_PAUSE);
        super.onPause();
    }

    @Override
    protected void onStop() {
        lifecycle.dispatch(this, Lifecycle.Event.ON_STOP);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        lifecycle.dispatch(this, Lifecycle.Event.ON_DESTROY);
        super.onDestroy();
    }

    public static final class ActivityLifecycle extends Lifecycle {
        private final ArrayList<LifecycleObserver> observers = new ArrayList<>();
        /**
         * Reports INITIALIZED until onCreate dispatches its first event.
         */
        private State state = State.INITIALIZED;

        @Override
        public void addObserver(LifecycleObserver observer) {
            // Adding neither dedupes nor replays: an observer added twice is told twice, and one
            // added late hears only later events.
            observers.add(observer);
        }

        @Override
        public void removeObserver(LifecycleObserver observer) {
            observers.remove(observer);
        }

        @Override
        public State getCurrentState() {
            return state;
        }

        public void dispatch(LifecycleOwner owner, Event event) {
            // The state changes before any observer runs, so getCurrentState inside a callback
            // already reads the new state.
            state = event.getTargetState();
            // Iterating a copy lets observers add or remove themselves during dispatch; observers
            // that aren't event observers are skipped.
            for (LifecycleObserver observer : new ArrayList<>(observers)) {
                if (observer instanceof LifecycleEventObserver) {
                    ((LifecycleEventObserver) observer).onStateChanged(owner, event);
                }
            }
        }
    }
}
