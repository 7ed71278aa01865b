// Stand-in for the WeChat share SDK's content: to the timeline or to a chat, a title and an image path or URI.
package share;

public class ShareContent {
    public final boolean timeline;
    public final String title;
    public final String imagePath;

    private ShareContent(boolean timeline, String title, String imagePath) {
        this.timeline = timeline;
        this.title = title;
        this.imagePath = imagePath;
    }

    public static ShareContent create(boolean timeline, String title, String imagePath) {
        return new ShareContent(timeline, title, imagePath);
    }
}
