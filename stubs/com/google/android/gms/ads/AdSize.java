// Stand-in for the ad network's AdSize: a width and a height in dp, FULL_WIDTH for the parent's width.
package com.google.android.gms.ads;

public class AdSize {
    public static final int FULL_WIDTH = -1;

    public AdSize(int width, int height) {
    }
}
