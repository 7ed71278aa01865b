// Stands in for FlatBuffers' FlatBufferBuilder (com.google.flatbuffers) under its renamed
// method names; each hands on to the real builder.
package LjILJIL;

import com.google.flatbuffers.FlatBufferBuilder;

public class JJJL_2 extends FlatBufferBuilder {

    public void Ii(int numFields) {
        startTable(numFields);
    }

    public void IIjLJilj(int field, int offset, int defaultValue) {
        addOffset(field, offset, defaultValue);
    }

    public void jll(int field, int value, int defaultValue) {
        addInt(field, value, defaultValue);
    }

    public int Ij1() {
        return endTable();
    }

    public void ijJlJ(int elemSize, int numElems, int alignment) {
        startVector(elemSize, numElems, alignment);
    }

    public void l11l1(int value) {
        addInt(value);
    }

    public int jLiJL() {
        return endVector();
    }

    public int LlJjlJ(String value) {
        return createString(value);
    }

    public void LJj1i1(int rootTable) {
        finish(rootTable);
    }
}
