/*
 * Wraps an inflated toolbar view and drives its title, a right-hand text view, the back button and
 * the colors. The constructor only stores the context and the view. initToolBarButtons has to run
 * before setBackButtonColor, setTextColor or getRightTextView, because it is what looks up the
 * back button and both text views, and those fields stay null until then. Subclasses add their own
 * buttons by overriding initNonCommonBottomBarButtons, which runs before the shared lookups.
 */
package com.brasatia.thumbsup.ui.controllers;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.zalnolin.fmslib.FMSUtils;
import com.brasatia.thumbsup.R;

public class TitlebarController {

    protected Context context;
    protected View toolBarView;
    /**
     * showBackButton and hideBackButton toggle this container. backButton itself only gets the
     * tint, image and click handler.
     */
    protected View backButtonContainer;
    protected ImageView backButton;
    protected TextView rightTextView;
    protected TextView titleTextview;

    public TitlebarController(Context ctx, View toolBarView) {
        this.context = ctx;
        this.toolBarView = toolBarView;
    }

    public void destroy() {
    }

    /**
     * The subclass hook runs first, then the back button, then the text views. Each lookup is
     * skipped when toolBarView is null, so every field it would set stays null.
     */
    public void initToolBarButtons() {
        this.initNonCommonBottomBarButtons();
        this.initBackButton();
        this.initTextViews();
    }

    protected void initNonCommonBottomBarButtons() { }

    /**
     * show and hide dereference toolBarView directly, so they need a non-null view, unlike the
     * color setters.
     */
    public void show() {
        this.toolBarView.setVisibility(View.VISIBLE);
    }

    public void hide() {
        this.toolBarView.setVisibility(View.GONE);
    }

    /**
     * Set the background color of the titlebar. Passing null results in the color being reset to
     * the default app background color
     */
    public void setBackgroundColor(@Nullable Integer color) {
        // The color is applied to the titlebar_main_container child rather than to toolBarView
        // itself.
        if (this.toolBarView != null) {
            if (color != null) {
                this.toolBarView.findViewById(R.id.titlebar_main_container).setBackgroundColor(color);
            } else {
                this.toolBarView.findViewById(R.id.titlebar_main_container).setBackgroundColor(context.getResources().getColor(R.color.mainBackgroundColor));
            }
        }
    }

    public void setBackButtonColor(String colorText) {
        ColorStateList colorStateList;
        // A color string is used only when it starts with '#', for example "#FF0000". Null, any
        // other text, or a null toolBarView falls back to the back_button_color resource.
        if (this.toolBarView != null && colorText != null && colorText.startsWith("#")) {
            colorStateList = ColorStateList.valueOf(FMSUtils.webColor(colorText));
        } else {
            colorStateList = ColorStateList.valueOf(context.getResources().getColor(R.color.back_button_color));
        }
        // backButton must already have been found by initToolBarButtons, because nothing here
        // looks it up.
        backButton.setImageTintList(colorStateList);
        backButton.setImageResource(R.drawable.tool_back);
    }

    /**
     * Set the text color of the titlebar. Passing null results in the color being reset to black
     */
    public void setTextColor(@Nullable Integer color) {
        // Both text views come from initTextViews, and the same color is applied to each. Null
        // resets them to plain black, not to a theme color.
        if (this.toolBarView != null) {
            if (color != null) {
                this.rightTextView.setTextColor(color);
                this.titleTextview.setTextColor(color);
            } else {
                this.rightTextView.setTextColor(Color.BLACK);
                this.titleTextview.setTextColor(Color.BLACK);
            }
        }
    }

    private void initTextViews() {
        if (this.toolBarView != null) {
            // The right-hand text view is looked up under the ImageButtonDone id, and
            // getRightTextView hands it out to callers.
            this.rightTextView = this.toolBarView.findViewById(R.id.ImageButtonDone);
            this.titleTextview = this.toolBarView.findViewById(R.id.TextView01_TitleBar);
        }
    }

    private void initBackButton() {
        if (this.toolBarView != null) {
            this.backButtonContainer = this.toolBarView.findViewById(R.id.backButtonContainer);

            this.backButton = this.toolBarView.findViewById(R.id.backButton);
            this.backButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tap becomes a back press only when the context is an Activity, and
                    // instanceof also rules out null. With any other context the tap does nothing.
                    if ((context != null) && (context instanceof Activity)) {
                        ((Activity) context).onBackPressed();
                    }
                }
            });
        }
    }

    /**
     * setTitle and getTitle look the view up on every call instead of using titleTextview. They
     * therefore work before initToolBarButtons, but they do need toolBarView.
     */
    public void setTitle(String title) {
        TextView titleView = this.toolBarView.findViewById(R.id.TextView01_TitleBar);
        titleView.setText(title);
    }

    public String getTitle() {
        TextView titleView = this.toolBarView.findViewById(R.id.TextView01_TitleBar);
        return titleView.getText().toString();
    }

    public void showBackButton() {
        // The container only moves between GONE and VISIBLE. A container that is INVISIBLE is left
        // untouched by both showBackButton and hideBackButton.
        if (this.backButtonContainer != null && this.backButtonContainer.getVisibility() == View.GONE) {
            this.backButtonContainer.setVisibility(View.VISIBLE);
        }
    }

    public void hideBackButton() {
        if (this.backButtonContainer != null && this.backButtonContainer.getVisibility() == View.VISIBLE) {
            this.backButtonContainer.setVisibility(View.GONE);
        }
    }

    public TextView getRightTextView() {
        return this.rightTextView;
    }

    /**
     * The toast uses the long duration and is centered on screen with no offset.
     */
    public static void showToast(Context ctx, String message) {
        Toast toast = Toast.makeText(ctx, message, Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

}
