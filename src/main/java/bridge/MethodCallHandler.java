/*
 * Bridges method calls arriving on a message channel to event logging calls. Attaching to an
 * engine creates the channel and registers this object as its handler, and detaching clears the
 * handler and drops the reference. onMethodCall reads an event name and the argument map for every
 * call, then picks a branch by method name. That branch either hands the map to one of the forward
 * methods or reads a few typed arguments itself, and then replies success. Each forward method
 * pulls a sequence of keys from the map, keeps a value only when its runtime type matches, and
 * passes the values positionally to one AnalyticsEvents method. notifyWithBundle copies a nested
 * map into an Android Bundle for SdkFacade.
 */
package bridge;

import app.analytics2.AnalyticsEvents;

import android.os.Bundle;

import codec.StringCodec;
import app.device2.EventLogger;
import messaging.MessageChannel;
import messaging.MethodCall;
import plugin.ChannelApi;
import app.identity.SdkFacade;
import util.Preconditions;

import java.util.Map;

/**
 * 接收通道上的方法调用，并把参数转发给事件上报接口。
 */
public final class MethodCallHandler
        implements ChannelApi, MessageChannel.MessageHandler {

    /**
     * Assigned in onAttachedToEngine and set back to null in detach. It is public and non-final,
     * so other code can read or replace it between those two calls.
     */
    public MessageChannel channel;

    @Override
    public void onAttachedToEngine(ChannelApi.BindingContext binding) {
        // The channel is built on the binding's binary messenger, and its name comes from
        // StringCodec.transform. Calling attach again builds a new channel and overwrites this
        // field.
        channel = new MessageChannel(
                binding.getBinaryMessenger(),
                StringCodec.transform(new byte[]{}, new byte[]{}));
        // From this point on, calls arriving on the new channel are routed to onMethodCall in this
        // object.
        channel.setMessageHandler(this);
    }

    @Override
    public void detach(ChannelApi.BindingContext binding) {
        // The null check lets detach run when attach never happened or detach already ran. The
        // handler on the channel is cleared before the field is dropped.
        if (channel != null) {
            channel.setMessageHandler(null);
        }
        channel = null;
    }

    /**
     * Every recognised branch replies success(null) once its logging call returns. A null method
     * name, an unmatched name, or a name whose hash matches but whose equals check fails gets
     * notImplemented. The event name and the argument map are read before any branch is chosen. So
     * a payload that is not a map fails the cast even for methods that never use the map.
     */
    @Override
    public void onMethodCall(MethodCall call, MessageChannel.Responder responder) {
        try {
            // The event name is read under a single key through call.argument. A missing value
            // becomes "", so every branch and forward method receives a non-null name. A value of
            // another type fails the String cast.
            Object rawName = call.argument(StringCodec.transform(new byte[]{}, new byte[]{}));
            String eventName = (rawName != null)
                    ? (String) rawName : "";
            // The whole payload is kept as params for the forward methods. A few branches below
            // read their fields through call.argument instead.
            Object map = call.arguments;
            Preconditions.checkNotNull(map, StringCodec.transform(new byte[]{}, new byte[]{}));
            // Keys and values stay untyped here. Each lookup further down checks the runtime type
            // of what it gets before using it.
            Map<?, ?> params = (Map<?, ?>) map;
            String op = call.method;
            // A null name cannot be matched, so it is answered before the switch. Otherwise
            // op.hashCode() would throw on null.
            if (op == null) {
                responder.notImplemented();
                return;
            }
            // 先按哈希分支，再比较方法名
            switch (op.hashCode()) {
                // Each case first matches the name's hashCode and then confirms with equals,
                // because distinct strings can share one hash. A failed equals breaks out of the
                // switch and reaches notImplemented after it.
                case -1695525488:
                    if (!op.equals(StringCodec.transform(new byte[]{}, new byte[]{}))) {
                        break;
                    }
                    // The full params map is passed on, and forwardSizedRecord picks its own nine
                    // fields from it.
                    forwardSizedRecord(eventName, params);
                    // The reply is sent only after the logging call has returned, with null as the
                    // result value. The same order holds in every branch.
                    responder.success(null);
                    return;
                case -982615855:
                    if (!op.equals(StringCodec.transform(new byte[]{}, new byte[]{}))) {
                        break;
                    }
                    // This branch uses only the event name. The argument map is still required
                    // before the switch, even though nothing reads it here.
                    EventLogger.logEventName(eventName);
                    responder.success(null);
                    return;
                case -783287948:
                    if (!op.equals(StringCodec.transform(new byte[]{}, new byte[]{}))) {
                        break;
                    }
                    // forwardLongRecord ends with a Double field. If the map holds that number as
                    // an Integer, it passes null there.
                    forwardLongRecord(eventName, params);
                    responder.success(null);
                    return;
                case -440436335:
                    if (!op.equals(StringCodec.transform(new byte[]{}, new byte[]{}))) {
                        break;
                    }
                    // forwardSmallRecord reads twelve texts and no numbers.
                    forwardSmallRecord(eventName, params);
                    responder.success(null);
                    return;
                case -231424381:
                    if (!op.equals(StringCodec.transform(new byte[]{}, new byte[]{}))) {
                        break;
                    }
                    // forwardRecord expects one Integer among its texts, at the fourteenth
                    // position.
                    forwardRecord(eventName, params);
                    responder.success(null);
                    return;
                case 138720755:
                    if (!op.equals(StringCodec.transform(new byte[]{}, new byte[]{}))) {
                        break;
                    }
                    // forwardWideRecord reads thirteen texts and passes them to logBasicEvent.
                    forwardWideRecord(eventName, params);
                    responder.success(null);
                    return;
                case 153370698:
                    if (!op.equals(StringCodec.transform(new byte[]{}, new byte[]{}))) {
                        break;
                    }
                    // forwardCompactRecord reorders its values before the call and adds a literal
                    // null among them.
                    forwardCompactRecord(eventName, params);
                    responder.success(null);
                    return;
                case 341684321:
                    if (!op.equals(StringCodec.transform(new byte[]{}, new byte[]{}))) {
                        break;
                    }
                    // forwardIntRecord mixes two Integer fields into its texts, at the sixth and
                    // ninth positions.
                    forwardIntRecord(eventName, params);
                    responder.success(null);
                    return;
                // Braces scope this case's locals. Its three values are read through call.argument
                // rather than from params.
                case 383539407: {
                    if (!op.equals(StringCodec.transform(new byte[]{}, new byte[]{}))) {
                        break;
                    }
                    // A non-Integer value here fails the cast, and the call then ends in the catch
                    // block below.
                    java.lang.Integer nwVal = (java.lang.Integer) call.argument(StringCodec.transform(new byte[]{}, new byte[]{}));
                    // Unboxing a null Integer would throw, so a missing value becomes 0. For
                    // example, no value gives 0 and a sent 7 stays 7.
                    int nwVal4 = (nwVal == null ? 0 : nwVal);
                    String nwLabel5 = (String) call.argument(StringCodec.transform(new byte[]{}, new byte[]{}));
                    // A missing label becomes "", so logEventWithParams never receives null for
                    // the first text.
                    String nwLabel6 = (nwLabel5 == null ? "" : nwLabel5);
                    String nwLabel7 = (String) call.argument(StringCodec.transform(new byte[]{}, new byte[]{}));
                    // The second text gets the same "" default inline. The last parameter of
                    // logEventWithParams is passed as null.
                    EventLogger.logEventWithParams(eventName, nwVal4, nwLabel6, nwLabel7 == null ? "" : nwLabel7, null);
                    responder.success(null);
                    return;
                }
                case 420589874:
                    if (!op.equals(StringCodec.transform(new byte[]{}, new byte[]{}))) {
                        break;
                    }
                    forwardPlainRecord(eventName, params);
                    responder.success(null);
                    return;
                // Braces scope this case's locals. The number defaults to 0, and the two texts go
                // into a Bundle instead of being passed directly.
                case 628987058: {
                    if (!op.equals(StringCodec.transform(new byte[]{}, new byte[]{}))) {
                        break;
                    }
                    java.lang.Integer qVal = (java.lang.Integer) call.argument(StringCodec.transform(new byte[]{}, new byte[]{}));
                    // A missing Integer becomes 0 before unboxing. For example, a sent 3 is logged
                    // as 3 and an absent one as 0.
                    int qVal1 = (qVal == null ? 0 : qVal);
                    String qUnu = (String) call.argument(StringCodec.transform(new byte[]{}, new byte[]{}));
                    String qDeux = (String) call.argument(StringCodec.transform(new byte[]{}, new byte[]{}));
                    // A fresh Bundle is built for each call, so no entries carry over between
                    // calls.
                    Bundle qBundle = new android.os.Bundle();
                    // Each text is added only when present. With neither sent the Bundle is empty,
                    // and with one sent it holds one entry.
                    if (qUnu != null) qBundle.putString(StringCodec.transform(new byte[]{}, new byte[]{}), qUnu);
                    if (qDeux != null) qBundle.putString(StringCodec.transform(new byte[]{}, new byte[]{}), qDeux);
                    // The int value and the Bundle go to logEventWithValue together with the event
                    // name.
                    EventLogger.logEventWithValue(eventName, qVal1, qBundle);
                    responder.success(null);
                    return;
                }
                case 1527323378:
                    if (!op.equals(StringCodec.transform(new byte[]{}, new byte[]{}))) {
                        break;
                    }
                    forwardDoubleRecord(eventName, params);
                    responder.success(null);
                    return;
                case 1987615908:
                    if (!op.equals(StringCodec.transform(new byte[]{}, new byte[]{}))) {
                        break;
                    }
                    forwardDetailedRecord(eventName, params);
                    responder.success(null);
                    return;
                // This branch takes its name from a separate argument, not from eventName. The
                // name defaults to "" and the count to 0, and either default makes
                // notifyWithBundle return without dispatching.
                case 1989757366: {
                    if (!op.equals(StringCodec.transform(new byte[]{}, new byte[]{}))) {
                        break;
                    }
                    String bundleName = (String) call.argument(StringCodec.transform(new byte[]{}, new byte[]{}));
                    String bundleName2 = (bundleName == null ? "" : bundleName);
                    // The count is unboxed only after the null check. For example, a missing count
                    // becomes 0 and a sent 2 stays 2.
                    java.lang.Integer bundleCount = (java.lang.Integer) call.argument(StringCodec.transform(new byte[]{}, new byte[]{}));
                    int bundleCount2 = (bundleCount == null ? 0 : bundleCount);
                    // The nested map is looked up inside params rather than through call.argument.
                    Object bundleParams = params.get(StringCodec.transform(new byte[]{}, new byte[]{}));
                    // The value is checked with Preconditions.checkNotNull before the cast. A
                    // present value of a non-Map type fails the cast on the next line.
                    Preconditions.checkNotNull(bundleParams, StringCodec.transform(new byte[]{}, new byte[]{}));
                    // The name and count are passed on with the nested map, and notifyWithBundle
                    // decides whether anything is dispatched.
                    notifyWithBundle(bundleName2, bundleCount2, (Map<?, ?>) bundleParams);
                    responder.success(null);
                    return;
                }
                // Hash values with no case land here, as do matched hashes whose equals check
                // failed. Both then reach notImplemented.
                default:
                    break;
            }
            // Only a call that matched no branch reaches this reply. Every matched branch returns
            // before it.
            responder.notImplemented();
        } catch (Exception e) {
            // 异常被忽略
        }
    }

    /**
     * Reads sixteen values from params: thirteen texts, then an Integer as the fourteenth, then
     * two more texts. They go positionally to logDetailedEvent after eventName. A missing key, or
     * a value of another type, becomes null. For example, the text "5" at the Integer position
     * passes null.
     */
    public final void forwardRecord(String eventName, Map<?, ?> params) {
        // The lookup order pairs each key with one parameter position of logDetailedEvent. Moving
        // a lookup shifts which value lands in which parameter.
        Object raw1 = params.get(StringCodec.transform(new byte[]{}, new byte[]{}));
        String text1 = raw1 instanceof String ? (String) raw1 : null;
        Object raw2 = params.get(StringCodec.transform(new byte[]{}, new byte[]{}));
        String text2 = raw2 instanceof String ? (String) raw2 : null;
        Object raw3 = params.get(StringCodec.transform(new byte[]{}, new byte[]{}));
        String text3 = raw3 instanceof String ? (String) raw3 : null;
        Object raw4 = params.get(StringCodec.transform(new byte[]{}, new byte[]{}));
        String text4 = raw4 instanceof String ? (String) raw4 : null;
        Object raw5 = params.get(StringCodec.transform(new byte[]{}, new byte[]{}));
        String text5 = raw5 instanceof String ? (String) raw5 : null;
        Object raw6 = params.get(StringCodec.transform(new byte[]{}, new byte[]{}));
        String text6 = raw6 instanceof String ? (String) raw6 : null;
        Object raw7 = params.get(StringCodec.transform(new byte[]{}, new byte[]{}));
        String text7 = raw7 instanceof String ? (String) raw7 : null;
        Object raw8 = params.get(StringCodec.transform(new byte[]{}, new byte[]{}));
        String text8 = raw8 instanceof String ? (String) raw8 : null;
        Object raw9 = params.get(StringCodec.transform(new byte[]{}, new byte[]{}));
        String text9 = raw9 instanceof String ? (String) raw9 : null;
        Object raw10 = params.get(StringCodec.transform(new byte[]{}, new byte[]{}));
        String text10 = raw10 instanceof String ? (String) raw10 : null;
        Object raw11 = params.get(StringCodec.transform(new byte[]{}, new byte[]{}));
        String text11 = raw11 instanceof String ? (String) raw11 : null;
        Object raw12 = params.get(StringCodec.transform(new byte[]{}, new byte[]{}));
        String text12 = raw12 instanceof String ? (String) raw12 : null;
        Object raw13 = params.get(StringCodec.transform(new byte[]{}, new byte[]{}));
        String text13 = raw13 instanceof String ? (String) raw13 : null;
        Object raw14 = params.get(StringCodec.transform(new byte[]{}, new byte[]{}));
        // Only an Integer passes this check. A Long or Double under this key is dropped to null
        // rather than converted.
        Integer number = raw14 instanceof Integer ? (Integer) raw14 : null;
        Object raw15 = params.get(StringCodec.transform(new byte[]{}, new byte[]{}));
        String text14 = raw15 instanceof String ? (String) raw15 : null;
        Object raw16 = params.get(StringCodec.transform(new byte[]{}, new byte[]{}));
        // The values follow read order without reordering: text1 through text13, the Integer,
        // text14, and then the sixteenth value checked inline.
        AnalyticsEvents.logDetailedEvent(eventName, text1, text2, text3, text4, text5, text6, text7, text8, text9, text10, text11, text12, text13, number, text14,
                raw16 instanceof String ? (String) raw16 : null);
    }

    /**
     * Reads sixteen values: eleven texts, an Integer as the twelfth, then four texts. They go to
     * logValidatedEvent in read order. A value of the wrong runtime type or a missing key becomes
     * null.
     */
    public final void forwardDetailedRecord(String eventName, Map<?, ?> params) {
        Object raw1 = params.get(StringCodec.transform(new byte[]{}, new byte[]{}));
        String text1 = raw1 instanceof String ? (String) raw1 : null;
        Object raw2 = params.get(StringCodec.transform(new byte[]{}, new byte[]{}));
        String text2 = raw2 instanceof String ? (String) raw2 : null;
        Object raw3 = params.get(StringCodec.transform(new byte[]{}, new byte[]{}));
        String text3 = raw3 instanceof String ? (String) raw3 : null;
        Object raw4 = params.get(StringCodec.transform(new byte[]{}, new byte[]{}));
        String text4 = raw4 instanceof String ? (String) raw4 : null;
        Object raw5 = params.get(StringCodec.transform(new byte[]{}, new byte[]{}));
        String text5 = raw5 instanceof String ? (String) raw5 : null;
        Object raw6 = params.get(StringCodec.transform(new byte[]{}, new byte[]{}));
        String text6 = raw6 instanceof String ? (String) raw6 : null;
        Object raw7 = params.get(StringCodec.transform(new byte[]{}, new byte[]{}));
        String text7 = raw7 instanceof String ? (String) raw7 : null;
        Object raw8 = params.get(StringCodec.transform(new byte[]{}, new byte[]{}));
        String text8 = raw8 instanceof String ? (String) raw8 : null;
        Object raw9 = params.get(StringCodec.transform(new byte[]{}, new byte[]{}));
        String text9 = raw9 instanceof String ? (String) raw9 : null;
        Object raw10 = params.get(StringCodec.transform(new byte[]{}, new byte[]{}));
        String text10 = raw10 instanceof String ? (String) raw10 : null;
        Object raw11 = params.get(StringCodec.transform(new byte[]{}, new byte[]{}));
        String text11 = raw11 instanceof String ? (String) raw11 : null;
        Object raw12 = params.get(StringCodec.transform(new byte[]{}, new byte[]{}));
        // The Integer here sits at the twelfth position, two places earlier than in forwardRecord,
        // so the two methods cannot share a reading sequence.
        Integer number = raw12 instanceof Integer ? (Integer) raw12 : null;
        Object raw13 = params.get(StringCodec.transform(new byte[]{}, new byte[]{}));
        String text12 = raw13 instanceof String ? (String) raw13 : null;
        Object raw14 = params.get(StringCodec.transform(new byte[]{}, new byte[]{}));
        String text13 = raw14 instanceof String ? (String) raw14 : null;
        Object raw15 = params.get(StringCodec.transform(new byte[]{}, new byte[]{}));
        String text14 = raw15 instanceof String ? (String) raw15 : null;
        Object raw16 = params.get(StringCodec.transform(new byte[]{}, new byte[]{}));
        // The last text is checked inline, as in the other forward methods, rather than kept in a
        // local.
        AnalyticsEvents.logValidatedEvent(eventName, text1, text2, text3, text4, text5, text6, text7, text8, text9, text10, text11, number, text12, text13, text14,
                raw16 instanceof String ? (String) raw16 : null);
    }

    /**
     * Reads ten values: five texts, an Integer, two texts, a second Integer, and a final text.
     * They go to logCommerceEvent in that order. For example, a map holding a String "2" at the
     * ninth key passes null for number2.
     */
    public final void forwardIntRecord(String eventName, Map<?, ?> params) {
        Object raw1 = params.get(StringCodec.transform(new byte[]{}, new byte[]{}));
        String text1 = raw1 instanceof String ? (String) raw1 : null;
        Object raw2 = params.get(StringCodec.transform(new byte[]{}, new byte[]{}));
        String text2 = raw2 instanceof String ? (String) raw2 : null;
        Object raw3 = params.get(StringCodec.transform(new byte[]{}, new byte[]{}));
        String text3 = raw3 instanceof String ? (String) raw3 : null;
        Object raw4 = params.get(StringCodec.transform(new byte[]{}, new byte[]{}));
        String text4 = raw4 instanceof String ? (String) raw4 : null;
        Object raw5 = params.get(StringCodec.transform(new byte[]{}, new byte[]{}));
        String text5 = raw5 instanceof String ? (String) raw5 : null;
        Object raw6 = params.get(StringCodec.transform(new byte[]{}, new byte[]{}));
        // The first Integer is read sixth. A value sent as Long or Double here becomes null.
        Integer number1 = raw6 instanceof Integer ? (Integer) raw6 : null;
        Object raw7 = params.get(StringCodec.transform(new byte[]{}, new byte[]{}));
        String text6 = raw7 instanceof String ? (String) raw7 : null;
        Object raw8 = params.get(StringCodec.transform(new byte[]{}, new byte[]{}));
        String text7 = raw8 instanceof String ? (String) raw8 : null;
        Object raw9 = params.get(StringCodec.transform(new byte[]{}, new byte[]{}));
        // The second Integer is read ninth, so both numbers sit between texts in the parameter
        // list.
        Integer number2 = raw9 instanceof Integer ? (Integer) raw9 : null;
        Object raw10 = params.get(StringCodec.transform(new byte[]{}, new byte[]{}));
        // The parameters keep the read order, with each Integer at the position where it was read.
        AnalyticsEvents.logCommerceEvent(eventName, text1, text2, text3, text4, text5, number1, text6, text7, number2,
                raw10 instanceof String ? (String) raw10 : null);
    }

    /**
     * Reads ten texts but does not pass them in read order. After eventName the order is text1,
     * text6, text4, text3, text5, text2, text7, text9, a literal null, text8, and the tenth value.
     * So the second value read lands sixth and the sixth lands second.
     */
    public final void forwardCompactRecord(String eventName, Map<?, ?> params) {
        Object raw1 = params.get(StringCodec.transform(new byte[]{}, new byte[]{}));
        String text1 = raw1 instanceof String ? (String) raw1 : null;
        Object raw2 = params.get(StringCodec.transform(new byte[]{}, new byte[]{}));
        String text2 = raw2 instanceof String ? (String) raw2 : null;
        Object raw3 = params.get(StringCodec.transform(new byte[]{}, new byte[]{}));
        String text3 = raw3 instanceof String ? (String) raw3 : null;
        Object raw4 = params.get(StringCodec.transform(new byte[]{}, new byte[]{}));
        String text4 = raw4 instanceof String ? (String) raw4 : null;
        Object raw5 = params.get(StringCodec.transform(new byte[]{}, new byte[]{}));
        String text5 = raw5 instanceof String ? (String) raw5 : null;
        Object raw6 = params.get(StringCodec.transform(new byte[]{}, new byte[]{}));
        String text6 = raw6 instanceof String ? (String) raw6 : null;
        Object raw7 = params.get(StringCodec.transform(new byte[]{}, new byte[]{}));
        String text7 = raw7 instanceof String ? (String) raw7 : null;
        Object raw8 = params.get(StringCodec.transform(new byte[]{}, new byte[]{}));
        String text8 = raw8 instanceof String ? (String) raw8 : null;
        Object raw9 = params.get(StringCodec.transform(new byte[]{}, new byte[]{}));
        String text9 = raw9 instanceof String ? (String) raw9 : null;
        // The tenth value is checked inline, then passed after text8. The final two arguments, 512
        // and null, are fixed and do not depend on the map.
        Object raw10 = params.get(StringCodec.transform(new byte[]{}, new byte[]{}));
        // 参数顺序与读取顺序不同
        AnalyticsEvents.logSimpleEventWithDefaults$default(eventName, text1, text6, text4, text3, text5, text2, text7, text9, null, text8,
                raw10 instanceof String ? (String) raw10 : null, 512, null);
    }

    /**
     * Reads twelve texts from params and passes them to logCountEvent in read order after
     * eventName. Each missing or non-String value becomes null.
     */
    public final void forwardSmallRecord(String eventName, Map<?, ?> params) {
        Object raw1 = params.get(StringCodec.transform(new byte[]{}, new byte[]{}));
        String text1 = raw1 instanceof String ? (String) raw1 : null;
        Object raw2 = params.get(StringCodec.transform(new byte[]{}, new byte[]{}));
        String text2 = raw2 instanceof String ? (String) raw2 : null;
        Object raw3 = params.get(StringCodec.transform(new byte[]{}, new byte[]{}));
        String text3 = raw3 instanceof String ? (String) raw3 : null;
        Object raw4 = params.get(StringCodec.transform(new byte[]{}, new byte[]{}));
        String text4 = raw4 instanceof String ? (String) raw4 : null;
        Object raw5 = params.get(StringCodec.transform(new byte[]{}, new byte[]{}));
        String text5 = raw5 instanceof String ? (String) raw5 : null;
        Object raw6 = params.get(StringCodec.transform(new byte[]{}, new byte[]{}));
        String text6 = raw6 instanceof String ? (String) raw6 : null;
        Object raw7 = params.get(StringCodec.transform(new byte[]{}, new byte[]{}));
        String text7 = raw7 instanceof String ? (String) raw7 : null;
        Object raw8 = params.get(StringCodec.transform(new byte[]{}, new byte[]{}));
        String text8 = raw8 instanceof String ? (String) raw8 : null;
        Object raw9 = params.get(StringCodec.transform(new byte[]{}, new byte[]{}));
        String text9 = raw9 instanceof String ? (String) raw9 : null;
        Object raw10 = params.get(StringCodec.transform(new byte[]{}, new byte[]{}));
        String text10 = raw10 instanceof String ? (String) raw10 : null;
        Object raw11 = params.get(StringCodec.transform(new byte[]{}, new byte[]{}));
        String text11 = raw11 instanceof String ? (String) raw11 : null;
        Object raw12 = params.get(StringCodec.transform(new byte[]{}, new byte[]{}));
        // Text values only: a number sent under any of these keys is passed as null.
        AnalyticsEvents.logCountEvent(eventName, text1, text2, text3, text4, text5, text6, text7, text8, text9, text10, text11,
                raw12 instanceof String ? (String) raw12 : null);
    }

    /**
     * Reads eight texts and a final Integer and passes them to logSummaryEvent in read order. For
     * example, a ninth value sent as 4 passes 4, while one sent as 4.0 passes null.
     */
    public final void forwardSizedRecord(String eventName, Map<?, ?> params) {
        Object raw1 = params.get(StringCodec.transform(new byte[]{}, new byte[]{}));
        String text1 = raw1 instanceof String ? (String) raw1 : null;
        Object raw2 = params.get(StringCodec.transform(new byte[]{}, new byte[]{}));
        String text2 = raw2 instanceof String ? (String) raw2 : null;
        Object raw3 = params.get(StringCodec.transform(new byte[]{}, new byte[]{}));
        String text3 = raw3 instanceof String ? (String) raw3 : null;
        Object raw4 = params.get(StringCodec.transform(new byte[]{}, new byte[]{}));
        String text4 = raw4 instanceof String ? (String) raw4 : null;
        Object raw5 = params.get(StringCodec.transform(new byte[]{}, new byte[]{}));
        String text5 = raw5 instanceof String ? (String) raw5 : null;
        Object raw6 = params.get(StringCodec.transform(new byte[]{}, new byte[]{}));
        String text6 = raw6 instanceof String ? (String) raw6 : null;
        Object raw7 = params.get(StringCodec.transform(new byte[]{}, new byte[]{}));
        String text7 = raw7 instanceof String ? (String) raw7 : null;
        Object raw8 = params.get(StringCodec.transform(new byte[]{}, new byte[]{}));
        String text8 = raw8 instanceof String ? (String) raw8 : null;
        Object raw9 = params.get(StringCodec.transform(new byte[]{}, new byte[]{}));
        // The Integer is checked inline and is the last parameter after the eight texts.
        AnalyticsEvents.logSummaryEvent(eventName, text1, text2, text3, text4, text5, text6, text7, text8,
                raw9 instanceof Integer ? (Integer) raw9 : null);
    }

    /**
     * Reads thirteen texts and passes them to logBasicEvent in read order after eventName. A
     * missing or non-String value becomes null.
     */
    public final void forwardWideRecord(String eventName, Map<?, ?> params) {
        Object raw1 = params.get(StringCodec.transform(new byte[]{}, new byte[]{}));
        String text1 = raw1 instanceof String ? (String) raw1 : null;
        Object raw2 = params.get(StringCodec.transform(new byte[]{}, new byte[]{}));
        String text2 = raw2 instanceof String ? (String) raw2 : null;
        Object raw3 = params.get(StringCodec.transform(new byte[]{}, new byte[]{}));
        String text3 = raw3 instanceof String ? (String) raw3 : null;
        Object raw4 = params.get(StringCodec.transform(new byte[]{}, new byte[]{}));
        String text4 = raw4 instanceof String ? (String) raw4 : null;
        Object raw5 = params.get(StringCodec.transform(new byte[]{}, new byte[]{}));
        String text5 = raw5 instanceof String ? (String) raw5 : null;
        Object raw6 = params.get(StringCodec.transform(new byte[]{}, new byte[]{}));
        String text6 = raw6 instanceof String ? (String) raw6 : null;
        Object raw7 = params.get(StringCodec.transform(new byte[]{}, new byte[]{}));
        String text7 = raw7 instanceof String ? (String) raw7 : null;
        Object raw8 = params.get(StringCodec.transform(new byte[]{}, new byte[]{}));
        String text8 = raw8 instanceof String ? (String) raw8 : null;
        Object raw9 = params.get(StringCodec.transform(new byte[]{}, new byte[]{}));
        String text9 = raw9 instanceof String ? (String) raw9 : null;
        Object raw10 = params.get(StringCodec.transform(new byte[]{}, new byte[]{}));
        String text10 = raw10 instanceof String ? (String) raw10 : null;
        Object raw11 = params.get(StringCodec.transform(new byte[]{}, new byte[]{}));
        String text11 = raw11 instanceof String ? (String) raw11 : null;
        Object raw12 = params.get(StringCodec.transform(new byte[]{}, new byte[]{}));
        String text12 = raw12 instanceof String ? (String) raw12 : null;
        Object raw13 = params.get(StringCodec.transform(new byte[]{}, new byte[]{}));
        // The thirteenth value is checked inline, so the call receives text1 through text12 and
        // then that value.
        AnalyticsEvents.logBasicEvent(eventName, text1, text2, text3, text4, text5, text6, text7, text8, text9, text10, text11, text12,
                raw13 instanceof String ? (String) raw13 : null);
    }

    /**
     * Reads twelve texts and passes them to logTextEvent in read order. Its shape matches
     * forwardSmallRecord, but the values go to a different AnalyticsEvents method.
     */
    public final void forwardPlainRecord(String eventName, Map<?, ?> params) {
        Object raw1 = params.get(StringCodec.transform(new byte[]{}, new byte[]{}));
        String text1 = raw1 instanceof String ? (String) raw1 : null;
        Object raw2 = params.get(StringCodec.transform(new byte[]{}, new byte[]{}));
        String text2 = raw2 instanceof String ? (String) raw2 : null;
        Object raw3 = params.get(StringCodec.transform(new byte[]{}, new byte[]{}));
        String text3 = raw3 instanceof String ? (String) raw3 : null;
        Object raw4 = params.get(StringCodec.transform(new byte[]{}, new byte[]{}));
        String text4 = raw4 instanceof String ? (String) raw4 : null;
        Object raw5 = params.get(StringCodec.transform(new byte[]{}, new byte[]{}));
        String text5 = raw5 instanceof String ? (String) raw5 : null;
        Object raw6 = params.get(StringCodec.transform(new byte[]{}, new byte[]{}));
        String text6 = raw6 instanceof String ? (String) raw6 : null;
        Object raw7 = params.get(StringCodec.transform(new byte[]{}, new byte[]{}));
        String text7 = raw7 instanceof String ? (String) raw7 : null;
        Object raw8 = params.get(StringCodec.transform(new byte[]{}, new byte[]{}));
        String text8 = raw8 instanceof String ? (String) raw8 : null;
        Object raw9 = params.get(StringCodec.transform(new byte[]{}, new byte[]{}));
        String text9 = raw9 instanceof String ? (String) raw9 : null;
        Object raw10 = params.get(StringCodec.transform(new byte[]{}, new byte[]{}));
        String text10 = raw10 instanceof String ? (String) raw10 : null;
        Object raw11 = params.get(StringCodec.transform(new byte[]{}, new byte[]{}));
        String text11 = raw11 instanceof String ? (String) raw11 : null;
        Object raw12 = params.get(StringCodec.transform(new byte[]{}, new byte[]{}));
        // Missing keys and non-String values reach logTextEvent as null, not as "".
        AnalyticsEvents.logTextEvent(eventName, text1, text2, text3, text4, text5, text6, text7, text8, text9, text10, text11,
                raw12 instanceof String ? (String) raw12 : null);
    }

    /**
     * Reads fourteen texts and a final Double, and passes them to logExtendedValueEvent in read
     * order. The number must arrive as a Double: 3.0 passes as 3.0, but a whole number sent as the
     * Integer 3 becomes null.
     */
    public final void forwardDoubleRecord(String eventName, Map<?, ?> params) {
        Object raw1 = params.get(StringCodec.transform(new byte[]{}, new byte[]{}));
        String text1 = raw1 instanceof String ? (String) raw1 : null;
        Object raw2 = params.get(StringCodec.transform(new byte[]{}, new byte[]{}));
        String text2 = raw2 instanceof String ? (String) raw2 : null;
        Object raw3 = params.get(StringCodec.transform(new byte[]{}, new byte[]{}));
        String text3 = raw3 instanceof String ? (String) raw3 : null;
        Object raw4 = params.get(StringCodec.transform(new byte[]{}, new byte[]{}));
        String text4 = raw4 instanceof String ? (String) raw4 : null;
        Object raw5 = params.get(StringCodec.transform(new byte[]{}, new byte[]{}));
        String text5 = raw5 instanceof String ? (String) raw5 : null;
        Object raw6 = params.get(StringCodec.transform(new byte[]{}, new byte[]{}));
        String text6 = raw6 instanceof String ? (String) raw6 : null;
        Object raw7 = params.get(StringCodec.transform(new byte[]{}, new byte[]{}));
        String text7 = raw7 instanceof String ? (String) raw7 : null;
        Object raw8 = params.get(StringCodec.transform(new byte[]{}, new byte[]{}));
        String text8 = raw8 instanceof String ? (String) raw8 : null;
        Object raw9 = params.get(StringCodec.transform(new byte[]{}, new byte[]{}));
        String text9 = raw9 instanceof String ? (String) raw9 : null;
        Object raw10 = params.get(StringCodec.transform(new byte[]{}, new byte[]{}));
        String text10 = raw10 instanceof String ? (String) raw10 : null;
        Object raw11 = params.get(StringCodec.transform(new byte[]{}, new byte[]{}));
        String text11 = raw11 instanceof String ? (String) raw11 : null;
        Object raw12 = params.get(StringCodec.transform(new byte[]{}, new byte[]{}));
        String text12 = raw12 instanceof String ? (String) raw12 : null;
        Object raw13 = params.get(StringCodec.transform(new byte[]{}, new byte[]{}));
        String text13 = raw13 instanceof String ? (String) raw13 : null;
        Object raw14 = params.get(StringCodec.transform(new byte[]{}, new byte[]{}));
        String text14 = raw14 instanceof String ? (String) raw14 : null;
        Object raw15 = params.get(StringCodec.transform(new byte[]{}, new byte[]{}));
        // The Double is checked inline as the fifteenth value, after text1 through text14.
        AnalyticsEvents.logExtendedValueEvent(eventName, text1, text2, text3, text4, text5, text6, text7, text8, text9, text10, text11, text12, text13, text14,
                raw15 instanceof Double ? (Double) raw15 : null);
    }

    /**
     * Reads thirteen texts and a final Double and passes them to logValueEvent in read order. It
     * takes one text fewer than forwardDoubleRecord.
     */
    public final void forwardLongRecord(String eventName, Map<?, ?> params) {
        Object raw1 = params.get(StringCodec.transform(new byte[]{}, new byte[]{}));
        String text1 = raw1 instanceof String ? (String) raw1 : null;
        Object raw2 = params.get(StringCodec.transform(new byte[]{}, new byte[]{}));
        String text2 = raw2 instanceof String ? (String) raw2 : null;
        Object raw3 = params.get(StringCodec.transform(new byte[]{}, new byte[]{}));
        String text3 = raw3 instanceof String ? (String) raw3 : null;
        Object raw4 = params.get(StringCodec.transform(new byte[]{}, new byte[]{}));
        String text4 = raw4 instanceof String ? (String) raw4 : null;
        Object raw5 = params.get(StringCodec.transform(new byte[]{}, new byte[]{}));
        String text5 = raw5 instanceof String ? (String) raw5 : null;
        Object raw6 = params.get(StringCodec.transform(new byte[]{}, new byte[]{}));
        String text6 = raw6 instanceof String ? (String) raw6 : null;
        Object raw7 = params.get(StringCodec.transform(new byte[]{}, new byte[]{}));
        String text7 = raw7 instanceof String ? (String) raw7 : null;
        Object raw8 = params.get(StringCodec.transform(new byte[]{}, new byte[]{}));
        String text8 = raw8 instanceof String ? (String) raw8 : null;
        Object raw9 = params.get(StringCodec.transform(new byte[]{}, new byte[]{}));
        String text9 = raw9 instanceof String ? (String) raw9 : null;
        Object raw10 = params.get(StringCodec.transform(new byte[]{}, new byte[]{}));
        String text10 = raw10 instanceof String ? (String) raw10 : null;
        Object raw11 = params.get(StringCodec.transform(new byte[]{}, new byte[]{}));
        String text11 = raw11 instanceof String ? (String) raw11 : null;
        Object raw12 = params.get(StringCodec.transform(new byte[]{}, new byte[]{}));
        String text12 = raw12 instanceof String ? (String) raw12 : null;
        Object raw13 = params.get(StringCodec.transform(new byte[]{}, new byte[]{}));
        String text13 = raw13 instanceof String ? (String) raw13 : null;
        Object raw14 = params.get(StringCodec.transform(new byte[]{}, new byte[]{}));
        // Only a Double passes here. For example, an Integer 10 under this key is logged as null
        // rather than 10.0.
        AnalyticsEvents.logValueEvent(eventName, text1, text2, text3, text4, text5, text6, text7, text8, text9, text10, text11, text12, text13,
                raw14 instanceof Double ? (Double) raw14 : null);
    }

    /**
     * Copies a map into a Bundle and dispatches it through SdkFacade.dispatchEvent with the given
     * name and count. Entries are copied by the runtime type of their values.
     */
    public final void notifyWithBundle(String eventName, int count, Map<?, ?> params) {
        // An empty name or a zero count ends the call before any Bundle is built. A negative count
        // passes this check; for example, -1 still dispatches.
        if (eventName.length() == 0 || count == 0) {
            return;
        }
        // A new Bundle is built for each call, holding only entries from this params map.
        Bundle bundle = new Bundle();
        // Null values and values of types other than Integer, String, Long, Boolean, Double and
        // Float match no branch and are skipped. For example, a nested list or map under some key
        // is dropped.
        for (Map.Entry<?, ?> entry : params.entrySet()) {
            Object rawKey = entry.getKey();
            // A key that is not a String is passed to the put call as null rather than skipped.
            String key = (rawKey instanceof String) ? (String) rawKey : null;
            Object value = entry.getValue();
            // Integer and Long go to separate typed entries, so a value sent as Long stays a long
            // in the Bundle.
            if (value instanceof Integer) {
                bundle.putInt(key, ((Number) value).intValue());
            } else if (value instanceof String) {
                bundle.putString(key, (String) value);
            } else if (value instanceof Long) {
                bundle.putLong(key, ((Number) value).longValue());
            } else if (value instanceof Boolean) {
                bundle.putBoolean(key, (Boolean) value);
            } else if (value instanceof Double) {
                bundle.putDouble(key, ((Number) value).doubleValue());
            } else if (value instanceof Float) {
                // A Float is widened and stored as a double. For example, 1.5f becomes 1.5, while
                // 0.1f becomes 0.10000000149011612.
                bundle.putDouble(key, ((Number) value).floatValue());
            }
        }
        // The Bundle is dispatched even when no entry had a supported type and it is empty.
        SdkFacade.dispatchEvent(eventName, count, bundle);
    }
}
