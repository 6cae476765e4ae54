package com.zalterix.rental.client.util;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;

import com.torvato.utils.FileUtils;
import com.zalterix.rental.client.widget.dialog.PhotoSelectorDialog;

import java.io.File;

/**
 * 拍照 / 相册选图：结果回到调用页面的 onActivityResult；拍照的图片路径由本类记住（getImagePath）
 */
public class CameraHelper {
    /**
     * open 使用的请求码：拍照 1000，相册 1001
     */
    private static final int REQUEST_CAMERA = 1000;
    private static final int REQUEST_ALBUM = 1001;
    private static final String MODE_ALBUM = "ALBUM";

    private static final CameraHelper INSTANCE = new CameraHelper();

    private String imagePath;

    private CameraHelper() {
    }

    public static CameraHelper getInstance() {
        return INSTANCE;
    }

    /**
     * 弹出底部选择框：拍照（请求码 1000）或从相册选择（请求码 1001）
     */
    public void open(final Activity activity) {
        PhotoSelectorDialog dialog = new PhotoSelectorDialog();
        dialog.setListener(new PhotoSelectorDialog.OnPhotoSelectListener() {
            @Override
            public void onTakePhoto() {
                startPicker(activity, "", REQUEST_CAMERA);
            }

            @Override
            public void onChooseFromAlbum() {
                startPicker(activity, MODE_ALBUM, REQUEST_ALBUM);
            }
        });
        dialog.show(activity);
    }

    /**
     * mode 为 "ALBUM" 时打开相册，否则打开相机，照片写入应用的 image 目录下的新文件
     */
    public void startPicker(Activity activity, String mode, int requestCode) {
        Intent intent;
        if (MODE_ALBUM.equals(mode)) {
            intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        } else {
            File photo = FileUtils.createFile(activity.getExternalFilesDir("image").getAbsolutePath()
                    + File.separator + System.currentTimeMillis() + ".jpg");
            imagePath = photo.getAbsolutePath();
            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, FileUtils.getUri(activity, imagePath));
        }
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * 最近一次拍照的图片路径
     */
    public String getImagePath() {
        return imagePath;
    }
}
