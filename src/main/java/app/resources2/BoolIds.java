package app.resources2;

/**
 * Boolean resource ids, named by their entry number within the bool type.
 */
public final class BoolIds {
    /**
     * The low 16 bits of each value give the entry number in its name. For example, 2131034134 is
     * 0x7F050016, and 0x16 is 22.
     */
    public static final int boolEntry22 = 2131034134;
    public static final int boolEntry5 = 2131034117;
    public static final int boolEntry23 = 2131034135;
    public static final int boolEntry20 = 2131034132;
    public static final int boolEntry21 = 2131034133;
    public static final int boolEntry6 = 2131034118;
    public static final int boolEntry24 = 2131034136;
    public static final int boolEntry19 = 2131034131;
}
