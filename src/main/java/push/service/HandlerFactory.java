package push.service;

import functions.Accessible;

import messaging.StandardMessageCodec;

import internal.ArityFunction;

/**
 * Creates the standard message codec.
 *
 */
public final class HandlerFactory extends ArityFunction<StandardMessageCodec> implements Accessible<StandardMessageCodec> {

    /**
     * The static instance of the handler factory,
     * basically a singleton implementation.
     */
    public static final HandlerFactory INSTANCE = new HandlerFactory();

    public HandlerFactory() {
        super(0);
    }

    /**
     * Create the message codec.
     * @return the message codec.
     */
    @Override
    public final StandardMessageCodec invoke() {
        return new StandardMessageCodec();
    }

}
