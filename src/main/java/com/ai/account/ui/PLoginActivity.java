/*
 * Runs a two-step phone sign-in screen: the user types a mobile number, which is grouped with
 * spaces as it is typed, and sends it, then enters the code that comes back. isPhoneStep decides
 * which views updateStepViews shows. submitPhone validates the number, and startLogin sends it
 * through a session from MessageSenderHolder, whose callback moves to the code step and starts a
 * 60-second resend countdown. A completed code reaches submitCode through onInputCompleted and is
 * verified with the same static loginSession; a success closes the screen. The close icon, the
 * back key and the phone label each return from the code step to the phone step.
 */
package com.ai.account.ui;

import app.codec.Codec;

import app.activity.ImmersiveBaseActivity;

import app.login.AttrIds;
import app.login.ColorIds;
import app.login.DimenIds;
import app.login.DrawableIds;
import app.login.LayoutIds;
import app.login.LoginManager2;
import app.login.ResourceIds;
import app.login.StringIds;
import app.login.ToastUtil;
import app.login.TrackerHolder;

import app.account.store.AccountRow;
import app.account.sync.AccountHelper;
import app.analytics2.AnalyticsEvents;
import dialog.LoadingDialogs;
import app.device3.DeviceUtils;
import app.device3.RootDetector;
import app.toast.ToastUtils;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ai.account.VerificationCodeEditText;
import com.gyf.immersionbar.ImmersionBar;

import widget.HttpUtils;

import app.auth.AuthException;

import compat.ColorStateListProvider;

import app.login.LoginListener;
import app.login.MessageSenderHolder;

/**
 * Implements the code field's listener so a completed code is passed to submitCode; its
 * per-character onTextChanged is left empty.
 */
public class PLoginActivity extends ImmersiveBaseActivity implements VerificationCodeEditText.OnCodeListener {

    /**
     * Scene value handed to MessageSenderHolder.MessageSenderFactory.create each time startLogin
     * builds a session.
     */
    public int sceneType = 8;
    /**
     * Filled from an intent extra at the end of onCreate.
     */
    public String source = "";
    public ImageView closeIcon, clearIcon;
    public EditText phoneInput;
    public Button loginButton;
    public TextView titleText, subtitleText, phoneText;
    public LinearLayout phoneLayout;
    public VerificationCodeEditText codeInput;
    /**
     * True while the number is being entered and false once a send has been answered;
     * updateStepViews reads it to pick the visible views.
     */
    public boolean isPhoneStep = true;
    /**
     * Blocks a second send while one is in flight; the success, failure and prepare-finish
     * callbacks each clear it.
     */
    public boolean isLoggingIn;
    /**
     * Created on the first successful send and reused for later ones; cancelled and dropped in
     * onDestroy.
     */
    public CodeCountdownTimer countdownTimer;
    /**
     * Static, so the session built by startLogin outlives this instance, and submitCode verifies
     * against that same object; it stays null until a send has started.
     */
    public static MessageSenderHolder loginSession;
    /**
     * Created on demand by showLoading and set back to null by dismissLoading.
     */
    public HttpUtils loadingDialog;

    public static final String decodedLiteral = Codec.transform(
            new byte[]{},
            new byte[]{}
    );

    /**
     * Set in onStart so onStop can report how long the screen was visible.
     */
    public long startTime = 0;

    @Override
    public int getLayoutResId() {
        return LayoutIds.phoneLogin;
    }

