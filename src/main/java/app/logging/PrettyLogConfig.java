/*
 * Immutable log settings that are created only through Builder. The builder's public fields start
 * with defaults: two methods, offset zero, thread info shown and a fixed tag. Callers may
 * overwrite these fields, and build fills in a DefaultLogSink if none was set before the private
 * constructor copies every field.
 */
package app.logging;

public class PrettyLogConfig implements LogSettings {
  public final int methodCount;
  public final int methodOffset;
  public final boolean showThreadInfo;

  public final LogSink sink;
  public final String tag;

  private PrettyLogConfig (Builder b) {
    // A null builder throws here, before any field is read.
    this.methodCount = Preconditions.requireNonNull(b).methodCount;
    this.methodOffset = b.methodOffset;
    this.showThreadInfo = b.showThreadInfo;

    this.sink = b.sink;
    this.tag = b.tag;
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  public static class Builder {
    public int methodCount;
    public int methodOffset;
    public boolean showThreadInfo;
    public LogSink sink;
    public String tag;

    public Builder () {
      this.methodCount = 2;
      this.methodOffset = 0;
      this.showThreadInfo = true;
      this.tag = "PRETTY_LOGGER";
    }

    public PrettyLogConfig build() {
      if (this.sink == null) this.sink = new DefaultLogSink();

      return new PrettyLogConfig(this);
    }
  }
}
