/*
 * Base activity that builds a view binding and runs a fixed setup sequence in onCreate. It creates
 * the binding, sets its root as the content view, calls initData and then calls setupViews with
 * the binding. Subclasses supply the three abstract steps. getBinding works only after
 * createBinding has returned a non-null binding. Builds that are not debug builds block
 * screenshots, and the requested orientation is reset except on API 26.
 */
package app.ui;

import base.ActivityTracker;

import app.core2.AdSdk;

import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import app.viewbinding.ViewBinding;

import java.util.Objects;

public abstract class BindingActivity<T extends ViewBinding> extends ActivityTracker {
    public T binding;

    public abstract T createBinding(LayoutInflater inflater);

    public abstract void initData(Bundle savedInstanceState);

    public abstract void setupViews(T binding, Bundle savedInstanceState);

    public final T getBinding() {
        T t = this.binding;
        // Throws NullPointerException if called before onCreate assigns binding, or if
        // createBinding returned null.
        Objects.requireNonNull(t);
        return t;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 屏蔽截屏
        if (!AdSdk.builder.getInstance().isDebugBuild()) {
            // FLAG_SECURE keeps the window content out of screenshots and off non-secure displays.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }

        LayoutInflater inflater = this.getLayoutInflater();
        this.binding = this.createBinding(inflater);
        View root = this.getBinding().getRoot();
        this.setContentView(root);
        // initData runs before setupViews, so view setup can rely on data prepared there.
        this.initData(savedInstanceState);
        this.setupViews(this.getBinding(), savedInstanceState);
        this.afterSetup();

        // API 26 以外将方向设为未指定
        if (Build.VERSION.SDK_INT == 26) {
            return;
        }
        // Runs after the setup hooks, so it overrides any orientation they requested.
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
    }

    public final void afterSetup() {
    }
}
