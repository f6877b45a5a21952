// Stand-in for Glide's GlideContext: imageViewTargetFactory = the image-view target factory.
package com.bumptech.glide;

public class GlideContext {
    public final Object imageViewTargetFactory = new Object();
}
