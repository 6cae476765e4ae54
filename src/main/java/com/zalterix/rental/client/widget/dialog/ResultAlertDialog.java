/*
 * A Dialog that shows either the built-in alert_dialog layout, with one icon frame per DialogType
 * (error, success, warning, custom image, progress), or a layout inflated from a resource id.
 * Text, image and listener setters store their values in fields, so they can be called before
 * onCreate. onCreate builds the views and replays those stored values, and changeAlertType then
 * shows the frame for the current type. onStart animates the content container in and starts the
 * type's icon animation. show() applies an optional custom window size after the window is set up.
 */
package com.zalterix.rental.client.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.Transformation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import cn.pedant.SweetAlert.OptAnimationLoader;
import cn.pedant.SweetAlert.ProgressHelper;
import cn.pedant.SweetAlert.SuccessTickView;

import com.zalterix.rental.client.R;
import com.pnikosis.materialishprogress.ProgressWheel;

import java.util.List;

public class ResultAlertDialog extends Dialog implements View.OnClickListener {
    private Animation errorFrameInAnim;
    private AnimationSet errorXInAnim;

    private Animation successBowAnim;
    private AnimationSet successMaskAnim;

    private AnimationSet modalInAnim;
    private AnimationSet modalOutAnim;
    private Animation overlayOutAnim;

    private FrameLayout errorFrame;
    private FrameLayout successFrame;
    private FrameLayout progressFrame;
    private SuccessTickView successTick;
    private ImageView errorX;
    private View maskLeft;
    private View maskRight;

    private FrameLayout warningFrame;
    private Button confirmButton;
    private Button cancelButton;
    private TextView titleText;
    private TextView contentText;

    private boolean cancelButtonVisible;
    private DialogType type;
    private String titleString;
    private String contentString;
    private String confirmString;
    private String cancelString;
    private DialogClickListener cancelListener;
    private DialogClickListener confirmListener;
    /**
     * Decides whether the modal-out end handler calls super.cancel() or super.dismiss().
     */
    private boolean pendingCancel;
    /**
     * The window's android.R.id.content container is stored here in onCreate and is the target of
     * the modal animations. It is null before onCreate, and changeAlertType uses that as its test
     * for whether the views exist yet.
     */
    private View contentView;
    private boolean contentVisible;
    /**
     * Set only by the layout-id constructor. It switches findViewById, onClick and onCreate over
     * to the inflated view.
     */
    private boolean useCustomView = false;
    private ProgressHelper progressHelper;
    private ImageView customImage;
    private Drawable customImageDrawable;

    /**
     * Integer.MIN_VALUE marks "not set", so show() leaves that dimension alone. Any other value,
     * including MATCH_PARENT (-1) or WRAP_CONTENT (-2), is written to the window.
     */
    private int customWidth = Integer.MIN_VALUE;
    private int customHeight = Integer.MIN_VALUE;
    public View customView;

    public enum DialogType {
        NORMAL_TYPE,
        ERROR_TYPE,
        SUCCESS_TYPE,
        WARNING_TYPE,
        CUSTOM_IMAGE_TYPE,
        PROGRESS_TYPE
    }

    public interface DialogClickListener {
        /**
         * The listener receives the dialog, not the clicked view.
         */
        void onClick(ResultAlertDialog sweetAlertDialog);
    }

    public ResultAlertDialog setCustomWidth(int w) {
        customWidth = w;
        return this;
    }

    public ResultAlertDialog setCustomHeight(int h) {
        customHeight = h;
        return this;
    }

