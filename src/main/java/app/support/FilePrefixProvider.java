/*
 * Supplies the local file-name prefix, taken as the current process name from ProcessUtils.
 */
package app.support;

import app.device2.ProcessUtils;

/**
 * 存储本地文件名工具类
 */
public class FilePrefixProvider {

    /**
     * 获取存储文件名前缀
     * @return 文件名
     */
    public static String getFilePrefix() {
        return ProcessUtils.getProcessName();
    }
}
