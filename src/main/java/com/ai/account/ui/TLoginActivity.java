/*
 * Login chooser screen offering phone login and WeChat login, both gated on an agreement checkbox.
 * Each login click goes through checkAgreement, which either lets the login continue at once or
 * shows a ConfirmDialog whose confirm action ticks the box and re-runs the same login. Phone login
 * hands off to PLoginActivity and finishes; WeChat login shows a progress dialog through
 * showProgress and closes this screen on success. The nested Companion decides whether to open
 * this screen directly or route through LoginManager2 first. Lifecycle methods drive a background
 * video, time the visit for analytics, and release the WeChat login and progress dialog.
 */
package com.ai.account.ui;

import base.ActivityTracker;

import functions.Accessible;

import core.NoResult;

import compat.ColorStateListProvider;

import text.TextUtil;

import app.account.store.AccountRow;
import app.account.sync.AccountHelper;
import app.analytics2.AnalyticsEvents;
import dialog.LoadingDialogs;
import codec.StringCodec;
import app.device3.DeviceUtils;
import app.device3.RootDetector;
import app.AnimIds;
import app.login.ColorIds;
import app.login.DrawableIds;
import app.LayoutIds;
import app.login.LoginManager2;
import app.login.StringIds;
import app.StyleIds;
import app.login.ToastUtil;
import app.login.TrackerHolder;
import app.ViewIds;
import app.settings2.SettingsFacade;
import app.toast.ToastUtils;
import app.ui.dialog.ConfirmDialog;
import app.wechat.WeChatLogin;

import widget.HttpUtils;

import internal.ArityFunction;
import internal.ConstructorMarker;
import internal.Preconditions;

import app.login.LoginListener;
import app.login.MessageSenderHolder;

import com.gyf.immersionbar.ImmersionBar;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import java.util.LinkedHashMap;
import java.util.Map;

public final class TLoginActivity extends ActivityTracker {

    public static final String EXTRA_KEY_TWO = StringCodec.transform(new byte[]{}, new byte[]{});

    /**
     * Progress dialog created lazily by showProgress and set back to null by dismissProgress, so
     * the next showProgress builds a fresh one.
     */
    public HttpUtils loadingDialog;
    /**
     * Set in onCreate from an intent extra, which is null if the extra is absent. startPLogin
     * forwards it to PLoginActivity, and one specific value pre-ticks the agreement box.
     */
    public String loginSource = "";
    /**
     * Backs findCachedView, which stores only non-null lookups, keyed by view id.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap();

    /**
     * Whether the agreement box is ticked. Both login paths check it through checkAgreement before
     * doing anything else.
     */
    public boolean agreed;
    public String loginExtra = "";
    /**
     * Wall-clock millis recorded in onStart; onStop subtracts it to report time on screen.
     */
    public long startTime;
    /**
     * Created on the first WeChat login attempt and reused for later ones; onDestroy unregisters
     * it.
     */
    public WeChatLogin weChatLogin;
    public static final String EXTRA_KEY_ONE = StringCodec.transform(new byte[]{}, new byte[]{});

    /**
     * Entry point that other screens use to open this activity.
     */
    public static final Companion companion = new Companion(null);

    public static final void onPLoginClick(TLoginActivity tLoginActivity, View view) {
        tLoginActivity.startPLogin();
    }

    /**
     * Click handler for the WeChat button, bound in onCreate.
     */
    public static final void onLoginClick(TLoginActivity tLoginActivity, View view) {
        tLoginActivity.startWeChatLogin();
    }

    /**
     * Logs a close event, then finishes; the overridden finish also applies the exit transition.
     */
    public static final void onCloseClick(TLoginActivity tLoginActivity, View view) {
        AnalyticsEvents.logValidatedEventWithDefaults$default(StringCodec.transform(new byte[]{}, new byte[]{}),
                null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, 131070, null);
        tLoginActivity.finish();
    }

