// Stand-in for kotlin.jvm.internal.Lambda under another name.
package internal;

public abstract class ArityFunction<R> extends kotlin.jvm.internal.Lambda<R> {

    public ArityFunction(int arity) {
        super(arity);
    }
}
