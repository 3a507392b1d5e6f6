/*
 * Lets a Java implementation of apply stand in for a Kotlin Function3 by routing invoke to it.
 */
package app.functions;

public interface TernaryFunction extends kotlin.jvm.functions.Function3<Object, Object, Object, Object> {

    Object apply(Object t, Object u, Object k);

    @Override
    default Object invoke(Object t, Object u, Object k) {
        return apply(t, u, k);
    }

}
