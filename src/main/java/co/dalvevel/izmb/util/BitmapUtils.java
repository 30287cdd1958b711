package co.dalvevel.izmb.util;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import androidx.core.content.FileProvider;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.IntBuffer;

public class BitmapUtils {

    // converts a semi-planar YUV 4:2:0 frame (interleaved U/V after the Y plane) to ARGB
    public static Bitmap decodeYuv(byte[] data, int width, int height) {
        // data must hold at least width*height*3/2 bytes: the Y plane, followed by one interleaved
        // U,V pair for each 2x2 block of pixels.
        Bitmap bmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        int size = width * height;
        IntBuffer rgba = IntBuffer.allocate(size);
        rgba.position(0);
        for (int i = 0; i < height; i++) {
            for (int j = 0; j < width; j++) {
                int y = data[i * width+j] & 0xff;
                // Example with width 4 (size 16), at row 3, column 1: U is at 16 + 1*4 + 0 = 20
                // and V at 21, the same pair used by row 2, column 0.
                float u = (data[ ((j/2)*2) + size + ((i/2) * width)] & 0xff) - 128.0f;
                float v = (data[((j/2)*2) + 1 + size + ((i/2) * width)] & 0xff) - 128.0f;

                float y1 = y * 1.164f - 16.0f;
                int r=(int)(y1+1.596f*v);
                int g=(int)(y1-0.813f*v-0.391f*u);
                int b=(int)(y1+2.018f*u);

                // The coefficients can push values outside a byte, so each channel is clamped to
                // 0-255 before it is packed with opaque alpha.
                if (r < 0) r = 0; else if (r > 255) r = 255;
                if (g < 0) g = 0; else if (g > 255) g = 255;
                if (b < 0) b = 0; else if (b > 255) b = 255;

                int pixel = 0xff000000 | (r<<16) | (g<<8) | b;

                rgba.put(pixel);

            }
        }
        // Moves the position back to zero after the puts; without this, copyPixelsFromBuffer would
        // find no remaining data.
        rgba.flip();
        bmp.copyPixelsFromBuffer(rgba);
        return bmp;
    }

