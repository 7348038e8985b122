package app.di;

/**
 * A screen with a name. Only fragments that implement it are injected (ActivityLifecycleRegistrar).
 */
public interface ScreenNameProvider {
    String getScreenName();
}
