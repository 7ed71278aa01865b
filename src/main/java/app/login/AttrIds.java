/*
 * Integer resource IDs: two numeric values set during class initialization, plus the platform
 * fade-in and fade-out animations.
 */
package app.login;

/**
 * 资源 ID 常量
 */
public final class AttrIds {
    public static final int attrIdA;
    public static final int attrIdB;
    public static final int enter_anim = android.R.anim.fade_in;
    public static final int exit_anim = android.R.anim.fade_out;

    static {
        attrIdA = 2130772004;
        attrIdB = 2130772005;
    }
}
