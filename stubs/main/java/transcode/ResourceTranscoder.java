package transcode;

import engine.Resource;
import load.Options;

/**
 * Stands in for Glide's ResourceTranscoder: turns one resource into another.
 */
public interface ResourceTranscoder {
    Resource transcode(Resource resource, Options options);
}