    @Override
    public void initData() {
        closeIcon = findViewById(DrawableIds.iv_close);
        clearIcon = findViewById(DrawableIds.iv_clear);
        phoneInput = findViewById(DrawableIds.et_phone);
        loginButton = findViewById(DrawableIds.btn_login);
        titleText = findViewById(DrawableIds.tv_title);
        subtitleText = findViewById(DrawableIds.tv_subtitle);
        phoneLayout = findViewById(DrawableIds.ll_phone);
        codeInput = findViewById(DrawableIds.et_code);
        phoneText = findViewById(DrawableIds.tv_phone);

        // The button starts disabled because an empty number cannot be submitted.
        setLoginButtonEnabled(false);
        updateStepViews();


        // Pushes the close icon down by the value from ImmersionBar, but only when its layout
        // params support margins.
        ViewGroup.LayoutParams layoutParams = closeIcon.getLayoutParams();
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) layoutParams).topMargin = ImmersionBar.JIlLILJJ1(this);
            closeIcon.setLayoutParams(layoutParams);
        }
    }

    public final void updateStepViews() {
        if (isPhoneStep) {
            phoneLayout.setVisibility(View.VISIBLE);
            codeInput.setVisibility(View.GONE);
            phoneText.setVisibility(View.GONE);
            titleText.setText(ResourceIds.phone_title);
            subtitleText.setText(ResourceIds.phone_subtitle);
            loginButton.setText(ResourceIds.get_code);

            // Leaving the code step stops the resend countdown; the timer object is kept, so a
            // later send restarts the same one.
            if (countdownTimer != null) {
                countdownTimer.cancel();
            }
        } else {
            codeInput.setVisibility(View.VISIBLE);
            phoneLayout.setVisibility(View.GONE);
            phoneText.setVisibility(View.VISIBLE);
            titleText.setText(ResourceIds.code_title);
            subtitleText.setText(ResourceIds.code_subtitle);
            // Shows the number as typed, spaces included.
            phoneText.setText(phoneInput.getText().toString());

            // The button stays disabled until the countdown ends or a send fails, and the listener
            // lets a finished code reach onInputCompleted.
            setLoginButtonEnabled(false);
            codeInput.setOnVerificationCodeChangedListener(this);
        }
    }

    public final void setupPhoneFormatting() {
        phoneInput.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            // Groups the number as "xxx xxxx xxxx" and keeps the cursor in place.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Returns before the button update, so onClearClick disables the button itself.
                if (s == null || s.length() == 0) {
                    return;
                }
                // Rebuilds the text from scratch on every change, so pasted or edited input is
                // regrouped as a whole.
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < s.length(); i++) {
                    // Spaces are dropped except at indices 3 and 8, the two places where the
                    // grouped form keeps them.
                    if (i == 3 || i == 8 || s.charAt(i) != ' ') {
                        sb.append(s.charAt(i));
                        // A space is inserted before the newest char once the builder reaches 4 or
                        // 9 chars; for example "1234" becomes "123 4".
                        if ((sb.length() == 4 || sb.length() == 9)
                                && sb.charAt(sb.length() - 1) != ' ') {
                            sb.insert(sb.length() - 1, ' ');
                        }
                    }
                }
                if (!sb.toString().equals(s.toString())) {
                    // Moves the cursor past an inserted space. Typing the fourth digit gives start
                    // 3 and before 0, the new text has a space at 3, so the cursor goes to 5, just
                    // after the digit.
                    int index = start + 1;
                    if (sb.charAt(start) == ' ') {
                        if (before == 0) {
                            index++;
                        } else {
                            index--;
                        }
                    } else {
                        if (before == 1) {
                            index--;
                        }
                    }
                    // The watcher is detached while the text is replaced; otherwise setText would
                    // call back into onTextChanged.
                    phoneInput.removeTextChangedListener(this);
                    phoneInput.setText(sb.toString());
                    phoneInput.addTextChangedListener(this);
                    phoneInput.setSelection(index);
                }
                // 13 chars is 11 digits plus the two spaces, a complete number.
                if (phoneInput.length() == 13) {
                    setLoginButtonEnabled(true);
                } else {
                    setLoginButtonEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon is shown only while there is text to clear.
                if (s.length() == 0) {
                    clearIcon.setVisibility(View.GONE);
                } else {
                    clearIcon.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void setupImmersiveBar() {
        ImmersionBar.with(this)
                .jll(false)
                .IIIiLJL1(ColorIds.colorStatusBar)
                .LlIlJjLIl(false)
                .JljI1IL();
    }

    public final void bindClearListener() {
        clearIcon.setOnClickListener(this::onClearClick);
    }

    /**
     * In the code step the login button still calls submitPhone, so once the countdown re-enables
     * it, a press resends to the same number.
     */
    public final void bindClickListeners() {
        loginButton.setOnClickListener(v -> onNextClick(v));
        closeIcon.setOnClickListener(v -> onCloseClick(v));
        phoneText.setOnClickListener(v -> onPhoneTextClick(v));
        findViewById(DrawableIds.cancel).setOnClickListener(v -> onCancelClick(v));
    }

    private void onCancelClick(View v) {
        finish();
    }

    private void onPhoneTextClick(View v) {
        resetToPhoneStep();
    }

    private void onClearClick(View v) {
        phoneInput.setText("");
        setLoginButtonEnabled(false);
    }

    private void onCloseClick(View v) {
        if (!isPhoneStep) {
            resetToPhoneStep();
            return;
        }
        // From the phone step, closing opens TLoginActivity with request code 1 and then ends this
        // screen.
        TLoginActivity.startActivityForResult(this, Codec.transform(new byte[]{}, new byte[]{}), null, 1);
        codeInput.clearCode();
        finish();
    }

    /**
     * Returns to number entry and keeps the number already typed, so the button is enabled
     * straight away; the typed code is cleared.
     */
    public final void resetToPhoneStep() {
        isPhoneStep = true;
        updateStepViews();
        codeInput.setText("");
        setLoginButtonEnabled(true);
    }

    private void onNextClick(View v) {
        submitPhone();
    }

    public final void submitPhone() {
        // The empty case must return first, because substring(0, 1) would throw on empty text.
        if (phoneInput.length() == 0) {
            return;
        }
        String firstChar = phoneInput.getText().toString().substring(0, 1);
        // Under 13 chars is incomplete. At exactly 13 the first character must also match the
        // expected one. Input longer than 13 falls through both branches and does nothing.
        if (phoneInput.length() < 13) {
            ToastUtil.showToast(this, getString(ResourceIds.invalid_phone), Toast.LENGTH_SHORT);
        } else if (phoneInput.length() == 13) {
            if (!firstChar.equals(Codec.transform(new byte[]{}, new byte[]{}))) {
                ToastUtil.showToast(this, getString(ResourceIds.invalid_phone), Toast.LENGTH_SHORT);
            } else {
                startLogin();
            }
        }
    }

    public final void submitCode(String code) {
        AccountHelper.queryAccount(this);
        // Codes under 6 chars get a toast and no request is made.
        if (code.length() < 6) {
            ToastUtil.showToast(this, getString(ResourceIds.code_too_short), Toast.LENGTH_SHORT);
            return;
        }
        // Without a session from startLogin there is nothing to verify against, so the code is
        // dropped without a message.
        if (loginSession == null) {
            return;
        }
        loginSession.verifyCode(code, new LoginListener() {
            @Override
            public void onPreLogin(int nextStep) {
            }

            @Override
            public void onLoginSuccess(AccountRow account) {
                AccountRow user = AccountHelper.queryAccount(PLoginActivity.this);
                // Tracks event 1 only when a stored account with a non-empty user id exists and a
                // tracker is registered.
                if (user != null && !TextUtils.isEmpty(user.userId) && TrackerHolder.getTracker() != null) {
                    TrackerHolder.getTracker().track(1);
                }
                ToastUtils.showToast(PLoginActivity.this, PLoginActivity.this.getString(ResourceIds.login_success), Toast.LENGTH_SHORT);
                AnalyticsEvents.logDetailedEvent(
                        Codec.transform(new byte[]{}, new byte[]{}),
                        null,
                        null, null, null, null,
                        null, null,
                        Codec.transform(new byte[]{}, new byte[]{}),
                        null, null, null, null, null, null,
                        Codec.transform(new byte[]{}, new byte[]{}),
                        null
                );
                // Closes the auth page held by LoginManager2, clears the code and ends this
                // screen.
                LoginManager2.INSTANCE.dismissAuthPage();
                codeInput.clearCode();
                finish();
            }

            @Override
            public void onLoginFailed(int code, String msg) {
                // Failure clears the code field so it can be typed again, and the server message
                // goes into the analytics event.
                codeInput.setText("");
                AnalyticsEvents.logDetailedEvent(
                        Codec.transform(new byte[]{}, new byte[]{}),
                        null,
                        null, null, null, null,
                        null, null,
                        msg,
                        null, null, null, null, null, null,
                        Codec.transform(new byte[]{}, new byte[]{}),
                        null
                );
                ToastUtil.showToast(PLoginActivity.this, getString(ResourceIds.code_login_failed), Toast.LENGTH_SHORT);
            }

            @Override
            public void onPrePrepare(int nextStep) {
            }

            @Override
            public void onPrepareFinish() {
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        startTime = System.currentTimeMillis();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Duration is the time since the latest onStart, cast to int milliseconds.
        long duration = System.currentTimeMillis() - startTime;
        AnalyticsEvents.logSummaryEvent(
                Codec.transform(new byte[]{}, new byte[]{}),
                null,
                null, null, null, null, null, null, null,
                (int) duration
        );
    }

    public final void startLogin() {
        // A press during a pending send returns here, so only one request is made.
        if (isLoggingIn) {
            return;
        }
        isLoggingIn = true;
        showLoading(this, "");
        try {
            // A new session replaces the static one on every send. If creation throws,
            // loginSession keeps its previous value and the null check below decides whether to go
            // on.
            loginSession = MessageSenderHolder.MessageSenderFactory.create(this, sceneType);
        } catch (AuthException e) {
            e.printStackTrace();
        }
        if (loginSession == null) {
            return;
        }
        Bundle bundle = new Bundle();
        // Spaces from the display grouping are stripped, so "123 4567 8901" is sent as
        // "12345678901".
        bundle.putString(Codec.transform(new byte[]{}, new byte[]{}), phoneInput.getText().toString().replaceAll(" ", ""));
        bundle.putString(Codec.transform(new byte[]{}, new byte[]{}), Codec.transform(new byte[]{}, new byte[]{}));
        loginSession.send(bundle, new LoginListener() {
            @Override
            public void onPreLogin(int nextStep) {
            }

            @Override
            public void onLoginSuccess(AccountRow account) {
                // A successful send clears any old code, then switches to the code step with the
                // countdown running.
                isLoggingIn = false;
                dismissLoading();
                codeInput.setText("");
                startCountdown(true);
            }

            @Override
            public void onLoginFailed(int code, String msg) {
                isLoggingIn = false;
                dismissLoading();
                // A failed send still moves to the code step, but it leaves the button enabled so
                // the user can retry at once.
                startCountdown(false);
                // Codes 40022 and 20002 share one message, 40023 has its own, and any other code
                // gets the generic send-failure toast.
                if (code == 40022 || code == 20002) {
                    ToastUtil.showToast(PLoginActivity.this, getString(ResourceIds.error_code_40022), Toast.LENGTH_LONG);
                } else if (code == 40023) {
                    ToastUtil.showToast(PLoginActivity.this, getString(ResourceIds.error_code_40023), Toast.LENGTH_LONG);
                } else {
                    ToastUtil.showToast(PLoginActivity.this, getString(ResourceIds.send_code_failed), Toast.LENGTH_LONG);
                }
            }

            @Override
            public void onPrePrepare(int nextStep) {
            }

            @Override
            public void onPrepareFinish() {
                // Clears the guard here too, so it is reset even if neither result callback has
                // run.
                isLoggingIn = false;
            }
        });
    }

    /**
     * Switches to the code step only once; later calls come from resends while already there.
     */
    public final void startCountdown(boolean isSuccess) {
        if (isPhoneStep) {
            isPhoneStep = false;
            updateStepViews();
        }
        if (!isSuccess) {
            setLoginButtonEnabled(true);
        } else {
            if (countdownTimer == null) {
                // 60 s in total with 1 s ticks.
                countdownTimer = new CodeCountdownTimer(60 * 1000, 1 * 1000);
            }
            countdownTimer.start();
            setLoginButtonEnabled(false);
        }
    }

    /**
     * Enabled uses opaque near-black text (18, 18, 18), while disabled parses its colour from a
     * string. The enabled flag is applied last in both cases.
     */
    public final void setLoginButtonEnabled(boolean enabled) {
        if (enabled) {
            loginButton.setBackgroundResource(DimenIds.bg_button_enabled);
            loginButton.setTextColor(Color.argb(255, 18, 18, 18));
        } else {
            loginButton.setBackgroundResource(DimenIds.bg_button_disabled);
            loginButton.setTextColor(Color.parseColor(Codec.transform(new byte[]{}, new byte[]{})));
        }
        loginButton.setEnabled(enabled);
    }

    /**
     * Reuses the existing dialog if there is one.
     */
    public void showLoading(Activity activity, String message) {
        if (loadingDialog == null) {
            loadingDialog = new HttpUtils(activity);
        }
        loadingDialog.setMessage(message);
        LoadingDialogs.show(loadingDialog);
    }

    public void dismissLoading() {
        LoadingDialogs.dismiss(loadingDialog);
        // Dropping the reference makes the next showLoading build a new dialog.
        loadingDialog = null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The orientation fix and the rooted-device theme are applied before super.onCreate; API
        // 26 gets its own theme.
        DeviceUtils.fixOrientationOnOreo(this);
        if (RootDetector.isRooted(this)) {
            if (Build.VERSION.SDK_INT == 26) {
                setTheme(StringIds.stringIdD);
            } else {
                setTheme(StringIds.stringIdC);
            }
        }
        // The window and its decor view share the same title-colour background.
        getWindow().setBackgroundDrawable(ColorStateListProvider.getDrawable(this, ColorIds.colorTitle));
        getWindow().getDecorView().setBackgroundDrawable(ColorStateListProvider.getDrawable(this, ColorIds.colorTitle));
        super.onCreate(savedInstanceState);
        // Order matters: initData assigns the view fields that the formatting and listener setup
        // then use.
        initData();
        setupPhoneFormatting();
        bindClearListener();
        bindClickListeners();
        source = getIntent().getStringExtra(Codec.transform(new byte[]{}, new byte[]{}));
    }

    @Override
    public void finish() {
        super.finish();
        // Every finish plays the enter/exit animation pair.
        overridePendingTransition(AttrIds.enter_anim, AttrIds.exit_anim);
    }

    @Override
    public void onInputCompleted(CharSequence s) {
        submitCode(s.toString());
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops ticks from touching the button after the screen is destroyed.
        if (countdownTimer != null) {
            countdownTimer.cancel();
            countdownTimer = null;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Plays no transition for this back path, and from the code step it also returns to number
        // entry.
        overridePendingTransition(0, 0);
        if (!isPhoneStep) {
            resetToPhoneStep();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed here. The code step goes back to number entry, while the phone
        // step opens TLoginActivity with request code 1 and closes.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!isPhoneStep) {
                resetToPhoneStep();
            } else {
                TLoginActivity.startActivityForResult(this, Codec.transform(new byte[]{}, new byte[]{}), null, 1);
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * An inner class, so each tick updates this activity's login button directly.
     */
    public class CodeCountdownTimer extends CountDownTimer {
        public CodeCountdownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Shows the resend label plus whole seconds left, followed by a suffix string; 59500
            // ms left shows 59.
            loginButton.setText(getString(ResourceIds.resend_code) + millisUntilFinished / 1000 + Codec.transform(new byte[]{}, new byte[]{}));
        }

        @Override
        public void onFinish() {
            // When the countdown ends, the button shows the plain resend label and is enabled, so
            // a press calls submitPhone again.
            loginButton.setText(getString(ResourceIds.resend_code));
            setLoginButtonEnabled(true);
        }
    }
}
