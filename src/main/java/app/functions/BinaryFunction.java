package app.functions;

/**
 * The two-argument form, typed only as Object; the adapters use it as their click handler type.
 */
public interface BinaryFunction extends w7.FunctionMarker {
    Object apply(Object t, Object u);
}
