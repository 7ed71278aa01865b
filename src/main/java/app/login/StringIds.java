package app.login;

/**
 * 资源 ID 常量
 */
public final class StringIds {
    public static final int stringIdA;
    public static final int stringIdB;
    public static final int stringIdC;
    public static final int stringIdD;

    static {
        stringIdA = 2131820553;
        stringIdB = 2131821367;
        stringIdC = 2131820817;
        stringIdD = 2131820818;
    }
}
