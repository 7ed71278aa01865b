/*
 * Holds int constants for dimension resource ids, one per field, each named after its entry
 * number. Every value here equals 2131165184 plus the number in its field name, so dimenEntry25 is
 * 2131165184 + 25 = 2131165209. Fields appear in no numeric order, and many entry numbers between
 * 6 and 83 have no field. The class has only static final fields and no methods, so callers read
 * the values directly and nothing here changes at run time.
 */
package app.resources2;

/**
 * Dimension resource ids, named by their entry number within the dimen type.
 */
public final class DimenIds {
    /**
     * Each field is a static final int set from a constant, so Java inlines its value into every
     * class that reads it at compile time. Changing a number here has no effect on callers that
     * are already compiled until they are rebuilt.
     */
    public static final int dimenEntry25 = 2131165209;
    public static final int dimenEntry35 = 2131165219;
    public static final int dimenEntry27 = 2131165211;
    public static final int dimenEntry70 = 2131165254;
    public static final int dimenEntry79 = 2131165263;
    public static final int dimenEntry81 = 2131165265;
    public static final int dimenEntry83 = 2131165267;
    public static final int dimenEntry66 = 2131165250;
    public static final int dimenEntry65 = 2131165249;
    public static final int dimenEntry64 = 2131165248;
    public static final int dimenEntry76 = 2131165260;
    public static final int dimenEntry14 = 2131165198;
    public static final int dimenEntry37 = 2131165221;
    public static final int dimenEntry36 = 2131165220;
    public static final int dimenEntry80 = 2131165264;
    public static final int dimenEntry32 = 2131165216;
    public static final int dimenEntry57 = 2131165241;
    public static final int dimenEntry6 = 2131165190;
    public static final int dimenEntry72 = 2131165256;
    public static final int dimenEntry68 = 2131165252;
    public static final int dimenEntry78 = 2131165262;
    public static final int dimenEntry23 = 2131165207;
    public static final int dimenEntry54 = 2131165238;
    public static final int dimenEntry82 = 2131165266;
    public static final int dimenEntry26 = 2131165210;
    public static final int dimenEntry56 = 2131165240;
    public static final int dimenEntry55 = 2131165239;
    public static final int dimenEntry15 = 2131165199;
    public static final int dimenEntry33 = 2131165217;
    public static final int dimenEntry10 = 2131165194;
    public static final int dimenEntry13 = 2131165197;
    public static final int dimenEntry67 = 2131165251;
    public static final int dimenEntry77 = 2131165261;
    public static final int dimenEntry75 = 2131165259;
    public static final int dimenEntry8 = 2131165192;
    public static final int dimenEntry71 = 2131165255;
    public static final int dimenEntry43 = 2131165227;
    public static final int dimenEntry30 = 2131165214;
    public static final int dimenEntry16 = 2131165200;
    public static final int dimenEntry73 = 2131165257;
    public static final int dimenEntry22 = 2131165206;
    public static final int dimenEntry58 = 2131165242;
    public static final int dimenEntry21 = 2131165205;
    public static final int dimenEntry9 = 2131165193;
    public static final int dimenEntry69 = 2131165253;
}
