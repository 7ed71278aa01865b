/*
 * Static helpers that encode an eight-slot table whose slots all hold offsets to objects already
 * written by the same builder. The createIntVector methods build int vectors whose returned
 * offsets can fill those slots. createConfig ties the steps together: startTable, the eight add
 * calls, then endTable, whose result is the finished table's offset.
 */
package app.rentatia;

import app.buffer.BufferBuilder;
import app.buffer.PayloadWriterBaseExt;

public final class ConfigTableBuilder extends PayloadWriterBaseExt {
    /**
     * Stores setting0 in slot 0 as an offset, with 0 passed as the default; addSetting1 to
     * addSetting7 differ only in the slot index.
     */
    public static void addSetting0(BufferBuilder builder, int setting0) {
        builder.addOffset(0, setting0, 0);
    }

    public static void addSetting1(BufferBuilder builder, int setting1) {
        builder.addOffset(1, setting1, 0);
    }

    public static void addSetting2(BufferBuilder builder, int setting2) {
        builder.addOffset(2, setting2, 0);
    }

    public static void addSetting3(BufferBuilder builder, int setting3) {
        builder.addOffset(3, setting3, 0);
    }

    public static void addSetting4(BufferBuilder builder, int setting4) {
        builder.addOffset(4, setting4, 0);
    }

    public static void addSetting5(BufferBuilder builder, int setting5) {
        builder.addOffset(5, setting5, 0);
    }

    public static void addSetting6(BufferBuilder builder, int setting6) {
        builder.addOffset(6, setting6, 0);
    }

    public static void addSetting7(BufferBuilder builder, int setting7) {
        builder.addOffset(7, setting7, 0);
    }

    /**
     * Every setting must already be an offset returned by this builder, for example from
     * createIntVectorA, because the arguments exist before startTable opens the table. Each add
     * call names its slot, so adding 7 down to 0 places no value in another slot.
     */
    public static int createConfig(BufferBuilder builder, int setting0, int setting1, int setting2, int setting3, int setting4, int setting5, int setting6, int setting7) {
        // Declares 8 slots, matching the indices 0 to 7 used by the add methods.
        builder.startTable(8);
        addSetting7(builder, setting7);
        addSetting6(builder, setting6);
        addSetting5(builder, setting5);
        addSetting4(builder, setting4);
        addSetting3(builder, setting3);
        addSetting2(builder, setting2);
        addSetting1(builder, setting1);
        addSetting0(builder, setting0);
        return endConfig(builder);
    }

    public static int endConfig(BufferBuilder builder) {
        return builder.endTable();
    }

    /**
     * Reserves data.length four-byte elements with four-byte alignment; an empty array yields an
     * empty vector, and a null array throws at data.length.
     */
    public static int createIntVectorA(BufferBuilder builder, int[] data) {
        builder.startVector(4, data.length, 4);
        // Puts the elements from last to first, so for {1, 2, 3} the puts are 3, 2, 1.
        for (int i = data.length - 1; i >= 0; i--) {
            builder.putInt(data[i]);
        }
        return builder.endVector();
    }

    /**
     * createIntVectorB through createIntVectorH share createIntVectorA's body, so the letter does
     * not change the encoding.
     */
    public static int createIntVectorB(BufferBuilder builder, int[] data) {
        builder.startVector(4, data.length, 4);
        for (int i = data.length - 1; i >= 0; i--) {
            builder.putInt(data[i]);
        }
        return builder.endVector();
    }

    public static int createIntVectorC(BufferBuilder builder, int[] data) {
        builder.startVector(4, data.length, 4);
        for (int i = data.length - 1; i >= 0; i--) {
            builder.putInt(data[i]);
        }
        return builder.endVector();
    }

    public static int createIntVectorD(BufferBuilder builder, int[] data) {
        builder.startVector(4, data.length, 4);
        for (int i = data.length - 1; i >= 0; i--) {
            builder.putInt(data[i]);
        }
        return builder.endVector();
    }

    public static int createIntVectorE(BufferBuilder builder, int[] data) {
        builder.startVector(4, data.length, 4);
        for (int i = data.length - 1; i >= 0; i--) {
            builder.putInt(data[i]);
        }
        return builder.endVector();
    }

    public static int createIntVectorF(BufferBuilder builder, int[] data) {
        builder.startVector(4, data.length, 4);
        for (int i = data.length - 1; i >= 0; i--) {
            builder.putInt(data[i]);
        }
        return builder.endVector();
    }

    public static int createIntVectorG(BufferBuilder builder, int[] data) {
        builder.startVector(4, data.length, 4);
        for (int i = data.length - 1; i >= 0; i--) {
            builder.putInt(data[i]);
        }
        return builder.endVector();
    }

    public static int createIntVectorH(BufferBuilder builder, int[] data) {
        builder.startVector(4, data.length, 4);
        for (int i = data.length - 1; i >= 0; i--) {
            builder.putInt(data[i]);
        }
        return builder.endVector();
    }
}
