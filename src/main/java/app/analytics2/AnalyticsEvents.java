/*
 * Turns loose event parameters into an Android Bundle and hands it, with a fixed integer id for
 * each kind of event, to the listener that AppContext.getListener returns. Every log method
 * follows the same path: create a new Bundle, put the first string with no null check, put each
 * later argument only when it is non-null, then call dispatchEvent once at the end. The $default
 * variants only replace masked arguments with null and delegate, and logEvent delegates to one of
 * them, so the log methods build every bundle sent from here. This class holds no state of its
 * own: the listener is looked up on every dispatch, so an event sent while no listener is set is
 * dropped.
 */
package app.analytics2;

import app.codec.StringCodec;
import app.identity.AppContext;
import text.StringSearchKt;

import android.os.Bundle;

/**
 * Static helpers that collect a list of optional parameters into a {@link Bundle}
 * and forward it, together with an event id, to the listener held by {@link AppContext}.
 *
 * <p>Only non-null parameters are put into the bundle. The bundle keys are decoded
 * at runtime using {@link StringCodec}.
 *
 * <p>In the {@code ...WithDefaults$default} methods, a set bit in {@code i} (bit 1 for the
 * second parameter, bit 2 for the third, and so on) replaces that argument with null.
 */
public final class AnalyticsEvents {

    /**
     * Builds the bundle for event id 67244405 from sixteen strings and one Integer, each under a
     * key produced by a fresh StringCodec.transform call at the moment of its put. Only value1 is
     * put unconditionally. Every other argument is skipped when null, so its key is absent from
     * the bundle rather than present with a null value. Callers that want most fields left out
     * usually go through logDetailedEventWithDefaults$default or logEvent.
     */
    public static final void logDetailedEvent(String value1, String value2, String value3, String value4, String value5, String value6, String value7, String value8, String value9, String value10, String value11, String value12, String value13, String value14, Integer number, String value15, String value16) {
        Bundle bundle = new Bundle();
        // Unlike every put below, no null check guards this one, so a null value1 still reaches
        // putString.
        bundle.putString(StringCodec.transform(new byte[]{}, new byte[]{}), value1);
        if (value2 != null) {
            bundle.putString(StringCodec.transform(new byte[]{}, new byte[]{}), value2);
        }
        if (value3 != null) {
            bundle.putString(StringCodec.transform(new byte[]{}, new byte[]{}), value3);
        }
        if (value4 != null) {
            bundle.putString(StringCodec.transform(new byte[]{}, new byte[]{}), value4);
        }
        if (value5 != null) {
            bundle.putString(StringCodec.transform(new byte[]{}, new byte[]{}), value5);
        }
        if (value6 != null) {
            bundle.putString(StringCodec.transform(new byte[]{}, new byte[]{}), value6);
        }
        // value8 is put before value7 here. A Bundle keeps one value per key and a later put
        // replaces an earlier one, so this order only changes the result if the two decoded keys
        // are equal.
        if (value8 != null) {
            bundle.putString(StringCodec.transform(new byte[]{}, new byte[]{}), value8);
        }
        if (value7 != null) {
            bundle.putString(StringCodec.transform(new byte[]{}, new byte[]{}), value7);
        }
        if (value9 != null) {
            bundle.putString(StringCodec.transform(new byte[]{}, new byte[]{}), value9);
        }
        if (value10 != null) {
            bundle.putString(StringCodec.transform(new byte[]{}, new byte[]{}), value10);
        }
        if (value11 != null) {
            bundle.putString(StringCodec.transform(new byte[]{}, new byte[]{}), value11);
        }
        if (value12 != null) {
            bundle.putString(StringCodec.transform(new byte[]{}, new byte[]{}), value12);
        }
        if (value13 != null) {
            bundle.putString(StringCodec.transform(new byte[]{}, new byte[]{}), value13);
        }
        if (value14 != null) {
            bundle.putString(StringCodec.transform(new byte[]{}, new byte[]{}), value14);
        }
        // The Integer is unboxed with intValue only after the null check, which keeps a null
        // number from throwing a NullPointerException. putInt then stores it as a primitive int,
        // not as an Integer.
        if (number != null) {
            bundle.putInt(StringCodec.transform(new byte[]{}, new byte[]{}), number.intValue());
        }
        if (value15 != null) {
            bundle.putString(StringCodec.transform(new byte[]{}, new byte[]{}), value15);
        }
        if (value16 != null) {
            bundle.putString(StringCodec.transform(new byte[]{}, new byte[]{}), value16);
        }
        // Dispatch runs once, after every optional field has been put, so the listener receives
        // the finished bundle and never a partly filled one.
        dispatchEvent(67244405, bundle);
    }

