/*
 * Hands out a new CustomerInfoMapper on every get() call, through a single shared factory instance
 * that getInstance() returns.
 */
package com.fentarix.domain.customer;

public final class CustomerDefaultFactory implements dagger.internal.Factory<CustomerInfoMapper> {

    private static final CustomerDefaultFactory INSTANCE = new CustomerDefaultFactory();

    public static CustomerDefaultFactory getInstance(){
        return INSTANCE;
    }

    @Override
    public CustomerInfoMapper get() {
        return new CustomerInfoMapper();
    }
}
