/*
 * Holds a deferred call to the owner's launchEditIxsaVik, which b() triggers through launchEdit.
 */
package app.history;

import app.functions.a_2;
import g8.i_2;

import kotlin.Unit;

/**
 * No-argument callback that opens the blood count editor. b() runs launchEdit and returns Unit.INSTANCE.
 */
public final class ChipUpdateTask extends i_2 implements a_2 {
    
    public final HistoryFragment owner;
    public final int kind;
    
    public ChipUpdateTask(HistoryFragment owner, int kind) {
        
        super(0);
        this.kind = kind;
        this.owner = owner;
    }
    
    /**
     * A kind of 0 passes true as the first argument and any other kind passes false; the second
     * argument is true either way.
     */
    public void launchEdit() {
        
        switch (kind) {
            case 0:
                this.owner.launchEditIxsaVik(true, true);
                break;
                
            default:
                this.owner.launchEditIxsaVik(false, true);
                break;
        }
    }
    
    @Override
    public Object b() {
        
        launchEdit();
        
        return Unit.INSTANCE;
    }
}
