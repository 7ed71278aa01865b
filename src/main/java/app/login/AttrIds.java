package app.login;

/**
 * 资源 ID 常量
 */
public final class AttrIds {
    public static final int attrIdA;
    public static final int attrIdB;

    static {
        attrIdA = 2130772004;
        attrIdB = 2130772005;
    }
}
