/*
 * Applies source images and tint to an ImageView. loadFromAttributes reads srcCompat, tint and
 * tintMode from the AppCompatImageView attributes and sets them on the view. setImageResource,
 * setImageTintList and setImageTintMode update the image or the tintInfo state and then call
 * applySupportImageTint. That method chooses between the view's own tint, tintInfo and imageTint,
 * and applies the winner to the current drawable with TintManager.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.ImageView;
import androidx.appcompat.R;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.DrawableUtils;
import androidx.appcompat.widget.TintTypedArray;

public class ImageTintHelper {
   public TintState imageTint;
   /**
    * Tint set through setImageTintList and setImageTintMode; it is created on the first such call
    * and kept afterwards.
    */
   public TintState tintInfo;
   /**
    * Scratch state reused by applySupportImageTint to hold a copy of the view's current tint; it
    * is cleared before every use.
    */
   public TintState imageTintInfo;
   public final ImageView imageView;

   public ImageTintHelper(ImageView view) {
      this.imageView = view;
   }

   public void loadFromAttributes(AttributeSet attributeSet, int defStyle) {
      TintTypedArray attributes = TintTypedArray.obtainStyledAttributes(this.imageView.getContext(), attributeSet, R.styleable.AppCompatImageView, defStyle, 0);

      try {
         Drawable drawable = this.imageView.getDrawable();
         if (drawable == null) {
            // srcCompat is only read when the view has no drawable yet, and -1 marks the attribute
            // as absent.
            int resId = attributes.getResourceId(R.styleable.AppCompatImageView_srcCompat, -1);
            if (resId != -1) {
               drawable = AppCompatResources.getDrawable(this.imageView.getContext(), resId);
               if (drawable != null) {
                  this.imageView.setImageDrawable(drawable);
               }
            }
         }

         if (drawable != null) {
            // Every drawable this helper takes on passes through DrawableFixes.fixDrawable before
            // any tint is applied.
            DrawableFixes.fixDrawable(drawable);
         }

         boolean hasTint;
         if (attributes.hasValue(R.styleable.AppCompatImageView_tint)) {
            ImageView view = this.imageView;
            ColorStateList tintList = attributes.getColorStateList(R.styleable.AppCompatImageView_tint);
            view.setImageTintList(tintList);
            // API 21 does not refresh the drawable after the tint changes
            if (Build.VERSION.SDK_INT == 21) {
               Drawable current = view.getDrawable();
               // hasTint is true only when both a tint list and a tint mode are set. Only then is
               // the drawable's state synced with the view's and the drawable set again.
               if (view.getImageTintList() != null && view.getImageTintMode() != null) {
                  hasTint = true;
               } else {
                  hasTint = false;
               }

               if (current != null && hasTint) {
                  if (current.isStateful()) {
                     // Copies the view's current drawable state into a stateful drawable so the
                     // reapplied tint picks the matching colour.
                     current.setState(view.getDrawableState());
                  }

                  view.setImageDrawable(current);
               }
            }
         }

         if (attributes.hasValue(R.styleable.AppCompatImageView_tintMode)) {
            ImageView view = this.imageView;
            // The -1 default and null fallback mean a missing or unrecognised value sets a null
            // tint mode.
            PorterDuff.Mode tintMode = DrawableUtils.parseTintMode(attributes.getInt(R.styleable.AppCompatImageView_tintMode, -1), null);
            view.setImageTintMode(tintMode);
            if (Build.VERSION.SDK_INT == 21) {
               Drawable current = view.getDrawable();
               if (view.getImageTintList() != null && view.getImageTintMode() != null) {
                  hasTint = true;
               } else {
                  hasTint = false;
               }

               if (current != null && hasTint) {
                  if (current.isStateful()) {
                     current.setState(view.getDrawableState());
                  }

                  view.setImageDrawable(current);
               }
            }
         }
      } finally {
         // The typed array is recycled in finally, so it is returned even if loading a drawable
         // throws.
         attributes.recycle();
      }

   }

   public void setImageResource(int resId) {
      // A resource id of 0 clears the image; in either case tint is reapplied afterwards.
      if (resId != 0) {
         Drawable drawable = AppCompatResources.getDrawable(this.imageView.getContext(), resId);
         if (drawable != null) {
            DrawableFixes.fixDrawable(drawable);
         }

         this.imageView.setImageDrawable(drawable);
      } else {
         this.imageView.setImageDrawable(null);
      }

      this.applySupportImageTint();
   }

   public void setImageTintList(ColorStateList tint) {
      if (this.tintInfo == null) {
         this.tintInfo = new TintState();
      }

      TintState state = this.tintInfo;
      state.tintList = tint;
      // The has flag marks the tint as explicitly set, so even a null list counts as set and
      // tintInfo wins over imageTint.
      state.hasTintList = true;
      this.applySupportImageTint();
   }

   public void setImageTintMode(PorterDuff.Mode tintMode) {
      if (this.tintInfo == null) {
         this.tintInfo = new TintState();
      }

      TintState state = this.tintInfo;
      state.tintMode = tintMode;
      state.hasTintMode = true;
      this.applySupportImageTint();
   }

   public void applySupportImageTint() {
      Drawable drawable = this.imageView.getDrawable();
      if (drawable != null) {
         DrawableFixes.fixDrawable(drawable);
      }

      if (drawable != null) {
         boolean useViewTint;
         // The view's own tint is consulted always on API 21, on newer versions only when
         // imageTint is set, and never below 21. For example, on API 28 with imageTint null the
         // view tint is skipped and tintInfo is applied if present.
         if (Build.VERSION.SDK_INT > 21) {
            useViewTint = this.imageTint != null;
         } else {
            useViewTint = Build.VERSION.SDK_INT == 21;
         }

         if (useViewTint) {
            if (this.imageTintInfo == null) {
               this.imageTintInfo = new TintState();
            }

            TintState info = this.imageTintInfo;
            info.clear();
            ColorStateList tintList = this.imageView.getImageTintList();
            if (tintList != null) {
               info.hasTintList = true;
               info.tintList = tintList;
            }

            PorterDuff.Mode tintMode = this.imageView.getImageTintMode();
            if (tintMode != null) {
               info.hasTintMode = true;
               info.tintMode = tintMode;
            }

            // When the view tint has a list or a mode it is applied and the method returns;
            // otherwise control falls through to tintInfo, then to imageTint.
            if (info.hasTintList || info.hasTintMode) {
               TintManager.applyTint(drawable, info, this.imageView.getDrawableState());
               return;
            }
         }

         // tintInfo takes priority over imageTint; with neither set, the drawable is left
         // untouched.
         TintState state = this.tintInfo;
         if (state != null) {
            TintManager.applyTint(drawable, state, this.imageView.getDrawableState());
         } else if (this.imageTint != null) {
            TintManager.applyTint(drawable, this.imageTint, this.imageView.getDrawableState());
         }
      }

   }
}
