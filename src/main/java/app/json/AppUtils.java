/*
 * Helpers for a stored string setting, day arithmetic on timestamps, short toasts and a one-second
 * countdown. saveSetting writes through PrefsHelper, so PrefsHelper.prefsFile and prefsKey must
 * already be assigned. createPollingFlow builds its countdown from four local suspend blocks
 * chained in one flow. CountdownBlock produces the values and is the only block that suspends.
 * StartBlock runs a callback before the first value. CompletionBlock runs another callback once
 * the flow ends, and TickBlock hands each value to onTick. The returned Job is how the caller
 * stops the countdown.
 */
package app.json;

import app.codec.StringCodec.Codec;

import functions.ServiceRegistrant;
import functions.Accessible;
import functions.ThreeArgFunction;
import functions.TwoArgFunction;

import checks.Preconditions;

import app.identity.SdkFacade;
import app.event2.LogHelper;
import intrinsics.IteratorsJVM;
import suspend.Downloads;
import suspend.SuspendBlock;

import core.ExceptionUtil;
import kotlin.Unit;

import flow.Flows;
import flow.ValueCollector;

import android.app.Activity;
import android.widget.Toast;

import kotlinx.coroutines.CoroutineScope;
import coroutine.Delays;
import coroutine.Dispatchers;
import kotlinx.coroutines.Job;

import kotlin.coroutines.Continuation;

import kotlin.collections.IntIterator;

import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;

import kotlin.ranges.RangesKt;

public final class AppUtils {
    /**
     * Stores the value in the file named by PrefsHelper.prefsFile under PrefsHelper.prefsKey,
     * using the context from SdkFacade. A null value fails checkNotNull before anything is
     * written.
     */
    public static final void saveSetting(String value) {
        Preconditions.checkNotNull(value, Codec.transform(new byte[]{}, new byte[]{}));
        PrefsHelper.writeString(PrefsHelper.prefsFile, SdkFacade.getContext(), PrefsHelper.prefsKey, value);
    }

    /**
     * Both timestamps are cut to whole epoch days by integer division before they are subtracted,
     * so the result counts day boundaries between them rather than elapsed 24-hour spans. The
     * absolute value makes future timestamps give a positive count too. Example: value 172,800,000
     * is day 2 and now 500,000,000 is day 5 (5.78 truncated), so the result is |2 - 5| = 3.
     */
    public static final int daysSinceMillis(long value) {
        // The product is 86,400,000, well inside int range, so the int multiplication cannot
        // overflow before it is widened to long.
        long oneDayInMillis = 24 * 60 * 60 * 1000;
        long nowInMillis = new Date().getTime();
        long convertedValue = Math.abs(value / oneDayInMillis - nowInMillis / oneDayInMillis);
        LogHelper.logDetailDefault(Codec.transform(new byte[]{}, new byte[]{}) + value + Codec.transform(new byte[]{}, new byte[]{}) + (int) convertedValue + Codec.transform(new byte[]{}, new byte[]{}), null, 2, null);
        return (int) convertedValue;
    }

