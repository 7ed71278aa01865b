/*
 * Maps a channel request's named arguments onto its accessors: sql and arguments form the query,
 * transactionId is read as an Integer, and three arguments are read as flags.
 */
package app.channel;

import LLJi1J1.JljI1IL_2;

import java.util.List;

// Base request that reads its query, transaction and flags from the request's arguments.
public abstract class ActivityTracker implements ChannelRequest {

  @Override
  public JljI1IL_2 getQuery() {
    return new JljI1IL_2(this.<String>getArgument("sql"), this.<List<Object>>getArgument("arguments"));
  }

  @Override
  public Integer getTransactionId() {
    return getArgument("transactionId");
  }

  @Override
  public boolean isPending() {
    // A flag counts as set only when its argument is Boolean.TRUE; a missing or null argument
    // reads as false.
    return Boolean.TRUE.equals(getArgument("inTransaction"));
  }

  @Override
  public boolean isNoResult() {
    return Boolean.TRUE.equals(getArgument("noResult"));
  }

  @Override
  public Boolean getContinueOnError() {
    return Boolean.TRUE.equals(getArgument("continueOnError"));
  }
}