    public ResultAlertDialog setCancelButtonVisible(boolean visible) {
        this.cancelButtonVisible = visible;

        // Before onCreate the button is null, so only the flag is stored.
        if (cancelButton != null)
            cancelButton.setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public ResultAlertDialog(Context context, int resId) {
        this(context, DialogType.NORMAL_TYPE);
        useCustomView = true;
        // Inflating here lets findViewById reach the layout at once, so subclasses can fill and
        // wire views in their own constructors, well before onCreate. With a null parent, the
        // root's layout_* attributes are not applied.
        customView = LayoutInflater.from(getContext()).inflate(resId, null);
    }

    public ResultAlertDialog(Context context, DialogType type) {
        super(context, R.style.alert_dialog);

        // By default neither the back key nor an outside tap closes the dialog.
        // configureCancelable and configureOutsideCancel change that.
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        progressHelper = new ProgressHelper(context);
        this.type = type;

        errorFrameInAnim = OptAnimationLoader.loadAnimation(
                getContext(), R.anim.frame_in);
        errorXInAnim = (AnimationSet) OptAnimationLoader.loadAnimation(
                getContext(), R.anim.error_x_in);

        // On API level 10 and below, the first AlphaAnimation in the error-X set is removed. The
        // loop stops at the first match, so at most one child is dropped.
        if (Build.VERSION.SDK_INT <= 10) {
            List<Animation> anims = errorXInAnim.getAnimations();
            int pos = 0;
            while (pos < anims.size() && !(anims.get(pos) instanceof AlphaAnimation)) {
                pos++;
            }
            if (pos < anims.size()) {
                anims.remove(pos);
            }
        }
        successBowAnim = OptAnimationLoader.loadAnimation(getContext(), R.anim.success_bow_roate);
        successMaskAnim = (AnimationSet) OptAnimationLoader.loadAnimation(getContext(), R.anim.success_mask_layout);
        modalInAnim = (AnimationSet) OptAnimationLoader.loadAnimation(getContext(), R.anim.modal_in);
        modalOutAnim = (AnimationSet) OptAnimationLoader.loadAnimation(getContext(), R.anim.modal_out);
        modalOutAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The content is hidden so it stays invisible while the window closes. The actual
                // cancel or dismiss is posted to run later, instead of inside the animation
                // callback.
                contentView.setVisibility(View.GONE);
                contentView.post(new Runnable() {
                    @Override
                    public void run() {
                        if (pendingCancel) {
                            ResultAlertDialog.super.cancel();
                        } else {
                            ResultAlertDialog.super.dismiss();
                        }
                    }
                });
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

        });

