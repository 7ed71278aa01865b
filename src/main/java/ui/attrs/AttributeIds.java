/*
 * Supplies fixed tables of int values to other code. There are 79 int arrays, ATTR_ARRAY_1 through
 * ATTR_ARRAY_79, and 366 int constants, ATTR_1 through ATTR_366, all public static final, with no
 * methods and no instance state. Callers read the fields directly, and nothing here computes,
 * checks or links one field to another, so no call order is needed. The int constants are
 * compile-time constants, while the arrays are built once when the class is initialized and then
 * shared by every reader. Every array with two or more values lists them in strictly ascending
 * order with no repeats, and all array values fall in two bands, one near 16.8 million and one
 * near 2.13 billion.
 */
package ui.attrs;

/**
 * Resource attribute id arrays and related int constants.
 */

public final class AttributeIds {
        
    /**
     * ATTR_ARRAY_1 holds 29 values, so its valid indexes run from 0 to 28, and index 29 throws
     * ArrayIndexOutOfBoundsException. Its values all lie in the upper band, from 2130903123 to
     * 2130904541. Several reappear elsewhere: 2130903123 and 2130903130 open ATTR_ARRAY_5, and the
     * run 2130903300 to 2130903305 also sits inside ATTR_ARRAY_71. The final modifier fixes only
     * the reference, so elements can still be assigned. Any such write is seen by every reader,
     * because all of them share this one array object.
     */
    public static final int[] ATTR_ARRAY_1 = { 2130903123,2130903130,2130903131,2130903300,2130903301,2130903302,2130903303,2130903304,2130903305,2130903343,2130903360,2130903361,2130903385,2130903479,2130903486,2130903492,2130903493,2130903496,2130903513,2130903531,2130903651,2130903774,2130903826,2130903834,2130903835,2130904420,2130904424,2130904529,2130904541 };
    /**
     * ATTR_1 is a constant variable, so javac copies its value, 0x43 (4 × 16 + 3 = 67), into each
     * class that reads it. After a value here changes, every class that uses it must be
     * recompiled, or it keeps the old number. Reading a constant like this does not trigger
     * initialization of AttributeIds, unlike reading any array field. ATTR_35, ATTR_149 and
     * ATTR_187 also equal 0x43.
     */
    public static final int ATTR_1 = 0x43;
    public static final int ATTR_2 = 0x56;
    /**
     * At 0x7b (123), ATTR_3 is the largest of the 366 constants, and no other constant reaches
     * 0x7b. The constants therefore span 0 to 123, so each fits in a signed byte without loss.
     */
    public static final int ATTR_3 = 0x7b;
    public static final int ATTR_4 = 0x37;
    public static final int ATTR_5 = 0x15;
    /**
     * ATTR_6 and ATTR_15 both equal 0x1, as do ATTR_56 and ATTR_74, so code cannot tell them apart
     * by value. Two of them used as case labels in one switch cause a duplicate-label compile
     * error, and a map keyed by value merges their entries.
     */
    public static final int ATTR_6 = 0x1;
    public static final int ATTR_7 = 0x5;
    public static final int ATTR_8 = 0xf;
    public static final int ATTR_9 = 0x17;
    public static final int ATTR_10 = 0x10;
    public static final int ATTR_11 = 0x4;
    public static final int ATTR_12 = 0x62;
    public static final int ATTR_13 = 0x3e;
    public static final int ATTR_14 = 0x5;
    public static final int ATTR_15 = 0x1;
    public static final int ATTR_16 = 0x41;
    public static final int ATTR_17 = 0x33;
    public static final int ATTR_18 = 0x5a;
    public static final int ATTR_19 = 0x1f;
    public static final int ATTR_20 = 0x59;
    public static final int ATTR_21 = 0x10;
    public static final int ATTR_22 = 0x6d;
    public static final int ATTR_23 = 0x28;
    public static final int ATTR_24 = 0x5e;
    public static final int ATTR_25 = 0x10;
    /**
     * ATTR_26 is 0x0, as are ATTR_29, ATTR_52 and several later constants. Zero is also the
     * default value of any unassigned int field or array element, so a reader cannot distinguish
     * one of these constants from an int that was never set.
     */
    public static final int ATTR_26 = 0x0;
    public static final int ATTR_27 = 0x18;
    public static final int ATTR_28 = 0x1a;
    public static final int ATTR_29 = 0x0;
    public static final int ATTR_30 = 0x5a;
    public static final int ATTR_31 = 0x16;
    public static final int ATTR_32 = 0x42;
    public static final int ATTR_33 = 0x1d;
    public static final int ATTR_34 = 0x21;
    public static final int ATTR_35 = 0x43;
    public static final int ATTR_36 = 0xe;
    public static final int ATTR_37 = 0x8;
    public static final int ATTR_38 = 0x50;
    public static final int ATTR_39 = 0x7;
    public static final int ATTR_40 = 0x51;
    public static final int ATTR_41 = 0x3c;
    public static final int ATTR_42 = 0x6;
    public static final int ATTR_43 = 0x4c;
    public static final int ATTR_44 = 0x15;
    public static final int ATTR_45 = 0x12;
    public static final int ATTR_46 = 0x3;
    public static final int ATTR_47 = 0x5d;
    public static final int ATTR_48 = 0x44;
    public static final int ATTR_49 = 0x3;
    /**
     * ATTR_50 shows how to read these hex literals: 0x75 is 7 × 16 + 5 = 117. Writing 117 instead
     * would give the identical constant and the same inlined copies.
     */
    public static final int ATTR_50 = 0x75;
    public static final int ATTR_51 = 0x71;
    public static final int ATTR_52 = 0x0;
    public static final int ATTR_53 = 0x45;
    public static final int ATTR_54 = 0x11;
    public static final int ATTR_55 = 0x1e;
    public static final int ATTR_56 = 0x1;
    public static final int ATTR_57 = 0x6c;
    public static final int ATTR_58 = 0x9;
    public static final int ATTR_59 = 0x1a;
    public static final int ATTR_60 = 0x3;
    public static final int ATTR_61 = 0x4a;
    public static final int ATTR_62 = 0x6c;
    public static final int ATTR_63 = 0x7a;
    public static final int ATTR_64 = 0x2;
    public static final int ATTR_65 = 0x59;
    public static final int ATTR_66 = 0x66;
    public static final int ATTR_67 = 0x52;
    public static final int ATTR_68 = 0x65;
    public static final int ATTR_69 = 0x3;
    public static final int ATTR_70 = 0x19;
    public static final int ATTR_71 = 0x1b;
    public static final int ATTR_72 = 0x8;
    public static final int ATTR_73 = 0x6a;
    public static final int ATTR_74 = 0x1;
    public static final int ATTR_75 = 0x18;
    public static final int ATTR_76 = 0x3a;
    public static final int ATTR_77 = 0x4e;
    public static final int ATTR_78 = 0x24;
    public static final int ATTR_79 = 0x49;
    public static final int ATTR_80 = 0x57;
    public static final int ATTR_81 = 0x0;
    public static final int ATTR_82 = 0x41;
    public static final int ATTR_83 = 0x1a;
    public static final int ATTR_84 = 0x58;
    public static final int ATTR_85 = 0x6b;
    public static final int ATTR_86 = 0x4a;
    public static final int ATTR_87 = 0x4e;
    public static final int ATTR_88 = 0x15;
    public static final int ATTR_89 = 0x3f;
    /**
     * Suffix numbers do not follow value order. ATTR_90 is 0x69 (105), while ATTR_91 just after it
     * is 0x48 (72). A loop over ATTR_1 to ATTR_366 therefore cannot be replaced by counting
     * through a range of values.
     */
    public static final int ATTR_90 = 0x69;
    public static final int ATTR_91 = 0x48;
    public static final int ATTR_92 = 0x66;
    public static final int ATTR_93 = 0x1d;
    public static final int ATTR_94 = 0x0;
    public static final int ATTR_95 = 0x7;
    public static final int ATTR_96 = 0x4;
    public static final int ATTR_97 = 0x62;
    public static final int ATTR_98 = 0x79;
    public static final int ATTR_99 = 0x2b;
    public static final int ATTR_100 = 0x41;
    public static final int ATTR_101 = 0x2a;
    public static final int ATTR_102 = 0x47;
    public static final int ATTR_103 = 0x5f;
    public static final int ATTR_104 = 0x4d;
    public static final int ATTR_105 = 0x65;
    public static final int ATTR_106 = 0x68;
    public static final int ATTR_107 = 0x45;
    public static final int ATTR_108 = 0x3c;
    public static final int ATTR_109 = 0x3d;
    public static final int ATTR_110 = 0x8;
    public static final int ATTR_111 = 0x41;
    public static final int ATTR_112 = 0x29;
    public static final int ATTR_113 = 0x6;
    public static final int ATTR_114 = 0x5b;
    public static final int ATTR_115 = 0x0;
    public static final int ATTR_116 = 0x12;
    public static final int ATTR_117 = 0x6b;
    public static final int ATTR_118 = 0x52;
    public static final int ATTR_119 = 0x47;
    public static final int ATTR_120 = 0x8;
    public static final int ATTR_121 = 0x20;
    public static final int ATTR_122 = 0x19;
    public static final int ATTR_123 = 0x6;
    public static final int ATTR_124 = 0x20;
    public static final int ATTR_125 = 0xa;
    public static final int ATTR_126 = 0x11;
    public static final int ATTR_127 = 0x45;
    public static final int ATTR_128 = 0x3b;
    public static final int ATTR_129 = 0x9;
    public static final int ATTR_130 = 0xe;
    public static final int ATTR_131 = 0x1f;
    public static final int ATTR_132 = 0x22;
    public static final int ATTR_133 = 0x17;
    public static final int ATTR_134 = 0x23;
    public static final int ATTR_135 = 0x8;
    public static final int ATTR_136 = 0xf;
    public static final int ATTR_137 = 0xa;
    public static final int ATTR_138 = 0x30;
    public static final int ATTR_139 = 0x18;
    public static final int ATTR_140 = 0x4f;
    public static final int ATTR_141 = 0x5;
    public static final int ATTR_142 = 0x58;
    public static final int ATTR_143 = 0x8;
    public static final int ATTR_144 = 0xd;
    public static final int ATTR_145 = 0x45;
    public static final int ATTR_146 = 0x48;
    public static final int ATTR_147 = 0x72;
    public static final int ATTR_148 = 0x3a;
    public static final int ATTR_149 = 0x43;
    public static final int ATTR_150 = 0x6;
    public static final int ATTR_151 = 0xd;
    public static final int ATTR_152 = 0x54;
    public static final int ATTR_153 = 0x7;
    public static final int ATTR_154 = 0x1;
    public static final int ATTR_155 = 0x22;
    public static final int ATTR_156 = 0x3d;
    public static final int ATTR_157 = 0x1;
    public static final int ATTR_158 = 0x3;
    public static final int ATTR_159 = 0x2e;
    public static final int ATTR_160 = 0x63;
    public static final int ATTR_161 = 0x1c;
    public static final int ATTR_162 = 0x19;
    public static final int ATTR_163 = 0x4;
    public static final int ATTR_164 = 0x4;
    public static final int ATTR_165 = 0x3e;
    public static final int ATTR_166 = 0x6;
    public static final int ATTR_167 = 0x69;
    public static final int ATTR_168 = 0x3;
    public static final int ATTR_169 = 0x10;
    public static final int ATTR_170 = 0x6;
    public static final int ATTR_171 = 0xb;
    public static final int ATTR_172 = 0x17;
    public static final int ATTR_173 = 0x4;
    public static final int ATTR_174 = 0x5c;
    public static final int ATTR_175 = 0x16;
    public static final int ATTR_176 = 0x61;
    public static final int ATTR_177 = 0x1a;
    public static final int ATTR_178 = 0x49;
    public static final int ATTR_179 = 0x4f;
    public static final int ATTR_180 = 0x39;
    public static final int ATTR_181 = 0x3d;
    public static final int ATTR_182 = 0x12;
    public static final int ATTR_183 = 0x9;
    public static final int ATTR_184 = 0x21;
    public static final int ATTR_185 = 0x61;
    public static final int ATTR_186 = 0x2;
    public static final int ATTR_187 = 0x43;
    public static final int ATTR_188 = 0x44;
    public static final int ATTR_189 = 0x72;
    public static final int ATTR_190 = 0x0;
    public static final int ATTR_191 = 0x58;
    public static final int ATTR_192 = 0x60;
    public static final int ATTR_193 = 0x40;
    public static final int ATTR_194 = 0x17;
    public static final int ATTR_195 = 0x14;
    public static final int ATTR_196 = 0xe;
    public static final int ATTR_197 = 0x13;
    public static final int ATTR_198 = 0xf;
    public static final int ATTR_199 = 0x5c;
    public static final int ATTR_200 = 0x6e;
    public static final int ATTR_201 = 0x14;
    public static final int ATTR_202 = 0x53;
    public static final int ATTR_203 = 0x6a;
    public static final int ATTR_204 = 0x22;
    public static final int ATTR_205 = 0x4b;
    public static final int ATTR_206 = 0x16;
    public static final int ATTR_207 = 0x78;
    public static final int ATTR_208 = 0x1c;
    public static final int ATTR_209 = 0x60;
    public static final int ATTR_210 = 0x38;
    public static final int ATTR_211 = 0x74;
    public static final int ATTR_212 = 0x7;
    public static final int ATTR_213 = 0xa;
    public static final int ATTR_214 = 0x4c;
    public static final int ATTR_215 = 0x4;
    public static final int ATTR_216 = 0x7;
    public static final int ATTR_217 = 0x2;
    public static final int ATTR_218 = 0x39;
    public static final int ATTR_219 = 0x13;
    public static final int ATTR_220 = 0x2f;
    public static final int ATTR_221 = 0x26;
    public static final int ATTR_222 = 0x48;
    public static final int ATTR_223 = 0xd;
    public static final int ATTR_224 = 0x3c;
    public static final int ATTR_225 = 0x70;
    public static final int ATTR_226 = 0x55;
    public static final int ATTR_227 = 0x2c;
    public static final int ATTR_228 = 0x63;
    public static final int ATTR_229 = 0x1c;
    public static final int ATTR_230 = 0x53;
    public static final int ATTR_231 = 0x47;
    public static final int ATTR_232 = 0x40;
    public static final int ATTR_233 = 0x57;
    public static final int ATTR_234 = 0x16;
    public static final int ATTR_235 = 0x6b;
    public static final int ATTR_236 = 0x3c;
    public static final int ATTR_237 = 0x0;
    public static final int ATTR_238 = 0x1e;
    public static final int ATTR_239 = 0x54;
    public static final int ATTR_240 = 0x1;
    public static final int ATTR_241 = 0x20;
    public static final int ATTR_242 = 0x14;
    public static final int ATTR_243 = 0x1;
    public static final int ATTR_244 = 0x5;
    public static final int ATTR_245 = 0x4a;
    public static final int ATTR_246 = 0x5e;
    public static final int ATTR_247 = 0x3b;
    public static final int ATTR_248 = 0x64;
    public static final int ATTR_249 = 0x57;
    public static final int ATTR_250 = 0x65;
    public static final int ATTR_251 = 0x37;
    public static final int ATTR_252 = 0x2;
    public static final int ATTR_253 = 0x67;
    public static final int ATTR_254 = 0x55;
    public static final int ATTR_255 = 0x42;
    public static final int ATTR_256 = 0x56;
    public static final int ATTR_257 = 0x36;
    public static final int ATTR_258 = 0x37;
    public static final int ATTR_259 = 0x11;
    public static final int ATTR_260 = 0x11;
    public static final int ATTR_261 = 0x4e;
    public static final int ATTR_262 = 0x52;
    public static final int ATTR_263 = 0x77;
    public static final int ATTR_264 = 0x4;
    public static final int ATTR_265 = 0x3b;
    public static final int ATTR_266 = 0x5c;
    public static final int ATTR_267 = 0x5b;
    public static final int ATTR_268 = 0x49;
    public static final int ATTR_269 = 0x38;
    public static final int ATTR_270 = 0x6d;
    public static final int ATTR_271 = 0x12;
    public static final int ATTR_272 = 0x21;
    public static final int ATTR_273 = 0x36;
    public static final int ATTR_274 = 0x40;
    public static final int ATTR_275 = 0x2;
    public static final int ATTR_276 = 0x0;
    public static final int ATTR_277 = 0x51;
    public static final int ATTR_278 = 0x60;
    public static final int ATTR_279 = 0x46;
    public static final int ATTR_280 = 0x1f;
    public static final int ATTR_281 = 0x23;
    public static final int ATTR_282 = 0x69;
    public static final int ATTR_283 = 0x61;
    public static final int ATTR_284 = 0x0;
    public static final int ATTR_285 = 0x4c;
    public static final int ATTR_286 = 0x76;
    public static final int ATTR_287 = 0x6a;
    public static final int ATTR_288 = 0x50;
    public static final int ATTR_289 = 0x68;
    public static final int ATTR_290 = 0x55;
    public static final int ATTR_291 = 0x0;
    public static final int ATTR_292 = 0x5e;
    public static final int ATTR_293 = 0x4d;
    public static final int ATTR_294 = 0x10;
    public static final int ATTR_295 = 0x36;
    public static final int ATTR_296 = 0x4b;
    public static final int ATTR_297 = 0x1e;
    public static final int ATTR_298 = 0x11;
    public static final int ATTR_299 = 0x70;
    public static final int ATTR_300 = 0x3f;
    public static final int ATTR_301 = 0x31;
    public static final int ATTR_302 = 0x1b;
    public static final int ATTR_303 = 0x42;
    public static final int ATTR_304 = 0x4;
    public static final int ATTR_305 = 0x3e;
    public static final int ATTR_306 = 0x19;
    public static final int ATTR_307 = 0x2;
    public static final int ATTR_308 = 0x5a;
    public static final int ATTR_309 = 0x13;
    public static final int ATTR_310 = 0x4f;
    public static final int ATTR_311 = 0x5;
    public static final int ATTR_312 = 0x51;
    public static final int ATTR_313 = 0x59;
    public static final int ATTR_314 = 0x39;
    public static final int ATTR_315 = 0x2;
    public static final int ATTR_316 = 0x1d;
    public static final int ATTR_317 = 0x38;
    public static final int ATTR_318 = 0x32;
    public static final int ATTR_319 = 0x34;
    public static final int ATTR_320 = 0x4d;
    public static final int ATTR_321 = 0x40;
    public static final int ATTR_322 = 0x3;
    public static final int ATTR_323 = 0x6;
    public static final int ATTR_324 = 0x9;
    public static final int ATTR_325 = 0x4b;
    public static final int ATTR_326 = 0x2d;
    public static final int ATTR_327 = 0x46;
    public static final int ATTR_328 = 0x18;
    public static final int ATTR_329 = 0x6f;
    public static final int ATTR_330 = 0x71;
    public static final int ATTR_331 = 0x67;
    public static final int ATTR_332 = 0x62;
    public static final int ATTR_333 = 0x6f;
    public static final int ATTR_334 = 0x1;
    public static final int ATTR_335 = 0x64;
    public static final int ATTR_336 = 0x5d;
    public static final int ATTR_337 = 0x16;
    public static final int ATTR_338 = 0x47;
    public static final int ATTR_339 = 0x5f;
    public static final int ATTR_340 = 0x5;
    public static final int ATTR_341 = 0x5b;
    public static final int ATTR_342 = 0x53;
    public static final int ATTR_343 = 0x42;
    public static final int ATTR_344 = 0x35;
    public static final int ATTR_345 = 0xf;
    public static final int ATTR_346 = 0x3;
    public static final int ATTR_347 = 0xc;
    public static final int ATTR_348 = 0x37;
    public static final int ATTR_349 = 0x7;
    public static final int ATTR_350 = 0x27;
    public static final int ATTR_351 = 0x66;
    public static final int ATTR_352 = 0x68;
    public static final int ATTR_353 = 0xf;
    public static final int ATTR_354 = 0x38;
    public static final int ATTR_355 = 0x44;
    public static final int ATTR_356 = 0x64;
    public static final int ATTR_357 = 0x1c;
    public static final int ATTR_358 = 0x44;
    public static final int ATTR_359 = 0x46;
    public static final int ATTR_360 = 0x50;
    public static final int ATTR_361 = 0x3a;
    public static final int ATTR_362 = 0x1b;
    public static final int ATTR_363 = 0x13;
    public static final int ATTR_364 = 0x5f;
    public static final int ATTR_365 = 0x1;
    /**
     * ATTR_366, 0xb (11), closes the constants. No array or other field here refers to any
     * constant by name, so one can be added or changed without touching the arrays.
     */
    public static final int ATTR_366 = 0xb;
    /**
     * ATTR_ARRAY_2 holds the single value 16842931, the same number that opens ATTR_ARRAY_43. The
     * two are separate array objects, so == between them is false even where their contents match.
     */
    public static final int[] ATTR_ARRAY_2 = { 16842931 };
    /**
     * The lone value of ATTR_ARRAY_3, 16843071, also appears in ATTR_ARRAY_20, ATTR_ARRAY_21,
     * ATTR_ARRAY_24 and ATTR_ARRAY_25.
     */
    public static final int[] ATTR_ARRAY_3 = { 16843071 };
    /**
     * ATTR_ARRAY_4 has length 0. A for-each loop over it runs no iterations, and reading index 0
     * throws ArrayIndexOutOfBoundsException.
     */
    public static final int[] ATTR_ARRAY_4 = { };
    /**
     * ATTR_ARRAY_5 holds six values. Five of them, 2130903123, 2130903130, 2130903479, 2130904424
     * and 2130904541, also appear in ATTR_ARRAY_1; only 2130903261 does not.
     */
    public static final int[] ATTR_ARRAY_5 = { 2130903123,2130903130,2130903261,2130903479,2130904424,2130904541 };
    public static final int[] ATTR_ARRAY_6 = { 2130903408,2130903519 };
    /**
     * ATTR_ARRAY_7 mixes bands: one lower-band value, 16842994, then seven upper-band values. Any
     * lower-band value is smaller than any upper-band value, so ascending order puts the
     * lower-band part first in each mixed array here.
     */
    public static final int[] ATTR_ARRAY_7 = { 16842994,2130903182,2130903183,2130903639,2130903640,2130903769,2130904314,2130904316 };
    /**
     * ATTR_ARRAY_8 has exactly the same six values, in the same order, as ATTR_ARRAY_65, yet they
     * are two objects. java.util.Arrays.equals returns true for them while == returns false, and a
     * write into one is not seen through the other.
     */
    public static final int[] ATTR_ARRAY_8 = { 16843036,16843156,16843157,16843158,16843532,16843533 };
    /**
     * The second value of ATTR_ARRAY_9, 16843161, is also the first value of ATTR_ARRAY_10 and the
     * only value of ATTR_ARRAY_66.
     */
    public static final int[] ATTR_ARRAY_9 = { 16842960,16843161 };
    public static final int[] ATTR_ARRAY_10 = { 16843161,16843849,16843850,16843851 };
    public static final int[] ATTR_ARRAY_11 = { 16843033,2130904338,2130904527,2130904528 };
    public static final int[] ATTR_ARRAY_12 = { 16843074,2130904523,2130904524,2130904525 };
    public static final int[] ATTR_ARRAY_13 = { 16842804,16843117,16843118,16843119,16843120,16843666,16843667 };
    /**
     * ATTR_ARRAY_14 holds 22 values, and only its first, 16842804, is from the lower band. The
     * same value opens ATTR_ARRAY_13, whose other six values are also lower-band.
     */
    public static final int[] ATTR_ARRAY_14 = { 16842804,2130903117,2130903118,2130903119,2130903120,2130903121,2130903369,2130903370,2130903371,2130903372,2130903374,2130903375,2130903376,2130903377,2130903388,2130903436,2130903458,2130903467,2130903554,2130903632,2130904465,2130904499 };
    /**
     * ATTR_ARRAY_15 opens with two lower-band values and ends with ten consecutive numbers,
     * 2130904611 to 2130904620. The last of these is the largest value in any array here. It stays
     * below Integer.MAX_VALUE, 2147483647, by about 17 million; a literal above that limit would
     * not compile as an int. Its early run 2130903058 to 2130903070 skips 2130903071, which
     * appears in ATTR_ARRAY_46.
     */
    public static final int[] ATTR_ARRAY_15 = { 16842839,16842926,2130903058,2130903059,2130903060,2130903061,2130903062,2130903063,2130903064,2130903065,2130903066,2130903067,2130903068,2130903069,2130903070,2130903072,2130903073,2130903074,2130903075,2130903076,2130903077,2130903078,2130903079,2130903080,2130903081,2130903082,2130903083,2130903084,2130903085,2130903086,2130903087,2130903088,2130903089,2130903090,2130903095,2130903097,2130903098,2130903099,2130903100,2130903116,2130903158,2130903175,2130903176,2130903177,2130903178,2130903179,2130903184,2130903185,2130903210,2130903219,2130903269,2130903270,2130903271,2130903272,2130903273,2130903274,2130903275,2130903282,2130903283,2130903289,2130903315,2130903357,2130903358,2130903359,2130903362,2130903364,2130903379,2130903380,2130903382,2130903383,2130903384,2130903492,2130903507,2130903635,2130903636,2130903637,2130903638,2130903641,2130903642,2130903643,2130903644,2130903645,2130903646,2130903647,2130903648,2130903649,2130903802,2130903803,2130903804,2130903825,2130903827,2130904251,2130904254,2130904255,2130904256,2130904290,2130904293,2130904294,2130904295,2130904326,2130904327,2130904432,2130904476,2130904478,2130904479,2130904480,2130904482,2130904483,2130904484,2130904485,2130904493,2130904494,2130904547,2130904548,2130904549,2130904550,2130904597,2130904611,2130904612,2130904613,2130904614,2130904615,2130904616,2130904617,2130904618,2130904619,2130904620 };
    public static final int[] ATTR_ARRAY_16 = { 2130903101 };
    /**
     * ATTR_ARRAY_17 is one unbroken run from 2130903196 to 2130903205. Since 2130903205 −
     * 2130903196 = 9, it holds 9 + 1 = 10 values, at indexes 0 to 9.
     */
    public static final int[] ATTR_ARRAY_17 = { 2130903196,2130903197,2130903198,2130903199,2130903200,2130903201,2130903202,2130903203,2130903204,2130903205 };
    public static final int[] ATTR_ARRAY_18 = { 16843173,16843551,16844359,2130903102,2130903550 };
    public static final int[] ATTR_ARRAY_19 = { 16843015,2130903180,2130903186,2130903187 };
    /**
     * ATTR_ARRAY_20 holds 27 lower-band values, from 16842948 to 16843840, followed by its
     * upper-band values. ATTR_ARRAY_24 and ATTR_ARRAY_25 begin with parts of this same sequence
     * but diverge at different points.
     */
    public static final int[] ATTR_ARRAY_20 = { 16842948,16842960,16842972,16842996,16842997,16842999,16843000,16843001,16843002,16843039,16843040,16843071,16843072,16843551,16843552,16843553,16843554,16843555,16843556,16843557,16843558,16843559,16843560,16843701,16843702,16843770,16843840,2130903106,2130903107,2130903138,2130903139,2130903140,2130903206,2130903295,2130903296,2130903368,2130903438,2130903439,2130903440,2130903441,2130903442,2130903443,2130903444,2130903445,2130903446,2130903447,2130903448,2130903449,2130903450,2130903452,2130903453,2130903454,2130903455,2130903456,2130903475,2130903564,2130903565,2130903566,2130903567,2130903568,2130903569,2130903570,2130903571,2130903572,2130903573,2130903574,2130903575,2130903576,2130903577,2130903578,2130903579,2130903580,2130903581,2130903582,2130903583,2130903584,2130903585,2130903586,2130903587,2130903588,2130903589,2130903590,2130903591,2130903592,2130903593,2130903594,2130903595,2130903596,2130903597,2130903598,2130903599,2130903600,2130903601,2130903602,2130903603,2130903604,2130903605,2130903606,2130903607,2130903608,2130903609,2130903611,2130903612,2130903613,2130903614,2130903615,2130903616,2130903617,2130903618,2130903619,2130903622,2130903628,2130903763,2130903764,2130903810,2130903817,2130903823,2130904245,2130904246,2130904247,2130904565,2130904567,2130904569,2130904602 };
    /**
     * ATTR_ARRAY_21 opens with 16842948, like ATTR_ARRAY_20, but its second value is 16842965, so
     * the two lower-band parts differ from index 1 onward. It also contains 2130903292, the single
     * value of ATTR_ARRAY_79.
     */
    public static final int[] ATTR_ARRAY_21 = { 16842948,16842965,16842966,16842967,16842968,16842969,16842972,16842996,16842997,16842998,16842999,16843000,16843001,16843002,16843039,16843040,16843071,16843072,16843699,16843700,16843701,16843702,16843840,16844091,16844092,2130903138,2130903139,2130903140,2130903206,2130903242,2130903243,2130903244,2130903245,2130903246,2130903292,2130903295,2130903296,2130903438,2130903439,2130903440,2130903441,2130903442,2130903443,2130903444,2130903445,2130903446,2130903447,2130903448,2130903449,2130903450,2130903452,2130903453,2130903454,2130903455,2130903456,2130903475,2130903556,2130903564,2130903565,2130903566,2130903567,2130903568,2130903569,2130903570,2130903571,2130903572,2130903573,2130903574,2130903575,2130903576,2130903577,2130903578,2130903579,2130903580,2130903581,2130903582,2130903583,2130903584,2130903585,2130903586,2130903587,2130903588,2130903589,2130903590,2130903591,2130903592,2130903593,2130903594,2130903595,2130903596,2130903597,2130903598,2130903599,2130903600,2130903601,2130903602,2130903603,2130903604,2130903605,2130903606,2130903607,2130903608,2130903609,2130903611,2130903612,2130903613,2130903614,2130903615,2130903616,2130903617,2130903618,2130903619,2130903622,2130903623,2130903628 };
    public static final int[] ATTR_ARRAY_22 = { 2130904257,2130904258,2130904259,2130904260 };
    public static final int[] ATTR_ARRAY_23 = { 2130903298,2130903822 };
    /**
     * ATTR_ARRAY_24 matches ATTR_ARRAY_20 value for value through its first 34 entries, ending at
     * 2130903295. After that it leaves out some of ATTR_ARRAY_20's values and adds 2130903765,
     * which ATTR_ARRAY_20 lacks. At index 34, for example, ATTR_ARRAY_20 holds 2130903296 while
     * this array holds 2130903368.
     */
    public static final int[] ATTR_ARRAY_24 = { 16842948,16842960,16842972,16842996,16842997,16842999,16843000,16843001,16843002,16843039,16843040,16843071,16843072,16843551,16843552,16843553,16843554,16843555,16843556,16843557,16843558,16843559,16843560,16843701,16843702,16843770,16843840,2130903106,2130903107,2130903138,2130903139,2130903140,2130903206,2130903295,2130903368,2130903438,2130903439,2130903440,2130903441,2130903442,2130903443,2130903444,2130903445,2130903446,2130903447,2130903448,2130903449,2130903450,2130903452,2130903453,2130903454,2130903455,2130903456,2130903475,2130903564,2130903565,2130903566,2130903570,2130903574,2130903575,2130903576,2130903579,2130903580,2130903581,2130903582,2130903583,2130903584,2130903585,2130903586,2130903587,2130903588,2130903589,2130903590,2130903593,2130903598,2130903599,2130903602,2130903603,2130903604,2130903605,2130903606,2130903607,2130903608,2130903609,2130903611,2130903612,2130903613,2130903614,2130903615,2130903616,2130903617,2130903618,2130903619,2130903622,2130903628,2130903763,2130903764,2130903765,2130903810,2130903817,2130903823,2130904245,2130904246,2130904247,2130904565,2130904567,2130904569,2130904602 };
    /**
     * ATTR_ARRAY_25 shares only the first 13 values of ATTR_ARRAY_20, up to 16843072, and then
     * inserts 16843189 and 16843190. As a result, 16843551, at index 13 in ATTR_ARRAY_20, sits at
     * index 15 here.
     */
    public static final int[] ATTR_ARRAY_25 = { 16842948,16842960,16842972,16842996,16842997,16842999,16843000,16843001,16843002,16843039,16843040,16843071,16843072,16843189,16843190,16843551,16843552,16843553,16843554,16843555,16843556,16843557,16843558,16843559,16843560,16843701,16843702,16843770,16843840,2130903106,2130903107,2130903138,2130903139,2130903140,2130903206,2130903291,2130903295,2130903296,2130903356,2130903368,2130903438,2130903439,2130903440,2130903441,2130903442,2130903443,2130903444,2130903445,2130903446,2130903447,2130903448,2130903449,2130903450,2130903452,2130903453,2130903454,2130903455,2130903456,2130903475,2130903564,2130903565,2130903566,2130903567,2130903568,2130903569,2130903570,2130903571,2130903572,2130903573,2130903574,2130903575,2130903576,2130903577,2130903578,2130903579,2130903580,2130903581,2130903583,2130903584,2130903585,2130903586,2130903587,2130903588,2130903589,2130903590,2130903591,2130903592,2130903593,2130903594,2130903595,2130903596,2130903597,2130903598,2130903599,2130903600,2130903601,2130903602,2130903603,2130903604,2130903606,2130903607,2130903608,2130903609,2130903611,2130903612,2130903613,2130903614,2130903615,2130903616,2130903617,2130903618,2130903619,2130903622,2130903628,2130903763,2130903764,2130903810,2130903817,2130903823,2130904247,2130904567,2130904569 };
    /**
     * ATTR_ARRAY_26 holds 11 upper-band values. Its run 2130903337 to 2130903346 skips 2130903343,
     * which appears in ATTR_ARRAY_1.
     */
    public static final int[] ATTR_ARRAY_26 = { 2130903114,2130903337,2130903338,2130903339,2130903340,2130903341,2130903342,2130903344,2130903345,2130903346,2130903723 };
    public static final int[] ATTR_ARRAY_27 = { 2130903112,2130903113,2130903137,2130903268,2130903373,2130903472,2130904325,2130904511 };
    /**
     * ATTR_ARRAY_28 is a run of seven, 2130903459 to 2130903465. The next numbers, 2130903466 and
     * 2130903467, appear in ATTR_ARRAY_29 instead.
     */
    public static final int[] ATTR_ARRAY_28 = { 2130903459,2130903460,2130903461,2130903462,2130903463,2130903464,2130903465 };
    /**
     * ATTR_ARRAY_29 splits evenly: five lower-band values, 16844082 to 16844144, then five
     * upper-band values ending at 2130904574.
     */
    public static final int[] ATTR_ARRAY_29 = { 16844082,16844083,16844095,16844143,16844144,2130903457,2130903466,2130903467,2130903468,2130904574 };
    /**
     * All 12 values of ATTR_ARRAY_30 are lower-band. Its last four form the run 16844048 to
     * 16844051.
     */
    public static final int[] ATTR_ARRAY_30 = { 16843165,16843166,16843169,16843170,16843171,16843172,16843265,16843275,16844048,16844049,16844050,16844051 };
    /**
     * The second value of ATTR_ARRAY_31, 16844052, is the number right after the last value of
     * ATTR_ARRAY_30. Its first value, 16843173, also opens ATTR_ARRAY_18.
     */
    public static final int[] ATTR_ARRAY_31 = { 16843173,16844052 };
    public static final int[] ATTR_ARRAY_32 = { 2130903104,2130903152,2130903174,2130903314,2130903334,2130903508,2130903509,2130903510,2130903511,2130903790,2130904281,2130904282,2130904283,2130904604 };
    /**
     * ATTR_ARRAY_33 holds 19 values: 12 lower-band ones, from 16843551 to 16843840, then seven
     * upper-band ones.
     */
    public static final int[] ATTR_ARRAY_33 = { 16843551,16843552,16843553,16843554,16843555,16843556,16843557,16843558,16843559,16843560,16843770,16843840,2130903336,2130903471,2130903763,2130903765,2130904565,2130904567,2130904569 };
    /**
     * ATTR_ARRAY_34 and ATTR_ARRAY_39 both hold 21 values and agree on their first 16. This array
     * ends with 2130904606 to 2130904610, while ATTR_ARRAY_39 ends with 2130904605 to 2130904609.
     * So 2130904606 sits at index 16 here but at index 17 there.
     */
    public static final int[] ATTR_ARRAY_34 = { 16843551,16843554,16843555,16843556,16843557,16843558,16843559,16843560,16843770,16843840,2130903336,2130903471,2130903763,2130903765,2130904567,2130904569,2130904606,2130904607,2130904608,2130904609,2130904610 };
    /**
     * ATTR_ARRAY_35, like ATTR_ARRAY_36 and ATTR_ARRAY_37 below and ATTR_ARRAY_4 above, is a
     * distinct zero-length array. Arrays.equals returns true between any two of them, but ==
     * returns false.
     */
    public static final int[] ATTR_ARRAY_35 = { };
    public static final int[] ATTR_ARRAY_36 = { };
    public static final int[] ATTR_ARRAY_37 = { };
    /**
     * ATTR_ARRAY_38 holds 12 upper-band values, including the run 2130903812 to 2130903815.
     */
    public static final int[] ATTR_ARRAY_38 = { 2130903336,2130903368,2130903471,2130903547,2130903765,2130903810,2130903812,2130903813,2130903814,2130903815,2130904319,2130904567 };
    /**
     * ATTR_ARRAY_39 differs from ATTR_ARRAY_34 only in its tail. Here 2130904605 begins the run
     * and 2130904610 is absent.
     */
    public static final int[] ATTR_ARRAY_39 = { 16843551,16843554,16843555,16843556,16843557,16843558,16843559,16843560,16843770,16843840,2130903336,2130903471,2130903763,2130903765,2130904567,2130904569,2130904605,2130904606,2130904607,2130904608,2130904609 };
    /**
     * ATTR_ARRAY_40 holds 13 upper-band values, with two three-value runs: 2130904571 to
     * 2130904573 and 2130904599 to 2130904601.
     */
    public static final int[] ATTR_ARRAY_40 = { 2130903471,2130903765,2130903766,2130903767,2130903782,2130903784,2130903785,2130904571,2130904572,2130904573,2130904599,2130904600,2130904601 };
    /**
     * ATTR_ARRAY_41 lists 2130903597 and then 2130903599, leaving out 2130903598. That value is
     * present in ATTR_ARRAY_20 and ATTR_ARRAY_60.
     */
    public static final int[] ATTR_ARRAY_41 = { 16842948,16842996,16842997,16842999,16843000,16843001,16843002,16843701,16843702,2130903138,2130903139,2130903140,2130903206,2130903295,2130903296,2130903475,2130903564,2130903565,2130903566,2130903567,2130903568,2130903569,2130903570,2130903571,2130903572,2130903573,2130903574,2130903575,2130903576,2130903577,2130903578,2130903579,2130903580,2130903581,2130903582,2130903583,2130903584,2130903585,2130903586,2130903587,2130903588,2130903589,2130903590,2130903591,2130903592,2130903593,2130903594,2130903595,2130903596,2130903597,2130903599,2130903600,2130903601,2130903602,2130903603,2130903604,2130903605,2130903606,2130903607,2130903608,2130903609,2130903611,2130903612,2130903613,2130903614,2130903615,2130903616,2130903617,2130903618,2130903619,2130903622,2130903628,2130903714,2130903718,2130903729,2130903733 };
    public static final int[] ATTR_ARRAY_42 = { 16842927,16842948,16843046,16843047,16843048,2130903361,2130903363,2130903719,2130904310 };
    public static final int[] ATTR_ARRAY_43 = { 16842931,16842996,16842997,16843137 };
    public static final int[] ATTR_ARRAY_44 = { 16843436,16843437 };
    public static final int[] ATTR_ARRAY_45 = { 16842766,16842960,16843156,16843230,16843231,16843232 };
    /**
     * ATTR_ARRAY_46 holds 23 values and contains each value of ATTR_ARRAY_45 except 16843232. In
     * that gap it has the run 16843233 to 16843237 instead.
     */
    public static final int[] ATTR_ARRAY_46 = { 16842754,16842766,16842960,16843014,16843156,16843230,16843231,16843233,16843234,16843235,16843236,16843237,16843375,2130903071,2130903091,2130903093,2130903103,2130903299,2130903502,2130903503,2130903781,2130904308,2130904552 };
    public static final int[] ATTR_ARRAY_47 = { 16842926,16843052,16843053,16843054,16843055,16843056,16843057,2130903831,2130904418 };
    /**
     * ATTR_ARRAY_48 is the run 2130903734 to 2130903739. Since 2130903739 − 2130903734 = 5, it
     * holds six values.
     */
    public static final int[] ATTR_ARRAY_48 = { 2130903734,2130903735,2130903736,2130903737,2130903738,2130903739 };
    public static final int[] ATTR_ARRAY_49 = { 2130903106,2130903107,2130903368,2130903762,2130903764,2130903810,2130904245,2130904246,2130904247,2130904567 };
    /**
     * ATTR_ARRAY_50 is the run 2130903752 to 2130903759, eight values at indexes 0 to 7.
     */
    public static final int[] ATTR_ARRAY_50 = { 2130903752,2130903753,2130903754,2130903755,2130903756,2130903757,2130903758,2130903759 };
    public static final int[] ATTR_ARRAY_51 = { 2130903783,2130903786 };
    /**
     * ATTR_ARRAY_52 holds 25 values: nine lower-band, then 16 upper-band. The upper-band part
     * includes the runs 2130904488 to 2130904492, 2130904500 to 2130904503 and 2130904505 to
     * 2130904508.
     */
    public static final int[] ATTR_ARRAY_52 = { 16842901,16842902,16842903,16842904,16842927,16843087,16843108,16843692,16844085,2130903153,2130903154,2130904284,2130904488,2130904489,2130904490,2130904491,2130904492,2130904500,2130904501,2130904502,2130904503,2130904505,2130904506,2130904507,2130904508 };
    public static final int[] ATTR_ARRAY_53 = { 2130903110,2130903335,2130903556,2130903740,2130903763,2130904312 };
    public static final int[] ATTR_ARRAY_54 = { 2130903351,2130903557 };
    /**
     * ATTR_ARRAY_55 is the run 2130904462 to 2130904464. The number just below it, 2130904461, is
     * the second value of ATTR_ARRAY_56.
     */
    public static final int[] ATTR_ARRAY_55 = { 2130904462,2130904463,2130904464 };
    public static final int[] ATTR_ARRAY_56 = { 2130903249,2130904461 };
    /**
     * ATTR_ARRAY_57 holds 19 values and contains the run 2130904333 to 2130904337. The next
     * number, 2130904338, appears in ATTR_ARRAY_11.
     */
    public static final int[] ATTR_ARRAY_57 = { 2130903115,2130903365,2130903366,2130903367,2130903631,2130903710,2130903717,2130903768,2130903777,2130903788,2130904280,2130904333,2130904334,2130904335,2130904336,2130904337,2130904553,2130904554,2130904555 };
    public static final int[] ATTR_ARRAY_58 = { 16843126,16843465,2130903789 };
    public static final int[] ATTR_ARRAY_59 = { 2130904407 };
    /**
     * Each of the five values of ATTR_ARRAY_60 also appears in ATTR_ARRAY_20.
     */
    public static final int[] ATTR_ARRAY_60 = { 16842972,16843551,2130903598,2130903763,2130904602 };
    public static final int[] ATTR_ARRAY_61 = { 2130903791,2130903797 };
    /**
     * ATTR_ARRAY_62 holds 17 values: four lower-band, then 13 upper-band.
     */
    public static final int[] ATTR_ARRAY_62 = { 16842970,16843039,16843296,16843364,2130903254,2130903290,2130903352,2130903474,2130903504,2130903555,2130904248,2130904249,2130904288,2130904289,2130904419,2130904428,2130904603 };
    public static final int[] ATTR_ARRAY_63 = { 16842930,16843126,16843131,16843362,2130903826 };
    public static final int[] ATTR_ARRAY_64 = { 16842960,2130903297 };
    /**
     * ATTR_ARRAY_65 repeats the contents of ATTR_ARRAY_8 as a separate object, so an element write
     * through either field leaves the other unchanged.
     */
    public static final int[] ATTR_ARRAY_65 = { 16843036,16843156,16843157,16843158,16843532,16843533 };
    public static final int[] ATTR_ARRAY_66 = { 16843161 };
    /**
     * ATTR_ARRAY_67 holds the single value 2130903353, valid only at index 0.
     */
    public static final int[] ATTR_ARRAY_67 = { 2130903353 };
    public static final int[] ATTR_ARRAY_68 = { 16843044,16843045,16843074,2130904313,2130904332,2130904430,2130904431,2130904433,2130904517,2130904518,2130904519,2130904556,2130904563,2130904564 };
    /**
     * ATTR_ARRAY_69 holds 16 values: 12 lower-band, then four upper-band. All four upper-band
     * values also appear in ATTR_ARRAY_14.
     */
    public static final int[] ATTR_ARRAY_69 = { 16842901,16842902,16842903,16842904,16842906,16842907,16843105,16843106,16843107,16843108,16843692,16844165,2130903458,2130903467,2130904465,2130904499 };
    /**
     * ATTR_ARRAY_70 holds 14 values. It shares 2130903153, 2130903154, 2130904500 and 2130904501
     * with ATTR_ARRAY_52.
     */
    public static final int[] ATTR_ARRAY_70 = { 16842901,16842902,16842903,16843087,16843105,16843106,16843107,16843108,16843692,2130903153,2130903154,2130904496,2130904500,2130904501 };
    /**
     * ATTR_ARRAY_71 holds 30 values, only the first two of them lower-band. It ends with the eight
     * consecutive numbers 2130904533 to 2130904540.
     */
    public static final int[] ATTR_ARRAY_71 = { 16842927,16843072,2130903181,2130903262,2130903263,2130903300,2130903301,2130903302,2130903303,2130903304,2130903305,2130903651,2130903652,2130903712,2130903720,2130903771,2130903772,2130903826,2130904420,2130904422,2130904423,2130904529,2130904533,2130904534,2130904535,2130904536,2130904537,2130904538,2130904539,2130904540 };
    /**
     * Each of the 12 values of ATTR_ARRAY_72 also appears in ATTR_ARRAY_33, which holds 19. The
     * extra seven there are 16843551 and six upper-band values.
     */
    public static final int[] ATTR_ARRAY_72 = { 16843552,16843553,16843554,16843555,16843556,16843557,16843558,16843559,16843560,16843770,16843840,2130904565 };
    /**
     * ATTR_ARRAY_73 and ATTR_ARRAY_78 both start with 16842960. They also share 2130903381,
     * 2130903760, 2130903810 and 2130904566.
     */
    public static final int[] ATTR_ARRAY_73 = { 16842960,2130903122,2130903293,2130903294,2130903381,2130903557,2130903760,2130903810,2130904400,2130904566,2130904568 };
    /**
     * ATTR_ARRAY_74 opens with 2130903297, the second value of ATTR_ARRAY_64, then continues with
     * the run 2130904262 to 2130904265.
     */
    public static final int[] ATTR_ARRAY_74 = { 2130903297,2130904262,2130904263,2130904264,2130904265 };
    /**
     * The first value of ATTR_ARRAY_75, 16842752, is the smallest value in any array here.
     */
    public static final int[] ATTR_ARRAY_75 = { 16842752,16842970,2130903793,2130903796,2130904509 };
    public static final int[] ATTR_ARRAY_76 = { 16842964,2130903132,2130903133 };
    /**
     * ATTR_ARRAY_77 holds three lower-band values. Its 16842994 also opens ATTR_ARRAY_7.
     */
    public static final int[] ATTR_ARRAY_77 = { 16842960,16842994,16842995 };
    /**
     * ATTR_ARRAY_78 holds 15 values: one lower-band, then 14 upper-band.
     */
    public static final int[] ATTR_ARRAY_78 = { 16842960,2130903056,2130903057,2130903248,2130903381,2130903505,2130903506,2130903760,2130903765,2130903787,2130903810,2130904300,2130904566,2130904591,2130904598 };
    /**
     * ATTR_ARRAY_79 holds the single value 2130903292, which also appears inside ATTR_ARRAY_21.
     * This is the last field the class initializer creates.
     */
    public static final int[] ATTR_ARRAY_79 = { 2130903292 };
        
}
