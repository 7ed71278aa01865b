package app.util.transform;

/**
 * 泛型转换器接口，定义输入类型到输出类型的转换
 *
 * @param <I> 输入类型
 * @param <O> 输出类型
 */
public interface Transformer<I, O> {
    /**
     * 执行转换操作
     *
     * @param input 输入对象
     * @return 转换后的输出对象
     */
    O apply(I input);
}
