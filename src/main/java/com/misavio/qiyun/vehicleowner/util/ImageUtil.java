/*
 * Image helpers. They build the server URL for a stored picture and load it into a view with
 * Picasso, and they shrink a local picture into a JPEG before it is uploaded.
 */
package com.misavio.qiyun.vehicleowner.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.misavio.qiyun.vehicleowner.net.api.API;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageUtil {

    /**
     * Longest side of a picture before it is uploaded.
     */
    private static final int MAX_SIZE = 1024;

    /**
     * Shows the stored picture with this id at the given size, and the placeholder until it
     * arrives.
     */
    public static void load(Context context, ImageView imageView, String id, String width, String height, int placeholder) {
        String url = API.getBaseUrl() + "filedata/image/" + id + "?width=" + width + "&height=" + height;
        Picasso.with(context).load(url).placeholder(placeholder).into(imageView);
    }

    public static void loadAvatar(Context context, ImageView imageView, String id, int placeholder) {
        // Avatars are always fetched at 100 by 100.
        load(context, imageView, id, "100", "100", placeholder);
    }

    /**
     * A smaller JPEG copy of the picture in the cache dir, which is what gets uploaded.
     */
    public static File compress(Context context, File file) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first decode reads only the size, without decoding any pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), options);
        options.inSampleSize = 1;
        // inSampleSize doubles until the longest side divided by it is at most MAX_SIZE. A 4000 by
        // 3000 picture tries 1 and 2, stops at 4, and decodes at about 1000 by 750. A picture
        // already within 1024 keeps 1.
        while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > MAX_SIZE) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(file.getPath(), options);
        // The name comes from the millisecond clock, so each call writes a new file in the cache
        // dir.
        File out = new File(context.getCacheDir(), "upload_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, stream);
        } catch (IOException e) {
            // If writing fails the original file is returned, so the caller always gets a file to
            // upload.
            return file;
        }
        return out;
    }
}
