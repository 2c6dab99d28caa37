/*
 * Produces 100-pixel-wide thumbnails from a URL, from a user's avatar or cover, or from bundled
 * drawables, and saves or encodes bitmaps for sharing. Each loader tries its sources in turn and
 * swallows OutOfMemoryError and other exceptions so the next fallback runs. Each chain ends at the
 * default avatar drawable, and the result is then scaled. Every loader returns null rather than
 * throwing when all steps fail.
 */
package com.norrotix.android.show.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.text.TextUtils;

import com.norrotix.android.show.R;
import com.norrotix.android.show.app.CachePaths;
import com.norrotix.android.show.bean.UserInfo;
import com.norrotix.android.show.bean.UserMyself;
import com.norrotix.android.show.bean.ViewProduct;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public final class BitmapUtils {

    /**
     * Loads the image at url, or the default avatar when url is empty or loading fails. Returns a
     * 100-pixel-wide thumbnail of it, or null.
     */
    public static Bitmap loadBitmap(Context context, String url) {
        Bitmap bitmap = null;
        // A null or empty url skips the loader and goes straight to the default drawable.
        if (!TextUtils.isEmpty(url)) {
            try {
                bitmap = ImageLoaderHelper.getInstance(context).loadImageSync(url);
            } catch (OutOfMemoryError oom) {
            } catch (Exception e) {
            }
        }
        if (bitmap == null) {
            try {
                bitmap = ResourceUtil.decodeBitmap(context, R.drawable.avatar_default);
            } catch (OutOfMemoryError oom) {
            } catch (Exception e) {
            }
        }
        // Thumbnailing runs on whichever bitmap was obtained. An error here discards it and
        // returns null.
        if (bitmap != null) {
            try {
                int newWidth = 100;
                // Height follows the source aspect ratio. A 400x300 source gives scale 0.75 and
                // newHeight 75, and a 300x600 source gives scale 2 and newHeight 200.
                float scale = bitmap.getHeight() / (float) bitmap.getWidth();
                int newHeight = (int) (newWidth * scale);
                // extractThumbnail scales and centre-crops to exactly newWidth by newHeight, so
                // the result is 100 pixels wide.
                Bitmap newBitmap = ThumbnailUtils.extractThumbnail(bitmap, newWidth, newHeight);
                // The source is recycled once a distinct thumbnail exists, so only the returned
                // bitmap stays usable.
                if (newBitmap != bitmap) bitmap.recycle();
                bitmap = newBitmap;
            } catch (OutOfMemoryError err) {
                bitmap = null;
            } catch (Exception e) {
                bitmap = null;
            }
        }
        return bitmap;
    }

    /**
     * Tries the full avatar, then the cover, then the default drawable. A null user skips
     * straight to the default.
     */
    public static Bitmap loadAvatarFromMyself(Context context, UserMyself user) {
        Bitmap bitmap = null;
        if (user != null && !TextUtils.isEmpty(user.getInfo().avatar.url)) {
            try {
                bitmap = ImageLoaderHelper.getInstance(context).loadImageSync(user.getInfo().avatar.url);
            } catch (OutOfMemoryError oom) {
            } catch (Exception e) {
            }
        }
        // The cover is tried only when the avatar url was empty or its load produced no bitmap.
        if (bitmap == null && user != null && !TextUtils.isEmpty(user.getInfo().cover.url)) {
            try {
                bitmap = ImageLoaderHelper.getInstance(context).loadImageSync(user.getInfo().cover.url);
            } catch (OutOfMemoryError err) {
            } catch (Exception e) {
            }
        }
        if (bitmap == null) {
            try {
                bitmap = ResourceUtil.decodeBitmap(context, R.drawable.avatar_default);
            } catch (OutOfMemoryError err) {
            } catch (Exception e) {
            }
        }
        if (bitmap != null) {
            try {
                int newWidth = 100;
                float scale = bitmap.getHeight() / (float) bitmap.getWidth();
                int newHeight = (int) (newWidth * scale);
                Bitmap newBitmap = ThumbnailUtils.extractThumbnail(bitmap, newWidth, newHeight);
                if (newBitmap != bitmap) bitmap.recycle();
                bitmap = newBitmap;
            } catch (OutOfMemoryError err) {
                bitmap = null;
            } catch (Exception e) {
                bitmap = null;
            }
        }
        return bitmap;
    }

    /**
     * Uses the same avatar, cover and default chain as loadAvatarFromMyself but reads the urls
     * straight from a UserInfo. A null userInfo goes straight to the default.
     */
    public static Bitmap loadAvatarFromInfo(Context context, UserInfo userInfo) {
        Bitmap bitmap = null;
        if (userInfo != null && !TextUtils.isEmpty(userInfo.avatar.url)) {
            try {
                bitmap = ImageLoaderHelper.getInstance(context).loadImageSync(userInfo.avatar.url);
            } catch (OutOfMemoryError oom) {
            } catch (Exception e) {
            }
        }
        if (bitmap == null && userInfo != null && !TextUtils.isEmpty(userInfo.cover.url)) {
            try {
                bitmap = ImageLoaderHelper.getInstance(context).loadImageSync(userInfo.cover.url);
            } catch (OutOfMemoryError err) {
            } catch (Exception e) {
            }
        }
        if (bitmap == null) {
            try {
                bitmap = ResourceUtil.decodeBitmap(context, R.drawable.avatar_default);
            } catch (OutOfMemoryError err) {
            } catch (Exception e) {
            }
        }
        if (bitmap != null) {
            try {
                int newWidth = 100;
                float scale = bitmap.getHeight() / (float) bitmap.getWidth();
                int newHeight = (int) (newWidth * scale);
                Bitmap newBitmap = ThumbnailUtils.extractThumbnail(bitmap, newWidth, newHeight);
                if (newBitmap != bitmap) bitmap.recycle();
                bitmap = newBitmap;
            } catch (OutOfMemoryError err) {
                bitmap = null;
            } catch (Exception e) {
                bitmap = null;
            }
        }
        return bitmap;
    }

    /**
     * Takes the avatar and cover urls from the product's userInfo. A null product or a null
     * userInfo goes straight to the default drawable.
     */
    public static Bitmap loadAvatarFromProduct(Context context, ViewProduct product) {
        Bitmap bitmap = null;
        if (product != null && product.userInfo != null && !TextUtils.isEmpty(product.userInfo.avatar.url)) {
            try {
                bitmap = ImageLoaderHelper.getInstance(context).loadImageSync(product.userInfo.avatar.url);
            } catch (OutOfMemoryError oom) {
            } catch (Exception e) {
            }
        }
        if (bitmap == null && product != null && product.userInfo != null && !TextUtils.isEmpty(product.userInfo.cover.url)) {
            try {
                bitmap = ImageLoaderHelper.getInstance(context).loadImageSync(product.userInfo.cover.url);
            } catch (OutOfMemoryError err) {
            } catch (Exception e) {
            }
        }
        if (bitmap == null) {
            try {
                bitmap = ResourceUtil.decodeBitmap(context, R.drawable.avatar_default);
            } catch (OutOfMemoryError err) {
            } catch (Exception e) {
            }
        }
        if (bitmap != null) {
            try {
                int newWidth = 100;
                float scale = bitmap.getHeight() / (float) bitmap.getWidth();
                int newHeight = (int) (newWidth * scale);
                Bitmap newBitmap = ThumbnailUtils.extractThumbnail(bitmap, newWidth, newHeight);
                if (newBitmap != bitmap) bitmap.recycle();
                bitmap = newBitmap;
            } catch (OutOfMemoryError err) {
                bitmap = null;
            } catch (Exception e) {
                bitmap = null;
            }
        }
        return bitmap;
    }

    /**
     * Decodes the large default picture and thumbnails it in one guarded block, so a failure at
     * either step returns null. There is no further fallback.
     */
    public static Bitmap loadDefaultThumbnail(Context context) {
        Bitmap bitmap = null;
        try {
            bitmap = ResourceUtil.decodeBitmap(context, R.drawable.default_pic_big);
            if (bitmap != null) {
                int newWidth = 100;
                float scale = bitmap.getHeight() / (float) bitmap.getWidth();
                int newHeight = (int) (newWidth * scale);
                Bitmap newBitmap = ThumbnailUtils.extractThumbnail(bitmap, newWidth, newHeight);
                if (newBitmap != bitmap) bitmap.recycle();
                bitmap = newBitmap;
            }
        } catch (OutOfMemoryError err) {
            bitmap = null;
        } catch (Exception err) {
            bitmap = null;
        }
        return bitmap;
    }

    /**
     * Writes bitmap as a JPEG at quality 90 into a new file in the share cache directory and
     * returns that file. Returns null when bitmap is null or writing throws an IOException.
     */
    public static File saveShareImage(Bitmap bitmap) {
        File image = null;
        if (bitmap != null) {
            FileOutputStream outStream = null;
            try {
                // The millisecond timestamp in the name keeps successive share images from
                // overwriting one another.
                image = StorageUtil.getInstance().createFile(
                        CachePaths.shareCacheDir + File.separator + "share_" + System.currentTimeMillis() + ".cache");
                outStream = new FileOutputStream(image);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, outStream);
                outStream.flush();
                // The stream is closed here and again in finally. Closing an already closed
                // FileOutputStream does nothing, and the finally block covers the case where
                // compress or flush throws.
                outStream.close();
            } catch (IOException e) {
                image = null;
            } finally {
                if (outStream != null) {
                    try {
                        outStream.close();
                    } catch (IOException e) {
                    }
                }
            }
        }
        return image;
    }

    /**
     * Encodes the bitmap as PNG, e.g. for the thumbnail of a WeChat share.
     */
    public static byte[] toByteArray(Bitmap bitmap) {
        // bitmap must be non-null, because compress is called on it directly. PNG is lossless, so
        // the quality value 100 has no effect.
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

}