    /**
     * The class comment gives the bit rule. Here bits 1 to 13 (2 to 8192) map to value2 to
     * value14, bit 14 (16384) nulls number, and bits 15 and 16 (32768, 65536) null value15 and
     * value16. value1 has no bit and is always passed through unchanged. Example: i = 6 sets bits
     * 1 and 2, so value2 and value3 become null and every other argument keeps the caller's value.
     */
    public static void logDetailedEventWithDefaults$default(String value1, String value2, String value3, String value4, String value5, String value6, String value7, String value8, String value9, String value10, String value11, String value12, String value13, String value14, Integer number, String value15, String value16, int i, Object obj) {
        logDetailedEvent(value1, (i & 2) != 0 ? null : value2, (i & 4) != 0 ? null : value3, (i & 8) != 0 ? null : value4, (i & 16) != 0 ? null : value5, (i & 32) != 0 ? null : value6, (i & 64) != 0 ? null : value7, (i & 128) != 0 ? null : value8, (i & 256) != 0 ? null : value9, (i & 512) != 0 ? null : value10, (i & 1024) != 0 ? null : value11, (i & 2048) != 0 ? null : value12, (i & 4096) != 0 ? null : value13, (i & 8192) != 0 ? null : value14, (i & 16384) != 0 ? null : number, (i & 32768) != 0 ? null : value15, (i & 65536) != 0 ? null : value16);
    }

    // Sends a detailed event with only the first three values set.
    public static final void logEvent(String value1, String value2, String value3) {
        // 131064 is 131072 minus 8, which in binary sets bits 3 through 16. That nulls value4 to
        // value16 and number, while bits 1 and 2 are clear, so value2 and value3 pass through to
        // logDetailedEvent as given.
        logDetailedEventWithDefaults$default(value1, value2, value3, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 131064, null);
    }

    /**
     * Same shape as logDetailedEvent, with thirteen strings and no numeric field, sent with id
     * 84037237. Only value1 is put without a check. Callers pass null explicitly for any other
     * field they want left out of the bundle.
     */
    public static final void logTextEvent(String value1, String value2, String value3, String value4, String value5, String value6, String value7, String value8, String value9, String value10, String value11, String value12, String value13) {
        Bundle bundle = new Bundle();
        bundle.putString(StringCodec.transform(new byte[]{}, new byte[]{}), value1);
        if (value2 != null) {
            bundle.putString(StringCodec.transform(new byte[]{}, new byte[]{}), value2);
        }
        if (value3 != null) {
            bundle.putString(StringCodec.transform(new byte[]{}, new byte[]{}), value3);
        }
        if (value4 != null) {
            bundle.putString(StringCodec.transform(new byte[]{}, new byte[]{}), value4);
        }
        if (value5 != null) {
            bundle.putString(StringCodec.transform(new byte[]{}, new byte[]{}), value5);
        }
        if (value6 != null) {
            bundle.putString(StringCodec.transform(new byte[]{}, new byte[]{}), value6);
        }
        if (value7 != null) {
            bundle.putString(StringCodec.transform(new byte[]{}, new byte[]{}), value7);
        }
        if (value8 != null) {
            bundle.putString(StringCodec.transform(new byte[]{}, new byte[]{}), value8);
        }
        if (value9 != null) {
            bundle.putString(StringCodec.transform(new byte[]{}, new byte[]{}), value9);
        }
        if (value10 != null) {
            bundle.putString(StringCodec.transform(new byte[]{}, new byte[]{}), value10);
        }
        if (value11 != null) {
            bundle.putString(StringCodec.transform(new byte[]{}, new byte[]{}), value11);
        }
        if (value12 != null) {
            bundle.putString(StringCodec.transform(new byte[]{}, new byte[]{}), value12);
        }
        if (value13 != null) {
            bundle.putString(StringCodec.transform(new byte[]{}, new byte[]{}), value13);
        }
        // The id is the only thing that tells this event apart from logCountEvent's, since both
        // accept the same thirteen strings and apply the same null rule.
        dispatchEvent(84037237, bundle);
    }