    /**
     * Flips the agreement flag and swaps the checkbox image to match, so a second tap unticks it
     * again.
     */
    public static final void onAgreementClick(TLoginActivity tLoginActivity, View view) {
        boolean agreed = !tLoginActivity.agreed;
        tLoginActivity.agreed = agreed;
        if (agreed) {
            ((ImageView) tLoginActivity.findCachedView(ViewIds.agreementCheck)).setImageResource(DrawableIds.checkboxChecked);
        } else {
            ((ImageView) tLoginActivity.findCachedView(ViewIds.agreementCheck)).setImageResource(DrawableIds.checkboxUnchecked);
        }
    }

    /**
     * Static shortcut to Companion.startActivityForResult.
     */
    public static final void startActivityForResult(Activity activity, String str, String str2, int i) {
        companion.startActivityForResult(activity, str, str2, i);
    }

    /**
     * Binds the toggle to the whole agreement container view rather than only the check image.
     */
    public final void bindAgreementToggle() {
        ((FrameLayout) findCachedView(ViewIds.agreementContainer)).setOnClickListener(view -> onAgreementClick(this, view));
    }

    // Looks a view up once and keeps it cached by id.
    public View findCachedView(int i) {
        Map<Integer, View> map = this.viewCache;
        View view = map.get(Integer.valueOf(i));
        // On a cache miss the lookup falls back to findViewById. A null result is not cached, so
        // later calls retry the lookup.
        if (view == null) {
            view = findViewById(i);
            if (view != null) {
                map.put(Integer.valueOf(i), view);
            } else {
                view = null;
            }
        }
        return view;
    }

    public final void startPLogin() {
        // If the user has not yet agreed, checkAgreement shows the dialog and returns false. Its
        // confirm action calls this method again with agreed already true.
        if (!checkAgreement(true)) {
            return;
        }
        // Logs the phone-login choice only after the agreement check has passed.
        AnalyticsEvents.logValidatedEventWithDefaults$default(StringCodec.transform(new byte[]{}, new byte[]{}), null, null, null, null, null, null,
                null, null, StringCodec.transform(new byte[]{}, new byte[]{}), null, null, null, null, null,
                null, null, 130558, null);

        // Hands off to PLoginActivity with loginSource, then finishes this screen so back
        // navigation does not return to it.
        Intent intent = new Intent(this, PLoginActivity.class);
        intent.putExtra(StringCodec.transform(new byte[]{}, new byte[]{}), this.loginSource);
        startActivity(intent);
        finish();
    }

    public final void startWeChatLogin() {
        // Passing false tells checkAgreement to resume with WeChat login once the user agrees.
        if (!checkAgreement(false)) {
            return;
        }
        // Stops with a toast when the package named by the string is not installed, before any
        // analytics or WeChat setup.
        if (!isAppInstalled(StringCodec.transform(new byte[]{}, new byte[]{}))) {
            ToastUtils.showToastById(this, StringIds.weChatNotInstalled);
            return;
        }
        AnalyticsEvents.logValidatedEventWithDefaults$default(StringCodec.transform(new byte[]{}, new byte[]{}), null, null, null, null, null, null, null, null,
                StringCodec.transform(new byte[]{}, new byte[]{}), null, null, null, null, null,
                null, null, 130558, null);
        // Lazily creates one WeChatLogin per activity and reuses it on later taps.
        if (this.weChatLogin == null) {
            this.weChatLogin = new WeChatLogin(this);
        }
        WeChatLogin weChatLogin = this.weChatLogin;
        Preconditions.checkNotNull(weChatLogin);
        // These callbacks drive the progress dialog: onPrePrepare shows it with an empty message,
        // and both success and failure dismiss it.
        weChatLogin.startLogin(new LoginListener() {

            @Override
            public void onPreLogin(int i) {
            }

            @Override
            public void onPrepareFinish() {
            }

            @Override
            public void onPrePrepare(int i) {
                TLoginActivity tLoginActivity = TLoginActivity.this;
                tLoginActivity.showProgress(tLoginActivity, "");
            }

            @Override
            public void onLoginSuccess(AccountRow accountRow) {
                AccountRow queryAccount = AccountHelper.queryAccount(TLoginActivity.this);
                // Reports tracker event 2 only when a stored account with a non-empty userId
                // exists and a tracker is registered.
                if (queryAccount != null && !TextUtils.isEmpty(queryAccount.userId) && TrackerHolder.getTracker() != null) {
                    TrackerHolder.getTracker().track(2);
                }
                // Closes LoginManager2's auth page before logging success and leaving this screen.
                LoginManager2.instance.dismissAuthPage();
                AnalyticsEvents.logDetailedEventWithDefaults$default(StringCodec.transform(new byte[]{}, new byte[]{}), null, null, null, null, null, null, null,
                        StringCodec.transform(new byte[]{}, new byte[]{}), null,
                        null, null, null, null,
                        null,
                        StringCodec.transform(new byte[]{}, new byte[]{}), null, 98046, null);
                TLoginActivity.this.dismissProgress();
                TLoginActivity.this.finish();
            }

            @Override
            public void onLoginFailed(int i, String str) {
                TLoginActivity.this.dismissProgress();
                // On failure the screen stays open for another try. The error code goes into the
                // event as a string, for example -2 becomes "-2".
                ToastUtil.showToast(TLoginActivity.this, TLoginActivity.this.getString(StringIds.loginFailed), 0);
                AnalyticsEvents.logDetailedEventWithDefaults$default(StringCodec.transform(new byte[]{}, new byte[]{}), null, null, null, null, null, null, null, i + "", null, null, null, null,
                        null, null, StringCodec.transform(new byte[]{}, new byte[]{}), null, 98046, null);
            }
        });
    }

