/*
 * Decides whether the current process looks hooked by running four separate probes and combining
 * them in isHooked. The probes look at the Android user ID derived from the process UID, the lines
 * of one file, the app's files directory path, and the runtime class of a value returned through
 * reflection. The file probe and the directory probe both use the PathLists.NAMES_C list. Each
 * probe catches its own exceptions and reports false on failure, and it passes a message to
 * ObjectSink before returning true.
 */
package app.safety.check;

import android.content.Context;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.lang.reflect.Method;

import app.codec.StringCodec;
import jLilj.ObjectSink;
import jLilj.PathLists;

public class HookDetector {    
    /**
     * 检查当前进程 UID 对应的用户 ID 是否为 0
     */
    public final boolean checkUserId() {
        try {
            int myUid = android.os.Process.myUid();
            // Android gives each user a block of 100000 UIDs, so dividing gives the user ID: a UID
            // of 1010123 gives user 10, and the method returns true, while UIDs of the primary
            // user give 0.
            int userId = myUid / 100000;
            
            if (userId != 0) {
                ObjectSink.consume(StringCodec.decode(new byte[]{}, new byte[]{}));
                return true;
            }
        } catch (Exception e) {
            // 忽略异常
        }
        return false;
    }


    
    /**
     * 逐行扫描文件，查找特征字符串
     */
    public final boolean scanFileForPatterns() {
        BufferedReader br = null;
        try {
            br = new BufferedReader(new FileReader(StringCodec.decode(new byte[]{}, new byte[]{})));
            String line;
            // The first line that contains any listed pattern ends the scan with true; a missing
            // or unreadable file lands in the catch and yields false.
            while ((line = br.readLine()) != null) {
                for (String pattern : PathLists.NAMES_C) {
                    if (line.contains(pattern)) {
                        ObjectSink.consume(StringCodec.decode(new byte[]{}, new byte[]{}) + pattern);
                        return true;
                    }
                }
            }
        } catch (Exception e) {
            // 忽略异常
        } finally {
            if (br != null) {
                try {
                    br.close();
                } catch (IOException e) {
                    // 忽略关闭异常
                }
            }
        }
        return false;
    }
    
    /**
     * 检查反射调用返回对象的类名
     */
    public final boolean checkReflectedClassName() {
        try {
            Class<?> targetClass = Class.forName(StringCodec.decode(new byte[]{}, new byte[]{}));

            Object[] args = new Object[] { StringCodec.decode(new byte[]{}, new byte[]{}) };
            String methodName = StringCodec.decode(new byte[]{}, new byte[]{});
            Method method = targetClass.getMethod(methodName, String.class);
            
            // The method is invoked on a new instance made with the public no-arg constructor; a
            // null result makes getClass throw, which is caught and yields false.
            Object returned = method.invoke(targetClass.newInstance(), args);
 
            // 类名与预期不一致时视为异常
            String className = returned.getClass().getName();
            if (!StringCodec.decode(new byte[]{}, new byte[]{}).equals(className)) {
                ObjectSink.consume(StringCodec.decode(new byte[]{}, new byte[]{}) + className);
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    // 公共方法
    public boolean isHooked(Context context) {
        // Short-circuit order: checkFilesDirPath runs first, and any probe that returns true skips
        // the ones after it.
        boolean result = checkFilesDirPath(context) || checkUserId() 
                || scanFileForPatterns() || checkReflectedClassName();
        String msg = StringCodec.decode(new byte[]{}, new byte[]{}) + result;
        ObjectSink.consume(msg);
        return result;
    }

    /**
     * 检查应用程序文件路径异常
     */
    public final boolean checkFilesDirPath(Context context) {
        try {
            File dir = context.getFilesDir();
            String filesPath = dir.getPath();
 
            for (String str : PathLists.NAMES_C) {
                if (filesPath.contains(str)) {
                    String msg = StringCodec.decode(new byte[]{}, new byte[]{});
                    ObjectSink.consume(msg);
                    return true;
                }
            }
        } catch (Exception e) {
            // 忽略异常
        }
        return false;
    }
}
