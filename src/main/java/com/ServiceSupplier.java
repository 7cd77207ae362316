/*
 * Provider that returns a new SuppliedService on each get. getInstance returns the instance
 * supplied by ServiceSupplierHolder.
 */
package com;

public final class ServiceSupplier implements InstanceProvider {
    @Override
    public final Object get() {
        return new SuppliedService();
    }

    public static ServiceSupplier getInstance(){
        return ServiceSupplierHolder.getInstance();
    }
}
