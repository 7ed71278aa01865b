package net.sydalor;

import org.json.JSONObject;

/**
 * 请求结果包装类
 * <hr>
 */
public class ApiResult {
    /**
     * 服务器返回的JSON数据
     */
    public JSONObject json;
}
