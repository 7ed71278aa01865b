/*
 * A single shared UTF-8 charset constant that signing code can encode with.
 */
package app.constants;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * 签名参数使用的字符集
 */
public final class ProviderFields {
    public static final Charset CHARSET = StandardCharsets.UTF_8;
}
