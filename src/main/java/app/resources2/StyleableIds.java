/*
 * Holds two kinds of constants: int fields that are zero-based positions, and int arrays whose
 * elements are attribute ids. Reading an array at one of those positions yields the id stored
 * there. Nothing in the class ties a given index field to a given array; the only limit is length,
 * since an index at or past an array's length throws ArrayIndexOutOfBoundsException when used on
 * it. The same id can appear in several arrays at different positions, so an index means something
 * only for the array it was counted in. All members are static and final, and there are no
 * methods.
 */
package app.resources2;

/**
 * Attribute indices and the attribute id arrays they index into.
 */
public final class StyleableIds {
    /**
     * Every index field is a compile-time constant that Java inlines into the classes that read
     * it, so editing a value here leaves compiled callers with the old number until they are
     * recompiled. The values run from 0 to 29 and from 116 to 126, plus a single 86.
     */
    public static final int attrIndex15a = 15;
    public static final int attrIndex1a = 1;
    public static final int attrIndex0a = 0;
    /**
     * Many fields share a value and differ only in a trailing letter, as attrIndex0a and
     * attrIndex0b are both 0. Each is an independent constant, so changing one leaves the others
     * untouched.
     */
    public static final int attrIndex0b = 0;
    public static final int attrIndex4a = 4;
    public static final int attrIndex5a = 5;
    public static final int attrIndex2a = 2;
    public static final int attrIndex27a = 27;
    public static final int attrIndex12a = 12;
    public static final int attrIndex3a = 3;
    public static final int attrIndex20a = 20;
    public static final int attrIndex21a = 21;
    public static final int attrIndex0c = 0;
    public static final int attrIndex5b = 5;
    public static final int attrIndex8a = 8;
    public static final int attrIndex7a = 7;
    public static final int attrIndex1b = 1;
    public static final int attrIndex11a = 11;
    public static final int attrIndex4b = 4;
    public static final int attrIndex3b = 3;
    /**
     * An index of 23 fits only arrays of at least 24 elements, which here are attrIdsList (29),
     * attrIdsView (30) and attrIdsMargin (127). The indices 24 to 28 fit the same three arrays.
     */
    public static final int attrIndex23 = 23;
    public static final int attrIndex5c = 5;
    public static final int attrIndex1c = 1;
    public static final int attrIndex4c = 4;
    public static final int attrIndex3c = 3;
    public static final int attrIndex0d = 0;
    public static final int attrIndex0e = 0;
    public static final int attrIndex2b = 2;
    public static final int attrIndex5d = 5;
    /**
     * 125 is past the end of every array except attrIdsMargin, whose 127 elements take indices 0
     * to 126. The same holds for 86 and for each value from 116 to 126.
     */
    public static final int attrIndex125 = 125;
    public static final int attrIndex7b = 7;
    public static final int attrIndex6a = 6;
    public static final int attrIndex14a = 14;
    public static final int attrIndex5e = 5;
    public static final int attrIndex2c = 2;
    public static final int attrIndex7c = 7;
    public static final int attrIndex20b = 20;
    public static final int attrIndex4d = 4;
    public static final int attrIndex0f = 0;
    public static final int attrIndex1d = 1;
    public static final int attrIndex3d = 3;
    public static final int attrIndex16a = 16;
    public static final int attrIndex15b = 15;
    public static final int attrIndex28a = 28;
    public static final int attrIndex2d = 2;
    public static final int attrIndex3e = 3;
    public static final int attrIndex25a = 25;
    public static final int attrIndex18a = 18;
    public static final int attrIndex4e = 4;
    public static final int attrIndex1e = 1;
    public static final int attrIndex17a = 17;
    public static final int attrIndex3f = 3;
    public static final int attrIndex12b = 12;
    public static final int attrIndex1f = 1;
    public static final int attrIndex2e = 2;
    public static final int attrIndex1g = 1;
    public static final int attrIndex2f = 2;
    public static final int attrIndex0g = 0;
    public static final int attrIndex21b = 21;
    public static final int attrIndex15c = 15;
    public static final int attrIndex3g = 3;
    public static final int attrIndex0h = 0;
    public static final int attrIndex5f = 5;
    public static final int attrIndex11b = 11;
    public static final int attrIndex15d = 15;
    public static final int attrIndex5g = 5;
    public static final int attrIndex2g = 2;
    public static final int attrIndex22a = 22;
    public static final int attrIndex4f = 4;
    public static final int attrIndex0i = 0;
    public static final int attrIndex7d = 7;
    public static final int attrIndex3h = 3;
    public static final int attrIndex15e = 15;
    public static final int attrIndex0j = 0;
    public static final int attrIndex2h = 2;
    public static final int attrIndex3i = 3;
    public static final int attrIndex4g = 4;
    public static final int attrIndex19a = 19;
    public static final int attrIndex22b = 22;
    public static final int attrIndex14b = 14;
    public static final int attrIndex3j = 3;
    public static final int attrIndex8b = 8;
    public static final int attrIndex17b = 17;
    public static final int attrIndex0k = 0;
    /**
     * The values 116 through 126 address the last eleven slots of attrIdsMargin. Inserting or
     * removing an element anywhere before them in that array shifts which id each of them reads.
     */
    public static final int attrIndex116 = 116;
    public static final int attrIndex2i = 2;
    public static final int attrIndex1h = 1;
    public static final int attrIndex2j = 2;
    public static final int attrIndex17c = 17;
    public static final int attrIndex1i = 1;
    public static final int attrIndex3k = 3;
    public static final int attrIndex0l = 0;
    public static final int attrIndex14c = 14;
    public static final int attrIndex124 = 124;
    public static final int attrIndex11c = 11;
    public static final int attrIndex19b = 19;
    public static final int attrIndex2k = 2;
    public static final int attrIndex6b = 6;
    public static final int attrIndex9a = 9;
    public static final int attrIndex2l = 2;
    public static final int attrIndex0m = 0;
    public static final int attrIndex2m = 2;
    public static final int attrIndex3l = 3;
    public static final int attrIndex120 = 120;
    public static final int attrIndex0n = 0;
    public static final int attrIndex2n = 2;
    public static final int attrIndex9b = 9;
    public static final int attrIndex26a = 26;
    public static final int attrIndex2o = 2;
    public static final int attrIndex5h = 5;
    public static final int attrIndex6c = 6;
    public static final int attrIndex11d = 11;
    public static final int attrIndex24 = 24;
    public static final int attrIndex13a = 13;
    public static final int attrIndex8c = 8;
    public static final int attrIndex3m = 3;
    public static final int attrIndex6d = 6;
    public static final int attrIndex4h = 4;
    public static final int attrIndex14d = 14;
    public static final int attrIndex10a = 10;
    public static final int attrIndex7e = 7;
    public static final int attrIndex10b = 10;
    public static final int attrIndex10c = 10;
    public static final int attrIndex5i = 5;
    public static final int attrIndex1j = 1;
    public static final int attrIndex13b = 13;
    public static final int attrIndex18b = 18;
    public static final int attrIndex0o = 0;
    public static final int attrIndex1k = 1;
    public static final int attrIndex6e = 6;
    public static final int attrIndex3n = 3;
    public static final int attrIndex10d = 10;
    public static final int attrIndex1l = 1;
    public static final int attrIndex1m = 1;
    public static final int attrIndex4i = 4;
    public static final int attrIndex12c = 12;
    public static final int attrIndex9c = 9;
    public static final int attrIndex2p = 2;
    public static final int attrIndex0p = 0;
    public static final int attrIndex119 = 119;
    public static final int attrIndex0q = 0;
    public static final int attrIndex117 = 117;
    public static final int attrIndex16b = 16;
    public static final int attrIndex118 = 118;
    public static final int attrIndex26b = 26;
    public static final int attrIndex8d = 8;
    public static final int attrIndex1n = 1;
    public static final int attrIndex1o = 1;
    public static final int attrIndex7f = 7;
    public static final int attrIndex4j = 4;
    public static final int attrIndex6f = 6;
    public static final int attrIndex123 = 123;
    public static final int attrIndex14e = 14;
    public static final int attrIndex13c = 13;
    public static final int attrIndex10e = 10;
    public static final int attrIndex20c = 20;
    public static final int attrIndex3o = 3;
    public static final int attrIndex1p = 1;
    public static final int attrIndex11e = 11;
    public static final int attrIndex0r = 0;
    public static final int attrIndex7g = 7;
    public static final int attrIndex6g = 6;
    public static final int attrIndex22c = 22;
    public static final int attrIndex2q = 2;
    public static final int attrIndex0s = 0;
    public static final int attrIndex10f = 10;
    public static final int attrIndex126 = 126;
    public static final int attrIndex25b = 25;
    public static final int attrIndex5j = 5;
    public static final int attrIndex1q = 1;
    public static final int attrIndex13d = 13;
    public static final int attrIndex0t = 0;
    public static final int attrIndex15f = 15;
    public static final int attrIndex12d = 12;
    public static final int attrIndex16c = 16;
    public static final int attrIndex122 = 122;
    public static final int attrIndex3p = 3;
    public static final int attrIndex13e = 13;
    public static final int attrIndex0u = 0;
    public static final int attrIndex12e = 12;
    public static final int attrIndex121 = 121;
    public static final int attrIndex28b = 28;
    public static final int attrIndex19c = 19;
    public static final int attrIndex1r = 1;
    public static final int attrIndex8e = 8;
    public static final int attrIndex4k = 4;
    public static final int attrIndex13f = 13;
    public static final int attrIndex0v = 0;
    public static final int attrIndex0w = 0;
    public static final int attrIndex2r = 2;
    public static final int attrIndex1s = 1;
    public static final int attrIndex0x = 0;
    public static final int attrIndex14f = 14;
    public static final int attrIndex7h = 7;
    public static final int attrIndex5k = 5;
    public static final int attrIndex9d = 9;
    public static final int attrIndex9e = 9;
    public static final int attrIndex86 = 86;
    public static final int attrIndex4l = 4;
    public static final int attrIndex27b = 27;
    public static final int attrIndex18c = 18;
    public static final int attrIndex8f = 8;
    public static final int attrIndex2s = 2;
    /**
     * 29 is the last position of attrIdsView, whose 30 elements end at index 29, and is one past
     * the end of attrIdsList.
     */
    public static final int attrIndex29 = 29;
    public static final int attrIndex1t = 1;
    public static final int attrIndex12f = 12;
    /**
     * Every non-empty array here is in strictly ascending order with no value repeated. Because
     * the index fields are plain positions, inserting, removing or reordering an element moves
     * every later id to a new index, and any index field at or after the change then reads a
     * different id. attrIdsList has 29 elements, at indices 0 to 28.
     */
    public static final int[] attrIdsList = {2130903123, 2130903130, 2130903131, 2130903300, 2130903301, 2130903302, 2130903303, 2130903304, 2130903305, 2130903343, 2130903360, 2130903361, 2130903385, 2130903479, 2130903486, 2130903492, 2130903493, 2130903496, 2130903513, 2130903531, 2130903651, 2130903774, 2130903826, 2130903834, 2130903835, 2130904420, 2130904424, 2130904529, 2130904541};
    /**
     * attrIdsAndroidStyle and attrIdsAndroidWindow each hold a single id, so 0 is the only valid
     * index for them, and any index field above 0 throws when used on either.
     */
    public static final int[] attrIdsAndroidStyle = {16842931};
    public static final int[] attrIdsAndroidWindow = {16843071};
    /**
     * emptyIds and emptyIdsAlt have length zero, so every index field, even those equal to 0,
     * throws ArrayIndexOutOfBoundsException on them. They are separate array objects, so comparing
     * them with == gives false.
     */
    public static final int[] emptyIds = {};
    /**
     * Five of attrIdsButton's six elements also appear in attrIdsList, but at different positions.
     * For example, 2130903479 is index 3 here and index 13 in attrIdsList, so an index counted in
     * one array cannot be reused on the other.
     */
    public static final int[] attrIdsButton = {2130903123, 2130903130, 2130903261, 2130903479, 2130904424, 2130904541};
    public static final int[] attrIdsCheckable = {2130903408, 2130903519};
    /**
     * In each array that holds ids below 2130000000, those ids come first, as the ascending order
     * requires. attrIdsCompound starts with 16842994, which is also the second element of
     * attrIdsTextAppearance.
     */
    public static final int[] attrIdsCompound = {16842994, 2130903182, 2130903183, 2130903639, 2130903640, 2130903769, 2130904314, 2130904316};
    public static final int[] emptyIdsAlt = {};
    public static final int[] attrIdsEditor = {16843033, 2130904338, 2130904527, 2130904528};
    public static final int[] attrIdsFlow = {16843074, 2130904523, 2130904524, 2130904525};
    public static final int[] attrIdsGroup = {16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
    /**
     * attrIdsLayout (22 elements) and attrIdsTransition (16) both contain 2130903458, 2130903467,
     * 2130904465 and 2130904499. They sit at indices 16, 17, 20 and 21 here and at 12 to 15 there.
     */
    public static final int[] attrIdsLayout = {16842804, 2130903117, 2130903118, 2130903119, 2130903120, 2130903121, 2130903369, 2130903370, 2130903371, 2130903372, 2130903374, 2130903375, 2130903376, 2130903377, 2130903388, 2130903436, 2130903458, 2130903467, 2130903554, 2130903632, 2130904465, 2130904499};
    /**
     * attrIdsMargin is the longest array at 127 elements and the only one that indices above 29
     * can address. Adding an id near its start renumbers almost every position after it.
     */
    public static final int[] attrIdsMargin = {16842839, 16842926, 2130903058, 2130903059, 2130903060, 2130903061, 2130903062, 2130903063, 2130903064, 2130903065, 2130903066, 2130903067, 2130903068, 2130903069, 2130903070, 2130903072, 2130903073, 2130903074, 2130903075, 2130903076, 2130903077, 2130903078, 2130903079, 2130903080, 2130903081, 2130903082, 2130903083, 2130903084, 2130903085, 2130903086, 2130903087, 2130903088, 2130903089, 2130903090, 2130903095, 2130903097, 2130903098, 2130903099, 2130903100, 2130903116, 2130903158, 2130903175, 2130903176, 2130903177, 2130903178, 2130903179, 2130903184, 2130903185, 2130903210, 2130903219, 2130903269, 2130903270, 2130903271, 2130903272, 2130903273, 2130903274, 2130903275, 2130903282, 2130903283, 2130903289, 2130903315, 2130903357, 2130903358, 2130903359, 2130903362, 2130903364, 2130903379, 2130903380, 2130903382, 2130903383, 2130903384, 2130903492, 2130903507, 2130903635, 2130903636, 2130903637, 2130903638, 2130903641, 2130903642, 2130903643, 2130903644, 2130903645, 2130903646, 2130903647, 2130903648, 2130903649, 2130903802, 2130903803, 2130903804, 2130903825, 2130903827, 2130904251, 2130904254, 2130904255, 2130904256, 2130904290, 2130904293, 2130904294, 2130904295, 2130904326, 2130904327, 2130904432, 2130904476, 2130904478, 2130904479, 2130904480, 2130904482, 2130904483, 2130904484, 2130904485, 2130904493, 2130904494, 2130904547, 2130904548, 2130904549, 2130904550, 2130904597, 2130904611, 2130904612, 2130904613, 2130904614, 2130904615, 2130904616, 2130904617, 2130904618, 2130904619, 2130904620};
    public static final int[] attrIdsOrientation = {2130903101};
    public static final int[] attrIdsPreference = {16843016, 2130903207, 2130903208, 2130903209};
    public static final int[] attrIdsPopup = {16843015, 2130903180, 2130903186, 2130903187};
    public static final int[] attrIdsRadio = {2130903112, 2130903113, 2130903137, 2130903268, 2130903373, 2130903472, 2130904325, 2130904511};
    public static final int[] attrIdsScroll = {16842927, 16842948, 16843046, 16843047, 16843048, 2130903361, 2130903363, 2130903719, 2130904310};
    public static final int[] attrIdsSeek = {16842931, 16842996, 16842997, 16843137};
    public static final int[] attrIdsSpinner = {16843436, 16843437};
    public static final int[] attrIdsSwitch = {16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
    /**
     * attrIdsText has 23 elements, so indices 0 to 22 are valid. It shares 16842766, 16842960,
     * 16843156, 16843230 and 16843231 with attrIdsSwitch, but not that array's last element,
     * 16843232.
     */
    public static final int[] attrIdsText = {16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234, 16843235, 16843236, 16843237, 16843375, 2130903071, 2130903091, 2130903093, 2130903103, 2130903299, 2130903502, 2130903503, 2130903781, 2130904308, 2130904552};
    public static final int[] attrIdsTheme = {16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130903831, 2130904418};
    public static final int[] attrIdsToolbar = {16843126, 16843465, 2130903789};
    public static final int[] attrIdsVisibility = {2130904407};
    public static final int[] attrIdsWidth = {2130903791, 2130903797};
    /**
     * attrIdsItem has 17 elements, at indices 0 to 16, so any index field of 17 or more throws on
     * it.
     */
    public static final int[] attrIdsItem = {16842970, 16843039, 16843296, 16843364, 2130903254, 2130903290, 2130903352, 2130903474, 2130903504, 2130903555, 2130904248, 2130904249, 2130904288, 2130904289, 2130904419, 2130904428, 2130904603};
    /**
     * 2130903826 sits at index 4 here, at index 22 in attrIdsList and at index 17 in attrIdsView,
     * so one id needs a different position for each array that holds it.
     */
    public static final int[] attrIdsImage = {16842930, 16843126, 16843131, 16843362, 2130903826};
    public static final int[] attrIdsState = {16843044, 16843045, 16843074, 2130904313, 2130904332, 2130904430, 2130904431, 2130904433, 2130904517, 2130904518, 2130904519, 2130904556, 2130904563, 2130904564};
    public static final int[] attrIdsTransition = {16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107, 16843108, 16843692, 16844165, 2130903458, 2130903467, 2130904465, 2130904499};
    /**
     * attrIdsView has 30 elements, the second most of any array, so indices 0 to 29 fit it. It
     * shares the six consecutive ids 2130903300 to 2130903305 with attrIdsList, at indices 5 to 10
     * here and 3 to 8 there.
     */
    public static final int[] attrIdsView = {16842927, 16843072, 2130903181, 2130903262, 2130903263, 2130903300, 2130903301, 2130903302, 2130903303, 2130903304, 2130903305, 2130903651, 2130903652, 2130903712, 2130903720, 2130903771, 2130903772, 2130903826, 2130904420, 2130904422, 2130904423, 2130904529, 2130904533, 2130904534, 2130904535, 2130904536, 2130904537, 2130904538, 2130904539, 2130904540};
    public static final int[] attrIdsAnim = {16842752, 16842970, 2130903793, 2130903796, 2130904509};
    public static final int[] attrIdsTab = {16842964, 2130903132, 2130903133};
    /**
     * attrIdsTextAppearance has three elements, so only indices 0, 1 and 2 are in range for it.
     */
    public static final int[] attrIdsTextAppearance = {16842960, 16842994, 16842995};
}
