/*
 * Defines the program's tunable limits as static settings, each pairing a key with bounds and a
 * default, and resolves them on demand. The static initializer builds every setting once, when the
 * class is first loaded, and derives each key through Codec.transform. A read goes through
 * TaskScheduler.getInstance() and its ConfigProvider, and falls back to the default when either of
 * them is null. Duration and integer values are then clamped into their bounds, and flags are read
 * as integers where nonzero means true. Nothing is cached, so every read asks the provider again.
 */
package app.config4;

import java.util.concurrent.TimeUnit;

import app.codec.Codec;
import core.TaskScheduler;

/**
 * Holds only static state; the nested setting types can be built on their own, but the public
 * fields here are assigned only by the static initializer below.
 */
public class DatabaseManager {

    /**
     * Duration settings; the bounds and default are given in the setting's own unit, and suffixes
     * such as First and Second separate settings that share identical bounds and defaults but read
     * different keys.
     */
    public static DurationSetting minutes0To30;
    /**
     * Integer settings follow the same min, max and default scheme as durations, without a time
     * unit.
     */
    public static IntSetting count1To10;
    public static DurationSetting hours1To336;
    public static DurationSetting hours1To48;
    public static DurationSetting minutes10To1440;
    public static DurationSetting minutes30To1440Default30First;
    public static DurationSetting minutes0To20;
    public static DurationSetting minutes30To1440Default30Second;
    public static DurationSetting minutes60To1440Default120First;
    public static DurationSetting minutes60To1440Default120Second;
    public static DurationSetting seconds1To60;
    public static DurationSetting minutes30To1440Default120;
    public static DurationSetting minutes30To2880;
    public static DurationSetting minutes30To1440Default30Third;
    public static DurationSetting minutes30To1440Default60First;
    public static DurationSetting minutes30To1440Default60Second;
    public static IntSetting count0To100;
    public static DurationSetting minutes60To1440Default480;
    public static DurationSetting minutes30To1440Default60Third;
    public static DurationSetting minutes30To1440Default60Fourth;
    public static DurationSetting minutes30To1440Default30Fourth;
    public static DurationSetting hours1To168Default24First;
    public static DurationSetting hours1To720;
    public static DurationSetting seconds5To3600;
    public static DurationSetting minutes1To60;
    public static IntSetting count1To100;
    public static DurationSetting minutes10To60;
    public static DurationSetting minutes30To1440Default30Fifth;
    public static DurationSetting hours1To168Default3;
    public static DurationSetting hours1To168Default24Second;
    /**
     * The widest integer range declared here, with a default far above its minimum.
     */
    public static IntSetting count100To1000000;
    public static IntSetting count0To1000Default100First;
    public static IntSetting count0To1000Default10First;
    public static IntSetting count0To1000Default100Second;
    public static IntSetting count0To1000Default10Second;
    public static DurationSetting minutes30To1440Default480;
    public static IntSetting count0To102400First;
    public static IntSetting count0To102400Second;
    /**
     * Boolean settings; every one is built with a default of true, so each reads as enabled while
     * no scheduler or provider is available.
     */
    public static BooleanSetting flagOne;
    public static BooleanSetting flagTwo;
    public static BooleanSetting flagThree;
    public static BooleanSetting flagFour;
    public static BooleanSetting flagFive;
    public static BooleanSetting flagSix;
    public static BooleanSetting flagSeven;
    public static BooleanSetting flagEight;
    public static BooleanSetting flagNine;
    public static BooleanSetting flagTen;
    public static BooleanSetting flagEleven;
    public static BooleanSetting flagTwelve;
    public static BooleanSetting flagThirteen;
    public static BooleanSetting flagFourteen;
    public static BooleanSetting flagFifteen;
    public static BooleanSetting flagSixteen;
    public static BooleanSetting flagSeventeen;
    public static BooleanSetting flagEighteen;

