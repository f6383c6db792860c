/*
 * Shows a fullscreen, untitled quit confirmation whose text comes from the "message" argument, and
 * reports a confirmed quit to its host. onAttach binds the host as the listener, onCreateDialog
 * builds the window and wires both buttons to this fragment, and onClick tells the buttons apart
 * by identity.
 */
package jalnofen.com.passwordgame.fragment;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import jalnofen.com.passwordgame.R;

public class DialogQuitAlert extends DialogFragment implements View.OnClickListener {
    public static final String DIALOG_TAG = "quit_dialog";
    QuitGameListener quitGameListener;
    private TextView message;
    String theMessage;

    private TextView okButton;
    private TextView cancelButton;

    public interface QuitGameListener {
        void onOkButtonPressed();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement QuitGameListener; any other host fails at attach time
        // with a ClassCastException.
        if (context instanceof QuitGameListener)
            quitGameListener = (QuitGameListener) context;
        else
            throw new ClassCastException(context.toString() + " must implement QuitGameListener");
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        // The caller must have set an arguments bundle holding the "message" string before the
        // dialog is shown.
        theMessage = getArguments().getString("message");

        Dialog dialog = new Dialog(getActivity());
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        dialog.setContentView(R.layout.dialog_quit_alert);
        dialog.setCancelable(true);
        // The back key closes the dialog, but a touch outside it does not.
        dialog.setCanceledOnTouchOutside(false);
        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        message = (TextView) dialog.findViewById(R.id.message);
        message.setText(theMessage);

        okButton = (TextView) dialog.findViewById(R.id.dialog_ok_button);
        cancelButton = (TextView) dialog.findViewById(R.id.dialog_cancel_button);

        okButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);

        return dialog;
    }


    @Override
    public void onClick(View v) {
        if (v == okButton) {
            // The dialog closes before the host is told, so the host acts with the dialog already
            // dismissed.
            dismiss();
            if (quitGameListener != null)
                quitGameListener.onOkButtonPressed();

        } else if (v == cancelButton)
            dismiss();
    }
}
