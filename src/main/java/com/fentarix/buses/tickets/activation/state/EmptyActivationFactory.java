/*
 * Builds TicketActivationStateBuilder, which takes no dependencies, so one shared factory instance
 * serves all callers and constructs a new builder on each get().
 */
package com.fentarix.buses.tickets.activation.state;

import dagger.internal.Factory;

public final class EmptyActivationFactory implements Factory<TicketActivationStateBuilder> {
    @Override
    public TicketActivationStateBuilder get() {
        return new TicketActivationStateBuilder();
    }

    public static EmptyActivationFactory getInstance() {
        return instance;
    }

    /**
     * Created during class initialization, so getInstance always returns this same object.
     */
    private static final EmptyActivationFactory instance = new EmptyActivationFactory();

}
