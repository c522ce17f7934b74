/*
 * Binds the bottom_bar_layout views to typed fields: inflate builds the layout and hands its root
 * to bind, which looks up thirteen views under a RelativeLayout root and passes them to the
 * private constructor. The views are a container for the icons plus four menu entries (glossary,
 * home, second, settings). Each entry is a LinearLayout container, a Button icon and a TextView
 * title. Every field is final and set only when all thirteen lookups succeed. If any lookup fails,
 * no instance exists and bind throws.
 */
package com.brasatia.thumbsup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasatia.thumbsup.R;

public final class BottomBarLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout iconContainer;

  @NonNull
  public final LinearLayout menuGlossaryContainer;

  @NonNull
  public final Button menuGlossaryIcon;

  @NonNull
  public final TextView menuGlossaryTitle;

  @NonNull
  public final LinearLayout menuHomeContainer;

  @NonNull
  public final Button menuHomeIcon;

  @NonNull
  public final TextView menuHomeTitle;

  @NonNull
  public final LinearLayout menuSecondContainer;

  @NonNull
  public final Button menuSecondIcon;

  @NonNull
  public final TextView menuSecondTitle;

  @NonNull
  public final LinearLayout menuSettingsContainer;

  @NonNull
  public final Button menuSettingsIcon;

  @NonNull
  public final TextView menuSettingsTitle;

  /**
   * Takes the views in the same order as bind finds them and stores each one unchanged. It is
   * private, so the only way in is bind, which has already checked every argument for null.
   */
  private BottomBarLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout iconContainer, @NonNull LinearLayout menuGlossaryContainer,
      @NonNull Button menuGlossaryIcon, @NonNull TextView menuGlossaryTitle,
      @NonNull LinearLayout menuHomeContainer, @NonNull Button menuHomeIcon,
      @NonNull TextView menuHomeTitle, @NonNull LinearLayout menuSecondContainer,
      @NonNull Button menuSecondIcon, @NonNull TextView menuSecondTitle,
      @NonNull LinearLayout menuSettingsContainer, @NonNull Button menuSettingsIcon,
      @NonNull TextView menuSettingsTitle) {
    this.rootView = rootView;
    this.iconContainer = iconContainer;
    this.menuGlossaryContainer = menuGlossaryContainer;
    this.menuGlossaryIcon = menuGlossaryIcon;
    this.menuGlossaryTitle = menuGlossaryTitle;
    this.menuHomeContainer = menuHomeContainer;
    this.menuHomeIcon = menuHomeIcon;
    this.menuHomeTitle = menuHomeTitle;
    this.menuSecondContainer = menuSecondContainer;
    this.menuSecondIcon = menuSecondIcon;
    this.menuSecondTitle = menuSecondTitle;
    this.menuSettingsContainer = menuSettingsContainer;
    this.menuSettingsIcon = menuSettingsIcon;
    this.menuSettingsTitle = menuSettingsTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomBarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching, so the caller must add
    // getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomBarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets that container's layout params, but attachToParent is
    // ignored by the inflater. Attaching happens only through the addView below, which fails on a
    // null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.bottom_bar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomBarLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run in order: the icon container first, then each menu entry's container, icon and
    // title for glossary, home, second and settings. For example, if menu_home_icon is absent, the
    // icon container and the three glossary views are found first. Then id is set to
    // menu_home_icon and the lookup returns null, so the block ends and the home title and all
    // later views are never searched. Only the first missing view is ever reported.
    missingId: {
      // findChildViewById searches the children of rootView, so the root itself is never matched
      // by any of these ids.
      id = R.id.icon_container;
      LinearLayout iconContainer = ViewBindings.findChildViewById(rootView, id);
      if (iconContainer == null) {
        break missingId;
      }

      id = R.id.menu_glossary_container;
      LinearLayout menuGlossaryContainer = ViewBindings.findChildViewById(rootView, id);
      if (menuGlossaryContainer == null) {
        break missingId;
      }

      id = R.id.menu_glossary_icon;
      Button menuGlossaryIcon = ViewBindings.findChildViewById(rootView, id);
      if (menuGlossaryIcon == null) {
        break missingId;
      }

      id = R.id.menu_glossary_title;
      TextView menuGlossaryTitle = ViewBindings.findChildViewById(rootView, id);
      if (menuGlossaryTitle == null) {
        break missingId;
      }

      id = R.id.menu_home_container;
      LinearLayout menuHomeContainer = ViewBindings.findChildViewById(rootView, id);
      if (menuHomeContainer == null) {
        break missingId;
      }

      id = R.id.menu_home_icon;
      Button menuHomeIcon = ViewBindings.findChildViewById(rootView, id);
      if (menuHomeIcon == null) {
        break missingId;
      }

      id = R.id.menu_home_title;
      TextView menuHomeTitle = ViewBindings.findChildViewById(rootView, id);
      if (menuHomeTitle == null) {
        break missingId;
      }

      id = R.id.menu_second_container;
      LinearLayout menuSecondContainer = ViewBindings.findChildViewById(rootView, id);
      if (menuSecondContainer == null) {
        break missingId;
      }

      id = R.id.menu_second_icon;
      Button menuSecondIcon = ViewBindings.findChildViewById(rootView, id);
      if (menuSecondIcon == null) {
        break missingId;
      }

      id = R.id.menu_second_title;
      TextView menuSecondTitle = ViewBindings.findChildViewById(rootView, id);
      if (menuSecondTitle == null) {
        break missingId;
      }

      id = R.id.menu_settings_container;
      LinearLayout menuSettingsContainer = ViewBindings.findChildViewById(rootView, id);
      if (menuSettingsContainer == null) {
        break missingId;
      }

      id = R.id.menu_settings_icon;
      Button menuSettingsIcon = ViewBindings.findChildViewById(rootView, id);
      if (menuSettingsIcon == null) {
        break missingId;
      }

      id = R.id.menu_settings_title;
      TextView menuSettingsTitle = ViewBindings.findChildViewById(rootView, id);
      if (menuSettingsTitle == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root, so a layout whose root has a different type fails
      // here with ClassCastException even when every child was found.
      return new BottomBarLayoutBinding((RelativeLayout) rootView, iconContainer,
          menuGlossaryContainer, menuGlossaryIcon, menuGlossaryTitle, menuHomeContainer,
          menuHomeIcon, menuHomeTitle, menuSecondContainer, menuSecondIcon, menuSecondTitle,
          menuSettingsContainer, menuSettingsIcon, menuSettingsTitle);
    }
    // Reached only by a break, so id is the one missing view. Its full resource name goes into a
    // NullPointerException, not a null field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
