/*
 * Runnable that runs one LogCollector pass and writes any Exception it throws to LogFileWriter, so
 * the failure does not end the thread.
 */
package app.logging2;

public final class LogCollectTask implements Runnable {
    public final LogCollector task_collector;

    public LogCollectTask(LogCollector logCollector) {
        this.task_collector = logCollector;
    }

    @Override
    public final void run() {
        try {
            LogCollector.runCollect(this.task_collector);
        } catch (Exception e) {
            LogFileWriter.logThrowable(e);
        }
    }
}
