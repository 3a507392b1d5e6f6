/*
 * Shows one notification in a full-screen dialog and reports it as read. The constructor stores
 * the model in the fragment arguments, and onCreate reads it back and sets the dialog theme.
 * onCreateView inflates the layout and collects its required child views into the binding.
 * onViewCreated then fills in the title, the HTML body and the image, sets the click listener, and
 * sends a network request that marks the notification as read. The callbacks share two fields:
 * notificationModel, set in onCreate, and binding, set in onCreateView and cleared in onDestroy.
 * onViewCreated needs both to be set before it runs.
 */
package app.notification;

import app.dialog2.FullScreenDialogFragment;
import app.binding.SignupBinding;
import app.AppInstance;
import app.network.ApiUrls;
import app.network.NetworkRequestHandler;
import app.network.PendingRequests;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textview.MaterialTextView;
import com.incyte.voicesofmpn.R;
import com.zalrarix.incyte.models.NotificationModel;
import com.zalrarix.incyte.models.NotificationReadModel;
import com.zalrarix.incyte.network.NetworkObject;

import json.JsonMapper;
import androidx.viewbinding.ViewBindings;

import java.util.ArrayList;

import org.json.JSONObject;

import coil.Coil;
import coil.ImageLoader;
import coil.request.ImageRequest;
import coil.size.Scale;

import app.util.ViewUtils;

import kotlin.text.StringsKt;

import kotlin.jvm.internal.Intrinsics;

public final class NotificationDialogFragment extends FullScreenDialogFragment {
  public static final int $stable = 0;

  /**
   * Holds the views only between onCreateView and onDestroy; each use in onViewCreated checks it
   * for null first, so a use outside that window throws NullPointerException.
   */
  public SignupBinding binding;
  /**
   * Read from the arguments in onCreate and dereferenced without a null check in onViewCreated, so
   * the arguments must carry a non-null model under "notificationModel".
   */
  public NotificationModel notificationModel;

  /** Used by the framework when it recreates the dialog; the arguments then hold the notification. */
  public NotificationDialogFragment() {
  }