    static {
        // Each key comes from Codec.transform just before its setting is built; because this runs
        // in the static initializer, an exception thrown here would fail class initialization and
        // leave every field of this class unusable.
        String minutes0To30Key = Codec.transform(
                new byte[]{},
                new byte[]{}
        );
        
        // Bounds 0 to 30 minutes with default 1: a provider value of 45 is clamped to 30, so
        // getSeconds() returns 1800 and getMillis() returns 1,800,000.
        minutes0To30 = new DurationSetting(
                minutes0To30Key,
                0L,
                30L,
                1L,
                TimeUnit.MINUTES
        );
        
        String count1To10Key = Codec.transform(
                new byte[]{},
                new byte[]{}
        );
        // Constructor order is key, min, max, default, so this allows 1 to 10 and falls back to 2.
        count1To10 = new IntSetting(count1To10Key, 1, 10, 2);

        String hours1To336Key = Codec.transform(
                new byte[]{},
                new byte[]{}
        );
        
        // The 3-hour default sits far below the 336-hour ceiling; a provider value of 0 is raised
        // to the minimum of 1, so getSeconds() gives 3600.
        hours1To336 = new DurationSetting(
                hours1To336Key,
                1L,
                336L,
                3L,
                TimeUnit.HOURS
        );

        String hours1To48Key = Codec.transform(
                new byte[]{},
                new byte[]{}
        );
        
        hours1To48 = new DurationSetting(
                hours1To48Key,
                1L,
                48L,
                1L,
                TimeUnit.HOURS
        );

        String minutes10To1440Key = Codec.transform(
                new byte[]{},
                new byte[]{}
        );
        // Minimum and default are both 10, so a provider value below 10 resolves to the same 10
        // minutes as the default.
        minutes10To1440 = new DurationSetting(minutes10To1440Key, 10L, 1440L, 10L, TimeUnit.MINUTES);

        String minutes30To1440Default30FirstKey = Codec.transform(
                new byte[]{},
                new byte[]{}
        );
        // This and the other Default30 settings over 30 to 1440 minutes share bounds and default,
        // but each reads its own key, so tuning one leaves the others unchanged.
        minutes30To1440Default30First = new DurationSetting(minutes30To1440Default30FirstKey, 30L, 1440L, 30L, TimeUnit.MINUTES);

        String minutes0To20Key = Codec.transform(
                new byte[]{},
                new byte[]{}
        );

        // A lower bound of 0 lets the duration be zero, in which case both getSeconds() and
        // getMillis() return 0.
        minutes0To20 = new DurationSetting(minutes0To20Key, 0L, 20L, 3L, TimeUnit.MINUTES);

        String minutes30To1440Default30SecondKey = Codec.transform(
                new byte[]{},
                new byte[]{}
        );

        minutes30To1440Default30Second = new DurationSetting(minutes30To1440Default30SecondKey, 30L, 1440L, 30L, TimeUnit.MINUTES);

        String minutes60To1440Default120FirstKey = Codec.transform(
                new byte[]{},
                new byte[]{}
        );

        minutes60To1440Default120First = new DurationSetting(minutes60To1440Default120FirstKey, 60L, 1440L, 120L, TimeUnit.MINUTES);

        String minutes60To1440Default120SecondKey = Codec.transform(
                new byte[]{},
                new byte[]{}
        );

        minutes60To1440Default120Second = new DurationSetting(minutes60To1440Default120SecondKey, 60L, 1440L, 120L, TimeUnit.MINUTES);

        String seconds1To60Key = Codec.transform(
                new byte[]{},
                new byte[]{}
        );

        // Seconds unit: the default of 5 gives 5 from getSeconds() and 5000 from getMillis().
        seconds1To60 = new DurationSetting(seconds1To60Key, 1L, 60L, 5L, TimeUnit.SECONDS);

        String minutes30To1440Default120Key = Codec.transform(
                new byte[]{},
                new byte[]{}
        );

        minutes30To1440Default120 = new DurationSetting(minutes30To1440Default120Key, 30L, 1440L, 120L, TimeUnit.MINUTES);

        String minutes30To2880Key = Codec.transform(
                new byte[]{},
                new byte[]{}
        );

        // The widest minute range here; a provider value of 3000 becomes 2880, which is 172800
        // seconds.
        minutes30To2880 = new DurationSetting(minutes30To2880Key, 30L, 2880L, 120L, TimeUnit.MINUTES);

        String minutes30To1440Default30ThirdKey = Codec.transform(
                new byte[]{},
                new byte[]{}
        );

        minutes30To1440Default30Third = new DurationSetting(minutes30To1440Default30ThirdKey, 30L, 1440L, 30L, TimeUnit.MINUTES);

        String minutes30To1440Default60FirstKey = Codec.transform(
                new byte[]{},
                new byte[]{}
        );

        minutes30To1440Default60First = new DurationSetting(minutes30To1440Default60FirstKey, 30L, 1440L, 60L, TimeUnit.MINUTES);

        String minutes30To1440Default60SecondKey = Codec.transform(
                new byte[]{},
                new byte[]{}
        );

        minutes30To1440Default60Second = new DurationSetting(minutes30To1440Default60SecondKey, 30L, 1440L, 60L, TimeUnit.MINUTES);

        String count0To100Key = Codec.transform(
                new byte[]{},
                new byte[]{}
        );

        // Bounds 0 to 100 with default 20; a negative provider value such as -5 is raised to 0.
        count0To100 = new IntSetting(count0To100Key, 0, 100, 20);

        String minutes60To1440Default480Key = Codec.transform(
                new byte[]{},
                new byte[]{}
        );

        minutes60To1440Default480 = new DurationSetting(minutes60To1440Default480Key, 60L, 1440L, 480L, TimeUnit.MINUTES);

        String minutes30To1440Default60ThirdKey = Codec.transform(
                new byte[]{},
                new byte[]{}
        );

        minutes30To1440Default60Third = new DurationSetting(minutes30To1440Default60ThirdKey, 30L, 1440L, 60L, TimeUnit.MINUTES);

        String minutes30To1440Default60FourthKey = Codec.transform(
                new byte[]{},
                new byte[]{}
        );

        minutes30To1440Default60Fourth = new DurationSetting(minutes30To1440Default60FourthKey, 30L, 1440L, 60L, TimeUnit.MINUTES);

        String minutes30To1440Default30FourthKey = Codec.transform(
                new byte[]{},
                new byte[]{}
        );

        minutes30To1440Default30Fourth = new DurationSetting(minutes30To1440Default30FourthKey, 30L, 1440L, 30L, TimeUnit.MINUTES);

        String hours1To168Default24FirstKey = Codec.transform(
                new byte[]{},
                new byte[]{}
        );

        // The 24-hour default converts to 86400 seconds; provider values outside 1 to 168 are
        // pulled back to the nearer bound.
        hours1To168Default24First = new DurationSetting(hours1To168Default24FirstKey, 1L, 168L, 24L, TimeUnit.HOURS);

        String hours1To720Key = Codec.transform(
                new byte[]{},
                new byte[]{}
        );

        // Default 168 hours, which is 604800 seconds, under a ceiling of 720 hours; TimeUnit
        // conversion cannot overflow at these sizes.
        hours1To720 = new DurationSetting(hours1To720Key, 1L, 720L, 168L, TimeUnit.HOURS);

        String seconds5To3600Key = Codec.transform(
                new byte[]{},
                new byte[]{}
        );

        // Bounds 5 to 3600 seconds; a provider value of 7200 is cut to 3600.
        seconds5To3600 = new DurationSetting(seconds5To3600Key, 5L, 3600L, 5L, TimeUnit.SECONDS);

        String minutes1To60Key = Codec.transform(
                new byte[]{},
                new byte[]{}
        );

        minutes1To60 = new DurationSetting(minutes1To60Key, 1L, 60L, 3L, TimeUnit.MINUTES);

        String count1To100Key = Codec.transform(
                new byte[]{},
                new byte[]{}
        );

        count1To100 = new IntSetting(count1To100Key, 1, 100, 3);

        String minutes10To60Key = Codec.transform(
                new byte[]{},
                new byte[]{}
        );

        // The default of 30 lies inside the 10 to 60 minute range and gives 1800 seconds.
        minutes10To60 = new DurationSetting(minutes10To60Key, 10L, 60L, 30L, TimeUnit.MINUTES);

        String minutes30To1440Default30FifthKey = Codec.transform(
                new byte[]{},
                new byte[]{}
        );

        minutes30To1440Default30Fifth = new DurationSetting(minutes30To1440Default30FifthKey, 30L, 1440L, 30L, TimeUnit.MINUTES);

        String hours1To168Default3Key = Codec.transform(
                new byte[]{},
                new byte[]{}
        );

        // Same bounds as the two Default24 hour settings but with a default of 3 hours, which is
        // 10800 seconds.
        hours1To168Default3 = new DurationSetting(hours1To168Default3Key, 1L, 168L, 3L, TimeUnit.HOURS);

        String hours1To168Default24SecondKey = Codec.transform(
                new byte[]{},
                new byte[]{}
        );
        
        hours1To168Default24Second = new DurationSetting(
                hours1To168Default24SecondKey,
                1L,
                168L,
                24L,
                TimeUnit.HOURS
        );

        String count100To1000000Key = Codec.transform(
                new byte[]{},
                new byte[]{}
        );

        // A provider value of 50 is raised to 100, and 2,000,000 is cut to 1,000,000.
        count100To1000000 = new IntSetting(count100To1000000Key, 100, 1000000, 10000);

        String count0To1000Default100FirstKey = Codec.transform(
                new byte[]{},
                new byte[]{}
        );

        count0To1000Default100First = new IntSetting(count0To1000Default100FirstKey, 0, 1000, 100);

        String count0To1000Default10FirstKey = Codec.transform(
                new byte[]{},
                new byte[]{}
        );
        
        count0To1000Default10First = new IntSetting(
                count0To1000Default10FirstKey,
                0,
                1000,
                10
        );

        String count0To1000Default100SecondKey = Codec.transform(
                new byte[]{},
                new byte[]{}
        );

        count0To1000Default100Second = new IntSetting(count0To1000Default100SecondKey, 0, 1000, 100);

        String count0To1000Default10SecondKey = Codec.transform(
                new byte[]{},
                new byte[]{}
        );
        
        count0To1000Default10Second = new IntSetting(count0To1000Default10SecondKey, 0, 1000, 10);

        String minutes30To1440Default480Key = Codec.transform(new byte[]{}, new byte[]{});

        minutes30To1440Default480 = new DurationSetting(minutes30To1440Default480Key, 30L, 1440L, 480L, TimeUnit.MINUTES);

        String count0To102400FirstKey = Codec.transform(
                new byte[]{},
                new byte[]{}
        );

        // Shares the range 0 to 102400 and the default of 1 with count0To102400Second; the two
        // differ only by key.
        count0To102400First = new IntSetting(count0To102400FirstKey, 0, 102400, 1);

        String count0To102400SecondKey = Codec.transform(new byte[]{}, new byte[]{});

        count0To102400Second = new IntSetting(count0To102400SecondKey, 0, 102400, 1);
        
        String flagOneKey = Codec.transform(
                new byte[]{},
                new byte[]{}
        );

        // Flags pass true as their default, which BooleanSetting turns into 1 for the provider
        // lookup.
        flagOne = new BooleanSetting(flagOneKey, true);
        
        String flagTwoKey = Codec.transform(
                new byte[]{},
                new byte[]{}
        );

        flagTwo = new BooleanSetting(flagTwoKey, true);

        String flagThreeKey = Codec.transform(
                new byte[]{},
                new byte[]{}
        );

        flagThree = new BooleanSetting(flagThreeKey, true);
        
        String flagFourKey = Codec.transform(
                new byte[]{},
                new byte[]{}
        );

        flagFour = new BooleanSetting(flagFourKey, true);

        String flagFiveKey = Codec.transform(
                new byte[]{},
                new byte[]{}
        );

        flagFive = new BooleanSetting(flagFiveKey, true);

        String flagSixKey = Codec.transform(
                new byte[]{},
                new byte[]{}
        );

        flagSix = new BooleanSetting(flagSixKey, true);
        
        String flagSevenKey = Codec.transform(
                new byte[]{},
                new byte[]{}
        );

        flagSeven = new BooleanSetting(flagSevenKey, true);

        String flagEightKey = Codec.transform(
                new byte[]{},
                new byte[]{}
        );

        flagEight = new BooleanSetting(flagEightKey, true);

        String flagNineKey = Codec.transform(new byte[]{}, new byte[]{});
        flagNine = new BooleanSetting(flagNineKey, true);

        String flagTenKey = Codec.transform(new byte[]{}, new byte[]{});
        flagTen = new BooleanSetting(flagTenKey, true);

        String flagElevenKey = Codec.transform(
                new byte[]{},
                new byte[]{}
        );

        flagEleven = new BooleanSetting(flagElevenKey, true);

        String flagTwelveKey = Codec.transform(
                new byte[]{},
                new byte[]{}
        );

        flagTwelve = new BooleanSetting(flagTwelveKey, true);

        String flagThirteenKey = Codec.transform(
                new byte[]{},
                new byte[]{}
        );

        flagThirteen = new BooleanSetting(flagThirteenKey, true);

        String flagFourteenKey = Codec.transform(
                new byte[]{},
                new byte[]{}
        );

        flagFourteen = new BooleanSetting(flagFourteenKey, true);

        String flagFifteenKey = Codec.transform(
                new byte[]{},
                new byte[]{}
        );

        flagFifteen = new BooleanSetting(flagFifteenKey, true);

        String flagSixteenKey = Codec.transform(
                new byte[]{},
                new byte[]{}
        );

        flagSixteen = new BooleanSetting(flagSixteenKey, true);
        
        String flagSeventeenKey = Codec.transform(new byte[]{}, new byte[]{});

        flagSeventeen = new BooleanSetting(flagSeventeenKey, true);

        // Builds the key inline rather than through a local variable, with the same effect as the
        // flags above.
        flagEighteen = new BooleanSetting(Codec.transform(new byte[]{}, new byte[]{}), true);
    }
    