    /**
     * Same parameter list and null handling as logTextEvent, but dispatched with id 84025205. Its
     * keys come from separate StringCodec.transform calls, so a key change made in one of these
     * methods does not carry over to the other.
     */
    public static final void logCountEvent(String value1, String value2, String value3, String value4, String value5, String value6, String value7, String value8, String value9, String value10, String value11, String value12, String value13) {
        Bundle bundle = new Bundle();
        bundle.putString(StringCodec.transform(new byte[]{}, new byte[]{}), value1);
        if (value2 != null) {
            bundle.putString(StringCodec.transform(new byte[]{}, new byte[]{}), value2);
        }
        if (value3 != null) {
            bundle.putString(StringCodec.transform(new byte[]{}, new byte[]{}), value3);
        }
        if (value4 != null) {
            bundle.putString(StringCodec.transform(new byte[]{}, new byte[]{}), value4);
        }
        if (value5 != null) {
            bundle.putString(StringCodec.transform(new byte[]{}, new byte[]{}), value5);
        }
        if (value6 != null) {
            bundle.putString(StringCodec.transform(new byte[]{}, new byte[]{}), value6);
        }
        if (value7 != null) {
            bundle.putString(StringCodec.transform(new byte[]{}, new byte[]{}), value7);
        }
        if (value8 != null) {
            bundle.putString(StringCodec.transform(new byte[]{}, new byte[]{}), value8);
        }
        if (value9 != null) {
            bundle.putString(StringCodec.transform(new byte[]{}, new byte[]{}), value9);
        }
        if (value10 != null) {
            bundle.putString(StringCodec.transform(new byte[]{}, new byte[]{}), value10);
        }
        if (value11 != null) {
            bundle.putString(StringCodec.transform(new byte[]{}, new byte[]{}), value11);
        }
        if (value12 != null) {
            bundle.putString(StringCodec.transform(new byte[]{}, new byte[]{}), value12);
        }
        if (value13 != null) {
            bundle.putString(StringCodec.transform(new byte[]{}, new byte[]{}), value13);
        }
        dispatchEvent(84025205, bundle);
    }

    /**
     * Twelve strings, id 67287925. Callers reach it either directly or through
     * logSimpleEventWithDefaults$default, which masks some arguments first. As elsewhere, only
     * value1 is put whatever its value.
     */
    public static final void logSimpleEvent(String value1, String value2, String value3, String value4, String value5, String value6, String value7, String value8, String value9, String value10, String value11, String value12) {
        Bundle bundle = new Bundle();
        bundle.putString(StringCodec.transform(new byte[]{}, new byte[]{}), value1);
        if (value2 != null) {
            bundle.putString(StringCodec.transform(new byte[]{}, new byte[]{}), value2);
        }
        if (value3 != null) {
            bundle.putString(StringCodec.transform(new byte[]{}, new byte[]{}), value3);
        }
        if (value4 != null) {
            bundle.putString(StringCodec.transform(new byte[]{}, new byte[]{}), value4);
        }
        if (value5 != null) {
            bundle.putString(StringCodec.transform(new byte[]{}, new byte[]{}), value5);
        }
        if (value6 != null) {
            bundle.putString(StringCodec.transform(new byte[]{}, new byte[]{}), value6);
        }
        if (value7 != null) {
            bundle.putString(StringCodec.transform(new byte[]{}, new byte[]{}), value7);
        }
        if (value8 != null) {
            bundle.putString(StringCodec.transform(new byte[]{}, new byte[]{}), value8);
        }
        if (value9 != null) {
            bundle.putString(StringCodec.transform(new byte[]{}, new byte[]{}), value9);
        }
        if (value10 != null) {
            bundle.putString(StringCodec.transform(new byte[]{}, new byte[]{}), value10);
        }
        if (value11 != null) {
            bundle.putString(StringCodec.transform(new byte[]{}, new byte[]{}), value11);
        }
        if (value12 != null) {
            bundle.putString(StringCodec.transform(new byte[]{}, new byte[]{}), value12);
        }
        dispatchEvent(67287925, bundle);
    }

