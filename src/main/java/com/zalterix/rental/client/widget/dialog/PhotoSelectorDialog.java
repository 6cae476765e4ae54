/*
 * Shows a bottom sheet with take-photo, choose-from-album and cancel buttons, built through
 * BottomDialogHelper with its default transparent style. Both choice buttons share
 * ButtonClickListener, which dismisses the sheet and then calls the matching listener method. The
 * cancel button only dismisses the sheet.
 */
package com.zalterix.rental.client.widget.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.zalterix.rental.client.R;

/**
 * 功能描述：图片选择弹框
 */
public class PhotoSelectorDialog
{
    /**
     * Each instance holds its own listener. It must be set before a choice button is tapped.
     */
    public OnPhotoSelectListener listener;
    /**
     * Replaced by a new helper on every showWithLayout call.
     */
    public BottomDialogHelper dialog;

    public void setListener(OnPhotoSelectListener listener)
    {
        this.listener = listener;
    }

    public void show(Activity activity)
    {
        showWithLayout(activity, R.layout.dialog_photo_selector);
    }

    public void showWithLayout(Activity activity, int layoutResId)
    {
        dialog = new BottomDialogHelper(activity);

        // Style 0 selects the helper's transparent frame style.
        dialog.createDialog(layoutResId, 0);

        View dialogView = dialog.getContentView();
        // The layout must hold TextViews with all three ids; a missing id leaves null here and the
        // setOnClickListener call below throws.
        TextView selectPhotoButton = (TextView) dialogView.findViewById(R.id.dialog_take_photo_button);
        TextView takePhotoButton = (TextView) dialogView.findViewById(R.id.dialog_from_album_button);
        TextView cancelButton = (TextView) dialogView.findViewById(R.id.dialog_cancel_button);

        // The callback is chosen by the clicked view's id, not by these variable names: the
        // take-photo id calls onTakePhoto and the album id calls onChooseFromAlbum.
        selectPhotoButton.setOnClickListener(new ButtonClickListener());
        takePhotoButton.setOnClickListener(new ButtonClickListener());
        cancelButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                dialog.dismiss();
            }
        });

        // showBottom applies the bottom window style before showing.
        dialog.showBottom();
    }

    private class ButtonClickListener implements View.OnClickListener
    {
        @Override
        public void onClick(View view)
        {
            switch (view.getId())
            {
                case R.id.dialog_from_album_button:
                    if (dialog != null)
                    {
                        // The sheet is closed before the listener is called.
                        dialog.dismiss();
                    }

                    listener.onChooseFromAlbum();

                    break;

                case R.id.dialog_take_photo_button:
                    if (dialog != null)
                    {
                        dialog.dismiss();
                    }

                    listener.onTakePhoto();

                    break;

                // Ids other than the two choice buttons do nothing here; cancel has its own
                // handler.
                default:
                    break;
            }
        }
    }

    public interface OnPhotoSelectListener
    {
        void onTakePhoto();

        void onChooseFromAlbum();
    }
}
