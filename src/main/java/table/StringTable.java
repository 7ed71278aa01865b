/*
 * Read-only view of a table inside a little-endian ByteBuffer. getRootAs and init find the table's
 * start and wrap records it in bbPos and bb. Each getter asks offset for its field slot and reads
 * a string at bbPos plus that offset. A result of 0 from offset is treated as an absent field, and
 * the getter returns null.
 */
package table;

import buffer.PayloadWriterBaseExt;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class StringTable extends PayloadWriterBaseExt {
   public static StringTable getRootAs(ByteBuffer _bb)
   {
      return StringTable.init(_bb, new StringTable());
   }
   
   // The table starts at the offset stored at the buffer's current position.
   public static StringTable init(ByteBuffer _bb, StringTable obj)
   {
      // This changes the byte order of the caller's buffer itself, not of a copy.
      _bb.order(ByteOrder.LITTLE_ENDIAN);
      // The stored int is relative to the current position; for example, position 8 holding 12
      // puts the table at 20.
      return obj.wrap(_bb.getInt(_bb.position()) + _bb.position(), _bb);
   }
   
   public String getAlias()
   {
      // Slots run from 4 to 14 in steps of 2: alias 4, target 6, owner 8, name 10, source 12,
      // description 14.
      var i = this.offset(4);
      return (i != 0 ? this.readString(this.bbPos + i) : null);
   }
   
   public String getOwner()
   {
      var i = this.offset(8);
      return (i != 0 ? this.readString(this.bbPos + i) : null);
   }
   
   public String getName()
   {
      var i = this.offset(10);
      return (i != 0 ? this.readString(this.bbPos + i) : null);
   }
   
   public String getTarget()
   {
      var i = this.offset(6);
      return (i != 0 ? this.readString(this.bbPos + i) : null);
   }
   
   public String getSource()
   {
      var i = this.offset(12);
      return (i != 0 ? this.readString(this.bbPos + i) : null);
   }
   
   public String getDescription()
   {
      var i = this.offset(14);
      return (i != 0 ? this.readString(this.bbPos + i) : null);
   }
   
   public StringTable wrap(int i, ByteBuffer _bb)
   {
      // Every getter reads bbPos and bb, so wrap must run before any of them.
      this.bbPos = i;
      this.bb = _bb;
      return this;
   }
   
}
