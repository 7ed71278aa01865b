// Stand-in for the AppCompat activity base (AppCompatActivity) that the code names activity.ActivityTracker.
package activity;

import android.app.Activity;

public class ActivityTracker extends Activity {
}
