/*
 * Sends analytics events through AppContext.dispatchEvent, optionally gated by SamplingGate.
 * logMap turns a map into one event per key-value pair through Entry.logPair, capped at 20 events:
 * priority keys go first and other keys fill the remaining slots. Pair events and bundle events
 * both go through logEvent with sampling on, so each one is dropped when the context falls outside
 * the sample.
 */
package app.analytics;

import app.codec.StringCodec;
import app.device2.SamplingGate;
import app.identity.AppContext;

import android.os.Bundle;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class EventLogger {
    public static final String[] priorityKeys = new String[0]; // 优先记录的属性

    /**
     * When sample is true, this returns without dispatching unless SamplingGate admits the current
     * context, called with argument 1. Otherwise it forwards id and bundle under a decoded event
     * name.
     */
    public static void logEvent(int id, Bundle bundle, boolean sample) {
        if (sample) { // 进行抽样
            if (!SamplingGate.isInSample(AppContext.getContext(), 1)) { // 抽样判断
                return; // 未抽样中
            }
        }
        AppContext.dispatchEvent(StringCodec.transform(new byte[]{},
                new byte[]{}), id, bundle);
    }

    /**
     * 对map中的参数进行打点，不超过20个参数，超过20，优先将priorityKeys
     * 数组中的key取出，再取出其他的key值，直到20个
     *
     * @param kvs keyValues
     */
    public static void logMap(Map<String, String> kvs) {
        if (kvs == null || kvs.isEmpty()) {
            return;
        }
        int size = kvs.entrySet().size();
        // With 20 or fewer entries, every pair is logged in the map's iteration order.
        if (size <= 20) { // 小于20个全部打点
            for (Map.Entry<String, String> entry : kvs.entrySet()) {
                Entry.logPair(entry.getKey(), entry.getValue());
            }
        } else { // 大于20打印
            // Counts the priority pairs already logged, so only the remaining slots out of 20 are
            // filled from other keys.
            int realInsert = 0;
            for (String priorityKey : priorityKeys)
                if (kvs.containsKey(priorityKey)) { // 是固定属性
                    Entry.logPair(priorityKey, kvs.get(priorityKey));
                    realInsert++;
                }
            // 求补数
            int addition = 20 - realInsert;
            // Candidates are all non-priority keys. For example, 25 entries with 2 priority keys
            // present gives addition 18, filled from 23 candidates.
            List<String> keys = new LinkedList<>();
            for (Map.Entry<String, String> entry : kvs.entrySet()) {
                if (!isPriorityKey(entry.getKey())) {
                    keys.add(entry.getKey());
                }
            }
            for (int i = 0; i < addition; i++) {
                // Every slot but the last takes the head of the list. The last one (addition - i
                // == 1) takes a random remaining key, so with addition 18 the first 17 follow
                // iteration order and the 18th is random.
                if (addition - i < 2) { // 最后一个随机取
                    int index = (int) (Math.random() * keys.size());
                    String key = keys.get(index); // 获取到key值
                    Entry.logPair(key, kvs.get(key));
                    keys.remove(index);
                } else {
                    String key = keys.get(0); // 获取到key值
                    Entry.logPair(key, kvs.get(key));
                    keys.remove(0);
                }
            }
        }
    }

    /**
     * Linear scan of priorityKeys using equals.
     */
    public static boolean isPriorityKey(String key) {
        for (String s : priorityKeys) {
            if (s.equals(key)) {
                return true;
            }
        }
        return false;
    }

    public static class Entry {
        /**
         * Puts one key and value into a new Bundle under two decoded names, then logs it as event
         * 84036725 with sampling on.
         */
        public static void logPair(String key, String value) {
            Bundle bundle = new Bundle();
            bundle.putString(StringCodec.transform(new byte[]{}, new byte[]{}), key);
            bundle.putString(StringCodec.transform(new byte[]{}, new byte[]{}), value);
            logEvent(84036725, bundle, true);
        }
    }

    public static class BundleLogger {
        /**
         * Logs the caller's bundle unchanged as event 84037493, with sampling on.
         */
        public static void logBundle(Bundle bundle) {
            logEvent(84037493, bundle, true);
        }
    }
}
