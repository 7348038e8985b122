package app.di;

/**
 * Declares nothing beyond dagger.android.AndroidInjector, and its nested Builder is likewise empty.
 */
public interface ComponentZ0 extends dagger.android.AndroidInjector {
  abstract class Builder extends dagger.android.AndroidInjector.Builder {
  }
}
