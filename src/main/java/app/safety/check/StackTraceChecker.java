/*
 * Looks for signs of hooking through three probes combined in isHookPresent. One checks whether
 * loading a class through the system class loader fails in an unusual way. Another checks which
 * marker strings appear in the stack of the Throwable given to the constructor, and the third
 * checks whether lines of a per-process file match certain suffixes and a token. The stack probe
 * depends on where the caller created that Throwable, since its frames are what get inspected.
 */
package app.safety.check;

import app.codec.StringCodec;
import app.constants.StringConstants;
import app.device2.NibbleCodec;
import jLilj.ObjectSink;

import java.io.BufferedReader;
import java.io.FileReader;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

public class StackTraceChecker {
    public final Throwable throwable;

    public StackTraceChecker(Throwable throwable) {
        this.throwable = throwable;
    }
    
    /**
     * 用系统类加载器加载类；仅在出现 ClassNotFoundException 以外的异常时返回 true
     */
    public final boolean checkSystemClassLoadable() {
        try {
            // Errors such as LinkageError are not caught here, because the catch covers Exception
            // only, so they propagate to the caller.
            ClassLoader.getSystemClassLoader().loadClass(NibbleCodec.decodeToString(StringConstants.ENCODED_CLASS_NAME));
        } catch (Exception e) {
            if (!(e instanceof ClassNotFoundException)) {
                return true;
            }
        }
        return false;
    }
    
    /**
     * 检查堆栈中的特征
     */
    public final boolean checkStackTrace() {
        int hookFrameFlag = 0;
        boolean hasMarkerFrame = false;
        boolean markerIsLast = false;

        try {
            StackTraceElement[] stackElements = throwable.getStackTrace();
            if (stackElements != null) {
                for (int i = 0; i < stackElements.length; i++) {
                    String ste = stackElements[i].toString();

                    if (ste.contains(NibbleCodec.decodeToString(StringConstants.ENCODED_FRAME_MARKER))) {
                        String matchMsg = StringCodec.decode(new byte[]{}, new byte[]{});
                        ObjectSink.consumeTrace(matchMsg);
                        hookFrameFlag = 1;
                    }
                    
                    if (ste.contains(StringCodec.decode(new byte[]{}, new byte[]{}))) {
                        hasMarkerFrame = true;
                        // markerIsLast becomes true only when a matching frame is the final array
                        // element, which is the outermost caller; a match earlier in the stack
                        // never clears it.
                        if (stackElements.length - 1 == i) {
                            markerIsLast = true;
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        
        String traceMsg = StringCodec.decode(new byte[]{}, new byte[]{}) + hookFrameFlag
                + StringCodec.decode(new byte[]{}, new byte[]{})
                + hasMarkerFrame + StringCodec.decode(new byte[]{}, new byte[]{}) + markerIsLast;
        ObjectSink.consumeTrace(traceMsg);

        // 只有未命中特征帧、且标记帧存在并位于最后时才返回 false
        if (hookFrameFlag != 0 || !hasMarkerFrame || !markerIsLast) {
            return true;
        }
        return false;
    }
    
    /**
     * 按进程 ID 读取文件，收集符合特征的行
     */
    public boolean scanProcessFile() {
        Set<String> maps = new HashSet<>();
        try {
            BufferedReader reader = new BufferedReader(new FileReader(StringCodec.decode(new byte[]{}, new byte[]{})
                    + android.os.Process.myPid() + StringCodec.decode(new byte[]{}, new byte[]{})));
            String line;
            while ((line = reader.readLine()) != null) {
                if (line.endsWith(StringCodec.decode(new byte[]{}, new byte[]{})) 
                        || line.endsWith(StringCodec.decode(new byte[]{}, new byte[]{}))) {
                    
                    // Locale.ROOT keeps lowercasing independent of the device language.
                    if (line.toLowerCase(Locale.ROOT).contains(StringCodec.decode(new byte[]{}, new byte[]{}))) {
                        maps.add(line);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Lines read before an exception stay in the set, so a failure partway through can still
        // return true; duplicate lines count once.
        return !maps.isEmpty();
    }

    public boolean isHookPresent() {
        // Short-circuit order: the class-loader probe runs first, and any true skips the rest.
        return checkSystemClassLoadable() || checkStackTrace() || scanProcessFile();
    }
}
