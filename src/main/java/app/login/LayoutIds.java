package app.login;

/**
 * 资源 ID 常量
 */
public final class LayoutIds {
    public static final int layoutIdA;
    public static final int layoutIdB;
    public static final int layoutIdC;
    public static final int layoutIdD;
    public static final int layoutIdE;
    public static final int layoutIdF;
    public static final int layoutIdG;

    static {
        layoutIdA = 2131427392;
        layoutIdB = 2131427359;
        layoutIdC = 2131427511;
        layoutIdD = 2131427390;
        layoutIdE = 2131427391;
        layoutIdF = 2131427360;
        layoutIdG = 2131427361;
    }
}
