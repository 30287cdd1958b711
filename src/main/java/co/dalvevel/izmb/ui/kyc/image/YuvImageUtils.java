/*
 * Builds opaque bitmaps from raw YUV frames and rotates bitmaps by an angle. yuvToBitmap walks the
 * luma plane row by row and reads the chroma pair shared by each 2x2 block. It converts each pixel
 * to RGB, clamps it and packs it into an IntBuffer, which is copied into the bitmap in one step.
 */
package co.dalvevel.izmb.ui.kyc.image;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import java.nio.IntBuffer;

public class YuvImageUtils {
    // Converts a semi-planar YUV 4:2:0 frame (full luma plane followed by interleaved chroma) to an ARGB_8888 bitmap
    public static Bitmap yuvToBitmap(byte[] yuvbytes, int width, int height) {
        int u, v, red, green, blue, alpha;

        Bitmap bmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        IntBuffer buffer = IntBuffer.allocate(width * height);
        buffer.position(0);

        int lineStart = 0;
        for (int i = 0; i < height; i++) {
            lineStart = (i  * width);

            for (int j = 0; j < width; j++) {
                int y = yuvbytes[lineStart + j];

                int u1 = (j / 2) * 2;
                int v1 = u1 + 1;
                // Each chroma row serves two luma rows and each u/v pair serves two columns. For
                // width 4 and height 2, pixel (1,3) reads u at 8+0+2=10 and v at 11. With even
                // sizes the array needs width*height*3/2 bytes.
                u = yuvbytes[width * height + (i / 2) * width + u1];
                v = yuvbytes[width * height + (i / 2) * width + v1];

                // Java bytes are signed, so masking maps -128 to 128, which the 128 offset below
                // turns into 0.
                y = y & 0xff;
                u = u & 0xff;
                v = v & 0xff;

                u = u - 128;
                v = v - 128;

                float fy = 1.164f * y - 16.0f;
                // The red, green and blue channels are each clamped to 0..255 below before
                // packing.
                red = (int) (1.596f * v + fy);
                green = (int) (fy - 0.813f * v - 0.391f * u);
                blue = (int) (fy + 2.018f * u);

                if (red < 0) {
                    red = 0;
                } else if (red > 255) {
                    red = 255;
                }
                if (green < 0) {
                    green = 0;
                } else if (green > 255) {
                    green = 255;
                }
                if (blue < 0) {
                    blue = 0;
                } else if (blue > 255) {
                    blue = 255;
                }

                alpha = 255;
                red = red * 65536;
                green = green * 256;

                // 255 * 16777216 overflows int and wraps to the bit pattern 0xFF000000, so the sum
                // still forms an opaque 0xAARRGGBB value.
                int packedPixel = alpha * 16777216 + red + green + blue;
                buffer.put(packedPixel);
            }
        }
        // flip resets the position to 0, so copyPixelsFromBuffer reads the width*height ints just
        // written instead of finding none remaining.
        buffer.flip();
        bmp.copyPixelsFromBuffer(buffer);
        return bmp;
    }

    public static Bitmap rotateBitmap(Bitmap bitmap, int orientation) {
        Matrix matrix = new Matrix();
        // postRotate takes degrees, and the filtered createBitmap sizes the result to the rotated
        // bounds, so 90 or 270 swaps width and height.
        matrix.postRotate(orientation);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
}
