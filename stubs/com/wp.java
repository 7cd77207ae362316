// Stand-in for the ad SDK's banner size.
package com;

public class wp {
    public static final wp m = new wp(320, 50);

    public final int width;
    public final int height;

    public wp(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
