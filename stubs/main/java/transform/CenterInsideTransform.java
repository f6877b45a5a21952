// Stand-in for Glide's CenterInside transformation; the image view's own scale type does the fitting.
package transform;

public class CenterInsideTransform {
}
