// Stand-in for the media-player library's subtitle cue (renamed); the code here only passes cues on.
package media;

public class ActivityTracker {
}
