/*
 * Forwards a click on a prompt row to the adapter's listener, passing the prompt and a code chosen
 * by kind. Kind 0 sends 0; kinds 1, 3, 5, 7 and 9 send 4; kinds 2, 4, 6 and 8, and every other
 * value, send 3. The pairs 1–2, 3–4, 5–6 and 7–8, and 9 together with the rest, read the
 * defaultValue of PromptOptionHolderA, PromptOptionHolderB, PromptSpinnerHolder,
 * PromptOptionHolderC and PromptOptionHolderD in that order. When the adapter has no listener, a
 * click does nothing.
 */
package app.peldenor;

import android.view.View;

import com.zalrarix.incyte.models.PromptDataModelItem;

import app.functions.BinaryFunction;

public final class PromptClickListener2 implements View.OnClickListener {
    public final int kind;
    public final PromptAdapter adapter;
    /**
     * The prompt bound to the row when the listener was made; the same object is passed on every
     * click.
     */
    public final PromptDataModelItem prompt;

    public PromptClickListener2(PromptAdapter promptAdapter, PromptDataModelItem promptDataModelItem, int kind) {
        this.kind = kind;
        this.adapter = promptAdapter;
        this.prompt = promptDataModelItem;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Boxed codes shared by the branches: 3 for even kinds and the default, 4 for the odd
        // kinds from 1 to 9.
        Integer num = 3;
        Integer num2 = 4;
        int kind = this.kind;
        PromptDataModelItem promptDataModelItem = this.prompt;
        PromptAdapter promptAdapter = this.adapter;
        switch (kind) {
            case 0: {
                // Kind 0 sends code 0 and reads no holder class.
                BinaryFunction binaryFunction = promptAdapter.listener;
                // The listener is read at click time, so one set on the adapter after binding is
                // still used; a null listener skips the call.
                if (binaryFunction != null) {
                    binaryFunction.apply(promptDataModelItem, 0);
                    break;
                }
                break;
            }
            case 1: {
                // Reading the holder's static field initializes PromptOptionHolderA if it is not
                // yet loaded; the value itself does not affect what is sent.
                int defaultValue = PromptOptionHolderA.defaultValue;
                BinaryFunction binaryFunction2 = promptAdapter.listener;
                if (binaryFunction2 != null) {
                    binaryFunction2.apply(promptDataModelItem, num2);
                    break;
                }
                break;
            }
            case 2: {
                int defaultValue = PromptOptionHolderA.defaultValue;
                BinaryFunction binaryFunction3 = promptAdapter.listener;
                if (binaryFunction3 != null) {
                    binaryFunction3.apply(promptDataModelItem, num);
                    break;
                }
                break;
            }
            case 3: {
                int defaultValue = PromptOptionHolderB.defaultValue;
                BinaryFunction binaryFunction4 = promptAdapter.listener;
                if (binaryFunction4 != null) {
                    binaryFunction4.apply(promptDataModelItem, num2);
                    break;
                }
                break;
            }
            case 4: {
                int defaultValue = PromptOptionHolderB.defaultValue;
                BinaryFunction binaryFunction5 = promptAdapter.listener;
                if (binaryFunction5 != null) {
                    binaryFunction5.apply(promptDataModelItem, num);
                    break;
                }
                break;
            }
            case 5: {
                int defaultValue = PromptSpinnerHolder.defaultValue;
                BinaryFunction binaryFunction6 = promptAdapter.listener;
                if (binaryFunction6 != null) {
                    binaryFunction6.apply(promptDataModelItem, num2);
                    break;
                }
                break;
            }
            case 6: {
                int defaultValue = PromptSpinnerHolder.defaultValue;
                BinaryFunction binaryFunction7 = promptAdapter.listener;
                if (binaryFunction7 != null) {
                    binaryFunction7.apply(promptDataModelItem, num);
                    break;
                }
                break;
            }
            case 7: {
                int defaultValue = PromptOptionHolderC.defaultValue;
                BinaryFunction binaryFunction8 = promptAdapter.listener;
                if (binaryFunction8 != null) {
                    binaryFunction8.apply(promptDataModelItem, num2);
                    break;
                }
                break;
            }
            case 8: {
                int defaultValue = PromptOptionHolderC.defaultValue;
                BinaryFunction binaryFunction9 = promptAdapter.listener;
                if (binaryFunction9 != null) {
                    binaryFunction9.apply(promptDataModelItem, num);
                    break;
                }
                break;
            }
            case 9: {
                int defaultValue = PromptOptionHolderD.defaultValue;
                BinaryFunction binaryFunction10 = promptAdapter.listener;
                if (binaryFunction10 != null) {
                    binaryFunction10.apply(promptDataModelItem, num2);
                    break;
                }
                break;
            }
            // The default branch also catches kind 10 and above and negative kinds, all of which
            // send code 3 after reading PromptOptionHolderD.
            default: {
                int defaultValue = PromptOptionHolderD.defaultValue;
                BinaryFunction binaryFunction11 = promptAdapter.listener;
                if (binaryFunction11 != null) {
                    binaryFunction11.apply(promptDataModelItem, num);
                    break;
                }
                break;
            }
        }
    }
}
