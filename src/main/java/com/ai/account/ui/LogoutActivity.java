/*
 * A screen whose button calls the account helper with a callback: success sets RESULT_OK, and the
 * finish callback closes the screen.
 */
package com.ai.account.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.account.sync.AccountHelper;
import app.callback.LoginCallback;

import com.lxxjandroid.cameraaccts.R;

/**
 * Signs the current account out and closes.
 */
public class LogoutActivity extends Activity {

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, LogoutActivity.class);
        // A context that isn't an activity has no task to start into, so the intent asks for a new
        // one.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.account_logout);
        // Each click starts a new call to the helper.
        findViewById(R.id.logout_button).setOnClickListener(v -> AccountHelper.reportLogin(this, new LoginCallback<String>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(String userId) {
                // The result counts only if it is set before onFinish closes the screen.
                setResult(RESULT_OK);
            }

            @Override
            public void onFailure(int code, String msg) {
            }

            @Override
            public void onFinish() {
                finish();
            }
        }));
    }
}
