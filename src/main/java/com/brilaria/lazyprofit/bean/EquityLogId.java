/*
 * An immutable pair of a log id and a list of equities. The list is kept as passed, so later
 * changes the caller makes to it show through.
 */
package com.brilaria.lazyprofit.bean;

import androidx.annotation.Keep;

import java.util.List;

/**
 *  权益日志: 日志id和权益列表
 */
@Keep
public final class EquityLogId {

    private final String logId;
    private final List<Equity> equityList;

    public EquityLogId(String logId, List<Equity> equityList) {
        this.logId = logId;
        this.equityList = equityList;
    }

    public final String getLogId() {
        return logId;
    }

    public final List<Equity> getEquityList() {
        return equityList;
    }
}
