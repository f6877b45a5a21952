// Stand-in for Glide's CenterCrop transformation; the image view's own scale type does the fitting.
package transform;

public class CenterCropTransform {
}
