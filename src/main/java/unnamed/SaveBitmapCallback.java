/*
 * Chains thumbnail saving for a ThumbnailLoaderThread, one bucket per call, while the owner is
 * running. A non-null bitmap is saved as a JPEG named from the index in the temp folder, and its
 * path is added to the owner's list. After the last bucket the whole path list is sent to the
 * owner's handler; otherwise the position advances and the next bucket's load is posted. Once
 * running is false, nothing is saved and the chain stops.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.Message;

import com.Aldevan.TopVMaker.model.Bucket;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SaveBitmapCallback extends Lambda implements Function1 {
   public final int index;
   public final ThumbnailLoaderThread owner;

   public SaveBitmapCallback(ThumbnailLoaderThread owner, int index) {
      super(1);
      this.owner = owner;
      this.index = index;
   }

   // Saves the loaded thumbnail, then either reports all saved paths or loads the next bucket.
   @Override
   public Object invoke(Object object) {
      Bitmap bitmap = (Bitmap)object;
      // A stopped owner ends the chain here with no save, no message and no next load.
      if (this.owner.running) {
         // A null bitmap is skipped but the chain still continues, so the path list can hold fewer
         // entries than there are buckets.
         if (bitmap != null) {
            ArrayList<String> paths = this.owner.paths;
            StringBuilder sb = new StringBuilder();

            // The file name is the index followed by .jpg, for example index 3 gives a name ending
            // in 3.jpg.
            String fileName = GlideHelper.concat(sb, this.index, ".jpg");
            paths.add(FileUtils.saveBitmap(bitmap, fileName, FileUtils.getTempFolderPath()));
         }

         // running is checked again after the save, so a stop during saving suppresses the final
         // message.
         if (ThumbnailLoaderThread.getPosition(this.owner) == ThumbnailLoaderThread.getBuckets(this.owner).size() - 1 && this.owner.running) {
            Message message = Message.obtain();
            // The message carries the owner's own path list, not a copy.
            message.obj = this.owner.paths;
            ThumbnailLoaderThread.getHandler(this.owner).sendMessage(message);
         } else {
            // Worked example with 3 buckets: at position 1 this sets 2 and loads bucket 2. The
            // next call sees 2 == 3-1 and sends the message.
            ThumbnailLoaderThread.setPosition(this.owner, ThumbnailLoaderThread.getPosition(this.owner) + 1);
            ThumbnailLoaderThread loader = this.owner;
            // Started from the main thread, not inside Glide's result callback, whose lock the
            // main thread's RequestManager.onStart can be waiting for.
            ThumbnailLoaderThread.getHandler(loader).post(() -> ThumbnailLoaderThread.loadThumbnail(loader, ThumbnailLoaderThread.getPosition(loader), ((Bucket)ThumbnailLoaderThread.getBuckets(loader).get(ThumbnailLoaderThread.getPosition(loader))).path));
         }
      }

      // Returns Unit, as the Function1 contract requires.
      return Unit.INSTANCE;
   }
}
