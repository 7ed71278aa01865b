/*
 * Reads SIM and network operator facts from the TelephonyManager. Any exception, including a
 * missing service, yields an empty name or no SIM.
 */
package app.device2;

import android.content.Context;
import android.telephony.TelephonyManager;

import app.identity.AppContext;

/** SIM and network operator facts from the TelephonyManager; failures read as none. */
public class OperatorLookup {
    /**
     * Caches the first SIM operator result, including an empty string. It is not locked, so
     * concurrent first calls may each query once.
     */
    private static volatile String simOperator;

    public static String getSimOperatorCached() {
        if (simOperator == null) {
            // Once set, the value is never refreshed, so a SIM swap during the process's life is
            // not seen.
            simOperator = getSimOperatorName(AppContext.SdkFacade.getContext());
        }
        return simOperator;
    }

    public static String getSimOperatorName(Context context) {
        try {
            String name = telephony(context).getSimOperatorName();
            // A null name becomes "", so callers never get null from this method.
            return name != null ? name : "";
        } catch (Exception e) {
            return "";
        }
    }

    public static String getNetworkOperatorName2(Context context) {
        try {
            String name = telephony(context).getNetworkOperatorName();
            return name != null ? name : "";
        } catch (Exception e) {
            return "";
        }
    }

    public static boolean hasSimCard(Context context) {
        try {
            // A null service throws inside the try, and the catch reports no SIM.
            int state = telephony(context).getSimState();
            // Only ABSENT and UNKNOWN mean no card. States such as PIN_REQUIRED or READY count as
            // a card being present.
            return state != TelephonyManager.SIM_STATE_ABSENT && state != TelephonyManager.SIM_STATE_UNKNOWN;
        } catch (Exception e) {
            return false;
        }
    }

    private static TelephonyManager telephony(Context context) {
        return (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    }
}
