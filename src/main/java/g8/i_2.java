package g8;

import kotlin.jvm.internal.Lambda;

/** Kotlin's Lambda base class under the name the app's function objects extend. */
public abstract class i_2 extends Lambda<Object> {

    public i_2(int arity) {
        super(arity);
    }
}
