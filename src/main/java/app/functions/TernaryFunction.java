package app.functions;

/**
 * The three-argument form, typed only as Object like the unary and binary forms.
 */
public interface TernaryFunction extends w7.FunctionMarker {

    Object apply(Object t, Object u, Object k);

}
