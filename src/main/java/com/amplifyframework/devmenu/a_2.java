package com.amplifyframework.devmenu;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.incyte.voicesofmpn.R;

import com.zalrarix.incyte.ui.createPin.CreatePinActivity;

import app.createpin.CreatePinInitialFragment;
import app.dialogs.AboutAdapter;
import app.dialogs.ContactSupportSheet;
import app.faq.FaqAnswerFragment;
import app.functions.UnaryFunction;
import app.notification.NotificationDialogFragment;
import app.notification.NotificationInfoDialogFragment;

/**
 * Click listener shared by several screens; the action to run is selected by {@link #h} and works
 * on the captured object {@link #i}.
 */
public final class a_2 implements View.OnClickListener {
    public final int h;
    public final Object i;

    public a_2(Object target, int action) {
        h = action;
        i = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.h) {
            case 3: {
                // The about list's user-guide row hands true to the screen's listener, if one is set.
                UnaryFunction listener = ((AboutAdapter) i).userGuideClickListener;
                if (listener != null) {
                    listener.invoke(Boolean.TRUE);
                }
                return;
            }
            case 4: {
                // The contact-support sheet's icon starts an email to customer support.
                ContactSupportSheet sheet = (ContactSupportSheet) i;
                Uri address = Uri.parse("mailto:" + sheet.getString(R.string.support_email_address));
                sheet.startActivity(new Intent(Intent.ACTION_SENDTO, address));
                return;
            }
            case 16: {
                // The create-PIN introduction's button opens the PIN fields.
                CreatePinInitialFragment fragment = (CreatePinInitialFragment) i;
                ((CreatePinActivity) fragment.requireActivity()).showCreatePin();
                return;
            }
            case 7:
                // The answer page's back arrow returns to the question list.
                ((FaqAnswerFragment) i).getParentFragmentManager().popBackStack();
                return;
            case 23:
                ((NotificationDialogFragment) i).dismiss();
                return;
            case 24:
                ((NotificationInfoDialogFragment) i).dismiss();
                return;
        }
    }
}
