package app.functions;

/**
 * The no-argument form; it is Kotlin's Function0 itself, so Kotlin callers invoke it directly.
 */
public interface ZeroArgAction extends kotlin.jvm.functions.Function0<Object> {
}
