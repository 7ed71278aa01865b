/*
 * Plain holder of one item's settings fields: every field is public and mutable, is set directly
 * by whoever fills the object, and has a getter that returns it unchanged. Nothing here checks or
 * converts the values.
 */
package app.settings2;

/** One subscribed download item as the settings deliver it. */
public class ItemInfo {

    /**
     * No constructor sets these fields, so an item that is never filled keeps null for each string
     * and 0 for count, size and index, and the getters return exactly those defaults.
     */
    public String name;
    public int count;
    public String description;
    public int size;
    public String locale;
    public String message;
    public String url;
    public String value;
    public String category;
    public String header;
    public String tag;
    public String source;
    public String link;
    public String owner;
    public String summary;
    public String extra;
    public String label;
    public String timestamp;
    public int index;

    /**
     * Each getter reads only its own field and has no side effects, so getters and direct field
     * access always agree.
     */
    public String getName() {
        return name;
    }

    public int getCount() {
        return count;
    }

    public String getDescription() {
        return description;
    }

    public int getSize() {
        return size;
    }

    public String getLocale() {
        return locale;
    }

    public String getMessage() {
        return message;
    }

    public String getUrl() {
        return url;
    }

    public String getValue() {
        return value;
    }

    public String getCategory() {
        return category;
    }

    public String getHeader() {
        return header;
    }

    public String getTag() {
        return tag;
    }

    public String getSource() {
        return source;
    }

    public String getLink() {
        return link;
    }

    public String getOwner() {
        return owner;
    }

    public String getSummary() {
        return summary;
    }

    public String getExtra() {
        return extra;
    }

    public String getLabel() {
        return label;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public int getIndex() {
        return index;
    }
}
