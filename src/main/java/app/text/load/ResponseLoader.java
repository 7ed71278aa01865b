package app.text.load;

import app.codec.StringCodec;
import elneVia.PrefsStore;
import app.identity.SdkFacade;
import app.io.IoUtils;
import app.network.CompressedRequestBody;
import app.network3.Result;
import app.xor.io.XorInputStream;

import okio.BufferedSource;

import android.content.Context;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.zip.CRC32;

import okhttp3.Response;

/**
 * HTTP 响应字节流解析器基类。
 *
 * <p>泛型参数 TResult 指定最终输出的数据类型。
 *
 * <p>响应体结构（头部由 readHeader() 读取）：
 * <pre>
 * ┌──────────────┬──────────────┬─────────────┐
 * │ method (1B)  │ length (4B)  │ crc32 (4B)  │
 * ├──────────────┴──────────────┴─────────────┤
 * │ data (length bytes)                       │
 * └───────────────────────────────────────────┘
 * </pre>
 *
 * <p>CRC32 校验用于保证数据完整性。
 *
 */
public abstract class ResponseLoader<TResult> extends AbstractLoader<TResult> {
    /** 上下文 */
    public Context context;
    
    /** 当前请求的 key */
    public String key;

    /**
     * 构造函数。
     *
     * @param context 上下文。
     */
    public ResponseLoader(Context context) {
        this.context = context;
    }

    /**
     * HTTP 响应处理入口。
     *
     * <p>执行流程：
     * <ol>
     *   <li>检查 HTTP 状态码（非 2xx 返回错误）；</li>
     *   <li>读取响应体头部信息；</li>
     *   <li>校验 CRC32 完整性；</li>
     *   <li>解码数据；</li>
     *   <li>调用 parse() 解析；</li>
     *   <li>封装成 Result 返回。</li>
     * </ol>
     *
     * @param response HTTP 响应对象。
     * @return 解码后的数据。
     */
    @Override
    public final Result<TResult> handleResponse(Response response) {
        if (response.isSuccessful()) {
            return this.readFromCache(response);
        }
        return new Result<TResult>(-2, response.code());
    }

    /**
     * 解析 HTTP 响应体的头部信息。
     *
     * <p>子类可重写此方法读取额外字段。
     *
     * <p><b>注意：</b>实现不要关闭 BufferedSource，由外层（readFromCache）负责关闭。
     *
     * @param source HTTP 响应体的数据源。
     * @throws IOException 读取时发生 IO 异常。
     */
    public void readHeader(BufferedSource source) throws IOException {
    }

    /**
     * 确定缓存键的初始化回调。
     *
     * <p>以编码得到的前缀加上缓存键作为 key。
     *
     * @param cacheKey 原始请求的 key。
     */
    @Override
    public void onKeyResolved(String cacheKey) {
        this.key = StringCodec.transform(new byte[]{}, new byte[]{}) + cacheKey;
    }

    /**
     * 原始字节数据解码入口。
     *
     * <p>按请求的压缩级别解码数据后交给 parse() 解析。
     *
     * @param data 通过校验的响应数据。
     * @return 解码后的数据。
     */
    public final Result<TResult> decodeCachedBytes(byte[] data) {
        CompressedRequestBody req = (CompressedRequestBody) this.getRequest();
        byte compressType = req.compressionLevel();
        XorInputStream stream = new XorInputStream(new ByteArrayInputStream(data), compressType);
        try {
            TResult path = parse(ByteBuffer.wrap(IoUtils.readAll(stream)));
            if(path != null) {
                return new Result(path);
            }
        } catch(Exception ex) {
            return new Result(-3, 200, ex);
        } finally {
            try {
                stream.close();
            } catch (IOException ioe) {
            }
        }
        return new Result(-3);
    }

    /**
     * 核心读取逻辑。
     *
     * <p>按照响应体结构解析 HTTP 响应体：
     * <ol>
     *   <li>调用 readHeader() 读取协议头部信息；</li>
     *   <li>读取压缩方式字节；</li>
     *   <li>校验压缩方式一致性；</li>
     *   <li>读取数据长度和 CRC32 校验码；</li>
     *   <li>校验数据完整性；</li>
     *   <li>调用 decodeCachedBytes() 解码。</li>
     * </ol>
     *
     * @param response HTTP 响应对象。
     * @return 解码后的数据。
     */
    public final Result<TResult> readFromCache(Response response) {
        Result<TResult> result = new Result<TResult>(-3, response.code());
        BufferedSource reader = response.body().source();
        try {
            this.readHeader(reader);

            byte compressLevel = reader.readByte();
            CompressedRequestBody req = (CompressedRequestBody)this.getRequest();

            // 校验压缩方式是否匹配
            if(compressLevel == req.compressionMethod()) {
                // 读取并校验数据长度和 CRC32
                int length = reader.readInt();
                long crc = reader.readInt();
                if (length < 0) {
                    throw new IOException("Invalid body length: " + length);
                }
                // 数据全部到达后才分配数组 (不足 length 字节时抛出 EOFException)
                byte[] body = reader.readByteArray(length);

                // 计算下载速度 (用于性能监控)
                int duration = (int)(((long)(length + 9) * 1f) / Math.max(System.currentTimeMillis() - response.receivedResponseAtMillis(), 1));
                PrefsStore.putInt(req.getContext(), req.buildUrl().toString(), duration);

                // CRC32 校验
                CRC32 crc32 = new CRC32();
                crc32.update(body);
                if((int)(crc32.getValue()) == crc) {
                    result = this.decodeCachedBytes(body);
                    result.statusCode = response.code();
                }
            }
        } catch (Exception ex) {
            if (System.currentTimeMillis() - SdkFacade.getInstallTime() <= 20000 || reader == null) {
                return result;
            }
        } finally {
            // 距 getInstallTime() 超过 20 秒时才关闭数据源
            if(reader != null && System.currentTimeMillis() - SdkFacade.getInstallTime() > 20000) {
                try {
                    reader.close();
                } catch (IOException e) {
                }
            }
        }
        return result;
    }
    
    /**
     * 解析字节数据为目标类型。
     *
     * 由子类实现
     * 
     * @param data 解码后的字节数据
     * @return 解析后的对象
     */
    public abstract TResult parse(ByteBuffer data);
        
    /**
     * 获取 Context
     */
    public final Context getContext() {
        return this.context;
    }
}
