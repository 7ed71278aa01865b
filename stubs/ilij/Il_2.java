// Stand-in for kotlin.jvm.internal.Lambda under an obfuscated name.
package ilij;

public abstract class Il_2<R> extends kotlin.jvm.internal.Lambda<R> {

    public Il_2(int arity) {
        super(arity);
    }
}
