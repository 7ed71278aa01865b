/*
 * Wraps a Runnable so it can serve as a plain Runnable or as a task continuation, where the task's
 * result is ignored and null is returned.
 */
package app.util3;

import app.task.TaskContinuation;

import bolts.Task;

public class RunnableTaskContinuation implements TaskContinuation<Void, Object>, Runnable {
    public final Runnable runnable;

    public RunnableTaskContinuation(Runnable runnable) {
        this.runnable = runnable;
    }

    @Override // app.task.TaskContinuation
    public Object then(Task<Void> task) throws Exception {
        this.runnable.run();
        return null;
    }

    @Override // java.lang.Runnable
    public void run() {
        this.runnable.run();
    }
}
