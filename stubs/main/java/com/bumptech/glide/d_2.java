// Stand-in for Glide's GlideContext, under the short name the code calls: c = the image-view target factory.
package com.bumptech.glide;

public class d_2 {
    public final Object c = new Object();
}