    /**
     * Bits 1 to 11 (2 to 2048) map to value2 to value12, and value1 is never masked. Example: i =
     * 2048 drops only value12. i = 4094 (2 + 4 + ... + 2048) drops all eleven optional strings, so
     * the bundle holds only value1.
     */
    public static void logSimpleEventWithDefaults$default(String value1, String value2, String value3, String value4, String value5, String value6, String value7, String value8, String value9, String value10, String value11, String value12, int i, Object obj) {
        logSimpleEvent(value1, (i & 2) != 0 ? null : value2, (i & 4) != 0 ? null : value3, (i & 8) != 0 ? null : value4, (i & 16) != 0 ? null : value5, (i & 32) != 0 ? null : value6, (i & 64) != 0 ? null : value7, (i & 128) != 0 ? null : value8, (i & 256) != 0 ? null : value9, (i & 512) != 0 ? null : value10, (i & 1024) != 0 ? null : value11, (i & 2048) != 0 ? null : value12);
    }

    /**
     * The only method in this class with a guard. It dispatches id 67262581 only when value1 is
     * non-null, StringSearchKt.isBlank(value1) returns false, and value1 is not empty. Otherwise
     * it returns without building a bundle or calling the listener. Past the guard it follows the
     * common pattern, with the Integer placed after value12.
     */
    public static final void logValidatedEvent(String value1, String value2, String value3, String value4, String value5, String value6, String value7, String value8, String value9, String value10, String value11, String value12, Integer number, String value13, String value14, String value15, String value16) {
        // The null test is first, so isBlank and isEmpty are never called on a null reference.
        // Trace for value1 = null: the inner OR is true at its first operand, the negation gives
        // false, and the && short-circuits, so the method returns without building a bundle.
        if (!(value1 == null || StringSearchKt.isBlank(value1)) && !value1.isEmpty()) {
            Bundle bundle = new Bundle();
            bundle.putString(StringCodec.transform(new byte[]{}, new byte[]{}), value1);
            if (value2 != null) {
                bundle.putString(StringCodec.transform(new byte[]{}, new byte[]{}), value2);
            }
            if (value3 != null) {
                bundle.putString(StringCodec.transform(new byte[]{}, new byte[]{}), value3);
            }
            if (value4 != null) {
                bundle.putString(StringCodec.transform(new byte[]{}, new byte[]{}), value4);
            }
            if (value5 != null) {
                bundle.putString(StringCodec.transform(new byte[]{}, new byte[]{}), value5);
            }
            if (value6 != null) {
                bundle.putString(StringCodec.transform(new byte[]{}, new byte[]{}), value6);
            }
            if (value7 != null) {
                bundle.putString(StringCodec.transform(new byte[]{}, new byte[]{}), value7);
            }
            if (value8 != null) {
                bundle.putString(StringCodec.transform(new byte[]{}, new byte[]{}), value8);
            }
            if (value9 != null) {
                bundle.putString(StringCodec.transform(new byte[]{}, new byte[]{}), value9);
            }
            if (value10 != null) {
                bundle.putString(StringCodec.transform(new byte[]{}, new byte[]{}), value10);
            }
            if (value11 != null) {
                bundle.putString(StringCodec.transform(new byte[]{}, new byte[]{}), value11);
            }
            if (value12 != null) {
                bundle.putString(StringCodec.transform(new byte[]{}, new byte[]{}), value12);
            }
            // The same unbox-after-check rule as in logDetailedEvent. Here number sits between
            // value12 and value13, matching its position in the parameter list and in the $default
            // mask.
            if (number != null) {
                bundle.putInt(StringCodec.transform(new byte[]{}, new byte[]{}), number.intValue());
            }
            if (value13 != null) {
                bundle.putString(StringCodec.transform(new byte[]{}, new byte[]{}), value13);
            }
            if (value14 != null) {
                bundle.putString(StringCodec.transform(new byte[]{}, new byte[]{}), value14);
            }
            if (value15 != null) {
                bundle.putString(StringCodec.transform(new byte[]{}, new byte[]{}), value15);
            }
            if (value16 != null) {
                bundle.putString(StringCodec.transform(new byte[]{}, new byte[]{}), value16);
            }
            // This is reached only inside the guard, so a rejected value1 produces no event at
            // all, not an event with fields missing.
            dispatchEvent(67262581, bundle);
        }
    }