  /**
   * The model goes into the arguments rather than only a field so it is still there after the
   * framework recreates the fragment through the no-argument constructor; onCreate reads it back
   * under the same key.
   */
  public NotificationDialogFragment(NotificationModel notificationModel) {
    Bundle arguments = new Bundle();
    arguments.putParcelable("notificationModel", notificationModel);
    this.setArguments(arguments);
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // requireArguments throws IllegalStateException when no arguments were set, for example when
    // the no-argument constructor was used directly without a model.
    this.notificationModel = this.requireArguments().getParcelable("notificationModel");
    // Style 0 is DialogFragment.STYLE_NORMAL, so the only change is the purple-status-bar theme.
    this.setStyle(0, R.style.Incyte_DialogFragment_PurpleStatusBar);
  }

  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(inflater, "inflater");
    // attachToRoot is false because the fragment manager attaches the returned root itself.
    View view = this.getLayoutInflater().inflate(R.layout.layout_notification, container, false);
    // id always names the view currently being looked up, so a failed lookup falls through to the
    // throw with the right name; for example, if ivWhatsNew is absent, id is still R.id.ivWhatsNew
    // when the exception is built.
    int id = R.id.appBarLayoutNotificationDisplay;
    AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(view, R.id.appBarLayoutNotificationDisplay);
    if (appBarLayout != null) {
      id = R.id.article_detail_parent;
      ConstraintLayout articleDetailParent = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.article_detail_parent);
      if (articleDetailParent != null) {
        id = R.id.ivWhatsNew;
        AppCompatImageView ivWhatsNew = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.ivWhatsNew);
        if (ivWhatsNew != null) {
          id = R.id.loaderForNotification;
          FrameLayout loaderForNotification = (FrameLayout) ViewBindings.findChildViewById(view, R.id.loaderForNotification);
          if (loaderForNotification != null) {
            id = R.id.notificationDescription;
            MaterialTextView notificationDescription = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.notificationDescription);
            if (notificationDescription != null) {
              id = R.id.toolbarNotificationDisplay;
              MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(view, R.id.toolbarNotificationDisplay);
              if (toolbar != null) {
                id = R.id.tvGotItNotification;
                MaterialTextView tvGotItNotification = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.tvGotItNotification);
                if (tvGotItNotification != null) {
                  id = R.id.tvNotificationTitle;
                  MaterialTextView tvNotificationTitle = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.tvNotificationTitle);
                  if (tvNotificationTitle != null) {
                    // The cast requires the layout's root to be a ConstraintLayout, or it throws
                    // ClassCastException.
                    this.binding = new SignupBinding((ConstraintLayout) view, appBarLayout, articleDetailParent, ivWhatsNew,
                        loaderForNotification, notificationDescription, toolbar, tvGotItNotification, tvNotificationTitle);
                    ConstraintLayout root = this.binding.root;
                    Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                    return root;
                  }
                }
              }
            }
          }
        }
      }
    }
    // Reached only when one of the lookups returned null; the message carries that view's full
    // resource name.
    String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @Override
  public final void onDestroy() {
    // Drops the view references so the destroyed fragment does not keep its layout reachable.
    this.binding = (SignupBinding)null;
    super.onDestroy();
  }

  @Override
  public final void onViewCreated(View view, Bundle savedInstanceState) {
    try {
      Intrinsics.checkNotNullParameter(view, "view");
      super.onViewCreated(view, savedInstanceState);
      SignupBinding currentBinding = this.binding;
      Intrinsics.checkNotNull(currentBinding);
      ((MaterialTextView)currentBinding.j).setText((CharSequence)this.notificationModel.getMessage().getTitle());
      // The check is case-sensitive, so only a lowercase "<li>" counts. A message containing a
      // list uses alignment 5 (View.TEXT_ALIGNMENT_VIEW_START), and any other message uses 4
      // (View.TEXT_ALIGNMENT_CENTER).
      if (StringsKt.contains(this.notificationModel.getMessage().getUpdateMessage(), "<li>", false)) {
        currentBinding = this.binding;
        Intrinsics.checkNotNull(currentBinding);
        ((MaterialTextView)currentBinding.f).setTextAlignment(5);
      } else {
        currentBinding = this.binding;
        Intrinsics.checkNotNull(currentBinding);
        ((MaterialTextView)currentBinding.f).setTextAlignment(4);
      }

      // A tab is inserted after every "<li>" before the HTML conversion, so "<li>Fix</li>" becomes
      // "<li>\tFix</li>" and each item's text starts with a tab.
      currentBinding = this.binding;
      Intrinsics.checkNotNull(currentBinding);
      ((MaterialTextView)currentBinding.f).setText(ViewUtils.fromHtml(StringsKt.replace(this.notificationModel.getMessage().getUpdateMessage(), "<li>", "<li>\t", false)));

      currentBinding = this.binding;
      Intrinsics.checkNotNull(currentBinding);
      AppCompatImageView ivWhatsNew = (AppCompatImageView)currentBinding.d;
      Intrinsics.checkNotNullExpressionValue(ivWhatsNew, "binding.ivWhatsNew");
      // The raw image value from the message goes through ViewUtils.resolveImageUrl before Coil
      // loads it into the image view.
      String imageUrl = ViewUtils.resolveImageUrl(this.notificationModel.getMessage().getImage());
      Context context = ivWhatsNew.getContext();
      Intrinsics.checkNotNullExpressionValue(context,
          "fun ImageView.load(\n    uri: String?,\n    imageLoader: ImageLoader = context.imageLoader,\n    builder: ImageRequest.Builder.() -> Unit = {}\n): Disposable = loadAny(uri, imageLoader, builder)");
      ImageLoader imageLoader = Coil.imageLoader(context);
      Context requestContext = ivWhatsNew.getContext();
      Intrinsics.checkNotNullExpressionValue(requestContext, "context");
      ImageRequest.Builder requestBuilder = new ImageRequest.Builder(requestContext);
      requestBuilder.data(imageUrl);
      requestBuilder.target(ivWhatsNew);
      // Scale.FIT scales the decoded image to fit inside the target view's bounds.
      Scale scale = Scale.FIT;
      Intrinsics.checkNotNullParameter(scale, "scale");
      requestBuilder.scale(scale);
      // enqueue returns at once; the image is decoded and set on the view asynchronously, after
      // this method has gone on.
      imageLoader.enqueue(requestBuilder.build());

      currentBinding = this.binding;
      Intrinsics.checkNotNull(currentBinding);
      ((MaterialTextView)currentBinding.h).setOnClickListener(new com.amplifyframework.devmenu.a_2(this, 23));

      // Report this notification as read
      ArrayList<Integer> notificationIds = new ArrayList<>();
      // The read report carries a list holding only this notification's id.
      notificationIds.add(Integer.valueOf(this.notificationModel.getId()));
      NotificationReadModel readModel = new NotificationReadModel(notificationIds);
      AppInstance app = AppInstance.INSTANCE;
      NetworkRequestHandler requestHandler = new NetworkRequestHandler(app);
      // The model is serialized to a string and then parsed into a JSONObject because the request
      // takes its body as a JSONObject; that parse can throw JSONException, which the outer catch
      // rethrows.
      String json = new JsonMapper().toJson(readModel, NotificationReadModel.class);
      Intrinsics.checkNotNullExpressionValue(json, "Gson().toJson(notificati\u2026ionReadModel::class.java)");
      JSONObject body = new JSONObject(json);
      String url = ApiUrls.INSTANCE.getNotificationStatusReadUrl();
      // A null URL raises UninitializedPropertyAccessException; the following throw is never
      // reached and only ends the branch.
      if (url == null) {
        Intrinsics.throwUninitializedPropertyAccessException("notificationStatusReadUrl");
        throw null;
      }
      ArrayList pendingRequests = PendingRequests.requests;
      Integer requestType = 1;
      // The request is handed to the handler and nothing here waits for or reads its response.
      requestHandler.execute(new NetworkObject(51, url, null, requestType, 1001, body, null, null, null, null, 1001, app));
    } catch (Throwable thrown) {
      throw rethrowUnchecked(thrown);
    }
  }

  // Rethrows checked exceptions (e.g. from JSONObject) without declaring them
  private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
    // T is erased, so the cast does nothing at run time and the original exception propagates as
    // is; the RuntimeException return type only lets callers write "throw".
    throw (T) thrown;
  }
}
