package f8;

import app.functions.UnaryFunction;

/** Kotlin's Function1 (as UnaryFunction), called by the name m that the app implements and calls. */
public interface b_2 extends UnaryFunction {

    Object m(Object p1);

    @Override
    default Object apply(Object p1) {
        return m(p1);
    }
}