    /**
     * Bits 1 to 11 map to value2 to value12. Bit 12 (4096) nulls number, and bits 13 to 16 (8192
     * to 65536) null value13 to value16. value1 is never masked, so the guard in logValidatedEvent
     * always checks the caller's own value. Example: i = 4096 removes only the Integer.
     */
    public static void logValidatedEventWithDefaults$default(String value1, String value2, String value3, String value4, String value5, String value6, String value7, String value8, String value9, String value10, String value11, String value12, Integer number, String value13, String value14, String value15, String value16, int i, Object obj) {
        logValidatedEvent(value1, (i & 2) != 0 ? null : value2, (i & 4) != 0 ? null : value3, (i & 8) != 0 ? null : value4, (i & 16) != 0 ? null : value5, (i & 32) != 0 ? null : value6, (i & 64) != 0 ? null : value7, (i & 128) != 0 ? null : value8, (i & 256) != 0 ? null : value9, (i & 512) != 0 ? null : value10, (i & 1024) != 0 ? null : value11, (i & 2048) != 0 ? null : value12, (i & 4096) != 0 ? null : number, (i & 8192) != 0 ? null : value13, (i & 16384) != 0 ? null : value14, (i & 32768) != 0 ? null : value15, (i & 65536) != 0 ? null : value16);
    }

    /**
     * Fourteen strings followed by one Double, dispatched with id 84024437. Only value1 goes in
     * without a check. The Double is the last field put.
     */
    public static final void logValueEvent(String value1, String value2, String value3, String value4, String value5, String value6, String value7, String value8, String value9, String value10, String value11, String value12, String value13, String value14, Double decimal) {
        Bundle bundle = new Bundle();
        bundle.putString(StringCodec.transform(new byte[]{}, new byte[]{}), value1);
        if (value2 != null) {
            bundle.putString(StringCodec.transform(new byte[]{}, new byte[]{}), value2);
        }
        if (value3 != null) {
            bundle.putString(StringCodec.transform(new byte[]{}, new byte[]{}), value3);
        }
        if (value4 != null) {
            bundle.putString(StringCodec.transform(new byte[]{}, new byte[]{}), value4);
        }
        if (value5 != null) {
            bundle.putString(StringCodec.transform(new byte[]{}, new byte[]{}), value5);
        }
        if (value6 != null) {
            bundle.putString(StringCodec.transform(new byte[]{}, new byte[]{}), value6);
        }
        if (value7 != null) {
            bundle.putString(StringCodec.transform(new byte[]{}, new byte[]{}), value7);
        }
        if (value8 != null) {
            bundle.putString(StringCodec.transform(new byte[]{}, new byte[]{}), value8);
        }
        if (value9 != null) {
            bundle.putString(StringCodec.transform(new byte[]{}, new byte[]{}), value9);
        }
        if (value10 != null) {
            bundle.putString(StringCodec.transform(new byte[]{}, new byte[]{}), value10);
        }
        if (value11 != null) {
            bundle.putString(StringCodec.transform(new byte[]{}, new byte[]{}), value11);
        }
        if (value12 != null) {
            bundle.putString(StringCodec.transform(new byte[]{}, new byte[]{}), value12);
        }
        if (value13 != null) {
            bundle.putString(StringCodec.transform(new byte[]{}, new byte[]{}), value13);
        }
        if (value14 != null) {
            bundle.putString(StringCodec.transform(new byte[]{}, new byte[]{}), value14);
        }
        // The Double is unboxed with doubleValue only when it is non-null. putDouble stores it as
        // a primitive double, so a reader must fetch it as a double under the same key.
        if (decimal != null) {
            bundle.putDouble(StringCodec.transform(new byte[]{}, new byte[]{}), decimal.doubleValue());
        }
        dispatchEvent(84024437, bundle);
    }