    /**
     * Only the activity is null-checked; the message goes straight to Toast with the short
     * duration.
     */
    public static final void showToast(Activity activity, String message) {
        Preconditions.checkNotNull(activity, Codec.transform(new byte[]{}, new byte[]{}));
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Counts down from total to 0 and returns the launched Job. Scope and onTick must be non-null,
     * while onTickComplete and onError may be null and are then skipped. With total = 3, the
     * values 3, 2, 1, 0 are emitted and the run lasts about four seconds. A negative total gives
     * an empty range, so only the start and completion callbacks run.
     */
    public static final Job createPollingFlow(final int total, CoroutineScope scope, final ServiceRegistrant<? super Integer, Unit> onTick, Accessible<Unit> onTickComplete, Accessible<Unit> onError) {
        Preconditions.checkNotNull(scope, Codec.transform(new byte[]{}, new byte[]{}));
        Preconditions.checkNotNull(onTick, Codec.transform(new byte[]{}, new byte[]{}));

        // Emits total, total - 1, ..., 0 with a one second pause after each value.
        final class CountdownBlock extends SuspendBlock
                implements TwoArgFunction<ValueCollector<? super Integer>, Continuation<? super Unit>, Object> {
            /**
             * iterator, collector and state survive across suspensions; state records where
             * invokeSuspend must resume.
             */
            public Object iterator;
            public int state;
            public Object collector;

            /**
             * Arity 2 matches the two-argument invoke (collector, continuation).
             */
            public CountdownBlock(Continuation<? super CountdownBlock> completion) {
                super(2, (Continuation) completion);
            }

            @Override
            public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
                // Each collection gets a fresh block holding its own collector, so separate
                // collections never share iterator or state.
                CountdownBlock block = new CountdownBlock((Continuation) completion);
                block.collector = obj;
                return (Continuation<Unit>) (Continuation) block;
            }

            @Override 
            public final Object invoke(ValueCollector<? super Integer> collector, Continuation<? super Unit> completion) {
                return ((CountdownBlock) (Object) create(collector, completion)).invokeSuspend(Unit.INSTANCE);
            }

            @Override 
            public final Object invokeSuspend(Object result) {
                Object suspended = IteratorsJVM.getCOROUTINE_SUSPENDED();
                Iterator iterator;
                ValueCollector collector;
                // State 0 is the first entry, 1 resumes after a suspended emit, and 2 resumes
                // after a suspended delay.
                switch (this.state) {
                    case 0:
                        ExceptionUtil.throwOnFailure(result);
                        collector = (ValueCollector) this.collector;
                        iterator = RangesKt.downTo(total, 0).iterator();
                        break;
                    // After emit resumes, the one-second delay that follows every emit is still
                    // owed. It runs here before the loop fetches the next value.
                    case 1:
                        iterator = (Iterator) this.iterator;
                        collector = (ValueCollector) this.collector;
                        ExceptionUtil.throwOnFailure(result);
                        this.collector = collector;
                        this.iterator = iterator;
                        this.state = 2;
                        // If the delay completes without suspending, control falls through to the
                        // loop directly.
                        if (Delays.delay( 1000L, this) != suspended) {
                            break;
                        } else {
                            return suspended;
                        }
                    // After a delay resumes, the loop simply continues with the next value.
                    case 2:
                        iterator = (Iterator) this.iterator;
                        collector = (ValueCollector) this.collector;
                        ExceptionUtil.throwOnFailure(result);
                        break;
                    // Any other state means the block was resumed when it should not have been.
                    default:
                        throw new IllegalStateException(Codec.transform(new byte[]{}, new byte[]{}));
                }
                // The range iterator yields ints from total down to 0 inclusive; when it is
                // exhausted the block returns Unit and the flow completes.
                while (iterator.hasNext()) {
                    Integer next = Downloads.boxInt(((IntIterator) iterator).nextInt());
                    // The locals are saved into fields before each suspending call so a later
                    // resume can restore them.
                    this.collector = collector;
                    this.iterator = iterator;
                    this.state = 1;
                    if (collector.emit(next, this) == suspended) {
                        return suspended;
                    }
                    this.collector = collector;
                    this.iterator = iterator;
                    this.state = 2;
                    // The delay follows every emit, including the one for 0, so completion comes
                    // one second after the last value.
                    if (Delays.delay( 1000L, this) == suspended) {
                        return suspended;
                    }
                }
                return Unit.INSTANCE;
            }
        }
        // The onStart action runs once before the first value. It calls onTickComplete if present
        // and never suspends, so only state 0 is valid.
        final class StartBlock extends SuspendBlock
                implements TwoArgFunction<ValueCollector<? super Integer>, Continuation<? super Unit>, Object> {
            public int state;

            public StartBlock(Continuation<? super StartBlock> completion) {
                super(2, (Continuation) completion);
            }

            @Override 
            public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                return (Continuation<Unit>) (Continuation) new StartBlock((Continuation) completion);
            }

            @Override 
            public final Object invoke(ValueCollector<? super Integer> collector, Continuation<? super Unit> completion) {
                return ((StartBlock) (Object) create(collector, completion)).invokeSuspend(Unit.INSTANCE);
            }

            @Override 
            public final Object invokeSuspend(Object result) {
                IteratorsJVM.getCOROUTINE_SUSPENDED();
                switch (this.state) {
                    case 0:
                        ExceptionUtil.throwOnFailure(result);
                        Accessible<Unit> accessible = onTickComplete;
                        if (accessible != null) {
                            accessible.invoke();
                        }
                        return Unit.INSTANCE;
                    default:
                        throw new IllegalStateException(Codec.transform(new byte[]{}, new byte[]{}));
                }
            }
        }
        // The onCompletion action takes three arguments: collector, Throwable and continuation.
        // Once the flow ends, it calls onError if present.
        final class CompletionBlock extends SuspendBlock
                implements ThreeArgFunction<ValueCollector<? super Integer>, Throwable, Continuation<? super Unit>, Object> {
            public int state;

            public CompletionBlock(Continuation<? super CompletionBlock> completion) {
                super(3, (Continuation) completion);
            }

            @Override 
            public final Object invoke(ValueCollector<? super Integer> collector, Throwable exception, Continuation<? super Unit> completion) {
                // A new block is built on each call. The collector and throwable are not stored,
                // so invokeSuspend does not see them.
                return new CompletionBlock((Continuation) completion).invokeSuspend(Unit.INSTANCE);
            }

            @Override 
            public final Object invokeSuspend(Object result) {
                IteratorsJVM.getCOROUTINE_SUSPENDED();
                switch (this.state) {
                    case 0:
                        ExceptionUtil.throwOnFailure(result);
                        Accessible<Unit> accessible = onError;
                        if (accessible != null) {
                            accessible.invoke();
                        }
                        return Unit.INSTANCE;
                    default:
                        throw new IllegalStateException(Codec.transform(new byte[]{}, new byte[]{}));
                }
            }
        }
        // The onEach action receives each emitted value as an Object and unboxes it through Number
        // before it reaches onTick.
        final class TickBlock extends SuspendBlock implements TwoArgFunction<Object, Object, Object> {
            public int state;
            public int value;

