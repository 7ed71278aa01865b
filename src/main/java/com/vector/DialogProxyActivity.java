package com.vector;

import app.guide.UpdateDialogActivity;

/**
 * The activity {@link UpdateDialogActivity#launchUpdate} starts: it shows the update dialog.
 */
public class DialogProxyActivity extends UpdateDialogActivity {
}
