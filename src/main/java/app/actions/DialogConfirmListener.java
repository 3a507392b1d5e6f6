package app.actions;

import com.zalrarix.incyte.models.IxsaVikClassModel;
import com.zalrarix.incyte.ui.ixsaVikScreens.CreateIxsaVikActivity;

import java.util.List;

import app.functions.ZeroArgAction;
import kotlin.Unit;

/**
 * The button action of the "already exists" dialogs; kind picks the screen. Kind 1 is the blood
 * count screen's button that keeps the stored count; kinds 5 (SymptomSummaryActivity) and 6
 * (SymptomFragment) are the symptom dialogs' "No", which only closes the dialog.
 */
public final class DialogConfirmListener extends g8.i_2 implements ZeroArgAction {
    public final int kind;
    public final Object receiver;
    public final Object item;

    public DialogConfirmListener(int kind, Object receiver, Object item) {
        super(0);
        this.kind = kind;
        this.receiver = receiver;
        this.item = item;
    }

    @Override
    public final Object invoke() {
        if (this.kind == 1) {
            // The one count stored for the chosen date becomes the existing count, as the
            // several-count branch of the same response does.
            ((CreateIxsaVikActivity) this.receiver).setExistingCount((IxsaVikClassModel) ((List) this.item).get(0));
        }
        return Unit.INSTANCE;
    }
}
