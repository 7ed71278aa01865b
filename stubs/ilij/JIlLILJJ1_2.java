// Stand-in for kotlin.jvm.internal.Ref.LongRef under an obfuscated name (IiLIi is element).
package ilij;

public final class JIlLILJJ1_2 {

    public long IiLIi;
}
