/*
 * Decides whether this build falls inside a sampled range by hashing the build ID with CRC32 into
 * one of bucketCount buckets numbered 1 to bucketCount. The bucket for each bucketCount is stored
 * in a static map, so the hash runs once per distinct count. isInSample applies this with 1000
 * buckets.
 */
package app.device2;

import android.content.Context;

import app.codec.StringCodec;
import app.identity.AppContext;

import java.util.HashMap;
import java.util.zip.CRC32;

public class SamplingGate {

    /**
     * Keys are bucketCount written as a decimal string; values are the computed bucket.
     */
    public static HashMap<String, Integer> bucketCache = new HashMap<>(4);

    /**
     * Throws IllegalArgumentException unless bucketCount > 0 and 0 <= rangeStart <= rangeEnd <=
     * bucketCount.
     */
    public static boolean isInBucketRange(Context ctx, int rangeStart, int rangeEnd, int bucketCount) {
        if (bucketCount <= 0 || rangeStart < 0 || rangeEnd < 0
                || rangeStart > bucketCount || rangeEnd > bucketCount || rangeStart > rangeEnd) {
            throw new IllegalArgumentException(
                    StringCodec.Codec.transform(new byte[]{}, new byte[]{} ) +
                            bucketCount +
                            StringCodec.Codec.transform(new byte[]{}, new byte[]{}) +
                            rangeStart +
                            StringCodec.Codec.transform(new byte[]{}, new byte[]{}) +
                            rangeEnd);
        }

        // Buckets start at 1, so a range that ends at 0 can never match.
        if (rangeEnd == 0) {
            return false;
        }

        Integer cached = bucketCache.get("" + bucketCount);

        int bucket;
        if (cached == null) {
            // Stable bucket in 1..bucketCount derived from the build id
            CRC32 crc = new CRC32();
            String buildNum = AppContext.SdkFacade.getBuildId();
            crc.update(buildNum.getBytes());
            // getValue is a non-negative long below 2^32, so the remainder falls in 0 to
            // bucketCount-1 and adding 1 gives 1 to bucketCount. For example, a CRC of 2500 with
            // 1000 buckets gives bucket 501.
            bucket = ((int) (crc.getValue() % bucketCount)) + 1;
            bucketCache.put("" + bucketCount, bucket);
        } else {
            bucket = cached.intValue();
        }

        return bucket > 0 && bucket >= rangeStart && bucket <= rangeEnd;
    }

    /**
     * With 1000 buckets and the range 0 to max, a max of 50 admits buckets 1 to 50, about 5
     * percent of builds; max must be between 0 and 1000.
     */
    public static boolean isInSample(Context ctx, int max) {
        return isInBucketRange(ctx, 0, max, 1000);
    }
}
