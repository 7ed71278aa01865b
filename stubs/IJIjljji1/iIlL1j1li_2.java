// Stand-in for kotlin.Lazy under an obfuscated name.
package IJIjljji1;

public interface iIlL1j1li_2<T> extends kotlin.Lazy<T> {
}
