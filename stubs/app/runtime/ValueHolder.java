// Stand-in for kotlin.jvm.internal.Ref.ObjectRef under another name (element is value).
package app.runtime;

public final class ValueHolder<T> {

    public T value;
}
