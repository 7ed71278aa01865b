// Stand-in for kotlin.jvm.internal.Ref.IntRef under an obfuscated name (IiLIi is element).
package ilij;

public final class LLljLIJJ_2 {

    public int IiLIi;
}
