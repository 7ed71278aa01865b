// Stand-in for the Alipay tscenter RPC interface (not served) that takes collected logs.
package com.alipay.tscenter.biz.rpc.deviceFp;

public interface BugTrackMessageService {
    String logCollect(String log);
}