    /**
     * Returns false for a null or empty package name and when getPackageInfo throws
     * NameNotFoundException; returns true only when getPackageInfo returns a non-null result.
     */
    public final boolean isAppInstalled(String str) {
        boolean installed = false;
        if (!TextUtils.isEmpty(str)) {
            try {
                if (getPackageManager().getPackageInfo(str, 0) != null) {
                    installed = true;
                }
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
        return installed;
    }

    public final void dismissProgress() {
        LoadingDialogs.dismiss(this.loadingDialog);
        this.loadingDialog = null;
    }

    /**
     * Launch helpers used by other screens. The two start methods choose between opening this
     * activity directly and going through LoginManager2 first.
     */
    public static final class Companion {
        public Companion() {
        }

        public Companion(ConstructorMarker constructorMarker) {
            this();
        }

        public final void startActivity(Context context, String str, String str2) {
            // Falls back to a direct launch when the setting, read with default 1, is anything
            // other than 1, or when the context is not an Activity. As a result,
            // LoginManager2.login only ever receives an Activity here.
            if (SettingsFacade.accessor.getInt(StringCodec.transform(new byte[]{}, new byte[]{}), 1) != 1 || !(context instanceof Activity)) {
                launch(context, str, str2);
                return;
            }
            LoginManager2 loginManager2 = LoginManager2.instance;
            // With verification enabled, LoginManager2.login receives a LaunchLoginAction that
            // opens this screen with the same extras when it is run.
            if (!loginManager2.isVerifyEnabled(context)) {
                launch(context, str, str2);
            } else {
                loginManager2.login(context, str, str2, new TLoginActivity$Companion$LaunchLoginAction(context, str, str2));
            }
        }

        public final void startActivityForResult(Activity activity, String str, String str2, int i) {
            // Same decision as startActivity but without the Activity check, since the parameter
            // is already an Activity. The deferred action carries the request code along.
            if (SettingsFacade.accessor.getInt(StringCodec.transform(new byte[]{}, new byte[]{}), 1) != 1) {
                launchWithResult(activity, str, str2, i);
                return;
            }
            LoginManager2 loginManager2 = LoginManager2.instance;
            if (!loginManager2.isVerifyEnabled(activity)) {
                launchWithResult(activity, str, str2, i);
            } else {
                loginManager2.login(activity, str, str2, new TLoginActivity$Companion$LaunchForResultAction(activity, str, str2, i));
            }
        }

        /**
         * Puts the two strings under two extra keys, which onCreate reads back.
         */
        public final void launch(Context context, String str, String str2) {
            Intent intent = new Intent(context, TLoginActivity.class);
            intent.putExtra(StringCodec.transform(new byte[]{}, new byte[]{}), str);
            intent.putExtra(StringCodec.transform(new byte[]{}, new byte[]{}), str2);
            // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK, which is required when starting an
            // activity from a non-Activity context such as an application context.
            if (!(context instanceof Activity)) {
                intent.addFlags(268435456);
            }
            context.startActivity(intent);
            // Only an Activity can override its pending transition, so other contexts get the
            // default animation.
            if (context instanceof Activity) {
                Activity activity = (Activity) context;
                activity.overridePendingTransition(AnimIds.transitionIn, AnimIds.transitionOut);
            }
        }

        /**
         * Result-returning variant: the result reaches the caller's onActivityResult under request
         * code i.
         */
        public final void launchWithResult(Activity activity, String str, String str2, int i) {
            Intent intent = new Intent(activity, TLoginActivity.class);
            intent.putExtra(StringCodec.transform(new byte[]{}, new byte[]{}), str);
            intent.putExtra(StringCodec.transform(new byte[]{}, new byte[]{}), str2);
            activity.startActivityForResult(intent, i);
            activity.overridePendingTransition(AnimIds.transitionIn, AnimIds.transitionOut);
        }
    }

    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        // Forwards every result to PLoginActivity's shared loginSession, when one exists, before
        // normal handling.
        MessageSenderHolder messageSenderHolder = PLoginActivity.loginSession;
        if (messageSenderHolder != null) {
            messageSenderHolder.onActivityResult(i, i2, intent);
        }
        super.onActivityResult(i, i2, intent);
    }

    @Override
    public void onCreate(Bundle bundle) {
        // The theme and window background are applied before super.onCreate and setContentView so
        // that the first frame already uses them.
        DeviceUtils.fixOrientationOnOreo(this);
        // A theme is set only when RootDetector.isRooted returns true; API 26 gets its own style.
        if (RootDetector.isRooted(this)) {
            if (Build.VERSION.SDK_INT == 26) {
                setTheme(StyleIds.loginThemeApi26);
            } else {
                setTheme(StyleIds.loginTheme);
            }
        }
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(ColorStateListProvider.getDrawable(this, ColorIds.windowBackground));
        }
        Window window2 = getWindow();
        if (window2 != null) {
            View decorView = window2.getDecorView();
            if (decorView != null) {
                decorView.setBackgroundDrawable(ColorStateListProvider.getDrawable(this, ColorIds.windowBackground));
            }
        }
        super.onCreate(bundle);
        setContentView(LayoutIds.loginLayout);
        ImmersionBar.with(this).LlIlJjLIl(false).JljI1IL();
        bindAgreementToggle();

        // getStringExtra returns null when the extra is absent, and that null replaces the empty
        // default.
        this.loginSource = getIntent().getStringExtra(StringCodec.transform(new byte[]{}, new byte[]{}));
        // When the source matches one specific value, the box starts ticked and agreed is true, so
        // the login buttons skip the agreement dialog.
        if (Preconditions.areEqual(StringCodec.transform(new byte[]{}, new byte[]{}), this.loginSource)) {
            ((ImageView) findCachedView(ViewIds.agreementCheck)).setImageResource(DrawableIds.checkboxChecked);
            this.agreed = true;
        }
        this.loginExtra = getIntent().getStringExtra(StringCodec.transform(new byte[]{}, new byte[]{}));
        // Logs the screen view once per onCreate.
        AnalyticsEvents.logCommerceEventWithDefaults$default(StringCodec.transform(new byte[]{}, new byte[]{}), null, null,
                null, null, null, null, null, null, null, null, 2046, null);
        ((FrameLayout) findCachedView(ViewIds.phoneLoginButton)).setOnClickListener(view -> onPLoginClick(this, view));
        ((FrameLayout) findCachedView(ViewIds.weChatLoginButton)).setOnClickListener(view -> onLoginClick(this, view));
        ((ImageView) findCachedView(ViewIds.closeButton)).setOnClickListener(view -> onCloseClick(this, view));

        // Must run after setContentView because it looks up the agreement text view.
        setupAgreementLinks();
    }