    /**
     * Eleven parameters, with Integers at positions 7 and 10, dispatched with id 67240565. Each
     * Integer has its own null check and its own key, so either may appear in the bundle without
     * the other.
     */
    public static final void logCommerceEvent(String value1, String value2, String value3, String value4, String value5, String value6, Integer number, String value7, String value8, Integer number2, String value9) {
        Bundle bundle = new Bundle();
        bundle.putString(StringCodec.transform(new byte[]{}, new byte[]{}), value1);
        if (value2 != null) {
            bundle.putString(StringCodec.transform(new byte[]{}, new byte[]{}), value2);
        }
        if (value3 != null) {
            bundle.putString(StringCodec.transform(new byte[]{}, new byte[]{}), value3);
        }
        if (value4 != null) {
            bundle.putString(StringCodec.transform(new byte[]{}, new byte[]{}), value4);
        }
        if (value5 != null) {
            bundle.putString(StringCodec.transform(new byte[]{}, new byte[]{}), value5);
        }
        if (value6 != null) {
            bundle.putString(StringCodec.transform(new byte[]{}, new byte[]{}), value6);
        }
        if (number != null) {
            bundle.putInt(StringCodec.transform(new byte[]{}, new byte[]{}), number.intValue());
        }
        if (value7 != null) {
            bundle.putString(StringCodec.transform(new byte[]{}, new byte[]{}), value7);
        }
        if (value8 != null) {
            bundle.putString(StringCodec.transform(new byte[]{}, new byte[]{}), value8);
        }
        // number2 is handled on its own: a null number2 is skipped even when number was put, and
        // the reverse also holds.
        if (number2 != null) {
            bundle.putInt(StringCodec.transform(new byte[]{}, new byte[]{}), number2.intValue());
        }
        if (value9 != null) {
            bundle.putString(StringCodec.transform(new byte[]{}, new byte[]{}), value9);
        }
        dispatchEvent(67240565, bundle);
    }

    /**
     * Assigns null to the parameters one by one instead of using inline conditionals, with the
     * same effect. Bits 1 to 5 map to value2 to value6, 64 to number, 128 and 256 to value7 and
     * value8, 512 to number2, and 1024 to value9. Example: i = 576 (512 + 64) drops both Integers
     * but keeps every string.
     */
    public static void logCommerceEventWithDefaults$default(String value1, String value2, String value3, String value4, String value5, String value6, Integer number, String value7, String value8, Integer number2, String value9, int i, Object obj) {
        if ((i & 2) != 0) value2 = null;
        if ((i & 4) != 0) value3 = null;
        if ((i & 8) != 0) value4 = null;
        if ((i & 16) != 0) value5 = null;
        if ((i & 32) != 0) value6 = null;
        if ((i & 64) != 0) number = null;
        if ((i & 128) != 0) value7 = null;
        if ((i & 256) != 0) value8 = null;
        if ((i & 512) != 0) number2 = null;
        // The last mask uses a conditional expression, not an if. The result is the same as the if
        // statements above.
        value9 = (i & 1024) != 0 ? null : value9;
        logCommerceEvent(value1, value2, value3, value4, value5, value6, number, value7, value8, number2, value9);
    }

