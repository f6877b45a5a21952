// Stand-in for Glide's BaseRequestOptions: the option bits, signature and transform of a request.
package request;

import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

import keys.Key;

public class BaseRequestOptions implements Cloneable {
    public int fields;
    public boolean transformationAllowed = true;
    public boolean scaleOnly;
    public Key signature;
    public DownsampleStrategy downsampleStrategy;
    public Object transformation;

    public static boolean isSet(int fields, int flag) {
        return (fields & flag) != 0;
    }

    public BaseRequestOptions signature(Key key) {
        signature = key;
        fields |= 1024;
        return this;
    }

    public BaseRequestOptions optionalTransform(DownsampleStrategy strategy, Object transform) {
        downsampleStrategy = strategy;
        transformation = transform;
        fields |= 2048;
        return this;
    }

    public BaseRequestOptions apply(BaseRequestOptions other) {
        fields |= other.fields;
        if (other.signature != null) signature = other.signature;
        if (other.transformation != null) {
            transformation = other.transformation;
            downsampleStrategy = other.downsampleStrategy;
        }
        return this;
    }

    /**
     * A shallow copy, so both objects share signature and transformation; Glide's clone gives the
     * copy its own options and transformation maps.
     */
    @Override
    public BaseRequestOptions clone() {
        try {
            return (BaseRequestOptions) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new RuntimeException(e);
        }
    }
}
