// Stand-in for kotlin.jvm.internal.Ref.ObjectRef under another name.
package internal;

public final class DownloadRequest<T> {

    public T element;
}
