package app.store;

import app.equity.EquityResolver;

import functions.Accessible;

import support.ArityFunction;

public final class ServiceFactory extends ArityFunction<EquityResolver> implements Accessible<EquityResolver> {

    public static final ServiceFactory INSTANCE = new ServiceFactory();

    public ServiceFactory() {
        super(0);
    }

    @Override
    public final EquityResolver invoke() {
        return new EquityResolver();
    }
}