    public static Bitmap rotate(Bitmap source, int angle) {
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        // Builds the rotated bitmap through the matrix with filtering on. The output size follows
        // the rotated bounds, so 90 degrees swaps width and height.
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(),
                matrix, true);
    }

    public static Bitmap decodeRotated(final byte[] data, int rotation) {
        return decodeBytesWithOptions(data, null, rotation);
    }

    public  static Bitmap decodeBytesWithOptions(final byte[] data, BitmapFactory.Options options, int rotation) {
        // The defaults keep full 32-bit colour and the encoded pixel size, with no density scaling
        // or dithering. An options object supplied by the caller is used as it is.
        if (options == null) {
            options = new BitmapFactory.Options();
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            options.inScaled          = false;
            options.inDither          = false;
        }

        // Data that can't be decoded makes decodeByteArray return null, and rotate then throws
        // NullPointerException.
        Bitmap bmp = BitmapFactory.decodeByteArray(data, 0, data.length, options);

        return rotate(bmp, rotation);
    }

    public static File saveJpegWithQuality(Bitmap bmp, int quality, String folder, String name) {
        if (bmp == null) {
            return null;
        }

        File file = new File(folder, name + ".jpeg");
        // try-with-resources closes the stream even when an error occurs. A write failure is
        // logged, and the method returns null.
        try (OutputStream os = new FileOutputStream(file)) {
            bmp.compress(Bitmap.CompressFormat.JPEG, quality, os);
            os.flush();
            os.close();
        } catch (Exception e){
            Log.e("bitmapToFile", "Error writing bitmap: ", e.getCause());
            return null;
        }

        return file;
    }

    public static File saveJpeg(Bitmap bmp, String folder, String name) {
        return BitmapUtils.saveJpegWithQuality(bmp, 85, folder, name);
    }

    public static File saveScaledJpeg(Bitmap bmp, int newWidth, int newHeight, String folder, String name) {
        if (bmp == null) {
            return null;
        }

        final Bitmap scaledBmp = scale(bmp, newWidth, newHeight);
        return BitmapUtils.saveJpeg(scaledBmp, folder, name);
    }

    public static Bitmap scale(Bitmap bitmap, int newWidth, int newHeight) {
        if (bitmap == null) {
            return null;
        }

        Bitmap scaledBitmap;

        // A zero width or height means keep the original size, and the same bitmap object is
        // returned. With filtering off, scaling samples the nearest pixel.
        if (newWidth != 0 && newHeight != 0)
            scaledBitmap = Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, false);
        else
            scaledBitmap = bitmap;

        return scaledBitmap;
    }

    public static Bitmap cropToSquare(Bitmap bitmap) {
        int bmpH = bitmap.getHeight();
        int bmpW = bitmap.getWidth();

        // Crops a centred square the size of the shorter side. Example: 400x300 gives an x offset
        // of 200 - 150 = 50 and a 300x300 square. A square input is returned unchanged.
        if (bmpW > bmpH) {
            int center = bmpW / 2;
            return Bitmap.createBitmap(bitmap, center - bmpH / 2, 0, bmpH, bmpH);

        } else if (bmpW < bmpH) {
            int center = bmpH / 2;
            return Bitmap.createBitmap(bitmap, 0, center - bmpW / 2, bmpW, bmpW);
        } else {
            return bitmap;
        }
    }

    public static String getResourceUri(Context context, String resourceName) {
        // The context is not used. The result has meaning only to resolveImageSource, which strips
        // this prefix off again.
        return "resources://" + resourceName;
    }

    public static byte[] getResourcePngBytes(Context context, String resourceName) {
        Resources res = context.getResources();
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        int resId = res.getIdentifier(resourceName, "drawable", context.getPackageName());

        // getIdentifier returns 0 when no drawable has that name, and decodeResource returns null
        // for content it can't decode; both cases give null.
        if (resId == 0) {
            return null;
        }

        Bitmap resourceBmp = BitmapFactory.decodeResource(res, resId);
        if (resourceBmp == null) {
            return null;
        }
        resourceBmp.compress(Bitmap.CompressFormat.PNG, 100, stream);
        return stream.toByteArray();
    }

    public static Object resolveImageSource(Context context, String src) {
        // Returns one of three things: the original String, a PNG byte array, or null when a
        // prefixed name can't be resolved, so callers must check the type. A null src throws.
        Object image = src;
        final String prefix = "resources://";

        if (src.startsWith(prefix)) {
            image = BitmapUtils.getResourcePngBytes(context, src.substring(prefix.length()));
        }

        return image;
    }

    public static Bitmap captureView(View view) {
        view.setDrawingCacheEnabled(true);
        view.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_LOW);
        view.buildDrawingCache();

        if (view.getDrawingCache() == null) {
            return null;
        }

        // The copy is made before the cache is destroyed, because destroyDrawingCache releases the
        // cached bitmap.
        Bitmap bmp = Bitmap.createBitmap(view.getDrawingCache());

        view.setDrawingCacheEnabled(false);
        view.destroyDrawingCache();

        return bmp;
    }

    public static File saveToCache(Context context, Bitmap bmp) {
        FileOutputStream out = null;
        File file;

        if (bmp == null) {
            return null;
        }

        try {
            File cachePath = new File(context.getCacheDir(), "images");
            if (!cachePath.exists()) {
                cachePath.mkdirs();
            }

            // The file has a fixed name under the cache's images folder, so each call overwrites
            // the previous one. That folder must be one the FileProvider exposes, or
            // createShareIntent fails.
            out = new FileOutputStream(cachePath + "/image.png");

            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);

            out.flush();
            out.close();
            file = new File(cachePath, "image.png");

        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }

        return file;
    }

    public static Intent createShareIntent(Context context, View view) {
        final Bitmap bmp = captureView(view);
        final File file = saveToCache(context, bmp);
        Intent intent = null;

        if (file != null) {
            // The authority must match the FileProvider declared in the manifest, or getUriForFile
            // throws IllegalArgumentException. If capturing or saving fails, the intent stays
            // null.
            Uri bmpUri = FileProvider.getUriForFile(context, "co.dalvevel.izmb.fileprovider", file);

            intent = new Intent(Intent.ACTION_SEND);
            // Lets the receiving app read the content URI without needing storage permission.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(bmpUri, context.getContentResolver().getType(bmpUri));
            intent.putExtra(Intent.EXTRA_STREAM, bmpUri);
        }

        return intent;
    }
}
