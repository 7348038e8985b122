package app.leave;

import android.content.Context;

import app.base.BaseView;

/**
 * A view that can apply a theme from a context or from a theme resource id.
 */
public interface ThemedView extends BaseView {
    void applyTheme(Context context);

    void setTheme(int themeRes);
}
