package app.channel;

/**
 * Small holder class that stores a request together with the
 * work to run for it.
 */
public class TaskHandle {
  public final ChannelRequest request;
  public final Runnable task;

  public TaskHandle(ChannelRequest request, Runnable task) {
    this.request = request;
    this.task = task;
  }

  public void execute() {
    task.run();
  }
}
