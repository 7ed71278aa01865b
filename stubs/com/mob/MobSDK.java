// Stand-in for the Mob SDK's MobSDK: keeps the privacy-policy answer it is given.
package com.mob;

public class MobSDK {
    private static boolean policyGranted;

    public static void submitPolicyGrantResult(boolean granted) {
        policyGranted = granted;
    }
}
