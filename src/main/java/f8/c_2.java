package f8;

import app.functions.BinaryFunction;

/** Kotlin's Function2 (as BinaryFunction), called by the name h that the app implements and calls. */
public interface c_2 extends BinaryFunction {

    Object h(Object p1, Object p2);

    @Override
    default Object apply(Object p1, Object p2) {
        return h(p1, p2);
    }
}
