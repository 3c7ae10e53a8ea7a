/*
 * Drives an action mode through an ActionBarContextView. Title, subtitle, title-optional and
 * custom view calls are forwarded to that view, while the menu is an ActionMenu whose callback is
 * this object. Menu preparation, item clicks and teardown are routed to the
 * ActionModeBase.Callback: onPrepare runs on refreshMenu and on every menu change, onItemClicked
 * runs on selection, and onDestroy runs once on finish.
 */
package unnamed;

import android.content.Context;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;

import androidx.appcompat.widget.ActionBarContextView;

import java.lang.ref.WeakReference;

public class ActionBarMode extends ActionModeBase implements ActionMenu.Callback {
   public Context context;
   public ActionBarContextView contextView;
   public ActionModeBase.Callback callback;
   public WeakReference<View> customViewRef;
   public boolean finished;
   public ActionMenu menu;

   public ActionBarMode(Context context, ActionBarContextView contextView, ActionModeBase.Callback callback, boolean flag) {
      this.context = context;
      this.contextView = contextView;
      this.callback = callback;
      // The menu is built from the context view's context, not the passed context. Items that set
      // no action of their own default to showing as an action only if there is room.
      ActionMenu menu = new ActionMenu(contextView.getContext());
      menu.defaultShowAsAction = MenuItem.SHOW_AS_ACTION_IF_ROOM;
      this.menu = menu;
      // Registering this object as the menu callback is what routes onMenuChanged and
      // onMenuItemSelected back here.
      this.menu.setCallback(this);
   }

   @Override
   public void setSubtitle(CharSequence subtitle) {
      this.contextView.setSubtitle(subtitle);
   }

   @Override
   public void setTitle(CharSequence title) {
      this.contextView.setTitle(title);
   }

   @Override
   public Menu getMenu() {
      return this.menu;
   }

   @Override
   public MenuInflater getMenuInflater() {
      // A new inflater is created on each call.
      return new ContextMenuInflater(this.contextView.getContext());
   }

   @Override
   public CharSequence getSubtitle() {
      return this.contextView.getSubtitle();
   }

   @Override
   public CharSequence getTitle() {
      return this.contextView.getTitle();
   }

   @Override
   public void refreshMenu() {
      this.callback.onPrepare(this, this.menu);
   }

   @Override
   public boolean isTitleOptional() {
      return this.contextView.isTitleOptional();
   }

   @Override
   public void setSubtitleRes(int subtitle) {
      // Resource ids are resolved against the stored context, not the context view's.
      String text = this.context.getString(subtitle);
      this.contextView.setSubtitle(text);
   }

   @Override
   public void setTitleRes(int title) {
      String text = this.context.getString(title);
      this.contextView.setTitle(text);
   }

   @Override
   public void setCustomView(View view) {
      this.contextView.setCustomView(view);
      WeakReference<View> viewRef;
      // Only a weak reference is kept, so getCustomView can return null once the view is collected
      // even though the context view was given it; a null view clears the reference.
      if (view != null) {
         viewRef = new WeakReference<View>(view);
      } else {
         viewRef = null;
      }

      this.customViewRef = viewRef;
   }

   @Override
   public View getCustomView() {
      WeakReference<View> viewRef = this.customViewRef;
      View customView;
      if (viewRef != null) {
         customView = viewRef.get();
      } else {
         customView = null;
      }

      return customView;
   }

   @Override
   public void onMenuChanged(ActionMenu menu) {
      // Re-runs preparation against this mode's own menu, whatever menu argument arrived, then
      // opens the overflow menu.
      this.callback.onPrepare(this, this.menu);
      this.contextView.showOverflowMenu();
   }

   @Override
   public void finish() {
      // The finished flag makes finish idempotent: a second call sends no accessibility event and
      // does not call onDestroy again.
      if (!this.finished) {
         this.finished = true;
         this.contextView.sendAccessibilityEvent(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED);
         this.callback.onDestroy(this);
      }

   }

   @Override
   public void setTitleOptional(boolean titleOptional) {
      // Stored on the inherited field as well as pushed to the view, while isTitleOptional reads
      // the view's value.
      this.titleOptional = titleOptional;
      this.contextView.setTitleOptional(titleOptional);
   }

   @Override
   public boolean onMenuItemSelected(ActionMenu menu, MenuItem item) {
      return this.callback.onItemClicked(this, item);
   }
}
