/*
 * Lets a Java implementation of apply be passed wherever a Kotlin Function2 is expected.
 */
package app.functions;

public interface BinaryFunction extends kotlin.jvm.functions.Function2<Object, Object, Object> {
    Object apply(Object t, Object u);

    @Override
    default Object invoke(Object t, Object u) {
        return apply(t, u);
    }
}
