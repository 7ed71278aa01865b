/*
 * Writes a four-slot table through TableBuilder: slot 0 takes versionName, slot 1 versionCode,
 * slot 2 tableLength and slot 3 a false flag. buildHeader returns the int that endTable reports.
 */
package app.analytics3;

import app.buffers.PayloadWriterBaseExt;
import app.buffers.TableBuilder;

public final class BinaryHeaderWriter extends PayloadWriterBaseExt {

    public static int buildHeader(TableBuilder builder, int versionName, int versionCode, int tableLength) {
        builder.beginTable(4);
        builder.addInt(2, tableLength, 0);
        builder.addValue(1, versionCode, 0);
        builder.addInt(0, versionName, 0);
        builder.addBoolean(3, false, false);
        return builder.endTable();
    }
}
