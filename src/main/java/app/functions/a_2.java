package app.functions;

/** Kotlin's Function0 (as ZeroArgAction), called by the name b that the app implements and calls. */
public interface a_2 extends ZeroArgAction {

    Object b();

    @Override
    default Object invoke() {
        return b();
    }
}
