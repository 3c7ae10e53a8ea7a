/*
 * Builds a decorated version of a loaded bitmap and shows it. The output is an ARGB bitmap the
 * size of the source, layered in this order: a heavily blurred 320x320 downscale of the source
 * stretched to fill it, then the bitmap from blurSource.scaleBitmap, then a horizontally mirrored
 * copy of that bitmap. The composite is posted to the ImageView and handed to a
 * BlurHelper.BlurTask together with blurSource.bitmaps and radius. When scaleBitmap returns null,
 * the view and the task both get null.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.widget.ImageView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class BlurBitmapCallback extends Lambda implements Function1 {
   /**
    * Target view; it is only touched through post, so the update runs on the view's thread.
    */
   public final ImageView imageView;
   public final BlurMirrorEffect blurSource;
   /**
    * Passed unchanged to the BlurTask; it does not affect the in-place blur below.
    */
   public final int radius;

   public BlurBitmapCallback(BlurMirrorEffect blurSource, ImageView imageView, int radius) {
      super(1);
      this.blurSource = blurSource;
      this.imageView = imageView;
      this.radius = radius;
   }

   // Draws a blurred background with the image and its mirrored copy on top, then starts the blur task.
   @Override
   public Object invoke(Object object) {
      // The argument arrives untyped through Function1 and must be a Bitmap, or the cast fails.
      Bitmap source = (Bitmap)object;
      // A null source never reaches the drawing code: this branch ends in throw null, a
      // NullPointerException.
      if (source == null) {
         Intrinsics.a();
         throw null;
      } else {
         Bitmap foreground = this.blurSource.scaleBitmap(source);
         Bitmap result;
         if (foreground == null) {
            result = null;
         } else {
            // The result has the source's dimensions, so the three layers are placed in source
            // pixel coordinates.
            result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(result);
            // Worked example: a 1080x1920 source puts the mirrored copy at x=540 and both copies
            // at y=480.
            int halfWidth = source.getWidth() / 2;
            int quarterHeight = source.getHeight() / 4;
            Bitmap background = Bitmap.createScaledBitmap(source, 320, 320, false);
            Intrinsics.a(background, "scaledBitmap");
            int width = background.getWidth();
            int height = background.getHeight();
            // Packed ARGB, one int per pixel, row-major with a stride of width.
            int[] pixels = new int[width * height];
            background.getPixels(pixels, 0, width, 0, 0, width, height);

            // Repeated box blur with shrinking step: each pixel becomes the average of its eight neighbours.
            for(int step = 10; step >= 1; step /= 2) {
               // The step goes 10, 5, 2, 1 and then 0 ends the loop. Each pass skips a border of
               // step pixels so every neighbour index stays inside the array, which means the
               // outermost row and column are never changed.
               int maxY = height - step;

               for(int y = step; y < maxY; ++y) {
                  int maxX = width - step;

                  for(int x = step; x < maxX; ++x) {
                     // Row-major indices of the rows step above and below the pixel. The same
                     // column offset of step gives the diagonal neighbours.
                     int above = (y - step) * width + x;
                     int topLeft = pixels[above - step];
                     int topRight = pixels[above + step];
                     int top = pixels[above];
                     int below = (y + step) * width + x;
                     int bottomLeft = pixels[below - step];
                     int bottomRight = pixels[below + step];
                     int bottom = pixels[below];
                     int center = y * width + x;
                     int left = pixels[center - step];
                     int right = pixels[center + step];
                     // Each channel is masked, its eight neighbour values are summed, the sum is
                     // shifted right by 3 (divided by 8) and masked back, and alpha is forced to
                     // 0xff. The centre pixel itself is left out. Sums cannot overflow: eight reds
                     // of at most 0xff0000 total 0x7f80000. Example: eight blue values summing to
                     // 1024 give 128. Pixels are updated in place, so neighbours above and to the
                     // left already hold this pass's values.
                     pixels[center] = (topLeft & 0xff0000) + (topRight & 0xff0000) + (top & 0xff0000) + (bottomLeft & 0xff0000)
                             + (bottomRight & 0xff0000) + (bottom & 0xff0000) + (left & 0xff0000) + (right & 0xff0000) >> 3
                             & 0xff0000 | ((topLeft & 0xff) + (topRight & 0xff) + (top & 0xff) + (bottomLeft & 0xff) + (bottomRight & 0xff)
                             + (bottom & 0xff) + (left & 0xff) + (right & 0xff) >> 3 & 0xff | 0xff000000 | (topLeft & 0xff00)
                             + (topRight & 0xff00) + (top & 0xff00) + (bottomLeft & 0xff00) + (bottomRight & 0xff00) + (bottom & 0xff00)
                             + (left & 0xff00) + (right & 0xff00) >> 3 & 0xff00);
                  }
               }
            }

            background.setPixels(pixels, 0, width, 0, 0, width, height);
            // A null source rectangle draws the whole blurred bitmap, scaled onto the full result
            // area.
            canvas.drawBitmap(background, null, new RectF(0.0F, 0.0F, (float)source.getWidth(), (float)source.getHeight()), null);
            float topOffset = (float)quarterHeight;
            // The foreground is drawn at its own size at the left edge, a quarter of the height
            // down.
            canvas.drawBitmap(foreground, 0, topOffset, null);
            Bitmap flipSource = foreground.copy(foreground.getConfig(), true);
            Intrinsics.a(flipSource, "bmp2_flip");
            Matrix matrix = new Matrix();
            // A scale of -1 on x mirrors the image horizontally. createBitmap with this matrix
            // returns the flipped pixels starting at the origin.
            matrix.setScale(-1.0F, 1.0F);
            Bitmap flipped = Bitmap.createBitmap(flipSource, 0, 0, flipSource.getWidth(), flipSource.getHeight(), matrix, true);
            Intrinsics.a(flipped, "Bitmap.createBitmap(sour\u2026rce.height, matrix, true)");
            // The mirrored copy starts at the horizontal midpoint, at the same height as the
            // original.
            canvas.drawBitmap(flipped, (float)halfWidth, topOffset, null);
         }

         // result is captured by the lambda and set on the view's thread later, after the
         // decorating work has finished here.
         this.imageView.post(() -> this.imageView.setImageBitmap(result));
         (new BlurHelper.BlurTask(this.radius, this.blurSource.bitmaps)).execute(new Bitmap[]{result});
         // A Unit-returning function type still has to return Unit.INSTANCE from invoke.
         return Unit.INSTANCE;
      }
   }
}