    /**
     * Immutable description of a time-valued setting; the bounds, the default and the provider's
     * long are all in unit, and only the returned result is converted. The constructor does not
     * check the ordering of min, default and max; the clamp in getValue is what keeps results
     * inside the bounds.
     */
    public static class DurationSetting {
        
        public final String key;
        public final long minValue;
        public final long maxValue;
        public final long defaultValue;
        /**
         * Unit in which minValue, maxValue, defaultValue and the provider's stored number are all
         * read.
         */
        public final TimeUnit unit;
        
        public DurationSetting(String k, long min, long max, long def, TimeUnit u) {
            key = k;
            minValue = min;
            maxValue = max;
            defaultValue = def;
            unit = u;
        }
        
        /**
         * Converts the clamped value from unit to seconds; a minute setting at 30 gives 1800, and
         * a setting already in seconds returns its value unchanged.
         */
        public long getSeconds() {
            long value = getValue();
            return unit.toSeconds(value);
        }
        
        /**
         * Same as getSeconds but in milliseconds; TimeUnit.toMillis saturates instead of wrapping
         * on overflow, though no bounds here come close.
         */
        public long getMillis() {
            long value = getValue();
            return unit.toMillis(value);
        }
        
        /**
         * Starts from the default, lets the provider override it when both the scheduler singleton
         * and its provider exist, then clamps. Being final, it cannot be overridden, so getSeconds
         * and getMillis always convert the same clamped number.
         */
        public final long getValue() {
            long value = defaultValue;
            TaskScheduler scheduler = TaskScheduler.getInstance();
            // A null scheduler or provider leaves the default in place; every default declared
            // above lies within its bounds, so the clamp then changes nothing.
            if (scheduler != null) {
                ConfigProvider provider = scheduler.getConfigProvider();
                if (provider != null) {
                    // The default is passed along too, as the fallback the provider is asked to
                    // return for a key it has no value for.
                    value = provider.getLong(key, defaultValue);
                }
            }
            // Clamp the stored value into [minValue, maxValue]
            if (value > maxValue) {
                value = maxValue;
            } else if (value < minValue) {
                // Reached only when the value is not above the maximum; with a minimum of 1, a
                // provider value of 0 becomes 1 here.
                value = minValue;
            }
            return value;
        }
    }
    