    /**
     * Fifteen strings and one Double, id 84024693. Compared with logValueEvent it takes one more
     * string before the Double. Otherwise the steps match: value1 is unguarded and each later
     * field is skipped when null.
     */
    public static final void logExtendedValueEvent(String value1, String value2, String value3, String value4, String value5, String value6, String value7, String value8, String value9, String value10, String value11, String value12, String value13, String value14, String value15, Double decimal) {
        Bundle bundle = new Bundle();
        bundle.putString(StringCodec.transform(new byte[]{}, new byte[]{}), value1);
        if (value2 != null) {
            bundle.putString(StringCodec.transform(new byte[]{}, new byte[]{}), value2);
        }
        if (value3 != null) {
            bundle.putString(StringCodec.transform(new byte[]{}, new byte[]{}), value3);
        }
        if (value4 != null) {
            bundle.putString(StringCodec.transform(new byte[]{}, new byte[]{}), value4);
        }
        if (value5 != null) {
            bundle.putString(StringCodec.transform(new byte[]{}, new byte[]{}), value5);
        }
        if (value6 != null) {
            bundle.putString(StringCodec.transform(new byte[]{}, new byte[]{}), value6);
        }
        if (value7 != null) {
            bundle.putString(StringCodec.transform(new byte[]{}, new byte[]{}), value7);
        }
        if (value8 != null) {
            bundle.putString(StringCodec.transform(new byte[]{}, new byte[]{}), value8);
        }
        if (value9 != null) {
            bundle.putString(StringCodec.transform(new byte[]{}, new byte[]{}), value9);
        }
        if (value10 != null) {
            bundle.putString(StringCodec.transform(new byte[]{}, new byte[]{}), value10);
        }
        if (value11 != null) {
            bundle.putString(StringCodec.transform(new byte[]{}, new byte[]{}), value11);
        }
        if (value12 != null) {
            bundle.putString(StringCodec.transform(new byte[]{}, new byte[]{}), value12);
        }
        if (value13 != null) {
            bundle.putString(StringCodec.transform(new byte[]{}, new byte[]{}), value13);
        }
        if (value14 != null) {
            bundle.putString(StringCodec.transform(new byte[]{}, new byte[]{}), value14);
        }
        if (value15 != null) {
            bundle.putString(StringCodec.transform(new byte[]{}, new byte[]{}), value15);
        }
        if (decimal != null) {
            bundle.putDouble(StringCodec.transform(new byte[]{}, new byte[]{}), decimal.doubleValue());
        }
        dispatchEvent(84024693, bundle);
    }

    /**
     * Fourteen strings and no numeric field, sent with id 84036981. Like the other log methods
     * without a $default variant, it relies on callers passing null for every field they want
     * omitted.
     */
    public static final void logBasicEvent(String value1, String value2, String value3, String value4, String value5, String value6, String value7, String value8, String value9, String value10, String value11, String value12, String value13, String value14) {
        Bundle bundle = new Bundle();
        bundle.putString(StringCodec.transform(new byte[]{}, new byte[]{}), value1);
        if (value2 != null) {
            bundle.putString(StringCodec.transform(new byte[]{}, new byte[]{}), value2);
        }
        if (value3 != null) {
            bundle.putString(StringCodec.transform(new byte[]{}, new byte[]{}), value3);
        }
        if (value4 != null) {
            bundle.putString(StringCodec.transform(new byte[]{}, new byte[]{}), value4);
        }
        if (value5 != null) {
            bundle.putString(StringCodec.transform(new byte[]{}, new byte[]{}), value5);
        }
        if (value6 != null) {
            bundle.putString(StringCodec.transform(new byte[]{}, new byte[]{}), value6);
        }
        if (value7 != null) {
            bundle.putString(StringCodec.transform(new byte[]{}, new byte[]{}), value7);
        }
        if (value8 != null) {
            bundle.putString(StringCodec.transform(new byte[]{}, new byte[]{}), value8);
        }
        if (value9 != null) {
            bundle.putString(StringCodec.transform(new byte[]{}, new byte[]{}), value9);
        }
        if (value10 != null) {
            bundle.putString(StringCodec.transform(new byte[]{}, new byte[]{}), value10);
        }
        if (value11 != null) {
            bundle.putString(StringCodec.transform(new byte[]{}, new byte[]{}), value11);
        }
        if (value12 != null) {
            bundle.putString(StringCodec.transform(new byte[]{}, new byte[]{}), value12);
        }
        if (value13 != null) {
            bundle.putString(StringCodec.transform(new byte[]{}, new byte[]{}), value13);
        }
        if (value14 != null) {
            bundle.putString(StringCodec.transform(new byte[]{}, new byte[]{}), value14);
        }
        dispatchEvent(84036981, bundle);
    }

