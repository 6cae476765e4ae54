package com.torvato.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 文件工具（拍照、相册图片的 File / Uri 转换）
 * 只用 file:// Uri，不依赖 FileProvider
 */
public class FileUtils {

    private FileUtils() {
    }

    /**
     * 创建文件（含父目录）
     * An existing file is left as it is. Returns the file even if it could not be created.
     */
    public static File createFile(String path) {
        File file = new File(path);
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        try {
            file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return file;
    }

    /**
     * 路径转 File
     * The path may also be a file:// or content:// Uri string, see getRealPath. Null gives null.
     */
    public static File getFile(Context context, String path) {
        String realPath = getRealPath(context, path);
        return realPath == null ? null : new File(realPath);
    }

    /**
     * 取得本地文件路径
     * A plain path is returned as it is, a file:// Uri string gives its path, and a content://
     * Uri string is resolved through uriToFile.
     */
    public static String getRealPath(Context context, String path) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        if (!isUriString(path)) {
            return path;
        }
        File file = uriToFile(context, Uri.parse(path));
        return file == null ? null : file.getAbsolutePath();
    }

    /**
     * 路径转 Uri
     * A Uri string (content://, file://) is parsed as it is; a plain path gives a file:// Uri.
     */
    public static Uri getUri(Context context, String path) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        if (isUriString(path)) {
            return Uri.parse(path);
        }
        return Uri.fromFile(new File(path));
    }

    /**
     * 同 getUri
     */
    public static Uri getUriFromPath(Context context, String path) {
        return getUri(context, path);
    }

    /**
     * 同 uriToFile
     */
    public static File getPath(Context context, Uri uri) {
        return uriToFile(context, uri);
    }

    /**
     * Uri 转 File
     * A file:// Uri gives its file. A content:// Uri gives the media file when its path can be
     * read, otherwise its content is copied into the app's cache directory and that copy is
     * returned. Null when the Uri is null or cannot be read.
     */
    public static File uriToFile(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        String scheme = uri.getScheme();
        if (scheme == null || ContentResolver.SCHEME_FILE.equals(scheme)) {
            return uri.getPath() == null ? null : new File(uri.getPath());
        }
        if (!ContentResolver.SCHEME_CONTENT.equals(scheme) || context == null) {
            return null;
        }
        String dataPath = queryColumn(context, uri, MediaStore.MediaColumns.DATA);
        if (!TextUtils.isEmpty(dataPath)) {
            File file = new File(dataPath);
            if (file.canRead()) {
                return file;
            }
        }
        return copyToCache(context, uri);
    }

    /**
     * 通知媒体库扫描文件
     */
    public static void scanMedia(String path) {
        Context context = ContextUtils.getContext();
        if (context == null || TextUtils.isEmpty(path)) {
            return;
        }
        MediaScannerConnection.scanFile(context, new String[]{path}, null, null);
    }

    private static boolean isUriString(String path) {
        return path.startsWith(ContentResolver.SCHEME_CONTENT + "://")
                || path.startsWith(ContentResolver.SCHEME_FILE + "://");
    }

    private static String queryColumn(Context context, Uri uri, String column) {
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, new String[]{column}, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(column);
                if (index >= 0) {
                    return cursor.getString(index);
                }
            }
        } catch (Exception e) {
            // the provider has no such column or refuses the query
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    /**
     * The copy is named after the content's display name, prefixed with the current time so two
     * picks never overwrite each other.
     */
    private static File copyToCache(Context context, Uri uri) {
        File dir = context.getExternalCacheDir();
        if (dir == null) {
            dir = context.getCacheDir();
        }
        String name = queryColumn(context, uri, OpenableColumns.DISPLAY_NAME);
        if (TextUtils.isEmpty(name)) {
            name = "image.jpg";
        }
        File file = new File(dir, System.currentTimeMillis() + "_" + name);
        InputStream in = null;
        OutputStream out = null;
        try {
            in = context.getContentResolver().openInputStream(uri);
            if (in == null) {
                return null;
            }
            out = new FileOutputStream(file);
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return file;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            closeQuietly(in);
            closeQuietly(out);
        }
    }

    private static void closeQuietly(java.io.Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }
}
