/*
 * Holds the views of one talking-points card so the code that fills it reaches each view through a
 * field instead of searching the layout. There is no inflate method here: the caller finds the
 * views and passes them to the constructor, which stores them in final fields without checking for
 * null.
 */
package com.incyte.voicesofmpn.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;

/**
 * Views of layout_tp_ixsavik_card, the talking points' blood count and procedure card.
 */
public final class LayoutTpIxsavikCardBinding {
    /**
     * The card's outer ConstraintLayout, the view to hand to a list or a parent.
     */
    public final ConstraintLayout root;
    public final AppCompatImageView ivTPCardIcon;
    public final MaterialTextView tvBCTargetHead;
    public final MaterialTextView tvBCTargetValue;
    public final MaterialTextView tvIxsaVikUnit;
    /**
     * Nothing in this class sets text or visibility, so the code that fills the card decides
     * whether these messages or the value fields are shown.
     */
    public final MaterialTextView tvNoBCMessage;
    public final MaterialTextView tvNoProcedureMessage;
    public final MaterialTextView tvNoTargetMessage;
    public final MaterialTextView tvTPCardHeading;
    public final MaterialTextView tvTargetUnit;
    public final MaterialTextView tvTpBCDate;
    public final MaterialTextView tvTpBCValue;
    public final MaterialTextView tvTpProcedureDate;
    public final MaterialTextView tvTpProcedureName;
    /**
     * It is held as a plain View rather than a text view, so only generic View calls apply to it
     * without a cast.
     */
    public final View vTpCardDividerTwo;

    public LayoutTpIxsavikCardBinding(ConstraintLayout root, AppCompatImageView ivTPCardIcon, MaterialTextView tvBCTargetHead,
            MaterialTextView tvBCTargetValue, MaterialTextView tvIxsaVikUnit, MaterialTextView tvNoBCMessage,
            MaterialTextView tvNoProcedureMessage, MaterialTextView tvNoTargetMessage, MaterialTextView tvTPCardHeading,
            MaterialTextView tvTargetUnit, MaterialTextView tvTpBCDate, MaterialTextView tvTpBCValue,
            MaterialTextView tvTpProcedureDate, MaterialTextView tvTpProcedureName, View vTpCardDividerTwo) {
        this.root = root;
        this.ivTPCardIcon = ivTPCardIcon;
        this.tvBCTargetHead = tvBCTargetHead;
        this.tvBCTargetValue = tvBCTargetValue;
        this.tvIxsaVikUnit = tvIxsaVikUnit;
        this.tvNoBCMessage = tvNoBCMessage;
        this.tvNoProcedureMessage = tvNoProcedureMessage;
        this.tvNoTargetMessage = tvNoTargetMessage;
        this.tvTPCardHeading = tvTPCardHeading;
        this.tvTargetUnit = tvTargetUnit;
        this.tvTpBCDate = tvTpBCDate;
        this.tvTpBCValue = tvTpBCValue;
        this.tvTpProcedureDate = tvTpProcedureDate;
        this.tvTpProcedureName = tvTpProcedureName;
        this.vTpCardDividerTwo = vTpCardDividerTwo;
    }
}
