/*
 * Full-screen viewer for one image: start() puts the image path into the Intent under "PARAMS",
 * and initUI reads it back and has Glide load it into the zoomable PhotoView. A tap on the photo
 * closes the screen with a fade-out, matching the fade-in the caller applies when opening it.
 */
package com.zalterix.rental.client.module.order.photo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.zalterix.rental.client.R;
import com.zalterix.rental.client.common.AppBaseActivity;
import com.torvato.mvp.Presenter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * @describe 照片显示
 */

public class PhotoActivity extends AppBaseActivity {
    @BindView(R.id.photoView)
    PhotoView mPhotoView;

    public static void start(Context context, String path) {
        Intent intent = new Intent(context, PhotoActivity.class);
        intent.putExtra("PARAMS", path);
        context.startActivity(intent);
    }

    @Override
    public int getContentViewId() {
        return R.layout.acitvity_photo;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected Presenter createPresenter() {
        return null;
    }

    @Override
    protected void initUI(View view) {
        String path = getIntent().getStringExtra("PARAMS");
        // CENTER shows the image at its own size, centered, without scaling it to fit the view.
        mPhotoView.setScaleType(ImageView.ScaleType.CENTER);
        mPhotoView.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
            @Override
            public void onPhotoTap(View view, float x, float y) {
                finish();
                // Zero enter animation and fade_out on exit pair with the fade_in the opener sets.
                overridePendingTransition(0, android.R.anim.fade_out);
            }

            public void onOutsidePhotoTap() {

            }
        });

        ((RequestBuilder) Glide.with(this).load(path).dontAnimate()).into(mPhotoView);
    }
}
