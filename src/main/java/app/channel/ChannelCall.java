package app.channel;

import IJJ.LIjiLj_2;
import IJJ.jll_2;

/**
 * Request backed by a method call. Its method and arguments are read from the
 * call, and results are passed on to the call's result handler.
 */
public class ChannelCall extends ResultForwarder {

  public final jll_2 channel;
  public final SinkAdapter sink;

  public ChannelCall(final jll_2 channel, final LIjiLj_2.Lll111J_2 result) {
    this.channel = channel;
    sink = new SinkAdapter(result);
  }

  @Override
  public ResultSink getSink() {
    return sink;
  }

  @Override
  public String getMethod() {
    return channel.JJJL;
  }

  @Override
  public boolean hasArgument(final String key) {
    return channel.lJLlIllJj(key);
  }

  @Override
  public <T> T getArgument(final String key) {
    return channel.JJJL(key);
  }

  public class SinkAdapter implements ResultSink {

    public final LIjiLj_2.Lll111J_2 delegate;

    public SinkAdapter(final LIjiLj_2.Lll111J_2 delegate) {
      this.delegate = delegate;
    }

    @Override
    public void success(final Object data) {
      delegate.JJJL(data);
    }

    @Override
    public void error(final String code, final String message, final Object data) {
      delegate.j11ijIJi(code, message, data);
    }
  }
}
