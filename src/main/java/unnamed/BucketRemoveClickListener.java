/*
 * Handles the remove click on a row of the selected-bucket list. It drops the bucket from the
 * selected adapter and notifies the removal, then treats the adapter's listener as the
 * PickPhotoFragment to bring the album views back in step. If the photo adapter currently lists
 * the bucket, that entry is updated and its row refreshed. Otherwise every album is searched for a
 * bucket with the same path and that entry's selection is updated. Last, the selected counter is
 * set to the number of items left.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.Aldevan.TopVMaker.common.GTextView;
import com.Aldevan.TopVMaker.model.Bucket;

import java.util.Iterator;

public final class BucketRemoveClickListener implements View.OnClickListener {
   public final Bucket bucket;
   public final SelectedAdapter.ViewHolder holder;

   public BucketRemoveClickListener(SelectedAdapter.ViewHolder holder, Bucket bucket) {
      this.holder = holder;
      this.bucket = bucket;
   }

   // Removes the bucket from the selected list and clears its selection in the albums.
   @Override
   public final void onClick(View view) {
      // remove works by equals on the bucket; the holder's adapter position is read only after
      // this.
      this.holder.adapter.items.remove(this.bucket);
      SelectedAdapter.ViewHolder viewHolder = this.holder;
      // The position is read before notifyItemRemoved runs, so it still names the row being
      // removed.
      viewHolder.adapter.notifyItemRemoved(viewHolder.getAdapterPosition());
      PickPhotoView listener = this.holder.adapter.listener;
      Bucket removed = this.bucket;
      // The cast requires the listener to be a PickPhotoFragment; any other listener type throws
      // ClassCastException.
      PickPhotoFragment fragment = (PickPhotoFragment)listener;
      if (removed == null) {
         Intrinsics.a("bucket");
         throw null;
      }
      PhotoAdapter photoAdapter = fragment.photoAdapter;
      Iterable images = fragment.getAlbums();
      if (images == null) {
         Intrinsics.a("mImages");
         throw null;
      } else {
         // The branch depends on whether the photo adapter's current list contains this bucket.
         if (!photoAdapter.buckets.contains(removed)) {
            Iterator albums = images.iterator();

            while(albums.hasNext()) {
               Album album = (Album)albums.next();
               String path = removed.path;
               if (path == null) {
                  Intrinsics.a("path");
                  throw null;
               }

               // Linear scan that stops at the first album bucket for which Intrinsics.a(path,
               // path) is true; found stays null if none is.
               Iterator iterator = album.buckets.iterator();

               Object found;
               while(true) {
                  if (!iterator.hasNext()) {
                     found = null;
                     break;
                  }

                  found = iterator.next();
                  if (Intrinsics.a((Object)((Bucket)found).path, (Object)path)) {
                     break;
                  }
               }

               boolean contained = false;
               if ((Bucket)found != null) {
                  contained = true;
               }

               if (contained) {
                  path = removed.path;
                  if (path == null) {
                     Intrinsics.a("path");
                     throw null;
                  }

                  // Scans again with the same test to get the bucket whose selection is updated.
                  iterator = album.buckets.iterator();
                  Bucket match = null;

                  while(iterator.hasNext()) {
                     Object next = iterator.next();
                     if (Intrinsics.a((Object)((Bucket)next).path, (Object)path)) {
                        match = (Bucket)next;
                        break;
                     }
                  }

                  if (match != null) {
                     match.updateSelection();
                  }
               }
            }
         } else {
            int index = photoAdapter.buckets.indexOf(removed);
            // A bucket with a count of 0 is deselected explicitly before updateSelection runs.
            if (removed.count == 0) {
               removed.selected = false;
            }

            removed.updateSelection();
            // index comes from indexOf inside the contains branch, so it points at a real row.
            photoAdapter.refresh(index);
            // With a bucket removed, the select-all state no longer holds, so the flag is cleared.
            photoAdapter.selectAll = false;
         }

         TextView selectedView = (GTextView)fragment.findCachedView(ViewIdResources.tv_selected);
         Intrinsics.a(selectedView, "tv_selected");
         // Shows how many selected items remain after the removal.
         selectedView.setText(String.valueOf(fragment.selectedAdapter.items.size()));
      }
   }
}
