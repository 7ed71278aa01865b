/*
 * Holds fixed integer tables and no logic: 236 int fields with small positions from 0 to 64, and
 * 130 int arrays that each hold a set of ids. The static initializer assigns every field once,
 * when the class is first initialized, and other code reads the fields directly. A position only
 * works against an array holding more entries than its value, so a set and the positions read from
 * it must be edited together. Every field is a blank final filled in the static block, so none is
 * a compile-time constant and readers get these values at run time.
 */
package app.resources3;

/**
 * Sets of attribute ids for styled views, and the positions of single attributes within those sets.
 */
public final class ResourceIds {
  /**
   * The attrIndex fields are zero-based offsets, not ids. 0 selects the first entry of an array,
   * and a value n can only be read from an array with at least n + 1 entries. Each is declared
   * without an initializer, which makes it a blank final. The compiler therefore demands exactly
   * one assignment to it in the static block, and a missing or second assignment is a compile
   * error.
   */
  public static final int attrIndex1;
  public static final int attrIndex2;
  public static final int attrIndex3;
  public static final int attrIndex4;
  public static final int attrIndex5;
  public static final int attrIndex6;
  public static final int attrIndex7;
  public static final int attrIndex8;
  public static final int attrIndex9;
  public static final int attrIndex10;
  public static final int attrIndex11;
  public static final int attrIndex12;
  public static final int attrIndex13;
  public static final int attrIndex14;
  public static final int attrIndex15;
  public static final int attrIndex16;
  public static final int attrIndex17;
  public static final int attrIndex18;
  public static final int attrIndex19;
  public static final int attrIndex20;
  public static final int attrIndex21;
  public static final int attrIndex22;
  public static final int attrIndex23;
  public static final int attrIndex24;
  public static final int attrIndex25;
  public static final int attrIndex26;
  public static final int attrIndex27;
  public static final int attrIndex28;
  public static final int attrIndex29;
  public static final int attrIndex30;
  public static final int attrIndex31;
  public static final int attrIndex32;
  public static final int attrIndex33;
  public static final int attrIndex34;
  public static final int attrIndex35;
  public static final int attrIndex36;
  public static final int attrIndex37;
  public static final int attrIndex38;
  public static final int attrIndex39;
  public static final int attrIndex40;
  public static final int attrIndex41;
  public static final int attrIndex42;
  public static final int attrIndex43;
  public static final int attrIndex44;
  public static final int attrIndex45;
  public static final int attrIndex46;
  public static final int attrIndex47;
  public static final int attrIndex48;
  public static final int attrIndex49;
  public static final int attrIndex50;
  public static final int attrIndex51;
  public static final int attrIndex52;
  public static final int attrIndex53;
  public static final int attrIndex54;
  public static final int attrIndex55;
  public static final int attrIndex56;
  public static final int attrIndex57;
  public static final int attrIndex58;
  public static final int attrIndex59;
  public static final int attrIndex60;
  public static final int attrIndex61;
  public static final int attrIndex62;
  public static final int attrIndex63;
  public static final int attrIndex64;
  public static final int attrIndex65;
  public static final int attrIndex66;
  public static final int attrIndex67;
  public static final int attrIndex68;
  public static final int attrIndex69;
  public static final int attrIndex70;
  public static final int attrIndex71;
  public static final int attrIndex72;
  public static final int attrIndex73;
  public static final int attrIndex74;
  public static final int attrIndex75;
  public static final int attrIndex76;
  public static final int attrIndex77;
  public static final int attrIndex78;
  public static final int attrIndex79;
  public static final int attrIndex80;
  public static final int attrIndex81;
  public static final int attrIndex82;
  public static final int attrIndex83;
  public static final int attrIndex84;
  public static final int attrIndex85;
  public static final int attrIndex86;
  public static final int attrIndex87;
  public static final int attrIndex88;
  public static final int attrIndex89;
  public static final int attrIndex90;
  public static final int attrIndex91;
  public static final int attrIndex92;
  public static final int attrIndex93;
  public static final int attrIndex94;
  public static final int attrIndex95;
  public static final int attrIndex96;
  public static final int attrIndex97;
  public static final int attrIndex98;
  public static final int attrIndex99;
  public static final int attrIndex100;
  public static final int attrIndex101;
  public static final int attrIndex102;
  public static final int attrIndex103;
  public static final int attrIndex104;
  public static final int attrIndex105;
  public static final int attrIndex106;
  public static final int attrIndex107;
  public static final int attrIndex108;
  public static final int attrIndex109;
  public static final int attrIndex110;
  public static final int attrIndex111;
  public static final int attrIndex112;
  public static final int attrIndex113;
  public static final int attrIndex114;
  public static final int attrIndex115;
  public static final int attrIndex116;
  public static final int attrIndex117;
  public static final int attrIndex118;
  public static final int attrIndex119;
  public static final int attrIndex120;
  public static final int attrIndex121;
  public static final int attrIndex122;
  public static final int attrIndex123;
  public static final int attrIndex124;
  public static final int attrIndex125;
  public static final int attrIndex126;
  public static final int attrIndex127;
  public static final int attrIndex128;
  public static final int attrIndex129;
  public static final int attrIndex130;
  public static final int attrIndex131;
  public static final int attrIndex132;
  public static final int attrIndex133;
  public static final int attrIndex134;
  public static final int attrIndex135;
  public static final int attrIndex136;
  public static final int attrIndex137;
  public static final int attrIndex138;
  public static final int attrIndex139;
  public static final int attrIndex140;
  public static final int attrIndex141;
  public static final int attrIndex142;
  public static final int attrIndex143;
  public static final int attrIndex144;
  public static final int attrIndex145;
  public static final int attrIndex146;
  public static final int attrIndex147;
  public static final int attrIndex148;
  public static final int attrIndex149;
  public static final int attrIndex150;
  public static final int attrIndex151;
  public static final int attrIndex152;
  public static final int attrIndex153;
  public static final int attrIndex154;
  public static final int attrIndex155;
  public static final int attrIndex156;
  public static final int attrIndex157;
  public static final int attrIndex158;
  public static final int attrIndex159;
  public static final int attrIndex160;
  public static final int attrIndex161;
  public static final int attrIndex162;
  public static final int attrIndex163;
  public static final int attrIndex164;
  public static final int attrIndex165;
  public static final int attrIndex166;
  public static final int attrIndex167;
  public static final int attrIndex168;
  public static final int attrIndex169;
  public static final int attrIndex170;
  public static final int attrIndex171;
  public static final int attrIndex172;
  public static final int attrIndex173;
  public static final int attrIndex174;
  public static final int attrIndex175;
  public static final int attrIndex176;
  public static final int attrIndex177;
  public static final int attrIndex178;
  public static final int attrIndex179;
  public static final int attrIndex180;
  public static final int attrIndex181;
  public static final int attrIndex182;
  public static final int attrIndex183;
  public static final int attrIndex184;
  public static final int attrIndex185;
  public static final int attrIndex186;
  public static final int attrIndex187;
  public static final int attrIndex188;
  public static final int attrIndex189;
  public static final int attrIndex190;
  public static final int attrIndex191;
  public static final int attrIndex192;
  public static final int attrIndex193;
  public static final int attrIndex194;
  public static final int attrIndex195;
  public static final int attrIndex196;
  public static final int attrIndex197;
  public static final int attrIndex198;
  public static final int attrIndex199;
  public static final int attrIndex200;
  public static final int attrIndex201;
  public static final int attrIndex202;
  public static final int attrIndex203;
  public static final int attrIndex204;
  public static final int attrIndex205;
  public static final int attrIndex206;
  public static final int attrIndex207;
  public static final int attrIndex208;
  public static final int attrIndex209;
  public static final int attrIndex210;
  public static final int attrIndex211;
  public static final int attrIndex212;
  public static final int attrIndex213;
  public static final int attrIndex214;
  public static final int attrIndex215;
  public static final int attrIndex216;
  public static final int attrIndex217;
  public static final int attrIndex218;
  public static final int attrIndex219;
  public static final int attrIndex220;
  public static final int attrIndex221;
  public static final int attrIndex222;
  public static final int attrIndex223;
  public static final int attrIndex224;
  public static final int attrIndex225;
  public static final int attrIndex226;
  public static final int attrIndex227;
  public static final int attrIndex228;
  public static final int attrIndex229;
  public static final int attrIndex230;
  public static final int attrIndex231;
  public static final int attrIndex232;
  public static final int attrIndex233;
  public static final int attrIndex234;
  public static final int attrIndex235;
  /**
   * A new position field goes after this one and needs its own assignment in the static block. The
   * number in a name carries no value: attrIndex1 holds 13, not 1, and two fields may hold the
   * same position.
   */
  public static final int attrIndex236;
  /**
   * The attrSet arrays are the tables that positions index into. final fixes only the reference,
   * not the contents. Each array is one shared object, so a store into any element would change
   * that set for every reader, and the arrays must be treated as read-only. A set's length bounds
   * which positions can be used with it.
   */
  public static final int[] attrSet1;
  public static final int[] attrSet2;
  public static final int[] attrSet3;
  public static final int[] attrSet4;
  public static final int[] attrSet5;
  public static final int[] attrSet6;
  public static final int[] attrSet7;
  public static final int[] attrSet8;
  public static final int[] attrSet9;
  public static final int[] attrSet10;
  public static final int[] attrSet11;
  public static final int[] attrSet12;
  public static final int[] attrSet13;
  public static final int[] attrSet14;
  public static final int[] attrSet15;
  public static final int[] attrSet16;
  public static final int[] attrSet17;
  public static final int[] attrSet18;
  public static final int[] attrSet19;
  public static final int[] attrSet20;
  public static final int[] attrSet21;
  public static final int[] attrSet22;
  public static final int[] attrSet23;
  public static final int[] attrSet24;
  public static final int[] attrSet25;
  public static final int[] attrSet26;
  public static final int[] attrSet27;
  public static final int[] attrSet28;
  public static final int[] attrSet29;
  public static final int[] attrSet30;
  public static final int[] attrSet31;
  public static final int[] attrSet32;
  public static final int[] attrSet33;
  public static final int[] attrSet34;
  public static final int[] attrSet35;
  public static final int[] attrSet36;
  public static final int[] attrSet37;
  public static final int[] attrSet38;
  public static final int[] attrSet39;
  public static final int[] attrSet40;
  public static final int[] attrSet41;
  public static final int[] attrSet42;
  public static final int[] attrSet43;
  public static final int[] attrSet44;
  public static final int[] attrSet45;
  public static final int[] attrSet46;
  public static final int[] attrSet47;
  public static final int[] attrSet48;
  public static final int[] attrSet49;
  public static final int[] attrSet50;
  public static final int[] attrSet51;
  public static final int[] attrSet52;
  public static final int[] attrSet53;
  public static final int[] attrSet54;
  public static final int[] attrSet55;
  public static final int[] attrSet56;
  public static final int[] attrSet57;
  public static final int[] attrSet58;
  public static final int[] attrSet59;
  public static final int[] attrSet60;
  public static final int[] attrSet61;
  public static final int[] attrSet62;
  public static final int[] attrSet63;
  public static final int[] attrSet64;
  public static final int[] attrSet65;
  public static final int[] attrSet66;
  public static final int[] attrSet67;
  public static final int[] attrSet68;
  public static final int[] attrSet69;
  public static final int[] attrSet70;
  public static final int[] attrSet71;
  public static final int[] attrSet72;
  public static final int[] attrSet73;
  public static final int[] attrSet74;
  public static final int[] attrSet75;
  public static final int[] attrSet76;
  public static final int[] attrSet77;
  public static final int[] attrSet78;
  public static final int[] attrSet79;
  public static final int[] attrSet80;
  public static final int[] attrSet81;
  public static final int[] attrSet82;
  public static final int[] attrSet83;
  public static final int[] attrSet84;
  public static final int[] attrSet85;
  public static final int[] attrSet86;
  public static final int[] attrSet87;
  public static final int[] attrSet88;
  public static final int[] attrSet89;
  public static final int[] attrSet90;
  public static final int[] attrSet91;
  public static final int[] attrSet92;
  public static final int[] attrSet93;
  public static final int[] attrSet94;
  public static final int[] attrSet95;
  public static final int[] attrSet96;
  public static final int[] attrSet97;
  public static final int[] attrSet98;
  public static final int[] attrSet99;
  public static final int[] attrSet100;
  public static final int[] attrSet101;
  public static final int[] attrSet102;
  public static final int[] attrSet103;
  public static final int[] attrSet104;
  public static final int[] attrSet105;
  public static final int[] attrSet106;
  public static final int[] attrSet107;
  public static final int[] attrSet108;
  public static final int[] attrSet109;
  public static final int[] attrSet110;
  public static final int[] attrSet111;
  public static final int[] attrSet112;
  public static final int[] attrSet113;
  public static final int[] attrSet114;
  public static final int[] attrSet115;
  public static final int[] attrSet116;
  public static final int[] attrSet117;
  public static final int[] attrSet118;
  public static final int[] attrSet119;
  public static final int[] attrSet120;
  public static final int[] attrSet121;
  public static final int[] attrSet122;
  public static final int[] attrSet123;
  public static final int[] attrSet124;
  public static final int[] attrSet125;
  public static final int[] attrSet126;
  public static final int[] attrSet127;
  public static final int[] attrSet128;
  public static final int[] attrSet129;
  /**
   * Last set field. As with the positions, a new set needs a matching assignment below. If that
   * assignment is left out, the class does not compile; the field is never left null at run time.
   */
  public static final int[] attrSet130;

