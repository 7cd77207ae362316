// Stand-in for the ad SDK's banner listener: j = loaded, g = failed.
package com;

public abstract class tp {
    public void f() {
    }

    public void g(int errorCode) {
    }

    public void i() {
    }

    public void j() {
    }

    public void k() {
    }
}
