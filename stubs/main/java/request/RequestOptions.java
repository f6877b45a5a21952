// Stand-in for Glide's RequestOptions.
package request;

public class RequestOptions extends BaseRequestOptions {
}
