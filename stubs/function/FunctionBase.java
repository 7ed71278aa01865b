// Stand-in for kotlin.jvm.internal.FunctionBase under another name.
package function;

public interface FunctionBase<R> extends kotlin.jvm.internal.FunctionBase<R> {
}
