/*
 * Holds one push message as stored in push_messages and carries it between components as a
 * Parcelable. fromCursor builds it from a database row. The Parcel constructor and writeToParcel
 * copy the same seven fields in the same order, which lets a message survive a round trip through
 * a Parcel.
 */
package pushmodel;

import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * A stored push message: its id, the channel it is for, its texts, its link and where it came from.
 */
public class PushMessage implements Parcelable {
    /**
     * -1 marks a message that does not come from a database row. fromCursor overwrites it with
     * msg_id.
     */
    public long messageId = -1;
    public int channel;
    public String title;
    public String content;
    public String link;
    public String trigger;
    public int container;

    public PushMessage() {
    }

    /**
     * Reads the cursor's current row, so the caller must first move the cursor onto a row.
     * getColumnIndexOrThrow throws IllegalArgumentException if the query left out one of these
     * columns.
     */
    public static PushMessage fromCursor(Cursor cursor) {
        PushMessage message = new PushMessage();
        message.messageId = cursor.getLong(cursor.getColumnIndexOrThrow("msg_id"));
        message.channel = cursor.getInt(cursor.getColumnIndexOrThrow("msg_channel"));
        message.title = cursor.getString(cursor.getColumnIndexOrThrow("msg_title"));
        message.content = cursor.getString(cursor.getColumnIndexOrThrow("msg_content"));
        message.link = cursor.getString(cursor.getColumnIndexOrThrow("msg_link"));
        message.trigger = cursor.getString(cursor.getColumnIndexOrThrow("msg_trigger"));
        message.container = cursor.getInt(cursor.getColumnIndexOrThrow("msg_container"));
        return message;
    }

    /**
     * Must read in exactly the order writeToParcel writes: long, int, four strings, int.
     * Reordering either side shifts every later field.
     */
    public PushMessage(Parcel in) {
        messageId = in.readLong();
        channel = in.readInt();
        title = in.readString();
        content = in.readString();
        link = in.readString();
        trigger = in.readString();
        container = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeLong(messageId);
        out.writeInt(channel);
        out.writeString(title);
        out.writeString(content);
        out.writeString(link);
        out.writeString(trigger);
        out.writeInt(container);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android unmarshals a Parcelable through this public static CREATOR field, which is why it
     * must keep this name.
     */
    public static final Creator<PushMessage> CREATOR = new Creator<PushMessage>() {
        @Override
        public PushMessage createFromParcel(Parcel in) {
            return new PushMessage(in);
        }

        @Override
        public PushMessage[] newArray(int size) {
            return new PushMessage[size];
        }
    };
}