        // dialog overlay fade out
        overlayOutAnim = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                WindowManager.LayoutParams wlp = getWindow().getAttributes();
                // Fades the whole window: interpolatedTime 0.25 gives alpha 0.75, reaching 0 at
                // the end of the 120 ms run.
                wlp.alpha = 1 - interpolatedTime;
                getWindow().setAttributes(wlp);
            }
        };

        overlayOutAnim.setDuration(120);
    }

    /**
     * Resets every type-specific view to its default, so a type switch leaves nothing from the
     * previous type. It uses fields that are set only in the built-in branch of onCreate.
     */
    private void restore() {
        customImage.setVisibility(View.GONE);
        errorFrame.setVisibility(View.GONE);
        successFrame.setVisibility(View.GONE);
        warningFrame.setVisibility(View.GONE);
        progressFrame.setVisibility(View.GONE);
        confirmButton.setVisibility(View.VISIBLE);
        confirmButton.setBackgroundResource(R.drawable.blue_button_background);
        errorFrame.clearAnimation();
        errorX.clearAnimation();
        successTick.clearAnimation();
        maskLeft.clearAnimation();
        maskRight.clearAnimation();
    }

    /**
     * Only ERROR_TYPE and SUCCESS_TYPE animate. In custom-view mode type stays NORMAL_TYPE,
     * because changeAlertType runs only in the built-in branch, so the unset frame fields are
     * never reached here.
     */
    private void playAnimation() {
        if (type == DialogType.ERROR_TYPE) {
            errorFrame.startAnimation(errorFrameInAnim);
            errorX.startAnimation(errorXInAnim);
        } else if (type == DialogType.SUCCESS_TYPE) {
            successTick.startTickAnim();
            maskRight.startAnimation(successBowAnim);
        }
    }

    private void changeAlertType(DialogType type, boolean fromCreate) {
        this.type = type;
        // call after created views
        if (contentView != null) {
            // fromCreate skips restore because the views are freshly inflated, and skips
            // playAnimation because onStart plays it.
            if (!fromCreate) {
                // restore all of views state before switching alert type
                restore();
            }
            switch (this.type) {
                case ERROR_TYPE:
                    errorFrame.setVisibility(View.VISIBLE);
                    break;
                case SUCCESS_TYPE:
                    successFrame.setVisibility(View.VISIBLE);
                    // initial rotate layout of success mask
                    maskLeft.startAnimation(successMaskAnim.getAnimations().get(0));
                    maskRight.startAnimation(successMaskAnim.getAnimations().get(1));
                    break;
                case WARNING_TYPE:
                    confirmButton.setBackgroundResource(R.drawable.red_button_background);
                    warningFrame.setVisibility(View.VISIBLE);
                    break;
                case CUSTOM_IMAGE_TYPE:
                    // The image appears only if a drawable was set earlier. NORMAL_TYPE matches no
                    // case and shows no icon frame.
                    setCustomImage(customImageDrawable);
                    break;
                case PROGRESS_TYPE:
                    progressFrame.setVisibility(View.VISIBLE);
                    confirmButton.setVisibility(View.GONE);
                    break;
            }
            if (!fromCreate) {
                playAnimation();
            }
        }
    }

    @Override
    public View findViewById(int id) {
        // In custom-view mode lookups go to the inflated view, which works before setContentView
        // and therefore from constructors.
        if (useCustomView) {
            return customView.findViewById(id);
        } else {
            return super.findViewById(id);
        }
    }

    public void dismissDialog() {
        dismiss();
    }

    public View findView(int id) {
        return findViewById(id);
    }

    public ResultAlertDialog setModalInAnimation(int resId) {
        // onStart reads this field, so the call must come before show to take effect.
        modalInAnim = (AnimationSet) OptAnimationLoader.loadAnimation(getContext(), resId);
        return this;
    }

    public ResultAlertDialog setModalOutAnimation(int resId) {
        modalOutAnim = (AnimationSet) OptAnimationLoader.loadAnimation(getContext(), resId);
        // A freshly loaded set has no listener, so the same end handler as in the constructor is
        // attached again. Without it, ending the modal-out animation would neither hide nor close
        // the dialog.
        modalOutAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                contentView.setVisibility(View.GONE);
                contentView.post(new Runnable() {
                    @Override
                    public void run() {
                        if (pendingCancel) {
                            ResultAlertDialog.super.cancel();
                        } else {
                            ResultAlertDialog.super.dismiss();
                        }
                    }
                });
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        return this;
    }

    public ResultAlertDialog setCancelListener(DialogClickListener listener) {
        // Read only by onClick in built-in mode. Custom layouts wire their buttons with
        // setViewClickListener instead.
        this.cancelListener = listener;
        return this;
    }

    @Override
    public void cancel() {
        // Back-key and outside-touch cancellation go through cancel(), so they end in dismiss().
        // This skips Dialog's own cancel step, which is the step that notifies a listener set with
        // setOnCancelListener.
        dismiss();
    }

    @Override
    public void onClick(View v) {
        // Only the built-in buttons are handled. If a listener is set, the dialog stays open
        // unless the listener closes it. With no listener, a tap just dismisses.
        if (!useCustomView && v.getId() == R.id.cancel_button) {
            if (cancelListener != null) {
                cancelListener.onClick(ResultAlertDialog.this);
            } else {
                dismissDialog();
            }
        } else if (!useCustomView && v.getId() == R.id.confirm_button) {
            if (confirmListener != null) {
                confirmListener.onClick(ResultAlertDialog.this);
            } else {
                dismissDialog();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (useCustomView) {
            setContentView(customView);
            // The content container is kept as the target of the in and out animations. Returning
            // here skips the stored title, content and button texts, so in custom-view mode text
            // reaches the screen only through setViewText.
            contentView = getWindow().getDecorView().findViewById(android.R.id.content);
            return;
        } else {
            setContentView(R.layout.alert_dialog);
            contentView = getWindow().getDecorView().findViewById(android.R.id.content);
            titleText = (TextView) findViewById(R.id.title_text);
            contentText = (TextView) findViewById(R.id.content_text);
            errorFrame = (FrameLayout) findViewById(R.id.error_frame);
            errorX = (ImageView) errorFrame.findViewById(R.id.error_x);
            successFrame = (FrameLayout) findViewById(R.id.success_frame);
            progressFrame = (FrameLayout) findViewById(R.id.progress_dialog);
            successTick = (SuccessTickView) successFrame.findViewById(R.id.success_tick);
            maskLeft = successFrame.findViewById(R.id.mask_left);
            maskRight = successFrame.findViewById(R.id.mask_right);
            customImage = (ImageView) findViewById(R.id.custom_image);
            warningFrame = (FrameLayout) findViewById(R.id.warning_frame);
            confirmButton = (Button) findViewById(R.id.confirm_button);
            cancelButton = (Button) findViewById(R.id.cancel_button);
            progressHelper.setProgressWheel((ProgressWheel) findViewById(R.id.progressWheel));
            // Set click listener
            confirmButton.setOnClickListener(this);
            cancelButton.setOnClickListener(this);
        }

        // Values given to the setters before onCreate were only stored. They are applied now that
        // the views exist, and the type is applied without restore or animation.
        setTitleText(titleString);
        setContentText(contentString);
        setCancelText(cancelString);
        setConfirmText(confirmString);
        changeAlertType(type, true);
    }

    @Override
    protected void onStart() {
        // Runs each time the dialog starts: first the container's entry animation, then the type's
        // icon animation.
        contentView.startAnimation(modalInAnim);
        playAnimation();
    }

    /**
     * 设置标题内容
     */
    public ResultAlertDialog setTitleText(String text) {
        titleString = text;
        // A null text leaves the current title in place. Before onCreate the value is only stored.
        if (titleText != null && titleString != null) {
            titleText.setText(titleString);
        }
        return this;
    }

    public ResultAlertDialog setViewText(int viewId, String text) {
        // The lookup happens immediately, so the id must exist and name a TextView, otherwise this
        // throws.
        TextView viewText = (TextView) findViewById(viewId);
        viewText.setText(text);
        return this;
    }

    public ResultAlertDialog setViewClickListener(int viewId, final DialogClickListener listener) {
        View view = findViewById(viewId);
        // Passing null removes the click handler. The wrapper hands the dialog to the listener and
        // does not dismiss.
        if (listener == null) {
            view.setOnClickListener(null);
        } else {
            view.setOnClickListener(view1 -> listener.onClick(ResultAlertDialog.this));
        }
        return this;
    }

    public ResultAlertDialog setContentText(String text) {
        contentString = text;
        // Setting non-null text also makes the content line visible.
        if (contentText != null && contentString != null) {
            setContentVisible(true);
            contentText.setText(contentString);
        }
        return this;
    }

    public ResultAlertDialog setContentVisible(boolean visible) {
        contentVisible = visible;
        if (contentText != null) {
            contentText.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
        return this;
    }

    public ResultAlertDialog setCustomImage(Drawable drawable) {
        customImageDrawable = drawable;
        // A null drawable leaves the image as it was.
        if (customImage != null && customImageDrawable != null) {
            customImage.setVisibility(View.VISIBLE);
            customImage.setImageDrawable(customImageDrawable);
        }
        return this;
    }

    public ResultAlertDialog setCancelText(String text) {
        cancelString = text;
        // Non-null text also makes the cancel button visible, even if it was hidden before.
        if (cancelButton != null && cancelString != null) {
            setCancelButtonVisible(true);
            cancelButton.setText(cancelString);
        }
        return this;
    }

    public ResultAlertDialog setConfirmText(String text) {
        confirmString = text;
        if (confirmButton != null && confirmString != null) {
            confirmButton.setText(confirmString);
        }
        return this;
    }

    public ResultAlertDialog setConfirmListener(DialogClickListener listener) {
        this.confirmListener = listener;
        return this;
    }

    public ResultAlertDialog configureCancelable(boolean cancelable) {
        setCancelable(cancelable);
        return this;
    }

    public ResultAlertDialog configureOutsideCancel(boolean outSizeCancel) {
        setCanceledOnTouchOutside(outSizeCancel);
        return this;
    }

    @Override
    public void show() {
        // The size is applied after super.show(), which creates the dialog if needed. With
        // customWidth 864 and no height set, the width becomes 864 and the height keeps its
        // current value.
        super.show();
        if (customWidth != Integer.MIN_VALUE || customHeight != Integer.MIN_VALUE) {
            android.view.WindowManager.LayoutParams params = this.getWindow().getAttributes();
            params.width = customWidth == Integer.MIN_VALUE ? params.width : customWidth;
            params.height = customHeight == Integer.MIN_VALUE ? params.height : customHeight;
            getWindow().setAttributes(params);
        }
    }

}
