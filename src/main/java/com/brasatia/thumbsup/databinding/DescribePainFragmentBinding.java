/*
 * Gives typed access to the fourteen named views of the describe_pain_fragment layout, so callers
 * read fields instead of searching the tree each time. inflate builds the tree from the layout
 * resource, adds it to a parent if asked, and passes the root to bind. bind looks up each required
 * child by id and stops at the first one it cannot find, throwing an exception; otherwise it
 * passes every view to the private constructor. All references are final, so one instance stays
 * tied to the single tree it was built from.
 */
package com.brasatia.thumbsup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnolin.fmslib.ui.FMSTextView;
import com.brasatia.thumbsup.R;
import com.brasatia.thumbsup.ui.view.PainMeasuringView;

public final class DescribePainFragmentBinding implements ViewBinding {
  @NonNull
  public final FMSTextView deleteLabel;

  @NonNull
  public final RelativeLayout deleteLayout;

  @NonNull
  public final LinearLayout frequencyOfPainButton;

  @NonNull
  public final FMSTextView frequencyOfPainTitle;

  @NonNull
  public final FMSTextView howMuchPain;

  /**
   * Holds the same object as the root, not a separate child. bind casts the root instead of
   * searching for it, so this field has no missing-view check.
   */
  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final RelativeLayout painFrequencyLayout;

  @NonNull
  public final PainMeasuringView painMeasureView;

  @NonNull
  public final RelativeLayout painTypeLayout;

  @NonNull
  public final FMSTextView saveLabel;

  @NonNull
  public final RelativeLayout saveLayout;

  @NonNull
  public final View scrollViewSeparator;

  @NonNull
  public final LinearLayout typeOfPainButton;

