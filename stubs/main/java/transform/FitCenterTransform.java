// Stand-in for Glide's FitCenter transformation; the image view's own scale type does the fitting.
package transform;

public class FitCenterTransform {
}