  static {
    // The JVM runs this block once, under its class-initialization lock, on the first read of any
    // field here. None of the fields is a constant variable, so any read triggers it. Every thread
    // that then reads a field sees the value set here. Because these are run-time values, they
    // also cannot appear as case labels in a switch.
    attrIndex1 = 13;
    // Position 0 names the first entry of any non-empty set. It is the only valid position for
    // one-entry sets such as attrSet2, attrSet3 or attrSet129. In the empty attrSet4, even 0 is
    // out of range.
    attrIndex2 = 0;
    attrIndex3 = 9;
    attrIndex4 = 4;
    attrIndex5 = 14;
    attrIndex6 = 6;
    // 36 needs a set of at least 37 entries. attrSet26, with 42 entries, accepts 0 to 41. A set
    // like attrSet5, with six entries, would throw ArrayIndexOutOfBoundsException at the read,
    // because positions are checked only when an array is indexed, never when they are assigned.
    attrIndex7 = 36;
    attrIndex8 = 2;
    // attrIndex9 repeats the 13 of attrIndex1, and repeats do no harm. A position has meaning only
    // together with the array it is applied to, so equal numbers in two fields do not link them,
    // and changing one does not require changing the other.
    attrIndex9 = 13;
    attrIndex10 = 16;
    attrIndex11 = 2;
    attrIndex12 = 0;
    attrIndex13 = 7;
    // 57 needs a set of 58 or more entries. attrSet18 (127 entries) and attrSet120 (65) are long
    // enough; attrSet26 (42) is not.
    attrIndex14 = 57;
    attrIndex15 = 1;
    attrIndex16 = 15;
    attrIndex17 = 0;
    attrIndex18 = 19;
    attrIndex19 = 5;
    attrIndex20 = 18;
    attrIndex21 = 0;
    attrIndex22 = 3;
    attrIndex23 = 5;
    attrIndex24 = 2;
    attrIndex25 = 32;
    attrIndex26 = 7;
    attrIndex27 = 1;
    attrIndex28 = 1;
    attrIndex29 = 12;
    attrIndex30 = 16;
    attrIndex31 = 38;
    attrIndex32 = 2;
    attrIndex33 = 19;
    attrIndex34 = 0;
    attrIndex35 = 20;
    attrIndex36 = 0;
    attrIndex37 = 2;
    attrIndex38 = 30;
    attrIndex39 = 1;
    attrIndex40 = 19;
    attrIndex41 = 16;
    attrIndex42 = 7;
    attrIndex43 = 9;
    attrIndex44 = 6;
    attrIndex45 = 16;
    // 45 cannot be read from attrSet26, whose 42 entries stop at position 41. This offset needs an
    // array of at least 46 entries.
    attrIndex46 = 45;
    attrIndex47 = 29;
    attrIndex48 = 0;
    attrIndex49 = 18;
    attrIndex50 = 42;
    attrIndex51 = 9;
    attrIndex52 = 29;
    attrIndex53 = 8;
    attrIndex54 = 14;
    attrIndex55 = 1;
    attrIndex56 = 9;
    attrIndex57 = 3;
    attrIndex58 = 14;
    attrIndex59 = 0;
    attrIndex60 = 6;
    attrIndex61 = 47;
    attrIndex62 = 1;
    attrIndex63 = 1;
    // Neighbouring fields need not hold neighbouring or ordered values: attrIndex64 is 60 and
    // attrIndex65 is 59. Code must not assume the values grow with the field suffix or derive one
    // field from another.
    attrIndex64 = 60;
    attrIndex65 = 59;
    attrIndex66 = 0;
    attrIndex67 = 3;
    attrIndex68 = 28;
    attrIndex69 = 1;
    attrIndex70 = 9;
    attrIndex71 = 11;
    attrIndex72 = 13;
    attrIndex73 = 58;
    // Position 1 is the second entry. It fails on any one-entry set, such as attrSet22 or
    // attrSet95, where only position 0 exists.
    attrIndex74 = 1;
    attrIndex75 = 20;
    attrIndex76 = 9;
    attrIndex77 = 7;
    attrIndex78 = 3;
    attrIndex79 = 50;
    attrIndex80 = 43;
    attrIndex81 = 31;
    attrIndex82 = 1;
    attrIndex83 = 5;
    attrIndex84 = 1;
    attrIndex85 = 52;
    attrIndex86 = 14;
    attrIndex87 = 4;
    attrIndex88 = 5;
    attrIndex89 = 10;
    attrIndex90 = 2;
    attrIndex91 = 6;
    attrIndex92 = 0;
    attrIndex93 = 15;
    attrIndex94 = 0;
    attrIndex95 = 34;
    attrIndex96 = 35;
    attrIndex97 = 1;
    attrIndex98 = 24;
    attrIndex99 = 63;
    attrIndex100 = 0;
    attrIndex101 = 0;
    attrIndex102 = 32;
    attrIndex103 = 1;
    attrIndex104 = 1;
    attrIndex105 = 40;
    attrIndex106 = 6;
    attrIndex107 = 44;
    attrIndex108 = 24;
    attrIndex109 = 30;
    attrIndex110 = 8;
    attrIndex111 = 12;
    attrIndex112 = 1;
    attrIndex113 = 3;
    attrIndex114 = 5;
    attrIndex115 = 8;
    attrIndex116 = 21;
    attrIndex117 = 40;
    attrIndex118 = 5;
    attrIndex119 = 15;
    attrIndex120 = 41;
    attrIndex121 = 3;
    attrIndex122 = 1;
    attrIndex123 = 39;
    attrIndex124 = 2;
    attrIndex125 = 1;
    attrIndex126 = 4;
    attrIndex127 = 8;
    attrIndex128 = 0;
    attrIndex129 = 0;
    attrIndex130 = 9;
    attrIndex131 = 4;
    attrIndex132 = 27;
    attrIndex133 = 25;
    attrIndex134 = 28;
    attrIndex135 = 23;
    attrIndex136 = 2;
    // 64 is the largest position in this block, so reading it requires 65 or more entries.
    // attrSet120 holds exactly 65, so there 64 reaches the last entry and anything higher falls
    // off the end. attrSet18, with 127 entries, would still have room.
    attrIndex137 = 64;
    attrIndex138 = 17;
    attrIndex139 = 20;
    attrIndex140 = 53;
    attrIndex141 = 23;
    attrIndex142 = 4;
    attrIndex143 = 6;
    attrIndex144 = 9;
    attrIndex145 = 61;
    attrIndex146 = 3;
    attrIndex147 = 10;
    attrIndex148 = 13;
    attrIndex149 = 0;
    attrIndex150 = 11;
    attrIndex151 = 22;
    attrIndex152 = 2;
    attrIndex153 = 11;
    attrIndex154 = 25;
    attrIndex155 = 2;
    attrIndex156 = 0;
    attrIndex157 = 39;
    attrIndex158 = 6;
    attrIndex159 = 36;
    attrIndex160 = 37;
    attrIndex161 = 0;
    attrIndex162 = 8;
    attrIndex163 = 5;
    attrIndex164 = 33;
    attrIndex165 = 11;
    attrIndex166 = 14;
    attrIndex167 = 10;
    attrIndex168 = 10;
    attrIndex169 = 0;
    attrIndex170 = 0;
    attrIndex171 = 3;
    attrIndex172 = 1;
    // 51 needs 52 or more entries. Among the sets counted in these comments, attrSet18, attrSet35
    // and attrSet120 have room, while attrSet26, with 42, does not.
    attrIndex173 = 51;
    attrIndex174 = 5;
    attrIndex175 = 12;
    attrIndex176 = 6;
    attrIndex177 = 49;
    attrIndex178 = 2;
    attrIndex179 = 1;
    attrIndex180 = 1;
    attrIndex181 = 3;
    attrIndex182 = 1;
    attrIndex183 = 2;
    attrIndex184 = 31;
    attrIndex185 = 0;
    attrIndex186 = 12;
    attrIndex187 = 3;
    attrIndex188 = 2;
    attrIndex189 = 2;
    attrIndex190 = 48;
    attrIndex191 = 37;
    attrIndex192 = 0;
    attrIndex193 = 8;
    attrIndex194 = 0;
    attrIndex195 = 1;
    attrIndex196 = 10;
    attrIndex197 = 4;
    attrIndex198 = 15;
    attrIndex199 = 0;
    attrIndex200 = 8;
    attrIndex201 = 41;
    attrIndex202 = 7;
    attrIndex203 = 1;
    attrIndex204 = 4;
    attrIndex205 = 27;
    attrIndex206 = 4;
    attrIndex207 = 26;
    attrIndex208 = 62;
    attrIndex209 = 7;
    attrIndex210 = 7;
    attrIndex211 = 8;
    attrIndex212 = 6;
    attrIndex213 = 5;
    attrIndex214 = 4;
    attrIndex215 = 0;
    attrIndex216 = 22;
    attrIndex217 = 2;
    attrIndex218 = 26;
    attrIndex219 = 0;
    attrIndex220 = 34;
    attrIndex221 = 17;
    attrIndex222 = 35;
    attrIndex223 = 0;
    attrIndex224 = 33;
    attrIndex225 = 2;
    attrIndex226 = 54;
    attrIndex227 = 6;
    attrIndex228 = 7;
    attrIndex229 = 12;
    attrIndex230 = 46;
    attrIndex231 = 21;
    attrIndex232 = 7;
    attrIndex233 = 0;
    attrIndex234 = 2;
    attrIndex235 = 4;
    // Last position. None of these values is computed from another field or from an array length,
    // so the assignments can be reordered freely. However, inserting or removing an entry in a set
    // below shifts every later entry of that set and changes what existing positions read there.
    attrIndex236 = 1;
    // Each array literal here builds a fresh array when the block runs. attrSet1 holds 29 ids in
    // increasing order, so its valid positions are 0 through 28. Its first two ids also open
    // attrSet5, at the same positions 0 and 1.
    attrSet1 = new int[]{2130903123, 2130903130, 2130903131, 2130903300, 2130903301, 2130903302, 2130903303, 2130903304,
        2130903305, 2130903343, 2130903360, 2130903361, 2130903385, 2130903479, 2130903486, 2130903492,
        2130903493, 2130903496, 2130903513, 2130903531, 2130903651, 2130903774, 2130903826, 2130903834,
        2130903835, 2130904420, 2130904424, 2130904529, 2130904541};
    // A one-entry set, so only position 0 is valid. Its id 16842931 also sits at position 0 of
    // attrSet40 and attrSet62. Those are separate arrays, so equal content is not shared storage,
    // and editing one leaves the others unchanged.
    attrSet2 = new int[]{16842931};
    attrSet3 = new int[]{16843071};
    // An empty set. No position is valid in it, not even 0, so any indexed read throws
    // ArrayIndexOutOfBoundsException. It is a real array rather than null, so its length, 0, can
    // still be read, and a loop over it simply does nothing.
    attrSet4 = new int[0];
    // The same id can sit at different positions in different sets. 2130903479 is at position 13
    // in attrSet1 but at position 3 here, so a position taken from one set cannot be reused on
    // another, even when both contain the id.
    attrSet5 = new int[]{2130903123, 2130903130, 2130903261, 2130903479, 2130904424, 2130904541};
    attrSet6 = new int[]{2130903408, 2130903519};
    attrSet7 = new int[]{16842994, 2130903182, 2130903183, 2130903639, 2130903640, 2130903769, 2130904314, 2130904316};
    attrSet8 = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
    attrSet9 = new int[]{16842960, 16843161};
    // 16843161 is at position 0 here and at position 1 in attrSet9. It is also the only entry of
    // attrSet112. Positions belong to a set, not to an id.
    attrSet10 = new int[]{16843161, 16843849, 16843850, 16843851};
    attrSet11 = new int[]{16842964, 16843919, 16844096, 2130903385, 2130903409, 2130903629, 2130903630, 2130904414};
    attrSet12 = new int[]{2130904408, 2130904409, 2130904411, 2130904412};
    attrSet13 = new int[]{2130903624, 2130903625};
    attrSet14 = new int[]{16843033, 2130904338, 2130904527, 2130904528};
    attrSet15 = new int[]{16843074, 2130904523, 2130904524, 2130904525};
    attrSet16 = new int[]{16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
    // 22 entries, valid positions 0 to 21. It opens with 16842804, as attrSet16 does. Its last
    // four ids are also the last four of attrSet118, at positions 18 to 21 here and 12 to 15
    // there.
    attrSet17 = new int[]{16842804, 2130903117, 2130903118, 2130903119, 2130903120, 2130903121, 2130903369, 2130903370,
        2130903371, 2130903372, 2130903374, 2130903375, 2130903376, 2130903377, 2130903388, 2130903436,
        2130903458, 2130903467, 2130903554, 2130903632, 2130904465, 2130904499};
    // 127 entries, so positions 0 to 126 are valid. Entries are positional, so inserting an id in
    // the middle of this list moves every later entry up by one and changes what any position past
    // that point reads.
    attrSet18 = new int[]{16842839, 16842926, 2130903058, 2130903059, 2130903060, 2130903061, 2130903062, 2130903063,
        2130903064, 2130903065, 2130903066, 2130903067, 2130903068, 2130903069, 2130903070, 2130903072,
        2130903073, 2130903074, 2130903075, 2130903076, 2130903077, 2130903078, 2130903079, 2130903080,
        2130903081, 2130903082, 2130903083, 2130903084, 2130903085, 2130903086, 2130903087, 2130903088,
        2130903089, 2130903090, 2130903095, 2130903097, 2130903098, 2130903099, 2130903100, 2130903116,
        2130903158, 2130903175, 2130903176, 2130903177, 2130903178, 2130903179, 2130903184, 2130903185,
        2130903210, 2130903219, 2130903269, 2130903270, 2130903271, 2130903272, 2130903273, 2130903274,
        2130903275, 2130903282, 2130903283, 2130903289, 2130903315, 2130903357, 2130903358, 2130903359,
        2130903362, 2130903364, 2130903379, 2130903380, 2130903382, 2130903383, 2130903384, 2130903492,
        2130903507, 2130903635, 2130903636, 2130903637, 2130903638, 2130903641, 2130903642, 2130903643,
        2130903644, 2130903645, 2130903646, 2130903647, 2130903648, 2130903649, 2130903802, 2130903803,
        2130903804, 2130903825, 2130903827, 2130904251, 2130904254, 2130904255, 2130904256, 2130904290,
        2130904293, 2130904294, 2130904295, 2130904326, 2130904327, 2130904432, 2130904476, 2130904478,
        2130904479, 2130904480, 2130904482, 2130904483, 2130904484, 2130904485, 2130904493, 2130904494,
        2130904547, 2130904548, 2130904549, 2130904550, 2130904597, 2130904611, 2130904612, 2130904613,
        2130904614, 2130904615, 2130904616, 2130904617, 2130904618, 2130904619, 2130904620};
    attrSet19 = new int[]{2130903124, 2130903134, 2130903136, 2130903494, 2130903713, 2130903780, 2130904596};
    attrSet20 = new int[]{16843065, 2130903484, 2130903514, 2130903730, 2130904307, 2130904309, 2130904557, 2130904560,
        2130904562};
    attrSet21 = new int[]{2130903132, 2130903385, 2130903421, 2130903422, 2130903423, 2130903424, 2130903425,
        2130903487, 2130903792, 2130903794, 2130903795};
    // A one-entry set, so position 0 is the only offset that can be read from it.
    attrSet22 = new int[]{2130903526};
    attrSet23 = new int[]{16843039, 16843840, 2130903132, 2130903143, 2130903144, 2130903145, 2130903146,
        2130903147, 2130903149, 2130903150, 2130903151, 2130903473, 2130903792, 2130903794, 2130903795,
        2130903798, 2130904301, 2130904304};
    attrSet24 = new int[]{2130903101};
    attrSet25 = new int[]{16843071, 16843072, 2130903188, 2130903189, 2130903190, 2130903192, 2130903193, 2130903194,
        2130903306, 2130903307, 2130903309, 2130903310, 2130903312};
    attrSet26 = new int[]{16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130903213, 2130903214,
        2130903217, 2130903218, 2130903220, 2130903221, 2130903222, 2130903224, 2130903225, 2130903226,
        2130903227, 2130903228, 2130903229, 2130903230, 2130903235, 2130903236, 2130903237, 2130903239,
        2130903254, 2130903255, 2130903256, 2130903257, 2130903258, 2130903259, 2130903260, 2130903399,
        2130903485, 2130903497, 2130903501, 2130904267, 2130904301, 2130904304, 2130904311, 2130904495,
        2130904504};
    attrSet27 = new int[]{2130903212, 2130903231, 2130903232, 2130903233, 2130904298, 2130904317, 2130904318};
    attrSet28 = new int[]{2130903515, 2130903517, 2130903518};
    attrSet29 = new int[]{2130903250, 2130903253};
    attrSet30 = new int[]{2130903251, 2130903705, 2130904299};
    attrSet31 = new int[]{2130903265, 2130903266, 2130903313, 2130903411, 2130903412, 2130903413, 2130903414, 2130903415,
        2130903416, 2130903417, 2130903420, 2130903469, 2130903716, 2130904285, 2130904287, 2130904415,
        2130904529, 2130904531, 2130904532, 2130904546};
    attrSet32 = new int[]{2130903562, 2130903563};
    attrSet33 = new int[]{16843173, 16843551, 16844359, 2130903102, 2130903550};
    attrSet34 = new int[]{16843015, 2130903180, 2130903186, 2130903187};
    // 124 entries. Its first 13 ids recur at the same positions in attrSet38, but attrSet38 then
    // inserts 16843189 and 16843190. As a result, 16843551 sits at position 13 here and at 15
    // there, and a position written for one of these sets reads a different id from the other.
    attrSet35 = new int[]{16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
        16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556,
        16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130903106, 2130903107,
        2130903138, 2130903139, 2130903140, 2130903206, 2130903295, 2130903296, 2130903368, 2130903438,
        2130903439, 2130903440, 2130903441, 2130903442, 2130903443, 2130903444, 2130903445, 2130903446,
        2130903447, 2130903448, 2130903449, 2130903450, 2130903452, 2130903453, 2130903454, 2130903455,
        2130903456, 2130903475, 2130903564, 2130903565, 2130903566, 2130903567, 2130903568, 2130903569,
        2130903570, 2130903571, 2130903572, 2130903573, 2130903574, 2130903575, 2130903576, 2130903577,
        2130903578, 2130903579, 2130903580, 2130903581, 2130903582, 2130903583, 2130903584, 2130903585,
        2130903586, 2130903587, 2130903588, 2130903589, 2130903590, 2130903591, 2130903592, 2130903593,
        2130903594, 2130903595, 2130903596, 2130903597, 2130903598, 2130903599, 2130903600, 2130903601,
        2130903602, 2130903603, 2130903604, 2130903605, 2130903606, 2130903607, 2130903608, 2130903609,
        2130903611, 2130903612, 2130903613, 2130903614, 2130903615, 2130903616, 2130903617, 2130903618,
        2130903619, 2130903622, 2130903628, 2130903763, 2130903764, 2130903810, 2130903817, 2130903823,
        2130904245, 2130904246, 2130904247, 2130904565, 2130904567, 2130904569, 2130904602};
    // Shares a long run of ids with attrSet35 and attrSet38 but starts differently, with 16842965
    // through 16842969 following the first id. Even the shared ids therefore sit at other
    // positions: 16842972 is at position 6 here but at 2 in attrSet35.
    attrSet36 = new int[]{16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16842996, 16842997,
        16842998, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843699,
        16843700, 16843701, 16843702, 16843840, 16844091, 16844092, 2130903138, 2130903139, 2130903140,
        2130903206, 2130903242, 2130903243, 2130903244, 2130903245, 2130903246, 2130903292, 2130903295,
        2130903296, 2130903438, 2130903439, 2130903440, 2130903441, 2130903442, 2130903443, 2130903444,
        2130903445, 2130903446, 2130903447, 2130903448, 2130903449, 2130903450, 2130903452, 2130903453,
        2130903454, 2130903455, 2130903456, 2130903475, 2130903556, 2130903564, 2130903565, 2130903566,
        2130903567, 2130903568, 2130903569, 2130903570, 2130903571, 2130903572, 2130903573, 2130903574,
        2130903575, 2130903576, 2130903577, 2130903578, 2130903579, 2130903580, 2130903581, 2130903582,
        2130903583, 2130903584, 2130903585, 2130903586, 2130903587, 2130903588, 2130903589, 2130903590,
        2130903591, 2130903592, 2130903593, 2130903594, 2130903595, 2130903596, 2130903597, 2130903598,
        2130903599, 2130903600, 2130903601, 2130903602, 2130903603, 2130903604, 2130903605, 2130903606,
        2130903607, 2130903608, 2130903609, 2130903611, 2130903612, 2130903613, 2130903614, 2130903615,
        2130903616, 2130903617, 2130903618, 2130903619, 2130903622, 2130903623, 2130903628};
    attrSet37 = new int[]{2130903298, 2130903822};
    attrSet38 = new int[]{16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
        16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554,
        16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840,
        2130903106, 2130903107, 2130903138, 2130903139, 2130903140, 2130903206, 2130903291, 2130903295,
        2130903296, 2130903356, 2130903368, 2130903438, 2130903439, 2130903440, 2130903441, 2130903442,
        2130903443, 2130903444, 2130903445, 2130903446, 2130903447, 2130903448, 2130903449, 2130903450,
        2130903452, 2130903453, 2130903454, 2130903455, 2130903456, 2130903475, 2130903564, 2130903565,
        2130903566, 2130903567, 2130903568, 2130903569, 2130903570, 2130903571, 2130903572, 2130903573,
        2130903574, 2130903575, 2130903576, 2130903577, 2130903578, 2130903579, 2130903580, 2130903581,
        2130903583, 2130903584, 2130903585, 2130903586, 2130903587, 2130903588, 2130903589, 2130903590,
        2130903591, 2130903592, 2130903593, 2130903594, 2130903595, 2130903596, 2130903597, 2130903598,
        2130903599, 2130903600, 2130903601, 2130903602, 2130903603, 2130903604, 2130903606, 2130903607,
        2130903608, 2130903609, 2130903611, 2130903612, 2130903613, 2130903614, 2130903615, 2130903616,
        2130903617, 2130903618, 2130903619, 2130903622, 2130903628, 2130903763, 2130903764, 2130903810,
        2130903817, 2130903823, 2130904247, 2130904567, 2130904569};
    attrSet39 = new int[]{2130903549, 2130904413};
    attrSet40 = new int[]{16842931, 2130903559, 2130903560, 2130903561, 2130903610, 2130903620, 2130903621};
    attrSet41 = new int[]{2130903114, 2130903337, 2130903338, 2130903339, 2130903340, 2130903341, 2130903342,
        2130903344, 2130903345, 2130903346, 2130903723};
    attrSet42 = new int[]{2130903112, 2130903113, 2130903137, 2130903268, 2130903373, 2130903472, 2130904325, 2130904511};
    attrSet43 = new int[]{2130903264, 2130903385, 2130903418, 2130903485, 2130904311, 2130904315};
    attrSet44 = new int[]{2130903141, 2130903142};
    attrSet45 = new int[]{16842766, 2130903132, 2130903133, 2130903155, 2130903385, 2130903399, 2130903426,
        2130903427, 2130903485, 2130903495, 2130903715, 2130903832, 2130904267, 2130904301, 2130904304,
        2130904311, 2130904592};
    // Holds only the first id of attrSet44. Position 0 reads the same value from both arrays,
    // while position 1 exists only in attrSet44.
    attrSet46 = new int[]{2130903141};
    attrSet47 = new int[]{2130903540, 2130903633};
    attrSet48 = new int[]{2130903459, 2130903460, 2130903461, 2130903462, 2130903463, 2130903464, 2130903465};
    attrSet49 = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130903457, 2130903466, 2130903467,
        2130903468, 2130904574};
    attrSet50 = new int[]{16843017, 16843264, 2130903470};
    attrSet51 = new int[]{16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048,
        16844049, 16844050, 16844051};
    attrSet52 = new int[]{16843173, 16844052};
    attrSet53 = new int[]{2130903104, 2130903152, 2130903174, 2130903314, 2130903334, 2130903508, 2130903509, 2130903510,
        2130903511, 2130903790, 2130904281, 2130904282, 2130904283, 2130904604};
    // These four ids also appear together in attrSet23, at positions 12 to 15 there rather than 0
    // to 3 here.
    attrSet54 = new int[]{2130903792, 2130903794, 2130903795, 2130903798};
    attrSet55 = new int[]{16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559,
        16843560, 16843770, 16843840, 2130903336, 2130903471, 2130903763, 2130903765, 2130904565, 2130904567,
        2130904569};
    // 21 entries, identical to attrSet58 through position 15. After that, this set lists
    // 2130904606 to 2130904610 while attrSet58 lists 2130904605 to 2130904609. So 2130904606 is at
    // position 16 here and at 17 there.
    attrSet56 = new int[]{16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
        16843840, 2130903336, 2130903471, 2130903763, 2130903765, 2130904567, 2130904569, 2130904606,
        2130904607, 2130904608, 2130904609, 2130904610};
    attrSet57 = new int[]{2130903336, 2130903368, 2130903471, 2130903547, 2130903765, 2130903810, 2130903812,
        2130903813, 2130903814, 2130903815, 2130904319, 2130904567};
    // Because of the one-step shift against attrSet56, the two sets cannot share positions above
    // 15, even though four of their trailing ids are the same.
    attrSet58 = new int[]{16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
        16843840, 2130903336, 2130903471, 2130903763, 2130903765, 2130904567, 2130904569, 2130904605,
        2130904606, 2130904607, 2130904608, 2130904609};
    attrSet59 = new int[]{2130903471, 2130903765, 2130903766, 2130903767, 2130903782, 2130903784, 2130903785, 2130904571,
        2130904572, 2130904573, 2130904599, 2130904600, 2130904601};
    attrSet60 = new int[]{16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702,
        2130903138, 2130903139, 2130903140, 2130903206, 2130903295, 2130903296, 2130903475, 2130903564,
        2130903565, 2130903566, 2130903567, 2130903568, 2130903569, 2130903570, 2130903571, 2130903572,
        2130903573, 2130903574, 2130903575, 2130903576, 2130903577, 2130903578, 2130903579, 2130903580,
        2130903581, 2130903582, 2130903583, 2130903584, 2130903585, 2130903586, 2130903587, 2130903588,
        2130903589, 2130903590, 2130903591, 2130903592, 2130903593, 2130903594, 2130903595, 2130903596,
        2130903597, 2130903599, 2130903600, 2130903601, 2130903602, 2130903603, 2130903604, 2130903605,
        2130903606, 2130903607, 2130903608, 2130903609, 2130903611, 2130903612, 2130903613, 2130903614,
        2130903615, 2130903616, 2130903617, 2130903618, 2130903619, 2130903622, 2130903628, 2130903714,
        2130903718, 2130903729, 2130903733};
    attrSet61 = new int[]{16842927, 16842948, 16843046, 16843047, 16843048, 2130903361, 2130903363, 2130903719,
        2130904310};
    attrSet62 = new int[]{16842931, 16842996, 16842997, 16843137};
    attrSet63 = new int[]{2130903512, 2130903516};
    attrSet64 = new int[]{16843436, 16843437};
    attrSet65 = new int[]{2130903125, 2130903126, 2130903127, 2130903128};
    attrSet66 = new int[]{2130903682, 2130903683, 2130903684, 2130903685, 2130903686};
    attrSet67 = new int[]{16843296};
    attrSet68 = new int[]{16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130903132, 2130903133,
        2130903322, 2130903385, 2130903496, 2130903498, 2130903499, 2130903500, 2130903502, 2130903503,
        2130904267, 2130904301, 2130904304, 2130904416, 2130904417};
    attrSet69 = new int[]{2130903211, 2130904298, 2130904318};
    attrSet70 = new int[]{16843277, 2130903347, 2130903348, 2130903349, 2130903350, 2130903779, 2130904253, 2130904621,
        2130904622, 2130904623};
    attrSet71 = new int[]{16843191, 16843192, 16843193, 16843194, 2130903524, 2130903533, 2130903534, 2130903541,
        2130903542, 2130903546};
    attrSet72 = new int[]{16843237, 2130903191, 2130903213, 2130903215, 2130903216, 2130903217, 2130904267,
        2130904301, 2130904304, 2130904410, 2130904416, 2130904417};
    // attrSet73 and attrSet74 have the same two entries, but two separate expressions create them,
    // so they are distinct objects. A == test between them is false while Arrays.equals is true,
    // and a write into one would not show in the other.
    attrSet73 = new int[]{2130903186, 2130904593};
    attrSet74 = new int[]{2130903186, 2130904593};
    // This pair of ids also appears side by side inside attrSet23, attrSet26, attrSet45,
    // attrSet68, attrSet72, attrSet91, attrSet105 and attrSet120. It occupies positions 37 and 38
    // in attrSet26 and positions 55 and 56 in attrSet120, so each set needs its own positions for
    // them.
    attrSet75 = new int[]{2130904301, 2130904304};
    attrSet76 = new int[]{16843958, 16844159, 2130903632};
    // Differs from attrSet76 only in its first id. Positions 1 and 2 read the same values from
    // both sets, while position 0 does not.
    attrSet77 = new int[]{16842804, 16844159, 2130903632};
    attrSet78 = new int[]{2130903252, 2130903548};
    attrSet79 = new int[]{2130903773, 2130904421, 2130904530};
    attrSet80 = new int[]{16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
    // 23 entries. It contains five of attrSet80's six ids, lacking 16843232, and it begins with
    // 16842754. So 16842766 is at position 1 here and at position 0 in attrSet80.
    attrSet81 = new int[]{16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234,
        16843235, 16843236, 16843237, 16843375, 2130903071, 2130903091, 2130903093, 2130903103, 2130903299,
        2130903502, 2130903503, 2130903781, 2130904308, 2130904552};
    attrSet82 = new int[]{16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130903831, 2130904418};
    attrSet83 = new int[]{2130903734, 2130903735, 2130903736, 2130903737, 2130903738, 2130903739};
    attrSet84 = new int[]{2130903106, 2130903107, 2130903368, 2130903762, 2130903764, 2130903810, 2130904245, 2130904246,
        2130904247, 2130904567};
    attrSet85 = new int[]{2130903783, 2130903786};
    attrSet86 = new int[]{2130903110, 2130903335, 2130903556, 2130903740, 2130903763, 2130904312};
    attrSet87 = new int[]{2130903351, 2130903557};
    attrSet88 = new int[]{2130904462, 2130904463, 2130904464};
    attrSet89 = new int[]{2130903132, 2130903385, 2130903523, 2130903528, 2130903529, 2130903532, 2130903544, 2130903545,
        2130903546, 2130903553, 2130903720};
    attrSet90 = new int[]{2130903478, 2130903721};
    attrSet91 = new int[]{16842964, 16842973, 16843039, 2130903385, 2130903478, 2130903523, 2130903525, 2130903527,
        2130903528, 2130903529, 2130903530, 2130903533, 2130903534, 2130903535, 2130903536, 2130903537,
        2130903538, 2130903539, 2130903543, 2130903546, 2130903720, 2130904301, 2130904304};
    attrSet92 = new int[]{2130903249, 2130904461};
    attrSet93 = new int[]{2130903115, 2130903365, 2130903366, 2130903367, 2130903631, 2130903710, 2130903717,
        2130903768, 2130903777, 2130903788, 2130904280, 2130904333, 2130904334, 2130904335, 2130904336,
        2130904337, 2130904553, 2130904554, 2130904555};
    attrSet94 = new int[]{16843126, 16843465, 2130903789};
    attrSet95 = new int[]{2130904407};
    attrSet96 = new int[]{16842972, 16843551, 2130903598, 2130903763, 2130904602};
    attrSet97 = new int[]{2130903705};
    attrSet98 = new int[]{2130903731, 2130904594};
    attrSet99 = new int[]{2130903791, 2130903797};
    attrSet100 = new int[]{16842948, 16842987, 16842993, 2130903428, 2130903429, 2130903430, 2130903431, 2130903432,
        2130903558, 2130904266, 2130904324, 2130904399};
    attrSet101 = new int[]{2130903520};
    attrSet102 = new int[]{2130903148};
    attrSet103 = new int[]{16842970, 16843039, 16843296, 16843364, 2130903254, 2130903290, 2130903352, 2130903474,
        2130903504, 2130903555, 2130904248, 2130904249, 2130904288, 2130904289, 2130904419, 2130904428,
        2130904603};
    attrSet104 = new int[]{2130903317, 2130903318, 2130903319, 2130903320, 2130903321, 2130903323, 2130903324,
        2130903325, 2130903326, 2130903327};
    attrSet105 = new int[]{2130903306, 2130903307, 2130903308, 2130903309, 2130903310, 2130903311, 2130903312,
        2130904301, 2130904304, 2130904416, 2130904417};
    attrSet106 = new int[]{16842766, 16842788, 16843078, 16843486, 16843487, 2130903476, 2130903477, 2130903551,
        2130903552, 2130904512, 2130904513, 2130904514, 2130904515, 2130904516, 2130904520, 2130904521,
        2130904522, 2130904526, 2130904557, 2130904558, 2130904559, 2130904561};
    attrSet107 = new int[]{2130904321, 2130904322, 2130904323};
    attrSet108 = new int[]{16843039, 2130903092, 2130903108, 2130903129, 2130903132, 2130903133, 2130903385, 2130903711};
    attrSet109 = new int[]{16842930, 16843126, 16843131, 16843362, 2130903826};
    attrSet110 = new int[]{16842960, 2130903297};
    // Same six entries as attrSet8, in the same order, but a separate array object. Identity
    // comparisons between the two fail, while element-wise comparison succeeds.
    attrSet111 = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
    attrSet112 = new int[]{16843161};
    attrSet113 = new int[]{2130903353};
    attrSet114 = new int[]{16843044, 16843045, 16843074, 2130904313, 2130904332, 2130904430, 2130904431, 2130904433,
        2130904517, 2130904518, 2130904519, 2130904556, 2130904563, 2130904564};
    // Its single id is the second entry of attrSet73 and attrSet74, so position 0 here reads the
    // value found at position 1 there.
    attrSet115 = new int[]{2130904593};
    attrSet116 = new int[]{16842754, 16842994, 16843087};
    attrSet117 = new int[]{2130904434, 2130904435, 2130904436, 2130904437, 2130904438, 2130904439, 2130904440,
        2130904441, 2130904442, 2130904443, 2130904444, 2130904445, 2130904446, 2130904447, 2130904448,
        2130904449, 2130904450, 2130904451, 2130904452, 2130904453, 2130904454, 2130904455, 2130904456,
        2130904458, 2130904459, 2130904460};
    attrSet118 = new int[]{16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107,
        16843108, 16843692, 16844165, 2130903458, 2130903467, 2130904465, 2130904499};
    attrSet119 = new int[]{2130904497};
    // 65 entries, positions 0 to 64, which is exactly enough for the largest position assigned
    // above, 64. Appending an entry leaves existing positions untouched, while inserting one
    // earlier moves every later entry.
    attrSet120 = new int[]{16842766, 16842906, 16843039, 16843071, 16843088, 2130903163, 2130903164, 2130903165,
        2130903166, 2130903167, 2130903168, 2130903169, 2130903170, 2130903171, 2130903172, 2130903173,
        2130903328, 2130903329, 2130903330, 2130903331, 2130903332, 2130903333, 2130903391, 2130903392,
        2130903393, 2130903394, 2130903395, 2130903396, 2130903400, 2130903401, 2130903402, 2130903403,
        2130903404, 2130903405, 2130903406, 2130903410, 2130903480, 2130903481, 2130903482, 2130903483,
        2130903488, 2130903489, 2130903490, 2130903491, 2130903805, 2130903806, 2130903807, 2130903808,
        2130903809, 2130903819, 2130903820, 2130903821, 2130903828, 2130903829, 2130903830, 2130904301,
        2130904304, 2130904401, 2130904402, 2130904403, 2130904404, 2130904405, 2130904425, 2130904426,
        2130904427};
    attrSet121 = new int[]{16842804, 2130903397, 2130903398};
    attrSet122 = new int[]{16842927, 16843072, 2130903181, 2130903262, 2130903263, 2130903300, 2130903301,
        2130903302, 2130903303, 2130903304, 2130903305, 2130903651, 2130903652, 2130903712, 2130903720,
        2130903771, 2130903772, 2130903826, 2130904420, 2130904422, 2130904423, 2130904529, 2130904533,
        2130904534, 2130904535, 2130904536, 2130904537, 2130904538, 2130904539, 2130904540};
    attrSet123 = new int[]{16842804, 16842965, 16842998, 16843071, 16843072, 16843087, 2130903132};
    // 12 entries. It lacks attrSet55's first id, 16843551, so 16843552 is at position 0 here but
    // at position 1 in attrSet55.
    attrSet124 = new int[]{16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560,
        16843770, 16843840, 2130904565};
    attrSet125 = new int[]{16842960, 2130903122, 2130903293, 2130903294, 2130903381, 2130903557, 2130903760, 2130903810,
        2130904400, 2130904566, 2130904568};
    attrSet126 = new int[]{2130903297, 2130904262, 2130904263, 2130904264, 2130904265};
    attrSet127 = new int[]{16842752, 16842970, 2130903793, 2130903796, 2130904509};
    attrSet128 = new int[]{16842964, 2130903132, 2130903133};
    // Its single id, 16842948, also begins attrSet35, attrSet36, attrSet38, attrSet60 and
    // attrSet100, so position 0 reads it from all of them. Position 0 is the only valid one here.
    attrSet129 = new int[]{16842948};
    // Last assignment. Once it runs, every blank final declared above holds its single value,
    // which the compiler requires by the end of this block. Three entries, positions 0 to 2.
    // 16842960 at position 0 here is also at position 0 of attrSet9 and attrSet110.
    attrSet130 = new int[]{16842960, 16842994, 16842995};
  }
}
