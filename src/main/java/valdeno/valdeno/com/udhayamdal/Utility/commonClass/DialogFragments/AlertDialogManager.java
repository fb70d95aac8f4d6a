/*
 * Shows the app's simple dialogs: a message with one OK button, or a question whose two buttons
 * call the DialogBoxInterface's yes() and no().
 */
package valdeno.valdeno.com.udhayamdal.Utility.commonClass.DialogFragments;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import valdeno.valdeno.com.udhayamdal.Utility.commonClass.Interface.DialogBoxInterface;

/**
 * Has no state; each call builds a new dialog bound to the activity it is given.
 */
public class AlertDialogManager {

    public void alertBox(Activity activity, String title, String message) {
        // Passing null as the OK listener means the button only closes the dialog.
        new AlertDialog.Builder(activity).setTitle(title).setMessage(message).setPositiveButton("OK", null).show();
    }

    /**
     * The caller supplies both button labels. Each press reaches the interface as exactly one
     * call, yes() for the positive button or no() for the negative one.
     */
    public void listenerDialogBox(Activity activity, String title, String message, String yesText, String noText,
                                  final DialogBoxInterface dialogBoxInterface) {
        // The dialog is not cancelable, so back or a tap outside cannot close it; the user has to
        // press one of the two buttons.
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(yesText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialogBoxInterface.yes();
                    }
                })
                .setNegativeButton(noText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialogBoxInterface.no();
                    }
                })
                .show();
    }
}
