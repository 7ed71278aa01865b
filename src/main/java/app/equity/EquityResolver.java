/*
 * Two calls: merge a fetched list into one state, and give an equity id.
 */
package app.equity;

import app.equity2.EquityState;

import com.brilaria.lazyprofit.bean.Equity;

import java.util.List;

/**
 * 权益解析: 把拉取到的权益列表合并成权益状态
 */
public interface EquityResolver {

    EquityState resolveEquities(List<Equity> originList);

    String resolveEquityId();
}