    public final void setupAgreementLinks() {
        TextView findViewById = (TextView) findViewById(ViewIds.agreementText);
        String string = getString(StringIds.agreementPrompt);
        SpannableString spannableString = new SpannableString(string);
        // Each term is located with TextUtil.indexOf and spans from its start to start plus its
        // length. For example, prompt "Read Terms and Privacy" with term "Terms" gives 5 to 10.
        // Flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either edge is not covered.
        spannableString.setSpan(new ForegroundColorSpan(0), TextUtil.indexOf(string, getString(StringIds.userAgreement), 0, false, 6, null), TextUtil.indexOf(string, getString(StringIds.userAgreement), 0, false, 6, null) + getString(StringIds.userAgreement).length(), 33);
        // The clickable span over the same range handles taps and repaints the text in the link
        // color.
        spannableString.setSpan(new UserAgreementSpan(), TextUtil.indexOf(string, getString(StringIds.userAgreement), 0, false, 6, null), TextUtil.indexOf(string, getString(StringIds.userAgreement), 0, false, 6, null) + getString(StringIds.userAgreement).length(), 33);
        spannableString.setSpan(new ForegroundColorSpan(0), TextUtil.indexOf(string, getString(StringIds.privacyPolicy), 0, false, 6, null), TextUtil.indexOf(string, getString(StringIds.privacyPolicy), 0, false, 6, null) + getString(StringIds.privacyPolicy).length(), 33);
        spannableString.setSpan(new PrivacyPolicySpan(), TextUtil.indexOf(string, getString(StringIds.privacyPolicy), 0, false, 6, null), TextUtil.indexOf(string, getString(StringIds.privacyPolicy), 0, false, 6, null) + getString(StringIds.privacyPolicy).length(), 33);
        findViewById.setText(spannableString);
        // LinkMovementMethod routes taps on the text to the ClickableSpan onClick handlers;
        // without it the links would not respond.
        findViewById.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Draws the user agreement term in the link color without an underline, and on tap opens
     * WebViewActivity with a fixed string.
     */
    final class UserAgreementSpan extends ClickableSpan {
        UserAgreementSpan() {
        }

        @Override
        public void updateDrawState(TextPaint textPaint) {
            super.updateDrawState(textPaint);
            textPaint.setColor(ColorStateListProvider.getColor((Context) TLoginActivity.this, ColorIds.linkColor));
            textPaint.setUnderlineText(false);
        }

        @Override
        public void onClick(View view) {
            WebViewActivity.Companion.startActivity(TLoginActivity.this, StringCodec.transform(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same drawing as UserAgreementSpan, but a tap opens WebViewActivity with the privacy policy
     * string.
     */
    final class PrivacyPolicySpan extends ClickableSpan {
        PrivacyPolicySpan() {
        }

        @Override
        public void updateDrawState(TextPaint textPaint) {
            super.updateDrawState(textPaint);
            textPaint.setColor(ColorStateListProvider.getColor((Context) TLoginActivity.this, ColorIds.linkColor));
            textPaint.setUnderlineText(false);
        }

        @Override
        public void onClick(View view) {
            WebViewActivity.Companion.startActivity(TLoginActivity.this, StringCodec.transform(new byte[]{}, new byte[]{}));
        }
    }

    // Asks for agreement first; once accepted, the requested login continues.
    public final boolean checkAgreement(final boolean phoneLogin) {
        // Already agreed, so the caller proceeds immediately.
        if (this.agreed) {
            return true;
        }
        final ConfirmDialog confirmDialog = new ConfirmDialog(this);
        confirmDialog.setDialogTitle(getString(StringIds.agreementDialogTitle));
        confirmDialog.setMessage(getString(StringIds.agreementDialogMessage));
        confirmDialog.setFooterText(getString(StringIds.agreementDialogFooter));
        confirmDialog.setButtonLabel(getString(StringIds.agreementDialogButton));
        // Cancelling only dismisses the dialog; agreed stays false and no login starts.
        confirmDialog.setCancelCallback(new TLoginActivity$DismissDialogAction(confirmDialog));
        final class AgreeAction extends ArityFunction implements Accessible {
            AgreeAction() {
                super(0);
            }

            /**
             * Ticks the box and sets agreed before re-entering the login, so checkAgreement
             * returns true on that second pass instead of showing the dialog again.
             */
            public final void agree() {
                ((ImageView) TLoginActivity.this.findCachedView(ViewIds.agreementCheck)).setImageResource(DrawableIds.checkboxChecked);

                TLoginActivity.this.agreed = true;
                if (phoneLogin) {
                    TLoginActivity.this.startPLogin();
                } else {
                    TLoginActivity.this.startWeChatLogin();
                }

                // The dialog is dismissed after the login has started. For phone login,
                // startPLogin has already called finish on this activity.
                confirmDialog.dismiss();
            }

            @Override
            public Object invoke() {
                agree();
                return NoResult.INSTANCE;
            }
        }
        confirmDialog.setConfirmCallback(new AgreeAction());

        confirmDialog.show();
        // Returning false makes the caller stop; any login now happens only through the confirm
        // callback.
        return false;
    }

    /**
     * Reuses one loading dialog across calls and creates it with the given activity only when none
     * exists.
     */
    public final void showProgress(Activity activity, String str) {
        if (this.loadingDialog == null) {
            this.loadingDialog = new HttpUtils(activity);
        }
        HttpUtils httpUtils = this.loadingDialog;
        Preconditions.checkNotNull(httpUtils);
        httpUtils.setMessage(str);
        LoadingDialogs.show(this.loadingDialog);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Reset on every start, so each visible period is timed separately.
        this.startTime = System.currentTimeMillis();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Pauses the background video, if the layout has one, while the screen is hidden; onResume
        // starts it again.
        VideoView videoView = (VideoView) findCachedView(ViewIds.backgroundVideo);
        if (videoView != null) {
            videoView.pause();
        }
        try {
            // Logs time on screen as int milliseconds since onStart; for example, started at 10000
            // and stopped at 13500 gives 3500. Any exception from logging is swallowed so that
            // stopping is not interrupted.
            AnalyticsEvents.logSummaryEventWithDefaults$default(StringCodec.transform(new byte[]{}, new byte[]{}), null, null, null, null,
                    null, null, null, null, (int) (System.currentTimeMillis() - this.startTime),
                    510, null);
        } catch (Exception unused) {
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        VideoView videoView = (VideoView) findCachedView(ViewIds.backgroundVideo);
        if (videoView != null) {
            videoView.start();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters the WeChat login only if startWeChatLogin ever created it.
        if (weChatLogin != null) {
            WeChatLogin weChatLogin = this.weChatLogin;
            Preconditions.checkNotNull(weChatLogin);
            weChatLogin.unregister();
        }
        // Stops playback and clears the prepared and completion listeners, so the video view holds
        // no callbacks after destruction.
        VideoView videoView = (VideoView) findCachedView(ViewIds.backgroundVideo);
        if (videoView != null) {
            videoView.stopPlayback();
        }
        VideoView videoView2 = (VideoView) findCachedView(ViewIds.backgroundVideo);
        if (videoView2 != null) {
            videoView2.setOnPreparedListener(null);
        }
        VideoView videoView3 = (VideoView) findCachedView(ViewIds.backgroundVideo);
        if (videoView3 != null) {
            videoView3.setOnCompletionListener(null);
        }
        // Closes any loading dialog still showing, for example when the screen is destroyed
        // mid-login.
        dismissProgress();
    }

    @Override
    public void finish() {
        // Every finish, whether from close, the phone handoff or a successful WeChat login, plays
        // the same transition pair used when opening this screen.
        super.finish();
        overridePendingTransition(AnimIds.transitionIn, AnimIds.transitionOut);
    }
}
