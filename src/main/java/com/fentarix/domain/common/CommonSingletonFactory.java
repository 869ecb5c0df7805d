/*
 * Supplies a new NullableFlags on every get() call, through one shared stateless factory instance
 * that getInstance() returns.
 */
package com.fentarix.domain.common;

public final class CommonSingletonFactory implements dagger.internal.Factory<NullableFlags> {

    private static final CommonSingletonFactory INSTANCE = new CommonSingletonFactory();

    public static CommonSingletonFactory getInstance(){
        return INSTANCE;
    }
    @Override
    public NullableFlags get() {
        return new NullableFlags();
    }
}
