/*
 * Drives the landing, agreement and logout screens by clicking their views, then checks which
 * activity starts next or whether the screen is finishing. The landing screen opens the phone
 * login only once its agreement is accepted, either through the agreement row beforehand or
 * through the confirm button of the dialog that the login button raises.
 */
package com.ai.account.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import app.account.store.AccountRow;
import app.account.sync.AccountHelper;
import app.identity.SdkFacade;

import com.lxxjandroid.cameraaccts.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class LoginScreensTest {

    @Before
    public void setUp() {
        // Points the SDK at this test's application before any screen is built.
        SdkFacade.setupContext(RuntimeEnvironment.getApplication());
    }

    @Test
    public void landingOpensThePhoneLoginOnceTheAgreementIsAccepted() {
        TLoginActivity activity = Robolectric.buildActivity(TLoginActivity.class).setup().get();

        // Accepting the agreement through its row first lets the login click go straight through
        // to the phone login.
        activity.findViewById(R.id.agreement_container).performClick();
        activity.findViewById(R.id.phone_login_button).performClick();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PLoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void landingAsksForTheAgreementFirstAndGoesOnOnceItIsAccepted() {
        TLoginActivity activity = Robolectric.buildActivity(TLoginActivity.class).setup().get();

        activity.findViewById(R.id.phone_login_button).performClick();
        // Without the agreement, the login click starts nothing and raises a dialog instead.
        assertNull(shadowOf(activity).getNextStartedActivity());
        // Confirming in the latest dialog accepts the agreement and continues to the phone login
        // without a second click on the login button.
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_button).performClick();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PLoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void agreementPageClosesFromItsBackButton() {
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class).setup().get();

        activity.findViewById(R.id.back_button).performClick();

        assertTrue(activity.isFinishing());
    }

    @Test
    public void logoutScreenForgetsTheAccountAndCloses() {
        AccountRow account = new AccountRow();
        account.userId = "u1";
        // Saves an account so the user counts as registered before the logout screen opens.
        AccountHelper.saveAccount(RuntimeEnvironment.getApplication(), account);
        LogoutActivity activity = Robolectric.buildActivity(LogoutActivity.class).setup().get();

        activity.findViewById(R.id.logout_button).performClick();

        // After the logout click, the helper no longer reports a registered account.
        assertFalse(AccountHelper.isRegistered(activity));
        assertTrue(activity.isFinishing());
    }
}
