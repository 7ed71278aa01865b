package app.files;

/**
 * One line of a media playlist: the segment's address and its length in seconds.
 */
public final class TimedLine {
    public final String text;
    public final float time;

    public TimedLine(String text, float time) {
        this.text = text;
        this.time = time;
    }

    public String getText() {
        return text;
    }

    public float getTime() {
        return time;
    }

    public String getUrl() {
        return text;
    }
}
