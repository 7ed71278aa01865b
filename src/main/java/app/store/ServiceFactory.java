/*
 * Zero-argument factory that LocalDataStore's lazy holder calls to build its EquityResolver.
 */
package app.store;

import app.equity.EquityMerger;
import app.equity.EquityResolver;

import functions.Accessible;

import internal.ArityFunction;

public final class ServiceFactory extends ArityFunction<EquityResolver> implements Accessible<EquityResolver> {

    public static final ServiceFactory INSTANCE = new ServiceFactory();

    public ServiceFactory() {
        super(0);
    }

    @Override
    public final EquityResolver invoke() {
        // Returns a new EquityMerger on each call, and the lazy holder keeps the first one.
        return new EquityMerger();
    }
}