  @NonNull
  public final FMSTextView typeOfPainTitle;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private DescribePainFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull FMSTextView deleteLabel, @NonNull RelativeLayout deleteLayout,
      @NonNull LinearLayout frequencyOfPainButton, @NonNull FMSTextView frequencyOfPainTitle,
      @NonNull FMSTextView howMuchPain, @NonNull RelativeLayout mainLayout,
      @NonNull RelativeLayout painFrequencyLayout, @NonNull PainMeasuringView painMeasureView,
      @NonNull RelativeLayout painTypeLayout, @NonNull FMSTextView saveLabel,
      @NonNull RelativeLayout saveLayout, @NonNull View scrollViewSeparator,
      @NonNull LinearLayout typeOfPainButton, @NonNull FMSTextView typeOfPainTitle) {
    this.rootView = rootView;
    this.deleteLabel = deleteLabel;
    this.deleteLayout = deleteLayout;
    this.frequencyOfPainButton = frequencyOfPainButton;
    this.frequencyOfPainTitle = frequencyOfPainTitle;
    this.howMuchPain = howMuchPain;
    this.mainLayout = mainLayout;
    this.painFrequencyLayout = painFrequencyLayout;
    this.painMeasureView = painMeasureView;
    this.painTypeLayout = painTypeLayout;
    this.saveLabel = saveLabel;
    this.saveLayout = saveLayout;
    this.scrollViewSeparator = scrollViewSeparator;
    this.typeOfPainButton = typeOfPainButton;
    this.typeOfPainTitle = typeOfPainTitle;
  }

  /**
   * Narrows ViewBinding's View return type to RelativeLayout, so callers can use layout-specific
   * calls without a cast.
   */
  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Set once in the constructor, and always the same instance as mainLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * With no parent, the root gets no LayoutParams from a container and stays detached, so the
   * caller must add it to a view hierarchy.
   */
  @NonNull
  public static DescribePainFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DescribePainFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater build LayoutParams that match
    // the parent's type without adding the view yet. Attaching is left to the next step so it
    // happens only when asked.
    View root = inflater.inflate(R.layout.describe_pain_fragment, parent, false);
    if (attachToParent) {
      // Adds the root as the last child, using the LayoutParams built during inflation.
      parent.addView(root);
    }
    // bind works the same whether the tree is attached or detached.
    return bind(root);
  }

  /**
   * Precondition: rootView must be a RelativeLayout, because it is cast both for mainLayout and
   * for the constructor; any other root type throws ClassCastException.
   */
  @NonNull
  public static DescribePainFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The labeled block lets each failed lookup jump straight to the single throw below, with id
    // already set to the view that was not found.
    missingId: {
      id = R.id.deleteLabel;
      // Returns null when no view under the root has this id. The result is cast to the declared
      // type, so a view of another class under the same id fails with ClassCastException rather
      // than taking the null branch.
      FMSTextView deleteLabel = ViewBindings.findChildViewById(rootView, id);
      if (deleteLabel == null) {
        break missingId;
      }

      id = R.id.deleteLayout;
      RelativeLayout deleteLayout = ViewBindings.findChildViewById(rootView, id);
      if (deleteLayout == null) {
        break missingId;
      }

      id = R.id.frequencyOfPainButton;
      LinearLayout frequencyOfPainButton = ViewBindings.findChildViewById(rootView, id);
      if (frequencyOfPainButton == null) {
        break missingId;
      }

      id = R.id.frequencyOfPainTitle;
      FMSTextView frequencyOfPainTitle = ViewBindings.findChildViewById(rootView, id);
      if (frequencyOfPainTitle == null) {
        break missingId;
      }

      id = R.id.howMuchPain;
      FMSTextView howMuchPain = ViewBindings.findChildViewById(rootView, id);
      if (howMuchPain == null) {
        break missingId;
      }

      // This cast runs before the remaining lookups, so a root of the wrong type fails here even
      // if a later child is also missing.
      RelativeLayout mainLayout = (RelativeLayout) rootView;

      id = R.id.painFrequencyLayout;
      RelativeLayout painFrequencyLayout = ViewBindings.findChildViewById(rootView, id);
      if (painFrequencyLayout == null) {
        break missingId;
      }

      // The id is written in underscore form while the field is camel case, so searching for one
      // name will not find the other.
      id = R.id.pain_measure_view;
      PainMeasuringView painMeasureView = ViewBindings.findChildViewById(rootView, id);
      if (painMeasureView == null) {
        break missingId;
      }

      id = R.id.painTypeLayout;
      RelativeLayout painTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (painTypeLayout == null) {
        break missingId;
      }

      id = R.id.saveLabel;
      FMSTextView saveLabel = ViewBindings.findChildViewById(rootView, id);
      if (saveLabel == null) {
        break missingId;
      }

      id = R.id.saveLayout;
      RelativeLayout saveLayout = ViewBindings.findChildViewById(rootView, id);
      if (saveLayout == null) {
        break missingId;
      }

      id = R.id.scrollViewSeparator;
      View scrollViewSeparator = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewSeparator == null) {
        break missingId;
      }

      id = R.id.typeOfPainButton;
      LinearLayout typeOfPainButton = ViewBindings.findChildViewById(rootView, id);
      if (typeOfPainButton == null) {
        break missingId;
      }

      id = R.id.typeOfPainTitle;
      FMSTextView typeOfPainTitle = ViewBindings.findChildViewById(rootView, id);
      if (typeOfPainTitle == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view.
      return new DescribePainFragmentBinding((RelativeLayout) rootView, deleteLabel, deleteLayout,
          frequencyOfPainButton, frequencyOfPainTitle, howMuchPain, mainLayout, painFrequencyLayout,
          painMeasureView, painTypeLayout, saveLabel, saveLayout, scrollViewSeparator,
          typeOfPainButton, typeOfPainTitle);
    }
    // id still holds the value set just before the failed lookup, so lookup order decides what is
    // reported. If both saveLabel and typeOfPainTitle are absent, saveLabel is checked first and
    // its name appears in the message, in getResourceName's "package:type/entry" form.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
