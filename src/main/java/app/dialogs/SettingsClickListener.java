/*
 * Handles clicks on the account dialog's controls with one listener class, where the actionId
 * fixed at construction picks what onClick does. Ids 0, 1 and 5 open in-app screens, and 2 and 4
 * log an analytics action and then open a web page with an ACTION_VIEW intent. Id 3 shows the
 * contact support bottom sheet and 6 asks for confirmation before logging out. Any other id
 * dismisses the dialog.
 */
package app.dialogs;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.incyte.voicesofmpn.R;
import com.zalrarix.incyte.ui.account.AboutActivity;
import com.zalrarix.incyte.ui.account.ProfileActivity;
import com.zalrarix.incyte.ui.account.faq.FaqsScreenActivity;

import app.callbacks.DispatchFunction;
import app.model.Analytics;
import app.util.ViewUtils;

public final class SettingsClickListener implements View.OnClickListener {
    /**
     * Each control needs its own instance with the id of its action; an id with no case of its own
     * falls to the default and dismisses the dialog.
     */
    public final int actionId;
    public final AccountDialogFragment fragment;

    public SettingsClickListener(AccountDialogFragment accountDialogFragment, int actionId) {
        this.actionId = actionId;
        this.fragment = accountDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        int id = this.actionId;
        AccountDialogFragment accountDialogFragment = this.fragment;
        switch (id) {
            case 0:
                accountDialogFragment.startActivity(new Intent(accountDialogFragment.getActivity(), FaqsScreenActivity.class));
                return;
            case 1:
                accountDialogFragment.startActivity(new Intent(accountDialogFragment.getActivity(), AboutActivity.class));
                return;
            case 2: {
                // Logging comes before startActivity, so the event is sent before the browser
                // takes over.
                Analytics.logEvent(Analytics.params("action_name", "legalNoticesAction"));
                Uri uri = Uri.parse("https://www.pharma.example/legal-notice");
                accountDialogFragment.startActivity(new Intent("android.intent.action.VIEW", uri));
                return;
            }
            case 3:
                // Showing the sheet through the child fragment manager ties it to this dialog
                // fragment, and the tag names it there.
                new ContactSupportSheet().show(accountDialogFragment.getChildFragmentManager(), "ContactSupportBottomSheet");
                return;
            case 4: {
                Analytics.logEvent(Analytics.params("action_name", "privacyPolicyAction"));
                Uri uri = Uri.parse("https://www.pharma.example/privacy-policy");
                accountDialogFragment.startActivity(new Intent("android.intent.action.VIEW", uri));
                return;
            }
            case 5:
                accountDialogFragment.startActivity(new Intent(accountDialogFragment.getActivity(), ProfileActivity.class));
                return;
            case 6: {
                // requireActivity throws IllegalStateException when the fragment is detached, so
                // the confirmation dialog is only built while it is attached.
                FragmentActivity activity = accountDialogFragment.requireActivity();
                String logOut = accountDialogFragment.getString(R.string.log_out);
                String logOutTitle = accountDialogFragment.getString(R.string.log_out_title);
                String positiveLabel = accountDialogFragment.getString(R.string.log_out);
                ViewUtils.showAlertDialog(activity, logOut, logOutTitle, positiveLabel, new DispatchFunction(accountDialogFragment, 1),
                        accountDialogFragment.getString(R.string.cancel), null, null, null, true, 452);
                return;
            }
            default:
                accountDialogFragment.dismiss();
                return;
        }
    }
}
