/*
 * Adapts a one-argument f8.b_2 function to java.util.function.Predicate so it can be passed to
 * ArrayList.removeIf. test calls m and unboxes its Boolean result, and every mode takes the same
 * path.
 */
package app.receiver2;

import java.util.function.Predicate;

public final class FunctionPredicate implements Predicate {
    public final int mode;
    public final f8.b_2 function;

    public FunctionPredicate(f8.b_2 function, int mode) {
        this.mode = mode;
        this.function = function;
    }

    @Override
    public final boolean test(Object object) {
        f8.b_2 function = this.function;
        switch (this.mode) {
            case 0:
                return (Boolean) function.m(object);
            case 1:
                return (Boolean) function.m(object);
            case 2:
                return (Boolean) function.m(object);
            case 3:
                return (Boolean) function.m(object);
            case 4:
                return (Boolean) function.m(object);
            default:
                return (Boolean) function.m(object);
        }
    }
}