            public TickBlock(Continuation<? super TickBlock> completion) {
                super(2, (Continuation) completion);
            }

            /**
             * Typed entry point shared by invoke: it stores the seconds in a fresh block and runs
             * it at once.
             */
            public final Object runWith(int seconds, Continuation<? super Unit> completion) {
                return ((TickBlock) (Object) create(Integer.valueOf(seconds), completion)).invokeSuspend(Unit.INSTANCE);
            }

            @Override 
            public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                TickBlock block = new TickBlock((Continuation) completion);
                block.value = ((Number) value).intValue();
                return (Continuation<Unit>) (Continuation) block;
            }

            @Override 
            public Object invoke(Object value, Object completion) {
                return runWith(((Number) value).intValue(), (Continuation) completion);
            }

            @Override 
            public final Object invokeSuspend(Object result) {
                IteratorsJVM.getCOROUTINE_SUSPENDED();
                switch (this.state) {
                    case 0:
                        ExceptionUtil.throwOnFailure(result);
                        int seconds = this.value;
                        // The value is boxed again because onTick takes an Integer.
                        onTick.invoke(Downloads.boxInt(seconds));
                        return Unit.INSTANCE;
                    default:
                        throw new IllegalStateException(Codec.transform(new byte[]{}, new byte[]{}));
                }
            }
        }
        
        // The chain is built inside out. flowOn wraps only the countdown source, then onStart,
        // onCompletion and onEach wrap it in turn, and launchIn starts collection in the caller's
        // scope.
        return Flows.launchIn(
            Flows.onEach(
                Flows.onCompletion(
                    Flows.onStart(
                        Flows.flowOn(
                            Flows.flow(new CountdownBlock(null)),
                            Dispatchers.getDispatcher()
                        ),
                        new StartBlock(null)
                    ),
                    new CompletionBlock(null)
                ),
                new TickBlock(null)
            ),
            scope
        );
    }

    /**
     * Calendar field 6 is DAY_OF_YEAR, so add moves by whole days and carries into other months
     * and years. Negative days move back. The time of day is kept, so days = 1 gives the same
     * clock time tomorrow.
     */
    public static final long daysFromNowMillis(int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(6, days);
        long timeInMillis = calendar.getTimeInMillis();
        LogHelper.logDetailDefault(Codec.transform(new byte[]{}, new byte[]{}) + days + Codec.transform(new byte[]{}, new byte[]{}) + timeInMillis, null, 2, null);
        return timeInMillis;
    }
}
