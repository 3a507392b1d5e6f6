/*
 * Routes Kotlin Function1 invoke calls to the Java apply method.
 */
package app.functions;

public interface UnaryFunction extends kotlin.jvm.functions.Function1<Object, Object> {

    Object apply(Object pos);

    @Override
    default Object invoke(Object pos) {
        return apply(pos);
    }

}
