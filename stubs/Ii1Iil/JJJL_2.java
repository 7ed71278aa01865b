// Stand-in for kotlin.jvm.functions.Function0 under another name.
package Ii1Iil;

public interface JJJL_2<R> extends kotlin.jvm.functions.Function0<R> {
}
