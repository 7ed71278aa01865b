/*
 * Checks which combinations of the three equities make the VIP state active.
 */
package app.core2;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.equity2.FrequencyEquity;
import app.equity2.TimeEquity;

import com.brilaria.lazyprofit.bean.Equity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EquityStateTest {

    // VIP is active while the time equity has not expired, the frequency equity has uses left, or the
    // white-list equity has uses left or has not expired.
    @Test
    public void activeOnlyWithUnexpiredTimeUsesLeftOrValidWhiteList() {
        long now = System.currentTimeMillis();
        // The outer state reads its equities from the inner equity-state object set here; with
        // none set it is inactive.
        EquityState state = new EquityState();
        state.equities = new app.equity2.EquityState();
        assertFalse(state.isActive());
        // All three start invalid: time and white list expired a minute ago, and frequency has
        // zero uses.
        state.equities.setTimeBasedEquity(new TimeEquity("t", "vip", now - 60000L, ""));
        state.equities.setFrequencyBasedEquity(new FrequencyEquity("f", "vip", 0, ""));
        state.equities.setWhiteBasedEquity(new Equity("a", "u", "w", "vip", now - 60000L, "", 0, ""));
        assertFalse(state.isActive());
        state.equities.setWhiteBasedEquity(new Equity("a", "u", "w", "vip", now + 60000L, "", 0, ""));
        assertTrue(state.isActive());
        state.equities.setWhiteBasedEquity(null);
        // From here each case has a single valid equity: two uses left while time is still
        // expired, then time valid until a minute ahead.
        state.equities.setFrequencyBasedEquity(new FrequencyEquity("f", "vip", 2, ""));
        assertTrue(state.isActive());
        state.equities.setFrequencyBasedEquity(null);
        state.equities.setTimeBasedEquity(new TimeEquity("t", "vip", now + 60000L, ""));
        assertTrue(state.isActive());
    }
}