    /**
     * Nine strings and one Integer, dispatched with id 67251573. The puts run in the order value1,
     * value6, value2, value5, value7, value8, value4, value3, value9, number. As with
     * logDetailedEvent, this order only affects the bundle if two decoded keys are equal.
     */
    public static final void logSummaryEvent(String value1, String value2, String value3, String value4, String value5, String value6, String value7, String value8, String value9, Integer number) {
        Bundle bundle = new Bundle();
        bundle.putString(StringCodec.transform(new byte[]{}, new byte[]{}), value1);
        if (value6 != null) {
            bundle.putString(StringCodec.transform(new byte[]{}, new byte[]{}), value6);
        }
        if (value2 != null) {
            bundle.putString(StringCodec.transform(new byte[]{}, new byte[]{}), value2);
        }
        if (value5 != null) {
            bundle.putString(StringCodec.transform(new byte[]{}, new byte[]{}), value5);
        }
        if (value7 != null) {
            bundle.putString(StringCodec.transform(new byte[]{}, new byte[]{}), value7);
        }
        if (value8 != null) {
            bundle.putString(StringCodec.transform(new byte[]{}, new byte[]{}), value8);
        }
        if (value4 != null) {
            bundle.putString(StringCodec.transform(new byte[]{}, new byte[]{}), value4);
        }
        if (value3 != null) {
            bundle.putString(StringCodec.transform(new byte[]{}, new byte[]{}), value3);
        }
        if (value9 != null) {
            bundle.putString(StringCodec.transform(new byte[]{}, new byte[]{}), value9);
        }
        if (number != null) {
            bundle.putInt(StringCodec.transform(new byte[]{}, new byte[]{}), number.intValue());
        }
        dispatchEvent(67251573, bundle);
    }

    /**
     * Bits 1 to 8 (2 to 256) map to value2 to value9, and bit 9 (512) maps to number. Example: i =
     * 1022, the sum of 2 through 512, nulls every argument except value1, so logSummaryEvent sends
     * a bundle with one entry.
     */
    public static void logSummaryEventWithDefaults$default(String value1, String value2, String value3, String value4, String value5, String value6, String value7, String value8, String value9, Integer number, int i, Object obj) {
        if ((i & 2) != 0) value2 = null;
        if ((i & 4) != 0) value3 = null;
        if ((i & 8) != 0) value4 = null;
        if ((i & 16) != 0) value5 = null;
        if ((i & 32) != 0) value6 = null;
        if ((i & 64) != 0) value7 = null;
        if ((i & 128) != 0) value8 = null;
        if ((i & 256) != 0) value9 = null;
        // The number mask comes last and uses a conditional expression. The outcome matches the if
        // statements above it.
        number = (i & 512) != 0 ? null : number;
        logSummaryEvent(value1, value2, value3, value4, value5, value6, value7, value8, value9, number);
    }

    /**
     * The single exit point for every log method, where i is the event id each caller passes.
     * AppContext.getListener is read once into a local variable, so the null check and onResult
     * use the same reference even if another thread changes the listener in between. When the
     * listener is null, the bundle is discarded and nothing here keeps it for later delivery.
     */
    public static final void dispatchEvent(int i, Bundle bundle) {
        AppContext.ResultListener listener = AppContext.getListener();
        if (listener != null) {
            listener.onResult(i, bundle);
        }
    }
}
