/*
 * Wraps a base context with its own lazily built theme, resources and layout inflater. Both
 * getTheme and setTheme go through applyTheme, which on first use copies the base context's theme
 * and then applies the chosen style over it.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.view.LayoutInflater;

public class ThemedContextWrapper extends ContextWrapper {
    public Configuration overrideConfig;
    public Resources resources;
    public Resources.Theme theme;
    public int themeResId;
    public LayoutInflater layoutInflater;

    /**
     * This constructor has no base context, so one must be attached through attachBaseContext
     * before the theme, resources or services are requested.
     */
    public ThemedContextWrapper() {
        super(null);
    }

    public ThemedContextWrapper(Context context, int themeId) {
        super(context);
        this.themeResId = themeId;
    }

    public ThemedContextWrapper(Context context, Resources.Theme theme) {
        super(context);
        this.theme = theme;
    }

    public final void applyTheme() {
        // Only the first call copies the base theme; later calls keep applying styles onto the
        // same theme, with force set to true.
        boolean firstTime = this.theme == null;
        if (firstTime) {
            this.theme = getResources().newTheme();
            Resources.Theme theme = getBaseContext().getTheme();
            if (theme != null) {
                this.theme.setTo(theme);
            }
        }
        this.theme.applyStyle(this.themeResId, true);
    }

    @Override
    public void attachBaseContext(Context context) {
        super.attachBaseContext(context);
    }

    @Override
    public AssetManager getAssets() {
        return getResources().getAssets();
    }

    @Override
    public Resources getResources() {
        if (this.resources == null) {
            // overrideConfig only takes effect if it is set before the first getResources call,
            // because the result is cached.
            if (this.overrideConfig == null) {
                this.resources = super.getResources();
            } else {
                this.resources = createConfigurationContext(this.overrideConfig).getResources();
            }
        }
        return this.resources;
    }

    @Override
    public Object getSystemService(String str) {
        if (!Context.LAYOUT_INFLATER_SERVICE.equals(str)) {
            return getBaseContext().getSystemService(str);
        }
        if (this.layoutInflater == null) {
            // Cloning the inflater into this wrapper makes inflated views use this context and its
            // theme; every other service comes straight from the base context.
            this.layoutInflater = LayoutInflater.from(getBaseContext()).cloneInContext(this);
        }
        return this.layoutInflater;
    }

    @Override
    public Resources.Theme getTheme() {
        if (this.theme != null) {
            return this.theme;
        }
        // A theme resource id of 0 means none was given, so the AppCompat light theme is used.
        if (this.themeResId == 0) {
            this.themeResId = androidx.appcompat.R.style.Theme_AppCompat_Light;
        }
        applyTheme();
        return this.theme;
    }

    @Override
    public void setTheme(int resId) {
        // Passing the current id again is skipped, so its style is not applied twice.
        if (this.themeResId != resId) {
            this.themeResId = resId;
            applyTheme();
        }
    }
}
