package com.zalnolin.fmslib.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.Button;

import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.zalnolin.fmslib.R;

import java.util.ArrayList;

/**
 * An alert with a title, a message and buttons, shown as an AppCompat AlertDialog.
 *
 * The dialog has three button slots: the first cancel-style action takes the negative slot, and
 * the first two other actions take the positive and then the neutral slot. Further actions are
 * not shown. A tap runs the action's handler and closes the alert. With a cancel action, Back
 * also closes the alert and runs that action's handler; without one the alert cannot be cancelled.
 * The alert style is the only style, so the style argument changes nothing.
 */
public class FMSAlertController {

    public enum FMSAlertControllerStyle {
        FMSAlertControllerStyleAlert
    }

    private final Context context;
    private final String title;
    private final String message;
    private final ArrayList<FMSAlertAction> actions = new ArrayList<>();

    public FMSAlertController(Context context, String title, String message,
                              FMSAlertControllerStyle style) {
        this.context = context;
        this.title = title;
        this.message = message;
    }

    public FMSAlertController(Context context, @StringRes int titleId, @StringRes int messageId,
                              FMSAlertControllerStyle style) {
        this(context, context.getString(titleId), context.getString(messageId), style);
    }

    public void addAction(FMSAlertAction action) {
        actions.add(action);
    }

    public void show() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message);

        FMSAlertAction cancelAction = null;
        ArrayList<FMSAlertAction> otherActions = new ArrayList<>();
        for (FMSAlertAction action : actions) {
            if (action.getStyle() == FMSAlertAction.FMSAlertActionStyle.FMSAlertActionStyleCancel
                    && cancelAction == null) {
                cancelAction = action;
            } else if (otherActions.size() < 2) {
                otherActions.add(action);
            }
        }

        FMSAlertAction positiveAction = otherActions.size() > 0 ? otherActions.get(0) : null;
        FMSAlertAction neutralAction = otherActions.size() > 1 ? otherActions.get(1) : null;
        if (positiveAction != null) {
            builder.setPositiveButton(positiveAction.getTitle(context),
                    (dialog, which) -> positiveAction.performHandler());
        }
        if (neutralAction != null) {
            builder.setNeutralButton(neutralAction.getTitle(context),
                    (dialog, which) -> neutralAction.performHandler());
        }
        if (cancelAction != null) {
            final FMSAlertAction negativeAction = cancelAction;
            builder.setNegativeButton(negativeAction.getTitle(context),
                    (dialog, which) -> negativeAction.performHandler());
            builder.setOnCancelListener(dialog -> negativeAction.performHandler());
            builder.setCancelable(true);
        } else {
            builder.setCancelable(false);
        }

        AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

        colorDestructiveButton(dialog, DialogInterface.BUTTON_POSITIVE, positiveAction);
        colorDestructiveButton(dialog, DialogInterface.BUTTON_NEUTRAL, neutralAction);
    }

    private void colorDestructiveButton(AlertDialog dialog, int which, FMSAlertAction action) {
        if (action != null
                && action.getStyle() == FMSAlertAction.FMSAlertActionStyle.FMSAlertActionStyleDestructive) {
            Button button = dialog.getButton(which);
            if (button != null) {
                button.setTextColor(ContextCompat.getColor(context, R.color.fmsDestructiveButtonColor));
            }
        }
    }
}
