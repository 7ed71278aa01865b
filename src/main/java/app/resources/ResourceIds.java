/*
 * Holds data only: public static final int constants with small values, and public static final
 * int arrays of 32-bit ids, with no methods. The int constants have constant initializers, so they
 * are compile-time constants that other classes copy in when they are compiled. Each array is a
 * new object, created when the class is initialized. The order of the literals fixes each id's
 * index. Several arrays repeat the same ids in separate objects, so a change meant for all of them
 * has to be made in each copy.
 */
package app.resources;

/*
  Attribute id arrays and the integer constants kept beside them.
*/
public final class ResourceIds {

    /**
     * The int constants in this run span 0 (0x00000000) to 33 (0x00000021). This first one is
     * 0x12, which is 1*16 + 2 = 18. Hex and decimal forms are interchangeable here, so writing 18
     * would give the same value.
     */
    public static final int resourceAttr001 = 0x00000012;
    /**
     * 0x19 is 1*16 + 9 = 25. The initializer is a constant expression, so a class that reads this
     * field gets 25 fixed when that class is compiled. It keeps 25 until it is compiled again,
     * even if this line changes.
     */
    public static final int resourceAttr002 = 0x00000019;
    /**
     * Nine constants here equal 0: resourceAttr003, 006, 018, 023, 027, 034, 043, 055 and 081.
     * Equal constants cannot both be case labels in one switch. For example, resourceAttr003 and
     * resourceAttr006 together in one switch fail to compile as duplicate labels.
     */
    public static final int resourceAttr003 = 0x00000000;
    public static final int resourceAttr004 = 0x00000005;
    /**
     * Values repeat across names. 0x02 is also the value of resourceAttr029, resourceAttr052,
     * resourceAttr063, resourceAttr093 and resourceAttr109, so a value alone does not identify
     * which constant produced it.
     */
    public static final int resourceAttr005 = 0x00000002;
    public static final int resourceAttr006 = 0x00000000;
    /**
     * 0x0c is 12, the same value as resourceAttr076 and resourceAttr106.
     */
    public static final int resourceAttr007 = 0x0000000c;
    public static final int resourceAttr008 = 0x00000004;
    public static final int resourceAttr009 = 0x0000000b;
    public static final int resourceAttr010 = 0x00000006;
    /**
     * 0x21 is 2*16 + 1 = 33, the largest value among these int constants. resourceAttr101 is next
     * at 0x20 = 32.
     */
    public static final int resourceAttr011 = 0x00000021;
    public static final int resourceAttr012 = 0x00000004;
    public static final int resourceAttr013 = 0x00000008;
    /**
     * 0x1d is 1*16 + 13 = 29.
     */
    public static final int resourceAttr014 = 0x0000001d;
    public static final int resourceAttr015 = 0x00000006;
    /**
     * Declaration order does not follow the numeric suffixes: resourceAttr108 sits here, between
     * resourceAttr015 and resourceAttr017. Each field in this run has a constant initializer, so
     * moving a declaration up or down changes no value.
     */
    public static final int resourceAttr108 = 0x00000004;
    public static final int resourceAttr017 = 0x0000000e;
    public static final int resourceAttr018 = 0x00000000;
    public static final int resourceAttr019 = 0x0000000b;
    public static final int resourceAttr020 = 0x00000003;
    public static final int resourceAttr021 = 0x0000000d;
    /**
     * 0x1c is 1*16 + 12 = 28.
     */
    public static final int resourceAttr022 = 0x0000001c;
    public static final int resourceAttr023 = 0x00000000;
    public static final int resourceAttr024 = 0x00000015;
    public static final int resourceAttr025 = 0x00000001;
    public static final int resourceAttr026 = 0x0000001a;
    public static final int resourceAttr027 = 0x00000000;
    public static final int resourceAttr028 = 0x0000000a;
    public static final int resourceAttr029 = 0x00000002;
    public static final int resourceAttr030 = 0x00000001;
    public static final int resourceAttr031 = 0x00000010;
    public static final int resourceAttr032 = 0x0000000a;
    public static final int resourceAttr033 = 0x00000010;
    public static final int resourceAttr034 = 0x00000000;
    public static final int resourceAttr035 = 0x00000004;
    /**
     * 0x1e is 1*16 + 14 = 30.
     */
    public static final int resourceAttr036 = 0x0000001e;
    public static final int resourceAttr037 = 0x00000006;
    public static final int resourceAttr038 = 0x00000005;
    public static final int resourceAttr039 = 0x00000014;
    public static final int resourceAttr040 = 0x0000000d;
    /**
     * 0x12 = 18, the same value as resourceAttr001 and resourceAttr049.
     */
    public static final int resourceAttr041 = 0x00000012;
    public static final int resourceAttr042 = 0x0000001b;
    public static final int resourceAttr043 = 0x00000000;
    public static final int resourceAttr044 = 0x00000001;
    public static final int resourceAttr045 = 0x00000008;
    public static final int resourceAttr046 = 0x0000000b;
    public static final int resourceAttr047 = 0x00000006;
    public static final int resourceAttr048 = 0x00000006;
    public static final int resourceAttr049 = 0x00000012;
    public static final int resourceAttr050 = 0x00000013;
    public static final int resourceAttr051 = 0x00000004;
    public static final int resourceAttr052 = 0x00000002;
    public static final int resourceAttr053 = 0x00000003;
    public static final int resourceAttr054 = 0x0000000e;
    public static final int resourceAttr055 = 0x00000000;
    public static final int resourceAttr056 = 0x00000008;
    public static final int resourceAttr057 = 0x00000007;
    public static final int resourceAttr058 = 0x00000007;
    public static final int resourceAttr059 = 0x00000011;
    public static final int resourceAttr060 = 0x00000003;
    public static final int resourceAttr061 = 0x00000007;
    public static final int resourceAttr062 = 0x00000007;
    public static final int resourceAttr063 = 0x00000002;
    public static final int resourceAttr064 = 0x00000008;
    public static final int resourceAttr065 = 0x00000001;
    public static final int resourceAttr066 = 0x00000001;
    public static final int resourceAttr067 = 0x00000016;
    public static final int resourceAttr068 = 0x00000009;
    public static final int resourceAttr069 = 0x00000017;
    public static final int resourceAttr070 = 0x0000000f;
    public static final int resourceAttr071 = 0x00000005;
    public static final int resourceAttr072 = 0x00000009;
    public static final int resourceAttr073 = 0x00000005;
    public static final int resourceAttr074 = 0x00000011;
    /**
     * 0x1f is 1*16 + 15 = 31.
     */
    public static final int resourceAttr075 = 0x0000001f;
    public static final int resourceAttr076 = 0x0000000c;
    public static final int resourceAttr077 = 0x00000003;
    public static final int resourceAttr078 = 0x0000000a;
    public static final int resourceAttr079 = 0x00000005;
    public static final int resourceAttr080 = 0x00000009;
    public static final int resourceAttr081 = 0x00000000;
    public static final int resourceAttr082 = 0x0000000f;
    public static final int resourceAttr083 = 0x00000018;
    public static final int resourceAttr084 = 0x00000001;
    public static final int resourceAttr085 = 0x00000008;
    public static final int resourceAttr086 = 0x0000000e;
    /**
     * resourceAttr109 is declared between resourceAttr086 and resourceAttr087. Its value is 0x02 =
     * 2, shared with five other constants in this run.
     */
    public static final int resourceAttr109 = 0x00000002;
    public static final int resourceAttr087 = 0x00000011;
    public static final int resourceAttr089 = 0x00000001;
    public static final int resourceAttr090 = 0x00000003;
    public static final int resourceAttr091 = 0x00000014;
    public static final int resourceAttr092 = 0x0000000b;
    public static final int resourceAttr093 = 0x00000002;
    public static final int resourceAttr094 = 0x00000010;
    public static final int resourceAttr095 = 0x0000000f;
    public static final int resourceAttr096 = 0x00000015;
    public static final int resourceAttr097 = 0x00000003;
    public static final int resourceAttr098 = 0x00000001;
    public static final int resourceAttr099 = 0x00000013;
    public static final int resourceAttr100 = 0x00000001;
    /**
     * 0x20 is 2*16 = 32.
     */
    public static final int resourceAttr101 = 0x00000020;
    public static final int resourceAttr102 = 0x0000000d;
    public static final int resourceAttr103 = 0x0000000a;
    public static final int resourceAttr104 = 0x00000007;
    public static final int resourceAttr105 = 0x00000013;
    public static final int resourceAttr106 = 0x0000000c;
    /**
     * This is the last int constant, 0x09 = 9. The array literals below use only hex literals and
     * never refer to these ints, so reordering the two groups would change no value.
     */
    public static final int resourceAttr107 = 0x00000009;
    /**
     * Holds 29 ids at indices 0 to 28, in ascending order. final fixes only the reference: any
     * code can still write an element. Every reader sees such a write, because there is one shared
     * array. Inserting an id ahead of 0x7f0405dd moves it from index 28 to index 29 for code that
     * reads by position. Arrays.binarySearch gives correct results on this array only while the
     * ascending order is kept.
     */
    public static final int[] resourceStyleable001 = {
        0x7f040053,0x7f04005a,0x7f04005b,0x7f040104
        ,0x7f040105,0x7f040106,0x7f040107,0x7f040108
        ,0x7f040109,0x7f04012f,0x7f040140,0x7f040141
        ,0x7f040159,0x7f0401b7,0x7f0401be,0x7f0401c4
        ,0x7f0401c5,0x7f0401c8,0x7f0401d9,0x7f0401eb
        ,0x7f040263,0x7f0402de,0x7f040312,0x7f04031a
        ,0x7f04031b,0x7f040564,0x7f040568,0x7f0405d1
        ,0x7f0405dd
    };
    /**
     * Holds one id, 0x010100b3, so its length is 1. The same id is index 0 of resourceStyleable043
     * and of resourceStyleable070. Each literal builds its own array, so these arrays share the
     * value, not the object.
     */
    public static final int[] resourceStyleable002 = {
        0x010100b3
    };
    /**
     * Holds one id, 0x0101013f. The same id is index 0 of resourceStyleable025, but this is a
     * separate one-element array.
     */
    public static final int[] resourceStyleable003 = {
        0x0101013f
    };
    /**
     * Empty, with length 0. A loop over it runs zero times, and reading index 0 throws
     * ArrayIndexOutOfBoundsException. resourceStyleable062, 063 and 064 are empty in the same way.
     */
    public static final int[] resourceStyleable004 = {
    };
    /**
     * Holds six ascending ids. Five of them (0x7f040053, 0x7f04005a, 0x7f0401b7, 0x7f040568,
     * 0x7f0405dd) also occur in resourceStyleable001, but 0x7f0400dd does not. Positions differ
     * between the two: 0x7f0405dd is index 5 here and index 28 there.
     */
    public static final int[] resourceStyleable005 = {
        0x7f040053,0x7f04005a,0x7f0400dd,0x7f0401b7
        ,0x7f040568,0x7f0405dd
    };
    public static final int[] resourceStyleable006 = {
        0x7f040170,0x7f0401df
    };
    /**
     * Holds eight ids. The one 0x0101 id is at index 0 and the seven 0x7f04 ids are at indices 1
     * to 7, because ascending numeric order puts the lower 0x0101 range first.
     */
    public static final int[] resourceStyleable007 = {
        0x010100f2,0x7f04008e,0x7f04008f,0x7f040257
        ,0x7f040258,0x7f0402d9,0x7f0404fa,0x7f0404fc
    };
    /**
     * Holds six ids, all starting 0x0101, with exactly the same contents as resourceStyleable171.
     * They are distinct objects: == between them is false and Arrays.equals is true. Writing into
     * one leaves the other unchanged.
     */
    public static final int[] resourceStyleable008 = {
        0x0101011c,0x01010194,0x01010195,0x01010196
        ,0x0101030c,0x0101030d
    };
    public static final int[] resourceStyleable009 = {
        0x010100d0,0x01010199
    };
    public static final int[] resourceStyleable010 = {
        0x01010199,0x01010449,0x0101044a,0x0101044b
    };
    public static final int[] resourceStyleable011 = {
        0x010100d4,0x0101048f,0x01010540,0x7f040159
        ,0x7f040171,0x7f04024d,0x7f04024e,0x7f04055e
    };
    public static final int[] resourceStyleable012 = {
        0x7f040558,0x7f040559,0x7f04055b,0x7f04055c
    };
    public static final int[] resourceStyleable013 = {
        0x7f040248,0x7f040249
    };
    public static final int[] resourceStyleable014 = {
        0x01010119,0x7f040512,0x7f0405cf,0x7f0405d0
    };
    public static final int[] resourceStyleable015 = {
        0x01010142,0x7f0405cb,0x7f0405cc,0x7f0405cd
    };
    /**
     * Holds seven ids, all starting 0x0101, ascending from 0x01010034 to 0x01010393.
     */
    public static final int[] resourceStyleable016 = {
        0x01010034,0x0101016d,0x0101016e,0x0101016f
        ,0x01010170,0x01010392,0x01010393
    };
    /**
     * Holds 22 ids: 0x01010034 at index 0, then 21 ids in the 0x7f04 range up to 0x7f0405b3 at
     * index 21.
     */
    public static final int[] resourceStyleable017 = {
        0x01010034,0x7f04004d,0x7f04004e,0x7f04004f
        ,0x7f040050,0x7f040051,0x7f040149,0x7f04014a
        ,0x7f04014b,0x7f04014c,0x7f04014e,0x7f04014f
        ,0x7f040150,0x7f040151,0x7f04015c,0x7f04018c
        ,0x7f0401a2,0x7f0401ab,0x7f040202,0x7f040250
        ,0x7f040591,0x7f0405b3
    };
    /**
     * Holds 127 ids at indices 0 to 126: two 0x0101 ids (0x01010057 and 0x010100ae), then 125 ids
     * from 0x7f040012 to 0x7f04062c. It runs in contiguous stretches such as 0x7f040012 to
     * 0x7f04001e. To keep the ascending order, a new id goes at its numeric place, which shifts
     * each later index by one.
     */
    public static final int[] resourceStyleable018 = {
        0x01010057,0x010100ae,0x7f040012,0x7f040013
        ,0x7f040014,0x7f040015,0x7f040016,0x7f040017
        ,0x7f040018,0x7f040019,0x7f04001a,0x7f04001b
        ,0x7f04001c,0x7f04001d,0x7f04001e,0x7f040020
        ,0x7f040021,0x7f040022,0x7f040023,0x7f040024
        ,0x7f040025,0x7f040026,0x7f040027,0x7f040028
        ,0x7f040029,0x7f04002a,0x7f04002b,0x7f04002c
        ,0x7f04002d,0x7f04002e,0x7f04002f,0x7f040030
        ,0x7f040031,0x7f040032,0x7f040037,0x7f040039
        ,0x7f04003a,0x7f04003b,0x7f04003c,0x7f04004c
        ,0x7f040076,0x7f040087,0x7f040088,0x7f040089
        ,0x7f04008a,0x7f04008b,0x7f040090,0x7f040091
        ,0x7f0400aa,0x7f0400b3,0x7f0400e5,0x7f0400e6
        ,0x7f0400e7,0x7f0400e8,0x7f0400e9,0x7f0400ea
        ,0x7f0400eb,0x7f0400f2,0x7f0400f3,0x7f0400f9
        ,0x7f040113,0x7f04013d,0x7f04013e,0x7f04013f
        ,0x7f040142,0x7f040144,0x7f040153,0x7f040154
        ,0x7f040156,0x7f040157,0x7f040158,0x7f0401c4
        ,0x7f0401d3,0x7f040253,0x7f040254,0x7f040255
        ,0x7f040256,0x7f040259,0x7f04025a,0x7f04025b
        ,0x7f04025c,0x7f04025d,0x7f04025e,0x7f04025f
        ,0x7f040260,0x7f040261,0x7f0402fa,0x7f0402fb
        ,0x7f0402fc,0x7f040311,0x7f040313,0x7f0404bb
        ,0x7f0404be,0x7f0404bf,0x7f0404c0,0x7f0404e2
        ,0x7f0404e5,0x7f0404e6,0x7f0404e7,0x7f040506
        ,0x7f040507,0x7f040570,0x7f04059c,0x7f04059e
        ,0x7f04059f,0x7f0405a0,0x7f0405a2,0x7f0405a3
        ,0x7f0405a4,0x7f0405a5,0x7f0405ad,0x7f0405ae
        ,0x7f0405e3,0x7f0405e4,0x7f0405e5,0x7f0405e6
        ,0x7f040615,0x7f040623,0x7f040624,0x7f040625
        ,0x7f040626,0x7f040627,0x7f040628,0x7f040629
        ,0x7f04062a,0x7f04062b,0x7f04062c
    };
    public static final int[] resourceStyleable019 = {
        0x7f040054,0x7f04005e,0x7f040060,0x7f0401c6
        ,0x7f0402a1,0x7f0402e4,0x7f040614
    };
    /**
     * Holds nine ids: 0x01010139 at index 0, then eight 0x7f04 ids ending with 0x7f0405f2 at index
     * 8.
     */
    public static final int[] resourceStyleable020 = {
        0x01010139,0x7f0401bc,0x7f0401da,0x7f0402b2
        ,0x7f0404f3,0x7f0404f5,0x7f0405ed,0x7f0405f0
        ,0x7f0405f2
    };
    /**
     * Holds 11 ascending ids, all in the 0x7f04 range. Four consecutive ones, 0x7f04017d to
     * 0x7f040180, sit at indices 2 to 5.
     */
    public static final int[] resourceStyleable021 = {
        0x7f04005c,0x7f040159,0x7f04017d,0x7f04017e
        ,0x7f04017f,0x7f040180,0x7f040181,0x7f0401bf
        ,0x7f0402f0,0x7f0402f2,0x7f0402f3
    };
    public static final int[] resourceStyleable022 = {
        0x7f0401e6
    };
    /**
     * Holds 18 ids: 0x0101011f and 0x01010440 at indices 0 and 1, then 16 in the 0x7f04 range. Its
     * last two, 0x7f0404ed and 0x7f0404f0, are also the whole of resourceStyleable195.
     */
    public static final int[] resourceStyleable023 = {
        0x0101011f,0x01010440,0x7f04005c,0x7f040067
        ,0x7f040068,0x7f040069,0x7f04006a,0x7f04006b
        ,0x7f04006d,0x7f04006e,0x7f04006f,0x7f0401b1
        ,0x7f0402f0,0x7f0402f2,0x7f0402f3,0x7f0402f6
        ,0x7f0404ed,0x7f0404f0
    };
    public static final int[] resourceStyleable024 = {
        0x7f04003d
    };
    /**
     * Holds 13 ids: two 0x0101 ids, then eleven 0x7f04 ids, with 0x7f040110 at index 12.
     */
    public static final int[] resourceStyleable025 = {
        0x0101013f,0x01010140,0x7f040094,0x7f040095
        ,0x7f040096,0x7f040098,0x7f040099,0x7f04009a
        ,0x7f04010a,0x7f04010b,0x7f04010d,0x7f04010e
        ,0x7f040110
    };
    /**
     * Holds ten consecutive ids from 0x7f04009c to 0x7f0400a5. The count follows from 0xa5 - 0x9c
     * = 9, plus 1 for the first id.
     */
    public static final int[] resourceStyleable026 = {
        0x7f04009c,0x7f04009d,0x7f04009e,0x7f04009f
        ,0x7f0400a0,0x7f0400a1,0x7f0400a2,0x7f0400a3
        ,0x7f0400a4,0x7f0400a5
    };
    /**
     * Holds 42 ids. The seven 0x0101 ids take indices 0 to 6, so the first 0x7f04 id, 0x7f0400ad,
     * is at index 7, and the last, 0x7f0405b8, is at index 41.
     */
    public static final int[] resourceStyleable027 = {
        0x01010034,0x01010095,0x01010098,0x010100ab
        ,0x0101011f,0x0101014f,0x010101e5,0x7f0400ad
        ,0x7f0400ae,0x7f0400b1,0x7f0400b2,0x7f0400b4
        ,0x7f0400b5,0x7f0400b6,0x7f0400b8,0x7f0400b9
        ,0x7f0400ba,0x7f0400bb,0x7f0400bc,0x7f0400bd
        ,0x7f0400be,0x7f0400c3,0x7f0400c4,0x7f0400c5
        ,0x7f0400c7,0x7f0400d6,0x7f0400d7,0x7f0400d8
        ,0x7f0400d9,0x7f0400da,0x7f0400db,0x7f0400dc
        ,0x7f040167,0x7f0401bd,0x7f0401c9,0x7f0401cd
        ,0x7f0404cb,0x7f0404ed,0x7f0404f0,0x7f0404f7
        ,0x7f0405af,0x7f0405b8
    };
    /**
     * Holds seven ascending ids, all in the 0x7f04 range.
     */
    public static final int[] resourceStyleable028 = {
        0x7f0400ac,0x7f0400bf,0x7f0400c0,0x7f0400c1
        ,0x7f0404ea,0x7f0404fd,0x7f0404fe
    };
    public static final int[] resourceStyleable029 = {
        0x7f0401db,0x7f0401dd,0x7f0401de
    };
    public static final int[] resourceStyleable030 = {
        0x7f0400d2,0x7f0400d5
    };
    public static final int[] resourceStyleable031 = {
        0x7f0400d3,0x7f040299,0x7f0404eb
    };
    /**
     * Holds 20 ids, all in the 0x7f04 range. A consecutive run from 0x7f040173 to 0x7f040179 fills
     * indices 3 to 9.
     */
    public static final int[] resourceStyleable032 = {
        0x7f0400e1,0x7f0400e2,0x7f040111,0x7f040173
        ,0x7f040174,0x7f040175,0x7f040176,0x7f040177
        ,0x7f040178,0x7f040179,0x7f04017c,0x7f0401ad
        ,0x7f0402a4,0x7f0404dd,0x7f0404df,0x7f04055f
        ,0x7f0405d1,0x7f0405d3,0x7f0405d4,0x7f0405e2
    };
    public static final int[] resourceStyleable033 = {
        0x7f04020a,0x7f04020b
    };
    /**
     * Holds five ids: three in the 0x0101 range at indices 0 to 2, then 0x7f04003e and 0x7f0401fe.
     */
    public static final int[] resourceStyleable034 = {
        0x010101a5,0x0101031f,0x01010647,0x7f04003e
        ,0x7f0401fe
    };
    public static final int[] resourceStyleable035 = {
        0x01010107,0x7f04008c,0x7f040092,0x7f040093
    };
    /**
     * Holds 124 ids at indices 0 to 123. The 27 ids in the 0x0101 range take indices 0 to 26. The
     * 97 ids in the 0x7f04 range follow, from 0x7f040042 at index 27 to 0x7f04061a at index 123.
     */
    public static final int[] resourceStyleable036 = {
        0x010100c4,0x010100d0,0x010100dc,0x010100f4
        ,0x010100f5,0x010100f7,0x010100f8,0x010100f9
        ,0x010100fa,0x0101011f,0x01010120,0x0101013f
        ,0x01010140,0x0101031f,0x01010320,0x01010321
        ,0x01010322,0x01010323,0x01010324,0x01010325
        ,0x01010326,0x01010327,0x01010328,0x010103b5
        ,0x010103b6,0x010103fa,0x01010440,0x7f040042
        ,0x7f040043,0x7f040062,0x7f040063,0x7f040064
        ,0x7f0400a6,0x7f0400ff,0x7f040100,0x7f040148
        ,0x7f04018e,0x7f04018f,0x7f040190,0x7f040191
        ,0x7f040192,0x7f040193,0x7f040194,0x7f040195
        ,0x7f040196,0x7f040197,0x7f040198,0x7f040199
        ,0x7f04019a,0x7f04019c,0x7f04019d,0x7f04019e
        ,0x7f04019f,0x7f0401a0,0x7f0401b3,0x7f04020c
        ,0x7f04020d,0x7f04020e,0x7f04020f,0x7f040210
        ,0x7f040211,0x7f040212,0x7f040213,0x7f040214
        ,0x7f040215,0x7f040216,0x7f040217,0x7f040218
        ,0x7f040219,0x7f04021a,0x7f04021b,0x7f04021c
        ,0x7f04021d,0x7f04021e,0x7f04021f,0x7f040220
        ,0x7f040221,0x7f040222,0x7f040223,0x7f040224
        ,0x7f040225,0x7f040226,0x7f040227,0x7f040228
        ,0x7f040229,0x7f04022a,0x7f04022b,0x7f04022c
        ,0x7f04022d,0x7f04022e,0x7f04022f,0x7f040230
        ,0x7f040231,0x7f040232,0x7f040233,0x7f040234
        ,0x7f040235,0x7f040236,0x7f040237,0x7f040238
        ,0x7f040239,0x7f04023b,0x7f04023c,0x7f04023d
        ,0x7f04023e,0x7f04023f,0x7f040240,0x7f040241
        ,0x7f040242,0x7f040243,0x7f040246,0x7f04024c
        ,0x7f0402d3,0x7f0402d4,0x7f040302,0x7f040309
        ,0x7f04030f,0x7f0404b5,0x7f0404b6,0x7f0404b7
        ,0x7f0405f5,0x7f0405f7,0x7f0405f9,0x7f04061a
    };
    /**
     * Holds 115 ids. Its 0x0101 group has 25 entries, including 0x010100d5 to 0x010100d9,
     * 0x0101053b and 0x0101053c. Many ids are shared with resourceStyleable036, but their indices
     * do not line up: 0x7f040062 is index 25 here and index 29 in resourceStyleable036.
     */
    public static final int[] resourceStyleable037 = {
        0x010100c4,0x010100d5,0x010100d6,0x010100d7
        ,0x010100d8,0x010100d9,0x010100dc,0x010100f4
        ,0x010100f5,0x010100f6,0x010100f7,0x010100f8
        ,0x010100f9,0x010100fa,0x0101011f,0x01010120
        ,0x0101013f,0x01010140,0x010103b3,0x010103b4
        ,0x010103b5,0x010103b6,0x01010440,0x0101053b
        ,0x0101053c,0x7f040062,0x7f040063,0x7f040064
        ,0x7f0400a6,0x7f0400ca,0x7f0400cb,0x7f0400cc
        ,0x7f0400cd,0x7f0400ce,0x7f0400fc,0x7f0400ff
        ,0x7f040100,0x7f04018e,0x7f04018f,0x7f040190
        ,0x7f040191,0x7f040192,0x7f040193,0x7f040194
        ,0x7f040195,0x7f040196,0x7f040197,0x7f040198
        ,0x7f040199,0x7f04019a,0x7f04019c,0x7f04019d
        ,0x7f04019e,0x7f04019f,0x7f0401a0,0x7f0401b3
        ,0x7f040204,0x7f04020c,0x7f04020d,0x7f04020e
        ,0x7f04020f,0x7f040210,0x7f040211,0x7f040212
        ,0x7f040213,0x7f040214,0x7f040215,0x7f040216
        ,0x7f040217,0x7f040218,0x7f040219,0x7f04021a
        ,0x7f04021b,0x7f04021c,0x7f04021d,0x7f04021e
        ,0x7f04021f,0x7f040220,0x7f040221,0x7f040222
        ,0x7f040223,0x7f040224,0x7f040225,0x7f040226
        ,0x7f040227,0x7f040228,0x7f040229,0x7f04022a
        ,0x7f04022b,0x7f04022c,0x7f04022d,0x7f04022e
        ,0x7f04022f,0x7f040230,0x7f040231,0x7f040232
        ,0x7f040233,0x7f040234,0x7f040235,0x7f040236
        ,0x7f040237,0x7f040238,0x7f040239,0x7f04023b
        ,0x7f04023c,0x7f04023d,0x7f04023e,0x7f04023f
        ,0x7f040240,0x7f040241,0x7f040242,0x7f040243
        ,0x7f040246,0x7f040247,0x7f04024c
    };
    /**
     * Holds four consecutive ids, 0x7f0404c1 to 0x7f0404c4, at indices 0 to 3.
     */
    public static final int[] resourceStyleable038 = {
        0x7f0404c1,0x7f0404c2,0x7f0404c3,0x7f0404c4
    };
    public static final int[] resourceStyleable039 = {
        0x7f040102,0x7f04030e
    };
    /**
     * Holds 108 ids. The first 28 entries match resourceStyleable036: the same 27 ids in the
     * 0x0101 range, then 0x7f040042 at index 27. After that, some of 036's ids such as 0x7f040100
     * do not appear, so positions drift apart: 0x7f040148 is index 34 here and index 35 in 036.
     */
    public static final int[] resourceStyleable040 = {
        0x010100c4,0x010100d0,0x010100dc,0x010100f4
        ,0x010100f5,0x010100f7,0x010100f8,0x010100f9
        ,0x010100fa,0x0101011f,0x01010120,0x0101013f
        ,0x01010140,0x0101031f,0x01010320,0x01010321
        ,0x01010322,0x01010323,0x01010324,0x01010325
        ,0x01010326,0x01010327,0x01010328,0x010103b5
        ,0x010103b6,0x010103fa,0x01010440,0x7f040042
        ,0x7f040043,0x7f040062,0x7f040063,0x7f040064
        ,0x7f0400a6,0x7f0400ff,0x7f040148,0x7f04018e
        ,0x7f04018f,0x7f040190,0x7f040191,0x7f040192
        ,0x7f040193,0x7f040194,0x7f040195,0x7f040196
        ,0x7f040197,0x7f040198,0x7f040199,0x7f04019a
        ,0x7f04019c,0x7f04019d,0x7f04019e,0x7f04019f
        ,0x7f0401a0,0x7f0401b3,0x7f04020c,0x7f04020d
        ,0x7f04020e,0x7f040212,0x7f040216,0x7f040217
        ,0x7f040218,0x7f04021b,0x7f04021c,0x7f04021d
        ,0x7f04021e,0x7f04021f,0x7f040220,0x7f040221
        ,0x7f040222,0x7f040223,0x7f040224,0x7f040225
        ,0x7f040226,0x7f040229,0x7f04022e,0x7f04022f
        ,0x7f040232,0x7f040233,0x7f040234,0x7f040235
        ,0x7f040236,0x7f040237,0x7f040238,0x7f040239
        ,0x7f04023b,0x7f04023c,0x7f04023d,0x7f04023e
        ,0x7f04023f,0x7f040240,0x7f040241,0x7f040242
        ,0x7f040243,0x7f040246,0x7f04024c,0x7f0402d3
        ,0x7f0402d4,0x7f0402d5,0x7f040302,0x7f040309
        ,0x7f04030f,0x7f0404b5,0x7f0404b6,0x7f0404b7
        ,0x7f0405f5,0x7f0405f7,0x7f0405f9,0x7f04061a
    };
    /**
     * Holds 122 ids. Its 0x0101 group has 29 entries, two more than resourceStyleable036 because
     * it adds 0x010101b5 and 0x010101b6. As a result, 0x7f040042 sits at index 29 here instead of
     * 27.
     */
    public static final int[] resourceStyleable041 = {
        0x010100c4,0x010100d0,0x010100dc,0x010100f4
        ,0x010100f5,0x010100f7,0x010100f8,0x010100f9
        ,0x010100fa,0x0101011f,0x01010120,0x0101013f
        ,0x01010140,0x010101b5,0x010101b6,0x0101031f
        ,0x01010320,0x01010321,0x01010322,0x01010323
        ,0x01010324,0x01010325,0x01010326,0x01010327
        ,0x01010328,0x010103b5,0x010103b6,0x010103fa
        ,0x01010440,0x7f040042,0x7f040043,0x7f040062
        ,0x7f040063,0x7f040064,0x7f0400a6,0x7f0400fb
        ,0x7f0400ff,0x7f040100,0x7f04013c,0x7f040148
        ,0x7f04018e,0x7f04018f,0x7f040190,0x7f040191
        ,0x7f040192,0x7f040193,0x7f040194,0x7f040195
        ,0x7f040196,0x7f040197,0x7f040198,0x7f040199
        ,0x7f04019a,0x7f04019c,0x7f04019d,0x7f04019e
        ,0x7f04019f,0x7f0401a0,0x7f0401b3,0x7f04020c
        ,0x7f04020d,0x7f04020e,0x7f04020f,0x7f040210
        ,0x7f040211,0x7f040212,0x7f040213,0x7f040214
        ,0x7f040215,0x7f040216,0x7f040217,0x7f040218
        ,0x7f040219,0x7f04021a,0x7f04021b,0x7f04021c
        ,0x7f04021d,0x7f04021f,0x7f040220,0x7f040221
        ,0x7f040222,0x7f040223,0x7f040224,0x7f040225
        ,0x7f040226,0x7f040227,0x7f040228,0x7f040229
        ,0x7f04022a,0x7f04022b,0x7f04022c,0x7f04022d
        ,0x7f04022e,0x7f04022f,0x7f040230,0x7f040231
        ,0x7f040232,0x7f040233,0x7f040234,0x7f040236
        ,0x7f040237,0x7f040238,0x7f040239,0x7f04023b
        ,0x7f04023c,0x7f04023d,0x7f04023e,0x7f04023f
        ,0x7f040240,0x7f040241,0x7f040242,0x7f040243
        ,0x7f040246,0x7f04024c,0x7f0402d3,0x7f0402d4
        ,0x7f040302,0x7f040309,0x7f04030f,0x7f0404b7
        ,0x7f0405f7,0x7f0405f9
    };
    public static final int[] resourceStyleable042 = {
        0x7f0401fd,0x7f04055d
    };
    /**
     * Holds seven ids: 0x010100b3 at index 0, then six 0x7f04 ids from 0x7f040207 to 0x7f040245.
     */
    public static final int[] resourceStyleable043 = {
        0x010100b3,0x7f040207,0x7f040208,0x7f040209
        ,0x7f04023a,0x7f040244,0x7f040245
    };
    /**
     * Holds 11 ids. A consecutive run from 0x7f040129 to 0x7f04012e takes indices 1 to 6, and
     * 0x7f04012f is skipped before 0x7f040130.
     */
    public static final int[] resourceStyleable044 = {
        0x7f04004a,0x7f040129,0x7f04012a,0x7f04012b
        ,0x7f04012c,0x7f04012d,0x7f04012e,0x7f040130
        ,0x7f040131,0x7f040132,0x7f0402ab
    };
    public static final int[] resourceStyleable045 = {
        0x7f040048,0x7f040049,0x7f040061,0x7f0400e4
        ,0x7f04014d,0x7f0401b0,0x7f040505,0x7f0405bf
    };
    public static final int[] resourceStyleable046 = {
        0x7f0400e0,0x7f040159,0x7f04017a,0x7f0401bd
        ,0x7f0404f7,0x7f0404fb
    };
    public static final int[] resourceStyleable047 = {
        0x7f040065,0x7f040066
    };
    /**
     * Holds 17 ids: 0x0101000e at index 0, then 16 ids in the 0x7f04 range ending with 0x7f040610.
     */
    public static final int[] resourceStyleable048 = {
        0x0101000e,0x7f04005c,0x7f04005d,0x7f040073
        ,0x7f040159,0x7f040167,0x7f040182,0x7f040183
        ,0x7f0401bd,0x7f0401c7,0x7f0402a3,0x7f040318
        ,0x7f0404cb,0x7f0404ed,0x7f0404f0,0x7f0404f7
        ,0x7f040610
    };
    /**
     * Holds one id, 0x7f040065, the same value as index 0 of resourceStyleable047, in a separate
     * array.
     */
    public static final int[] resourceStyleable049 = {
        0x7f040065
    };
    public static final int[] resourceStyleable050 = {
        0x7f0401f4,0x7f040251
    };
    /**
     * Holds seven consecutive ids from 0x7f0401a3 to 0x7f0401a9, because 0xa9 - 0xa3 + 1 = 7.
     */
    public static final int[] resourceStyleable051 = {
        0x7f0401a3,0x7f0401a4,0x7f0401a5,0x7f0401a6
        ,0x7f0401a7,0x7f0401a8,0x7f0401a9
    };
    /**
     * Holds ten ids: five in the 0x0101 range at indices 0 to 4, and five in the 0x7f04 range at
     * indices 5 to 9.
     */
    public static final int[] resourceStyleable052 = {
        0x01010532,0x01010533,0x0101053f,0x0101056f
        ,0x01010570,0x7f0401a1,0x7f0401aa,0x7f0401ab
        ,0x7f0401ac,0x7f0405fe
    };
    public static final int[] resourceStyleable053 = {
        0x01010109,0x01010200,0x7f0401ae
    };
    public static final int[] resourceStyleable054 = {
        0x01010003,0x010100d0,0x010100d1
    };
    /**
     * Holds two ids. These are resourceStyleable054 without its middle entry 0x010100d0, so
     * 0x010100d1 is index 1 here and index 2 there.
     */
    public static final int[] resourceStyleable055 = {
        0x01010003,0x010100d1
    };
    /**
     * Holds twelve ids, all starting 0x0101, from 0x0101019d to 0x01010513.
     */
    public static final int[] resourceStyleable056 = {
        0x0101019d,0x0101019e,0x010101a1,0x010101a2
        ,0x010101a3,0x010101a4,0x01010201,0x0101020b
        ,0x01010510,0x01010511,0x01010512,0x01010513
    };
    public static final int[] resourceStyleable057 = {
        0x010101a5,0x01010514
    };
    /**
     * Holds 14 ascending ids in the 0x7f04 range, from 0x7f040040 to 0x7f04061c.
     */
    public static final int[] resourceStyleable058 = {
        0x7f040040,0x7f040070,0x7f040086,0x7f040112
        ,0x7f040126,0x7f0401d4,0x7f0401d5,0x7f0401d6
        ,0x7f0401d7,0x7f0402ee,0x7f0404d9,0x7f0404da
        ,0x7f0404db,0x7f04061c
    };
    public static final int[] resourceStyleable059 = {
        0x7f0402f0,0x7f0402f2,0x7f0402f3,0x7f0402f6
    };
    /**
     * Holds 19 ids: twelve in the 0x0101 range at indices 0 to 11, then seven in the 0x7f04 range
     * from 0x7f040128 to 0x7f0405f9.
     */
    public static final int[] resourceStyleable060 = {
        0x0101031f,0x01010320,0x01010321,0x01010322
        ,0x01010323,0x01010324,0x01010325,0x01010326
        ,0x01010327,0x01010328,0x010103fa,0x01010440
        ,0x7f040128,0x7f0401af,0x7f0402d3,0x7f0402d5
        ,0x7f0405f5,0x7f0405f7,0x7f0405f9
    };
    /**
     * Holds 21 ids: ten in the 0x0101 range, then eleven in the 0x7f04 range. Its last five,
     * 0x7f04061e to 0x7f040622, are consecutive.
     */
    public static final int[] resourceStyleable061 = {
        0x0101031f,0x01010322,0x01010323,0x01010324
        ,0x01010325,0x01010326,0x01010327,0x01010328
        ,0x010103fa,0x01010440,0x7f040128,0x7f0401af
        ,0x7f0402d3,0x7f0402d5,0x7f0405f7,0x7f0405f9
        ,0x7f04061e,0x7f04061f,0x7f040620,0x7f040621
        ,0x7f040622
    };
    /**
     * Empty, like resourceStyleable063, resourceStyleable064 and resourceStyleable004. Each {}
     * literal still creates its own zero-length array.
     */
    public static final int[] resourceStyleable062 = {
    };
    public static final int[] resourceStyleable063 = {
    };
    public static final int[] resourceStyleable064 = {
    };
    /**
     * Holds twelve ids, all in the 0x7f04 range. Four consecutive ones, 0x7f040304 to 0x7f040307,
     * sit at indices 6 to 9.
     */
    public static final int[] resourceStyleable065 = {
        0x7f040128,0x7f040148,0x7f0401af,0x7f0401fb
        ,0x7f0402d5,0x7f040302,0x7f040304,0x7f040305
        ,0x7f040306,0x7f040307,0x7f0404ff,0x7f0405f7
    };
    /**
     * Has the same length (21) and the same first 16 ids as resourceStyleable061. The last five
     * differ: they run from 0x7f04061d to 0x7f040621 here and from 0x7f04061e to 0x7f040622 there.
     * So index 16 is 0x7f04061d here and 0x7f04061e in 061.
     */
    public static final int[] resourceStyleable066 = {
        0x0101031f,0x01010322,0x01010323,0x01010324
        ,0x01010325,0x01010326,0x01010327,0x01010328
        ,0x010103fa,0x01010440,0x7f040128,0x7f0401af
        ,0x7f0402d3,0x7f0402d5,0x7f0405f7,0x7f0405f9
        ,0x7f04061d,0x7f04061e,0x7f04061f,0x7f040620
        ,0x7f040621
    };
    /**
     * Holds 13 ascending ids in the 0x7f04 range, from 0x7f0401af to 0x7f040619.
     */
    public static final int[] resourceStyleable067 = {
        0x7f0401af,0x7f0402d5,0x7f0402d6,0x7f0402d7
        ,0x7f0402e6,0x7f0402e8,0x7f0402e9,0x7f0405fb
        ,0x7f0405fc,0x7f0405fd,0x7f040617,0x7f040618
        ,0x7f040619
    };
    /**
     * Holds 76 ids: nine in the 0x0101 range at indices 0 to 8, then 67 in the 0x7f04 range ending
     * with 0x7f0402b5 at index 75.
     */
    public static final int[] resourceStyleable068 = {
        0x010100c4,0x010100f4,0x010100f5,0x010100f7
        ,0x010100f8,0x010100f9,0x010100fa,0x010103b5
        ,0x010103b6,0x7f040062,0x7f040063,0x7f040064
        ,0x7f0400a6,0x7f0400ff,0x7f040100,0x7f0401b3
        ,0x7f04020c,0x7f04020d,0x7f04020e,0x7f04020f
        ,0x7f040210,0x7f040211,0x7f040212,0x7f040213
        ,0x7f040214,0x7f040215,0x7f040216,0x7f040217
        ,0x7f040218,0x7f040219,0x7f04021a,0x7f04021b
        ,0x7f04021c,0x7f04021d,0x7f04021e,0x7f04021f
        ,0x7f040220,0x7f040221,0x7f040222,0x7f040223
        ,0x7f040224,0x7f040225,0x7f040226,0x7f040227
        ,0x7f040228,0x7f040229,0x7f04022a,0x7f04022b
        ,0x7f04022c,0x7f04022d,0x7f04022f,0x7f040230
        ,0x7f040231,0x7f040232,0x7f040233,0x7f040234
        ,0x7f040235,0x7f040236,0x7f040237,0x7f040238
        ,0x7f040239,0x7f04023b,0x7f04023c,0x7f04023d
        ,0x7f04023e,0x7f04023f,0x7f040240,0x7f040241
        ,0x7f040242,0x7f040243,0x7f040246,0x7f04024c
        ,0x7f0402a2,0x7f0402a6,0x7f0402b1,0x7f0402b5
    };
    /**
     * Holds nine ids: five in the 0x0101 range, then four in the 0x7f04 range ending with
     * 0x7f0404f6.
     */
    public static final int[] resourceStyleable069 = {
        0x010100af,0x010100c4,0x01010126,0x01010127
        ,0x01010128,0x7f040141,0x7f040143,0x7f0402a7
        ,0x7f0404f6
    };
    /**
     * Holds four ids, all starting 0x0101. Index 0 is 0x010100b3, the same id that makes up
     * resourceStyleable002.
     */
    public static final int[] resourceStyleable070 = {
        0x010100b3,0x010100f4,0x010100f5,0x01010181
    };
    public static final int[] resourceStyleable071 = {
        0x7f0401d8,0x7f0401dc
    };
    public static final int[] resourceStyleable072 = {
        0x010102ac,0x010102ad
    };
    public static final int[] resourceStyleable073 = {
        0x7f040055,0x7f040056,0x7f040057,0x7f040058
    };
    /**
     * Holds five consecutive ids from 0x7f040282 to 0x7f040286.
     */
    public static final int[] resourceStyleable074 = {
        0x7f040282,0x7f040283,0x7f040284,0x7f040285
        ,0x7f040286
    };
    public static final int[] resourceStyleable075 = {
        0x01010220
    };
    /**
     * Holds 21 ids: six in the 0x0101 range at indices 0 to 5, then 15 in the 0x7f04 range up to
     * 0x7f040561.
     */
    public static final int[] resourceStyleable076 = {
        0x010100d4,0x010101b7,0x010101b8,0x010101b9
        ,0x010101ba,0x010101e5,0x7f04005c,0x7f04005d
        ,0x7f04011a,0x7f040159,0x7f0401c8,0x7f0401ca
        ,0x7f0401cb,0x7f0401cc,0x7f0401ce,0x7f0401cf
        ,0x7f0404cb,0x7f0404ed,0x7f0404f0,0x7f040560
        ,0x7f040561
    };
    public static final int[] resourceStyleable077 = {
        0x7f0400ab,0x7f0404ea,0x7f0404fe
    };
    /**
     * Holds ten ids: 0x0101020d at index 0, then nine in the 0x7f04 range, the last three
     * consecutive from 0x7f04062d to 0x7f04062f.
     */
    public static final int[] resourceStyleable078 = {
        0x0101020d,0x7f040133,0x7f040134,0x7f040135
        ,0x7f040136,0x7f0402e3,0x7f0404bd,0x7f04062d
        ,0x7f04062e,0x7f04062f
    };
    /**
     * Holds ten ids: four consecutive 0x0101 ids, 0x010101b7 to 0x010101ba, then six in the 0x7f04
     * range.
     */
    public static final int[] resourceStyleable079 = {
        0x010101b7,0x010101b8,0x010101b9,0x010101ba
        ,0x7f0401e4,0x7f0401ed,0x7f0401ee,0x7f0401f5
        ,0x7f0401f6,0x7f0401fa
    };
    /**
     * Holds twelve ids: 0x010101e5 at index 0, then eleven in the 0x7f04 range ending with
     * 0x7f040561.
     */
    public static final int[] resourceStyleable080 = {
        0x010101e5,0x7f040097,0x7f0400ad,0x7f0400af
        ,0x7f0400b0,0x7f0400b1,0x7f0404cb,0x7f0404ed
        ,0x7f0404f0,0x7f04055a,0x7f040560,0x7f040561
    };
    /**
     * Holds two ids, 0x7f040092 and 0x7f040611, with the same contents as resourceStyleable082 but
     * in a separate object. 0x7f040611 alone also makes up resourceStyleable176.
     */
    public static final int[] resourceStyleable081 = {
        0x7f040092,0x7f040611
    };
    public static final int[] resourceStyleable082 = {
        0x7f040092,0x7f040611
    };
    /**
     * Declared between resourceStyleable082 and resourceStyleable083 despite its larger suffix. It
     * holds the same two ids that end resourceStyleable023.
     */
    public static final int[] resourceStyleable195 = {
        0x7f0404ed,0x7f0404f0
    };
    /**
     * Holds three ids. resourceStyleable084 below differs only at index 0: 0x010104b6 here and
     * 0x01010034 there. Both share 0x0101057f at index 1 and 0x7f040250 at index 2.
     */
    public static final int[] resourceStyleable083 = {
        0x010104b6,0x0101057f,0x7f040250
    };
    public static final int[] resourceStyleable084 = {
        0x01010034,0x0101057f,0x7f040250
    };
    public static final int[] resourceStyleable086 = {
        0x7f0400d4,0x7f0401fc
    };
    public static final int[] resourceStyleable087 = {
        0x7f0402dd,0x7f040565,0x7f0405d2
    };
    /**
     * Holds six ids, all starting 0x0101, from 0x0101000e to 0x010101e0.
     */
    public static final int[] resourceStyleable088 = {
        0x0101000e,0x010100d0,0x01010194,0x010101de
        ,0x010101df,0x010101e0
    };
    /**
     * Holds 23 ids: thirteen in the 0x0101 range at indices 0 to 12, then ten in the 0x7f04 range
     * from 0x7f04001f to 0x7f0405e8.
     */
    public static final int[] resourceStyleable089 = {
        0x01010002,0x0101000e,0x010100d0,0x01010106
        ,0x01010194,0x010101de,0x010101df,0x010101e1
        ,0x010101e2,0x010101e3,0x010101e4,0x010101e5
        ,0x0101026f,0x7f04001f,0x7f040033,0x7f040035
        ,0x7f04003f,0x7f040103,0x7f0401ce,0x7f0401cf
        ,0x7f0402e5,0x7f0404f4,0x7f0405e8
    };
    /**
     * Holds nine ids: seven in the 0x0101 range, then 0x7f040317 and 0x7f040562 at indices 7 and
     * 8.
     */
    public static final int[] resourceStyleable090 = {
        0x010100ae,0x0101012c,0x0101012d,0x0101012e
        ,0x0101012f,0x01010130,0x01010131,0x7f040317
        ,0x7f040562
    };
    /**
     * Holds six consecutive ids from 0x7f0402b6 to 0x7f0402bb.
     */
    public static final int[] resourceStyleable091 = {
        0x7f0402b6,0x7f0402b7,0x7f0402b8,0x7f0402b9
        ,0x7f0402ba,0x7f0402bb
    };
    public static final int[] resourceStyleable092 = {
        0x7f040042,0x7f040043,0x7f040148,0x7f0402d2
        ,0x7f0402d4,0x7f040302,0x7f0404b5,0x7f0404b6
        ,0x7f0404b7,0x7f0405f7
    };
    /**
     * Holds eight consecutive ids from 0x7f0402c8 to 0x7f0402cf, because 0xcf - 0xc8 + 1 = 8.
     */
    public static final int[] resourceStyleable093 = {
        0x7f0402c8,0x7f0402c9,0x7f0402ca,0x7f0402cb
        ,0x7f0402cc,0x7f0402cd,0x7f0402ce,0x7f0402cf
    };
    public static final int[] resourceStyleable094 = {
        0x7f0402e7,0x7f0402ea
    };
    /**
     * Holds 25 ids: nine in the 0x0101 range at indices 0 to 8, then 16 in the 0x7f04 range ending
     * with 0x7f0405bc at index 24.
     */
    public static final int[] resourceStyleable095 = {
        0x01010095,0x01010096,0x01010097,0x01010098
        ,0x010100af,0x0101014f,0x01010164,0x010103ac
        ,0x01010535,0x7f040071,0x7f040072,0x7f0404dc
        ,0x7f0405a8,0x7f0405a9,0x7f0405aa,0x7f0405ab
        ,0x7f0405ac,0x7f0405b4,0x7f0405b5,0x7f0405b6
        ,0x7f0405b7,0x7f0405b9,0x7f0405ba,0x7f0405bb
        ,0x7f0405bc
    };
    public static final int[] resourceStyleable096 = {
        0x7f040046,0x7f040127,0x7f040204,0x7f0402bc
        ,0x7f0402d3,0x7f0404f8
    };
    public static final int[] resourceStyleable097 = {
        0x7f040137,0x7f040205
    };
    public static final int[] resourceStyleable098 = {
        0x7f04058e,0x7f04058f,0x7f040590
    };
    /**
     * Holds eleven ascending ids, all in the 0x7f04 range.
     */
    public static final int[] resourceStyleable099 = {
        0x7f04005c,0x7f040159,0x7f0401e3,0x7f0401e8
        ,0x7f0401e9,0x7f0401ec,0x7f0401f8,0x7f0401f9
        ,0x7f0401fa,0x7f040201,0x7f0402a8
    };
    public static final int[] resourceStyleable100 = {
        0x7f0401b6,0x7f0402a9
    };
    /**
     * Holds 23 ids: three in the 0x0101 range, then 20 in the 0x7f04 range ending with 0x7f0404f0
     * at index 22.
     */
    public static final int[] resourceStyleable101 = {
        0x010100d4,0x010100dd,0x0101011f,0x7f040159
        ,0x7f0401b6,0x7f0401e3,0x7f0401e5,0x7f0401e7
        ,0x7f0401e8,0x7f0401e9,0x7f0401ea,0x7f0401ed
        ,0x7f0401ee,0x7f0401ef,0x7f0401f0,0x7f0401f1
        ,0x7f0401f2,0x7f0401f3,0x7f0401f7,0x7f0401fa
        ,0x7f0402a8,0x7f0404ed,0x7f0404f0
    };
    public static final int[] resourceStyleable102 = {
        0x7f0400d1,0x7f04058d
    };
    /**
     * Holds 19 ascending ids in the 0x7f04 range, including five consecutive ones from 0x7f04050d
     * to 0x7f040511.
     */
    public static final int[] resourceStyleable103 = {
        0x7f04004b,0x7f040145,0x7f040146,0x7f040147
        ,0x7f04024f,0x7f04029e,0x7f0402a5,0x7f0402d8
        ,0x7f0402e1,0x7f0402ec,0x7f0404d8,0x7f04050d
        ,0x7f04050e,0x7f04050f,0x7f040510,0x7f040511
        ,0x7f0405e9,0x7f0405ea,0x7f0405eb
    };
    public static final int[] resourceStyleable104 = {
        0x01010176,0x010102c9,0x7f0402ed
    };
    public static final int[] resourceStyleable105 = {
        0x7f040557
    };
    /**
     * Holds five ids: two in the 0x0101 range, then 0x7f04022e, 0x7f0402d3 and 0x7f04061a.
     */
    public static final int[] resourceStyleable106 = {
        0x010100dc,0x0101031f,0x7f04022e,0x7f0402d3
        ,0x7f04061a
    };
    /**
     * resourceStyleable107 through 113 are seven arrays holding the same two ids, 0x7f04031e then
     * 0x7f04031f. Each is its own object, so a change meant for all seven has to be repeated in
     * each.
     */
    public static final int[] resourceStyleable107 = {
        0x7f04031e,0x7f04031f
    };
    public static final int[] resourceStyleable108 = {
        0x7f04031e,0x7f04031f
    };
    public static final int[] resourceStyleable109 = {
        0x7f04031e,0x7f04031f
    };
    public static final int[] resourceStyleable110 = {
        0x7f04031e,0x7f04031f
    };
    public static final int[] resourceStyleable111 = {
        0x7f04031e,0x7f04031f
    };
    public static final int[] resourceStyleable112 = {
        0x7f04031e,0x7f04031f
    };
    public static final int[] resourceStyleable113 = {
        0x7f04031e,0x7f04031f
    };
    /**
     * Holds 30 ids at indices 0 to 29. The arrays resourceStyleable118, 130, 132, 135 and 145 have
     * identical contents in separate objects.
     */
    public static final int[] resourceStyleable114 = {
        0x7f040324,0x7f040325,0x7f040328,0x7f040329
        ,0x7f04032a,0x7f04032b,0x7f0403a5,0x7f0403af
        ,0x7f0403b0,0x7f0403b1,0x7f0403b2,0x7f0403c3
        ,0x7f0403c4,0x7f0403c5,0x7f0403c6,0x7f0403c7
        ,0x7f0403c8,0x7f0403e2,0x7f0403ea,0x7f0403eb
        ,0x7f0403ec,0x7f0403ed,0x7f0403f9,0x7f0403fa
        ,0x7f0403fb,0x7f040499,0x7f04049a,0x7f04049b
        ,0x7f04049c,0x7f0404b3
    };
    /**
     * Holds 17 ascending ids. Eight consecutive ones, 0x7f04039b to 0x7f0403a2, fill indices 3 to
     * 10.
     */
    public static final int[] resourceStyleable115 = {
        0x7f04034b,0x7f04034c,0x7f04036a,0x7f04039b
        ,0x7f04039c,0x7f04039d,0x7f04039e,0x7f04039f
        ,0x7f0403a0,0x7f0403a1,0x7f0403a2,0x7f0403f0
        ,0x7f0403f1,0x7f040478,0x7f040495,0x7f040496
        ,0x7f040498
    };
    public static final int[] resourceStyleable116 = {
        0x7f0403ab,0x7f0403ac
    };
    public static final int[] resourceStyleable117 = {
        0x7f04031c,0x7f04034d,0x7f04035b,0x7f0403c2
    };
    public static final int[] resourceStyleable118 = {
        0x7f040324,0x7f040325,0x7f040328,0x7f040329
        ,0x7f04032a,0x7f04032b,0x7f0403a5,0x7f0403af
        ,0x7f0403b0,0x7f0403b1,0x7f0403b2,0x7f0403c3
        ,0x7f0403c4,0x7f0403c5,0x7f0403c6,0x7f0403c7
        ,0x7f0403c8,0x7f0403e2,0x7f0403ea,0x7f0403eb
        ,0x7f0403ec,0x7f0403ed,0x7f0403f9,0x7f0403fa
        ,0x7f0403fb,0x7f040499,0x7f04049a,0x7f04049b
        ,0x7f04049c,0x7f0404b3
    };
    public static final int[] resourceStyleable119 = {
        0x7f040370,0x7f040371,0x7f040373,0x7f040375
    };
    /**
     * Holds ten ids: six in the 0x0101 range at indices 0 to 5, then four in the 0x7f04 range.
     */
    public static final int[] resourceStyleable120 = {
        0x01010095,0x01010097,0x01010098,0x010100af
        ,0x010100d4,0x0101013f,0x7f04036f,0x7f040374
        ,0x7f04038a,0x7f04038c
    };
    public static final int[] resourceStyleable121 = {
        0x7f040383,0x7f040384
    };
    public static final int[] resourceStyleable122 = {
        0x010100d7,0x010100d9,0x7f04037f,0x7f040380
        ,0x7f040381,0x7f040385
    };
    public static final int[] resourceStyleable123 = {
        0x7f040384,0x7f040386
    };
    public static final int[] resourceStyleable124 = {
        0x01010095,0x01010098,0x010100af
    };
    public static final int[] resourceStyleable125 = {
        0x7f0403ca
    };
    public static final int[] resourceStyleable126 = {
        0x7f0403c9
    };
    public static final int[] resourceStyleable127 = {
        0x7f040347,0x7f04036e,0x7f0403fc,0x7f040497
    };
    public static final int[] resourceStyleable128 = {
        0x010100af,0x01010153,0x7f040349,0x7f04034a
        ,0x7f0403ba
    };
    public static final int[] resourceStyleable129 = {
        0x7f0403bb,0x7f0403bd
    };
    public static final int[] resourceStyleable130 = {
        0x7f040324,0x7f040325,0x7f040328,0x7f040329
        ,0x7f04032a,0x7f04032b,0x7f0403a5,0x7f0403af
        ,0x7f0403b0,0x7f0403b1,0x7f0403b2,0x7f0403c3
        ,0x7f0403c4,0x7f0403c5,0x7f0403c6,0x7f0403c7
        ,0x7f0403c8,0x7f0403e2,0x7f0403ea,0x7f0403eb
        ,0x7f0403ec,0x7f0403ed,0x7f0403f9,0x7f0403fa
        ,0x7f0403fb,0x7f040499,0x7f04049a,0x7f04049b
        ,0x7f04049c,0x7f0404b3
    };
    /**
     * Holds 34 ids. Four 0x0101 ids take indices 0 to 3, followed by the 30 ids of
     * resourceStyleable114 in the same order, shifted by four. For example, 0x7f0404b3 is index 29
     * in 114 and index 33 here.
     */
    public static final int[] resourceStyleable131 = {
        0x0101011f,0x01010120,0x0101013f,0x01010140
        ,0x7f040324,0x7f040325,0x7f040328,0x7f040329
        ,0x7f04032a,0x7f04032b,0x7f0403a5,0x7f0403af
        ,0x7f0403b0,0x7f0403b1,0x7f0403b2,0x7f0403c3
        ,0x7f0403c4,0x7f0403c5,0x7f0403c6,0x7f0403c7
        ,0x7f0403c8,0x7f0403e2,0x7f0403ea,0x7f0403eb
        ,0x7f0403ec,0x7f0403ed,0x7f0403f9,0x7f0403fa
        ,0x7f0403fb,0x7f040499,0x7f04049a,0x7f04049b
        ,0x7f04049c,0x7f0404b3
    };
    public static final int[] resourceStyleable132 = {
        0x7f040324,0x7f040325,0x7f040328,0x7f040329
        ,0x7f04032a,0x7f04032b,0x7f0403a5,0x7f0403af
        ,0x7f0403b0,0x7f0403b1,0x7f0403b2,0x7f0403c3
        ,0x7f0403c4,0x7f0403c5,0x7f0403c6,0x7f0403c7
        ,0x7f0403c8,0x7f0403e2,0x7f0403ea,0x7f0403eb
        ,0x7f0403ec,0x7f0403ed,0x7f0403f9,0x7f0403fa
        ,0x7f0403fb,0x7f040499,0x7f04049a,0x7f04049b
        ,0x7f04049c,0x7f0404b3
    };
    public static final int[] resourceStyleable133 = {
        0x7f0403b3,0x7f0403b5
    };
    public static final int[] resourceStyleable134 = {
        0x010101a5,0x7f0403b9
    };
    public static final int[] resourceStyleable135 = {
        0x7f040324,0x7f040325,0x7f040328,0x7f040329
        ,0x7f04032a,0x7f04032b,0x7f0403a5,0x7f0403af
        ,0x7f0403b0,0x7f0403b1,0x7f0403b2,0x7f0403c3
        ,0x7f0403c4,0x7f0403c5,0x7f0403c6,0x7f0403c7
        ,0x7f0403c8,0x7f0403e2,0x7f0403ea,0x7f0403eb
        ,0x7f0403ec,0x7f0403ed,0x7f0403f9,0x7f0403fa
        ,0x7f0403fb,0x7f040499,0x7f04049a,0x7f04049b
        ,0x7f04049c,0x7f0404b3
    };
    public static final int[] resourceStyleable136 = {
        0x7f0403ad,0x7f0403ae
    };
    /**
     * Holds nine ids: 0x01010095 and 0x01010098, then seven in the 0x7f04 range ending with
     * 0x7f0404b4.
     */
    public static final int[] resourceStyleable137 = {
        0x01010095,0x01010098,0x7f040323,0x7f0403bc
        ,0x7f0403d2,0x7f040479,0x7f04047a,0x7f0404b2
        ,0x7f0404b4
    };
    public static final int[] resourceStyleable138 = {
        0x7f0403d4
    };
    public static final int[] resourceStyleable139 = {
        0x7f04031d,0x7f040348,0x7f0403a9,0x7f0403c1
        ,0x7f0403d3,0x7f0403dc,0x7f0403e7,0x7f0403f2
        ,0x7f0403f3,0x7f04048b,0x7f0404b1
    };
    /**
     * Holds eleven ids in two consecutive runs: 0x7f0403d5 to 0x7f0403db (seven ids) and
     * 0x7f04043a to 0x7f04043d (four ids).
     */
    public static final int[] resourceStyleable140 = {
        0x7f0403d5,0x7f0403d6,0x7f0403d7,0x7f0403d8
        ,0x7f0403d9,0x7f0403da,0x7f0403db,0x7f04043a
        ,0x7f04043b,0x7f04043c,0x7f04043d
    };
    public static final int[] resourceStyleable141 = {
        0x7f040320,0x7f040321,0x7f04039a,0x7f0403e8
        ,0x7f0403e9,0x7f040489,0x7f04048a
    };
    /**
     * Holds twelve ids: eight in the 0x0101 range at indices 0 to 7, then 0x7f0403be to 0x7f0403c0
     * and 0x7f040477.
     */
    public static final int[] resourceStyleable142 = {
        0x01010095,0x01010098,0x010100ab,0x0101011f
        ,0x0101014f,0x01010153,0x0101015d,0x01010217
        ,0x7f0403be,0x7f0403bf,0x7f0403c0,0x7f040477
    };
    public static final int[] resourceStyleable143 = {
        0x7f040326,0x7f040327,0x7f04036d,0x7f0403a7
        ,0x7f0403a8,0x7f0403aa,0x7f0403f6,0x7f0403f7
        ,0x7f0403f8
    };
    /**
     * Holds eight ids: resourceStyleable143 without 0x7f0403a8, which sits at index 4 there. From
     * that point each later id moves down by one; for example, 0x7f0403aa is index 5 in 143 and
     * index 4 here.
     */
    public static final int[] resourceStyleable144 = {
        0x7f040326,0x7f040327,0x7f04036d,0x7f0403a7
        ,0x7f0403aa,0x7f0403f6,0x7f0403f7,0x7f0403f8
    };
    public static final int[] resourceStyleable145 = {
        0x7f040324,0x7f040325,0x7f040328,0x7f040329
        ,0x7f04032a,0x7f04032b,0x7f0403a5,0x7f0403af
        ,0x7f0403b0,0x7f0403b1,0x7f0403b2,0x7f0403c3
        ,0x7f0403c4,0x7f0403c5,0x7f0403c6,0x7f0403c7
        ,0x7f0403c8,0x7f0403e2,0x7f0403ea,0x7f0403eb
        ,0x7f0403ec,0x7f0403ed,0x7f0403f9,0x7f0403fa
        ,0x7f0403fb,0x7f040499,0x7f04049a,0x7f04049b
        ,0x7f04049c,0x7f0404b3
    };
    /**
     * resourceStyleable146 through 149 are four arrays with the same nine ids, each a separate
     * object.
     */
    public static final int[] resourceStyleable146 = {
        0x7f040322,0x7f040324,0x7f040325,0x7f0403a6
        ,0x7f0403e2,0x7f0403e3,0x7f0403e4,0x7f0403e5
        ,0x7f0403e6
    };
    public static final int[] resourceStyleable147 = {
        0x7f040322,0x7f040324,0x7f040325,0x7f0403a6
        ,0x7f0403e2,0x7f0403e3,0x7f0403e4,0x7f0403e5
        ,0x7f0403e6
    };
    public static final int[] resourceStyleable148 = {
        0x7f040322,0x7f040324,0x7f040325,0x7f0403a6
        ,0x7f0403e2,0x7f0403e3,0x7f0403e4,0x7f0403e5
        ,0x7f0403e6
    };
    public static final int[] resourceStyleable149 = {
        0x7f040322,0x7f040324,0x7f040325,0x7f0403a6
        ,0x7f0403e2,0x7f0403e3,0x7f0403e4,0x7f0403e5
        ,0x7f0403e6
    };
    public static final int[] resourceStyleable150 = {
        0x7f0403f4,0x7f0403f5
    };
    /**
     * Holds 22 ids in two consecutive runs: 0x7f0403fd to 0x7f04040a (14 ids) and 0x7f040464 to
     * 0x7f04046b (8 ids).
     */
    public static final int[] resourceStyleable151 = {
        0x7f0403fd,0x7f0403fe,0x7f0403ff,0x7f040400
        ,0x7f040401,0x7f040402,0x7f040403,0x7f040404
        ,0x7f040405,0x7f040406,0x7f040407,0x7f040408
        ,0x7f040409,0x7f04040a,0x7f040464,0x7f040465
        ,0x7f040466,0x7f040467,0x7f040468,0x7f040469
        ,0x7f04046a,0x7f04046b
    };
    /**
     * Holds eleven consecutive ids from 0x7f04046c to 0x7f040476, because 0x476 - 0x46c = 10, plus
     * 1 for the first id.
     */
    public static final int[] resourceStyleable152 = {
        0x7f04046c,0x7f04046d,0x7f04046e,0x7f04046f
        ,0x7f040470,0x7f040471,0x7f040472,0x7f040473
        ,0x7f040474,0x7f040475,0x7f040476
    };
    public static final int[] resourceStyleable153 = {
        0x01010095,0x7f04047b,0x7f04047c,0x7f04047d
        ,0x7f04047e,0x7f04047f,0x7f040480,0x7f040481
        ,0x7f040482,0x7f040483,0x7f040488
    };
    public static final int[] resourceStyleable154 = {
        0x01010095,0x01010096,0x01010097,0x01010098
        ,0x0101009a,0x01010161,0x01010162,0x01010163
        ,0x01010164,0x7f040591
    };
    /**
     * Holds 15 ids, all starting 0x0101, from 0x01010095 to 0x01010217.
     */
    public static final int[] resourceStyleable155 = {
        0x01010095,0x01010097,0x01010098,0x0101009a
        ,0x010100ab,0x010100af,0x010100d4,0x010100d6
        ,0x010100d7,0x010100d8,0x010100d9,0x01010153
        ,0x0101015d,0x01010171,0x01010217
    };
    /**
     * Holds 20 ids: 0x010100ab, then 0x7f04049d, then 18 consecutive ids from 0x7f04049f to
     * 0x7f0404b0.
     */
    public static final int[] resourceStyleable156 = {
        0x010100ab,0x7f04049d,0x7f04049f,0x7f0404a0
        ,0x7f0404a1,0x7f0404a2,0x7f0404a3,0x7f0404a4
        ,0x7f0404a5,0x7f0404a6,0x7f0404a7,0x7f0404a8
        ,0x7f0404a9,0x7f0404aa,0x7f0404ab,0x7f0404ac
        ,0x7f0404ad,0x7f0404ae,0x7f0404af,0x7f0404b0
    };
    public static final int[] resourceStyleable157 = {
        0x7f040299
    };
    public static final int[] resourceStyleable158 = {
        0x7f0402b3,0x7f040612
    };
    public static final int[] resourceStyleable159 = {
        0x7f0402ef,0x7f0402f5
    };
    /**
     * Holds twelve ids: three in the 0x0101 range, then nine in the 0x7f04 range including
     * 0x7f040184 to 0x7f040188.
     */
    public static final int[] resourceStyleable160 = {
        0x010100c4,0x010100eb,0x010100f1,0x7f040184
        ,0x7f040185,0x7f040186,0x7f040187,0x7f040188
        ,0x7f040206,0x7f0404ca,0x7f040504,0x7f04054f
    };
    public static final int[] resourceStyleable161 = {
        0x7f0401e0
    };
    public static final int[] resourceStyleable162 = {
        0x7f04006c
    };
    /**
     * Holds 17 ids: four in the 0x0101 range at indices 0 to 3, then 13 in the 0x7f04 range ending
     * with 0x7f04061b.
     */
    public static final int[] resourceStyleable163 = {
        0x010100da,0x0101011f,0x01010220,0x01010264
        ,0x7f0400d6,0x7f0400fa,0x7f040138,0x7f0401b2
        ,0x7f0401d0,0x7f040203,0x7f0404b8,0x7f0404b9
        ,0x7f0404e0,0x7f0404e1,0x7f040563,0x7f04056c
        ,0x7f04061b
    };
    /**
     * Holds ten ids from 0x7f040115 to 0x7f04011f. The array skips 0x7f04011a, so 0x7f04011b is at
     * index 5 rather than 6.
     */
    public static final int[] resourceStyleable164 = {
        0x7f040115,0x7f040116,0x7f040117,0x7f040118
        ,0x7f040119,0x7f04011b,0x7f04011c,0x7f04011d
        ,0x7f04011e,0x7f04011f
    };
    public static final int[] resourceStyleable165 = {
        0x7f04010a,0x7f04010b,0x7f04010c,0x7f04010d
        ,0x7f04010e,0x7f04010f,0x7f040110,0x7f0404ed
        ,0x7f0404f0,0x7f040560,0x7f040561
    };
    /**
     * Holds 22 ids: five in the 0x0101 range, then 17 in the 0x7f04 range ending with 0x7f0405f1
     * at index 21.
     */
    public static final int[] resourceStyleable166 = {
        0x0101000e,0x01010024,0x01010146,0x010102de
        ,0x010102df,0x7f0401b4,0x7f0401b5,0x7f0401ff
        ,0x7f040200,0x7f0405c0,0x7f0405c1,0x7f0405c2
        ,0x7f0405c3,0x7f0405c4,0x7f0405c8,0x7f0405c9
        ,0x7f0405ca,0x7f0405ce,0x7f0405ed,0x7f0405ee
        ,0x7f0405ef,0x7f0405f1
    };
    public static final int[] resourceStyleable167 = {
        0x7f040501,0x7f040502,0x7f040503
    };
    public static final int[] resourceStyleable168 = {
        0x0101011f,0x7f040034,0x7f040044,0x7f040059
        ,0x7f04005c,0x7f04005d,0x7f040159,0x7f04029f
    };
    public static final int[] resourceStyleable169 = {
        0x010100b2,0x01010176,0x0101017b,0x01010262
        ,0x7f040312
    };
    public static final int[] resourceStyleable170 = {
        0x010100d0,0x7f040101
    };
    /**
     * Has the same six ids as resourceStyleable008, in a separate object, so a write to one is not
     * seen through the other.
     */
    public static final int[] resourceStyleable171 = {
        0x0101011c,0x01010194,0x01010195,0x01010196
        ,0x0101030c,0x0101030d
    };
    public static final int[] resourceStyleable172 = {
        0x01010199
    };
    public static final int[] resourceStyleable173 = {
        0x7f040139
    };
    public static final int[] resourceStyleable174 = {
        0x7f04056d
    };
    /**
     * Holds 14 ids: three in the 0x0101 range, then eleven in the 0x7f04 range ending with
     * 0x7f0405f4.
     */
    public static final int[] resourceStyleable175 = {
        0x01010124,0x01010125,0x01010142,0x7f0404f9
        ,0x7f04050c,0x7f04056e,0x7f04056f,0x7f040571
        ,0x7f0405c5,0x7f0405c6,0x7f0405c7,0x7f0405ec
        ,0x7f0405f3,0x7f0405f4
    };
    public static final int[] resourceStyleable176 = {
        0x7f040611
    };
    public static final int[] resourceStyleable177 = {
        0x01010002,0x010100f2,0x0101014f
    };
    /**
     * Holds 26 ids: 23 consecutive ones from 0x7f040572 to 0x7f040588, then 0x7f04058a to
     * 0x7f04058c at indices 23 to 25.
     */
    public static final int[] resourceStyleable178 = {
        0x7f040572,0x7f040573,0x7f040574,0x7f040575
        ,0x7f040576,0x7f040577,0x7f040578,0x7f040579
        ,0x7f04057a,0x7f04057b,0x7f04057c,0x7f04057d
        ,0x7f04057e,0x7f04057f,0x7f040580,0x7f040581
        ,0x7f040582,0x7f040583,0x7f040584,0x7f040585
        ,0x7f040586,0x7f040587,0x7f040588,0x7f04058a
        ,0x7f04058b,0x7f04058c
    };
    /**
     * Holds 16 ids: twelve in the 0x0101 range, then 0x7f0401a2, 0x7f0401ab, 0x7f040591 and
     * 0x7f0405b3.
     */
    public static final int[] resourceStyleable179 = {
        0x01010095,0x01010096,0x01010097,0x01010098
        ,0x0101009a,0x0101009b,0x01010161,0x01010162
        ,0x01010163,0x01010164,0x010103ac,0x01010585
        ,0x7f0401a2,0x7f0401ab,0x7f040591,0x7f0405b3
    };
    public static final int[] resourceStyleable180 = {
        0x01010095,0x01010096,0x01010097,0x0101014f
        ,0x01010161,0x01010162,0x01010163,0x01010164
        ,0x010103ac,0x7f040071,0x7f040072,0x7f0405b0
        ,0x7f0405b4,0x7f0405b5
    };
    public static final int[] resourceStyleable181 = {
        0x7f0405b1
    };
    /**
     * Holds 65 ids: five in the 0x0101 range at indices 0 to 4, then 60 in the 0x7f04 range, with
     * 0x7f04056b last at index 64.
     */
    public static final int[] resourceStyleable182 = {
        0x0101000e,0x0101009a,0x0101011f,0x0101013f
        ,0x01010150,0x7f04007b,0x7f04007c,0x7f04007d
        ,0x7f04007e,0x7f04007f,0x7f040080,0x7f040081
        ,0x7f040082,0x7f040083,0x7f040084,0x7f040085
        ,0x7f040120,0x7f040121,0x7f040122,0x7f040123
        ,0x7f040124,0x7f040125,0x7f04015f,0x7f040160
        ,0x7f040161,0x7f040162,0x7f040163,0x7f040164
        ,0x7f040168,0x7f040169,0x7f04016a,0x7f04016b
        ,0x7f04016c,0x7f04016d,0x7f04016e,0x7f040172
        ,0x7f0401b8,0x7f0401b9,0x7f0401ba,0x7f0401bb
        ,0x7f0401c0,0x7f0401c1,0x7f0401c2,0x7f0401c3
        ,0x7f0402fd,0x7f0402fe,0x7f0402ff,0x7f040300
        ,0x7f040301,0x7f04030b,0x7f04030c,0x7f04030d
        ,0x7f040314,0x7f040315,0x7f040316,0x7f0404ed
        ,0x7f0404f0,0x7f040551,0x7f040552,0x7f040553
        ,0x7f040554,0x7f040555,0x7f040569,0x7f04056a
        ,0x7f04056b
    };
    public static final int[] resourceStyleable183 = {
        0x01010034,0x7f040165,0x7f040166
    };
    /**
     * Holds 30 ids: two in the 0x0101 range, then 28 in the 0x7f04 range, ending with eight
     * consecutive ids from 0x7f0405d5 to 0x7f0405dc.
     */
    public static final int[] resourceStyleable184 = {
        0x010100af,0x01010140,0x7f04008d,0x7f0400de
        ,0x7f0400df,0x7f040104,0x7f040105,0x7f040106
        ,0x7f040107,0x7f040108,0x7f040109,0x7f040263
        ,0x7f040264,0x7f0402a0,0x7f0402a8,0x7f0402db
        ,0x7f0402dc,0x7f040312,0x7f040564,0x7f040566
        ,0x7f040567,0x7f0405d1,0x7f0405d5,0x7f0405d6
        ,0x7f0405d7,0x7f0405d8,0x7f0405d9,0x7f0405da
        ,0x7f0405db,0x7f0405dc
    };
    public static final int[] resourceStyleable185 = {
        0x01010034,0x010100d5,0x010100f6,0x0101013f
        ,0x01010140,0x0101014f,0x7f04005c
    };
    /**
     * Holds twelve ids: eleven in the 0x0101 range, then 0x7f0405f5 at index 11.
     */
    public static final int[] resourceStyleable186 = {
        0x01010320,0x01010321,0x01010322,0x01010323
        ,0x01010324,0x01010325,0x01010326,0x01010327
        ,0x01010328,0x010103fa,0x01010440,0x7f0405f5
    };
    /**
     * Holds eleven ids: 0x010100d0 at index 0, then ten in the 0x7f04 range ending with
     * 0x7f0405f8.
     */
    public static final int[] resourceStyleable187 = {
        0x010100d0,0x7f040052,0x7f0400fd,0x7f0400fe
        ,0x7f040155,0x7f040205,0x7f0402d0,0x7f040302
        ,0x7f040550,0x7f0405f6,0x7f0405f8
    };
    public static final int[] resourceStyleable188 = {
        0x7f040101,0x7f0404c6,0x7f0404c7,0x7f0404c8
        ,0x7f0404c9
    };
    public static final int[] resourceStyleable189 = {
        0x01010000,0x010100da,0x7f0402f1,0x7f0402f4
        ,0x7f0405bd
    };
    public static final int[] resourceStyleable190 = {
        0x010100d4,0x7f04005c,0x7f04005d
    };
    public static final int[] resourceStyleable191 = {
        0x010100c4
    };
    public static final int[] resourceStyleable192 = {
        0x010100d0,0x010100f2,0x010100f3
    };
    /**
     * Holds 15 ids: 0x010100d0 at index 0, then 14 in the 0x7f04 range ending with 0x7f040616.
     */
    public static final int[] resourceStyleable193 = {
        0x010100d0,0x7f040010,0x7f040011,0x7f0400d0
        ,0x7f040155,0x7f0401d1,0x7f0401d2,0x7f0402d0
        ,0x7f0402d5,0x7f0402eb,0x7f040302,0x7f0404ec
        ,0x7f0405f6,0x7f04060f,0x7f040616
    };
    /**
     * The last array holds one id, 0x7f0400fc, which also appears inside resourceStyleable037.
     * This one-element array is a separate object.
     */
    public static final int[] resourceStyleable194 = {
        0x7f0400fc
    };
}
