// Stand-in for Glide's DownsampleStrategy: a = FIT_CENTER, b = CENTER_INSIDE, c = CENTER_OUTSIDE.
package com.bumptech.glide.load.resource.bitmap;

public class DownsampleStrategy {
    public static final DownsampleStrategy a = new DownsampleStrategy();
    public static final DownsampleStrategy b = new DownsampleStrategy();
    public static final DownsampleStrategy c = new DownsampleStrategy();
}
