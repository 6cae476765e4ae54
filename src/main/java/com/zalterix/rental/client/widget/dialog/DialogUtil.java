/*
 * Shows a dialog with take-photo, album and cancel buttons through DialogView. Cancel only closes
 * the dialog. The take-photo and album buttons close it and then call the matching method of
 * clickListenerInterface.
 */
package com.zalterix.rental.client.widget.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.zalterix.rental.client.R;

public class DialogUtil{

    public DialogView dialog;
    /**
     * Each instance holds its own listener. It must be set before a button is tapped, because
     * onClick calls it with no null check.
     */
    public ClickListenerInterface clickListenerInterface;

    public interface ClickListenerInterface {
        void onCameraClickListener();
        void onAlbumClickListener();
    }

    public DialogUtil() {

    }

    public void setClickListenerInterface(ClickListenerInterface clickListenerInterface) {
        this.clickListenerInterface = clickListenerInterface;
    }

    /**
     * Uses the default photo-selector layout.
     */
    public void showDialog(Activity mContext) {
        showDialog(mContext, R.layout.dialog_photo_selector);

    }

    /**
     * The layout must contain all three button ids; a missing one makes findViewById return null
     * and setting its listener throw.
     */
    public void showDialog(Activity mContext, int layoutRes) {
        // Each call builds a new DialogView and replaces the field, so later dismissals act only
        // on the newest dialog.
        dialog = new DialogView(mContext);
        dialog.initDialog(layoutRes, 0);
        View view = dialog.getView();
        TextView tvCamera = view.findViewById(R.id.dialog_take_photo_button);
        TextView tvAlbum = view.findViewById(R.id.dialog_from_album_button);
        TextView tvCancel = view.findViewById(R.id.dialog_cancel_button);

        tvCamera.setOnClickListener(new ClickListener());
        tvAlbum.setOnClickListener(new ClickListener());
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.showAnimationDialog();
    }

    /**
     * Dispatches by view id, so one class serves both buttons; other ids are ignored.
     */
    private class ClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {

            switch (v.getId()) {
                case R.id.dialog_take_photo_button:
                    // Dismisses first, so the dialog is closed before the callback runs its own
                    // screen or picker.
                    if (null != dialog) {
                        dialog.dismiss();
                    }
                    clickListenerInterface.onCameraClickListener();
                    break;

                case R.id.dialog_from_album_button:
                    if (null != dialog) {
                        dialog.dismiss();
                    }
                    clickListenerInterface.onAlbumClickListener();
                    break;

                default:
                    break;
            }
        }

    }

}
