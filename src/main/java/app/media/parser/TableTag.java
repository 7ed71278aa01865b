package app.media.parser;

/**
 * The font tables the name parser looks up; ROOT stands for the end of the table directory.
 */
public enum TableTag {
    NAME("name"),
    HEAD("head"),
    ROOT("");

    public final String tag;

    TableTag(String tag) {
        this.tag = tag;
    }

    /** The table named by a 4-character tag, or null for a table the parser doesn't read. */
    public static TableTag fromName(String tag) {
        for (TableTag value : values()) {
            if (value != ROOT && value.tag.equals(tag)) {
                return value;
            }
        }
        return null;
    }
}
