package app.push;

import app.device2.ProcessUtils;
import app.identity.SdkFacade;
import app.pushcore.PushCoreLauncher;

/**
 * 启动 push 核心<br/>
 * 1. 对于 pushcore 进程（或测试模式），启动 push 核心<br/>
 * 2. 对于其它进程，不做处理
 */
public class PushCoreStarter {

    public static void start() {
        // Launches only in test mode or in a process whose name ends in ":pushcore".
        if (SdkFacade.isTestMode() || ProcessUtils.getProcessName().endsWith(":pushcore")) {
            PushCoreLauncher.launch();
        }
    }
}
