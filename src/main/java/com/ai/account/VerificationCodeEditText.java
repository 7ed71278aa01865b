/*
 * Sets the field up for a numeric keyboard with a six-character cap and relays each text change to
 * one listener. The listener is also handed the code whenever a change leaves exactly six
 * characters.
 */
package com.ai.account;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * The SMS code field: digits only, six of them; the listener hears each change and the completed code.
 */
public class VerificationCodeEditText extends EditText {
    public static final int CODE_LENGTH = 6;

    public interface OnCodeListener {
        void onInputCompleted(CharSequence s);

        void onTextChanged(CharSequence s, int start, int before, int count);
    }

    private OnCodeListener listener;

    public VerificationCodeEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER);
        // The filter cuts longer input to CODE_LENGTH characters.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(CODE_LENGTH)});
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (listener != null) {
                    listener.onTextChanged(s, start, before, count);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // This fires on every change that leaves six characters, such as replacing one
                // digit of a full code, and not just the first time.
                if (listener != null && s.length() == CODE_LENGTH) {
                    listener.onInputCompleted(s);
                }
            }
        });
    }

    public void setOnVerificationCodeChangedListener(OnCodeListener listener) {
        this.listener = listener;
    }

    public void clearCode() {
        // The listener hears this change but not a completion, since the length is then zero.
        setText("");
    }
}
