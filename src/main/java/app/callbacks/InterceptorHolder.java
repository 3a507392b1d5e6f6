/*
 * Shares a single RequestValidator constant, which LoaderHolder uses to build its initial
 * MultiCallback.
 */
package app.callbacks;

public interface InterceptorHolder extends y1.i_2 {
    RequestValidator validator = new RequestValidator();
}
