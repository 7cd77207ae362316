// Stand-in for the ad SDK's holder of the one service supplier.
package com;

public class ServiceSupplierHolder {
    public static final ServiceSupplier INSTANCE = new ServiceSupplier();

    public static ServiceSupplier getInstance() {
        return INSTANCE;
    }
}
