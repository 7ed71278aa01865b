/*
 * Builds a bare container with a generated id in code and puts one WebViewFragment in it. The
 * launching intent's extras, which may be null, become the fragment's arguments.
 */
package com.brilaria.lazyprofit.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import app.ui3.WebViewFragment;

/**
 * VIP purchase screen started by VipBuyLauncher: hosts WebViewFragment with the launcher's extras.
 */
public final class VipBuyActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        // The fragment transaction needs a view id to find its container.
        container.setId(View.generateViewId());
        setContentView(container);
        WebViewFragment fragment = new WebViewFragment();
        fragment.setArguments(getIntent().getExtras());
        getSupportFragmentManager().beginTransaction().replace(container.getId(), fragment).commit();
    }
}