    /**
     * The int counterpart of DurationSetting: the same default, then provider, then clamp
     * sequence, read through getInt and with no unit conversion.
     */
    public static class IntSetting {
        
        public final String key;
        public final int minValue;
        public final int maxValue;
        public final int defaultValue;
        
        public IntSetting(String k, int min, int max, int def) {
            key = k;
            minValue = min;
            maxValue = max;
            defaultValue = def;
        }
        /**
         * Unlike DurationSetting.getValue this is not final; the provider returns an int, so no
         * narrowing happens, and count1To10 given 15 returns 10.
         */
        public int getValue() {
            int value = defaultValue;
            TaskScheduler scheduler = TaskScheduler.getInstance();
            if (scheduler != null) {
                ConfigProvider provider = scheduler.getConfigProvider();
                if (provider != null) {
                    value = provider.getInt(key, defaultValue);
                }
            }
            // Clamp the stored value into [minValue, maxValue]
            if (value > maxValue) {
                value = maxValue;
            } else if (value < minValue) {
                value = minValue;
            }
            return value;
        }
    }
    
    /**
     * Flag stored as an int in the provider; there are no bounds, so nothing is clamped.
     */
    public static class BooleanSetting {
        
        public final String key;
        public final boolean defaultValue;
        
        public BooleanSetting(String k, boolean def) {
            key = k;
            defaultValue = def;
        }
        
        public boolean getValue() {
            boolean value = defaultValue;
            TaskScheduler scheduler = TaskScheduler.getInstance();
            if (scheduler != null) {
                ConfigProvider provider = scheduler.getConfigProvider();
                if (provider != null) {
                    // The boolean default is encoded as 1 or 0 for getInt, and any nonzero result
                    // counts as true, so 2 or -1 read as enabled and only 0 reads as disabled.
                    int stored = provider.getInt(key, defaultValue ? 1 : 0);
                    value = (stored != 0);
                }
            }
            // Without a scheduler or provider this is the raw default, which is true for every
            // flag declared above.
            return value;
        }
    }
}
