package pushmodel;

/**
 * What a push message's link asks for: its kind and the address it opens.
 */
public class PushAction {
    public final int type;
    public final String url;

    public PushAction(int type, String url) {
        this.type = type;
        this.url = url;
    }

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }
}
