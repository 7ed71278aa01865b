package app.activity;

import android.app.Activity;
import android.os.Bundle;

/**
 * A screen that sets its layout and styles the status bar when created.
 */
public abstract class ImmersiveBaseActivity extends Activity {

    public abstract int getLayoutResId();

    public abstract void initData();

    public abstract void setupImmersiveBar();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutResId());
        setupImmersiveBar();
    }
}
