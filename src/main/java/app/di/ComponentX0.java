package app.di;

/**
 * Declares nothing beyond s5.b_2, and its nested Builder is likewise empty.
 */
public interface ComponentX0 extends s5.b_2 {
  abstract class Builder extends s5.b_2.a_2 {
  }
}
