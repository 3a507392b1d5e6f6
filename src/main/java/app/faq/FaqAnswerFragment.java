/*
 * Shows one FAQ entry, taking its question and answer from the fragment arguments once the view
 * exists. onCreateView inflates the layout and looks up each required child, throwing with the
 * resource name of the first one missing; onViewCreated then fills both texts, makes links in the
 * answer tappable and wires the toolbar's navigation button. The binding exists only between
 * onCreateView and onDestroyView.
 */
package app.faq;

import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.w_2;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.dialog2.LoggingFragment;
import app.util.ViewUtils;
import androidx.viewbinding.ViewBindings;

import com.amplifyframework.devmenu.a_2;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textview.MaterialTextView;
import com.incyte.voicesofmpn.R;

import kotlin.jvm.internal.Intrinsics;

/**
 * Fragment responsible for displaying a particular question and its answer.
 */
public final class FaqAnswerFragment extends LoggingFragment {

  public static final int DEFAULT_VALUE = 0;

  /**
   * question and answer are given at construction and kept in the arguments, so a fragment the
   * framework recreates reads them back. question is shown in tvQuestion and answer in tvAnswer.
   */
  public String question;

  public String answer;

  /**
   * Set in onCreateView and cleared in onDestroyView, so it is non-null only while the view exists
   * and must not be used outside that window.
   */
  public w_2 binding;

  /** Used by the framework when it recreates the fragment; the arguments then hold the texts. */
  public FaqAnswerFragment() {
    super();
  }

  public FaqAnswerFragment(String question, String answer) {
    super();

    Intrinsics.checkNotNullParameter(question, "question");
    Intrinsics.checkNotNullParameter(answer, "answer");

    // The keys question and answer must match the ones onViewCreated reads back.
    Bundle arguments = new Bundle();
    arguments.putString("question", question);
    arguments.putString("answer", answer);
    setArguments(arguments);
  }

  @Override
  public final View onCreateView(
      LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(inflater, "inflater");

    View root =
        inflater.inflate(R.layout.fragment_question_answer, container, false);
    // i always holds the ID about to be looked up, so when a lookup returns null the exception
    // names exactly that view; each step updates i before its lookup.
    int i = R.id.appBarLayout;
    AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(root, R.id.appBarLayout);
    if (appBarLayout != null) {
      i = R.id.toolbarQuestionAnswer;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(root, R.id.toolbarQuestionAnswer);
      if (toolbar != null) {
        i = R.id.tvAnswer;
        MaterialTextView answerView = (MaterialTextView) ViewBindings.findChildViewById(root, R.id.tvAnswer);
        if (answerView != null) {
          i = R.id.tvQuestion;
          MaterialTextView questionView =
              (MaterialTextView) ViewBindings.findChildViewById(root, R.id.tvQuestion);
          if (questionView != null) {
            i = R.id.view;
            View dividerLine = ViewBindings.findChildViewById(root, R.id.view);
            if (dividerLine != null) {
              binding =
                  new w_2((ConstraintLayout) root, appBarLayout, toolbar, answerView, questionView, dividerLine, 11);
              ConstraintLayout constraintLayout = (ConstraintLayout) binding.g();
              Intrinsics.checkNotNullExpressionValue(constraintLayout, "binding.root");
              return constraintLayout;
            }
          }
        }
      }
    }
    // Reached only when a lookup failed; getResourceName turns the remembered ID into its
    // package:type/entry name for the message.
    String missingId = root.getResources().getResourceName(i);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public final void onDestroyView() {
    super.onDestroyView();
    // Dropping the binding releases the view tree once the view is destroyed, while the fragment
    // itself may stay alive on the back stack.
    binding = null;
  }

  @Override
  public final void onViewCreated(View view, Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(view, "view");
    super.onViewCreated(view, savedInstanceState);
    // Reading the texts here also covers a fragment recreated through the no-argument constructor;
    // requireArguments throws IllegalStateException if no arguments were set.
    question = requireArguments().getString("question");
    answer = requireArguments().getString("answer");

    // Kotlin's checkNotNull throws NullPointerException if this runs without a binding from
    // onCreateView.
    Intrinsics.checkNotNull(binding);
    ((MaterialTextView) binding.f).setText(question);
    ((MaterialTextView) binding.e).setText(ViewUtils.formatText(answer));
    // Linkify.ALL marks web addresses, email addresses, phone numbers and map addresses in the
    // formatted answer, and the LinkMovementMethod set next makes those spans respond to taps.
    Linkify.addLinks((MaterialTextView) binding.e, Linkify.ALL);
    ((MaterialTextView) binding.e).setMovementMethod(LinkMovementMethod.getInstance());
    ((Toolbar) binding.d).setNavigationOnClickListener(new a_2(this, 7));
  }
}
