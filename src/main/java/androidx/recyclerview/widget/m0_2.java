package androidx.recyclerview.widget;

/**
 * The short name the adapters use for ListAdapter, over holders of the short name x1_2.
 */
public abstract class m0_2 extends ListAdapter<Object, x1_2> {
    protected m0_2(DiffUtil.ItemCallback diffCallback) {
        super(diffCallback);
    }
}
