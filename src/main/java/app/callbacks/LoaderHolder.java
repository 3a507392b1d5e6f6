/*
 * Initial MultiCallback constant, built once from InterceptorHolder's shared validator and 0.
 */
package app.callbacks;

public interface LoaderHolder {
    MultiCallback initial = createInitial();

    static MultiCallback createInitial() {
        RequestValidator validator = InterceptorHolder.validator;
        return new MultiCallback(validator, 0);
    }
}
