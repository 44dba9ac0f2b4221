package com.eldatia.teacher.utils;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import com.jess.arms.integration.AppManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Image files: where camera photos go, and shrinking a photo before upload.
 */
public class ImageUtils {
    private static final int MAX_EDGE = 1280;

    /**
     * A new file path in the app's cache folder "temp" (shared with the camera through the
     * FileProvider path "temp").
     */
    public static String getTempPath() {
        // mkdirs returns false when the folder already exists; the result is not needed.
        File dir = new File(AppManager.getAppManager().getApplication().getCacheDir(), "temp");
        dir.mkdirs();
        // Named by the millisecond, so two calls in the same millisecond get the same path.
        return new File(dir, System.currentTimeMillis() + ".jpg").getPath();
    }

    /**
     * The file path behind a file: or media content: uri; null when it has none.
     */
    public static String getFilePathWithUri(Context context, Uri uri) {
        if ("file".equals(uri.getScheme()))
            return uri.getPath();
        String path = null;
        // Reads the MediaStore DATA column; a cursor without rows leaves path null.
        Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst())
                path = cursor.getString(0);
            cursor.close();
        }
        return path;
    }

    /**
     * Scales an image whose longest side is over 1280 px down to 1280 and rewrites it in place as
     * a JPEG of quality 80. Smaller files and files that are no image are left alone.
     */
    public static void compressForUpload(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Reads only the size without decoding pixels; a file that is no image reports -1, so
        // longest <= 1280 and it returns.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int longest = Math.max(options.outWidth, options.outHeight);
        if (longest <= MAX_EDGE)
            return;
        options.inJustDecodeBounds = false;
        options.inSampleSize = 1;
        // Keeps doubling while the decoded side stays at least 1280, e.g. 5000 px: 2 gives 2500, 4
        // would give 1250, so it stays at 2.
        while (longest / (options.inSampleSize * 2) >= MAX_EDGE)
            options.inSampleSize *= 2;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null)
            return;
        // Taken from the decoded bitmap, whose size the sample size has already cut; scale < 1
        // only shrinks.
        float scale = (float) MAX_EDGE / Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (scale < 1)
            bitmap = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale), Math.round(bitmap.getHeight() * scale), true);
        try {
            // Overwrites the original file.
            FileOutputStream out = new FileOutputStream(path);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
