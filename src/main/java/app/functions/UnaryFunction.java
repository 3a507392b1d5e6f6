package app.functions;

/**
 * A one-argument function typed only as Object, so callers cast the result.
 */
public interface UnaryFunction extends w7.FunctionMarker {

    Object apply(Object pos);

}
