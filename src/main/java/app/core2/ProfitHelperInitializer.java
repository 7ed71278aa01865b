/*
 * Zero-argument function that builds a new EquityMerger on each invoke; its INSTANCE is the
 * factory behind AdInitializer's lazy profit helper, so the merger is built on first use.
 */
package app.core2;

import internal.ArityFunction;

import functions.Accessible;

import app.equity.EquityMerger;

public final class ProfitHelperInitializer extends ArityFunction<EquityMerger> implements Accessible<EquityMerger> {
    public static final ProfitHelperInitializer INSTANCE = new ProfitHelperInitializer();

    public ProfitHelperInitializer() {
        super(0);
    }

    @Override
    public final EquityMerger invoke() {
        return new EquityMerger();
    }
}
