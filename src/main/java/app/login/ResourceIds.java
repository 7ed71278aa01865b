/*
 * Collects the int resource IDs used by the login screens. The first group holds literal integers
 * fixed when this class compiles, so they do not follow changes to the generated resources. The
 * second group reads R.string fields directly, so those entries track the app's string
 * definitions.
 */
package app.login;

import com.lxxjandroid.cameraaccts.R;

public final class ResourceIds {
    /**
     * If the resource table is regenerated with different IDs, these literals must be updated by
     * hand to match.
     */
    public static final int RES_ID_7F1000D2 = 2131755218;
    public static final int RES_ID_7F10013C = 2131755324;
    public static final int RES_ID_7F100130 = 2131755312;
    public static final int RES_ID_7F10016D = 2131755373;
    public static final int RES_ID_7F100089 = 2131755145;
    public static final int RES_ID_7F100146 = 2131755334;
    public static final int RES_ID_7F100144 = 2131755332;
    public static final int RES_ID_7F100139 = 2131755321;
    public static final int RES_ID_7F100164 = 2131755364;
    public static final int RES_ID_7F100056 = 2131755094;
    public static final int RES_ID_7F1000BE = 2131755198;
    public static final int RES_ID_7F100157 = 2131755351;
    public static final int RES_ID_7F100126 = 2131755302;
    public static final int RES_ID_7F100163 = 2131755363;
    public static final int RES_ID_7F100162 = 2131755362;
    public static final int RES_ID_7F1000A0 = 2131755168;
    public static final int RES_ID_7F10013A = 2131755322;
    public static final int RES_ID_7F100071 = 2131755121;
    public static final int RES_ID_7F100088 = 2131755144;
    public static final int RES_ID_7F100057 = 2131755095;
    public static final int RES_ID_7F100156 = 2131755350;
    public static final int RES_ID_7F100131 = 2131755313;
    public static final int RES_ID_7F1000B2 = 2131755186;
    public static final int RES_ID_7F1000BD = 2131755197;
    public static final int RES_ID_7F100166 = 2131755366;
    public static final int RES_ID_7F1000B3 = 2131755187;
    public static final int RES_ID_7F10005D = 2131755101;
    /**
     * From here on, each constant names a string resource by its purpose, such as report results,
     * phone and code prompts, and login error texts, taken straight from R.string.
     */
    public static final int RES_ID_REPORT_SUCCESS = R.string.account_report_success;
    public static final int RES_ID_REPORT_FAILED = R.string.account_report_failed;
    public static final int phone_title = R.string.account_phone_title;
    public static final int phone_subtitle = R.string.account_phone_subtitle;
    public static final int get_code = R.string.account_get_code;
    public static final int code_title = R.string.account_code_title;
    public static final int code_subtitle = R.string.account_code_subtitle;
    public static final int invalid_phone = R.string.account_invalid_phone;
    public static final int code_too_short = R.string.account_code_too_short;
    public static final int login_success = R.string.account_login_success;
    public static final int code_login_failed = R.string.account_code_login_failed;
    public static final int error_code_40022 = R.string.account_error_code_40022;
    public static final int error_code_40023 = R.string.account_error_code_40023;
    public static final int send_code_failed = R.string.account_send_code_failed;
    public static final int resend_code = R.string.account_resend_code;
}
