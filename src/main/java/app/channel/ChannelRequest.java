/*
 * Describes a channel call: its method, arguments, query, transaction id and error options, plus
 * reporting its result.
 */
package app.channel;

import LLJi1J1.JljI1IL_2;

public interface ChannelRequest extends ResultSink {

  boolean isPending();

  String getMethod();

  JljI1IL_2 getQuery();

  Integer getTransactionId();

  boolean isNoResult();

  boolean hasArgument(String key);

  Boolean getContinueOnError();

  <T> T getArgument(String key);
}
