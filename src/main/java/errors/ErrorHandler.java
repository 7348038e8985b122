package errors;

/**
 * Marks a screen that shows the errors of its calls itself.
 */
public interface ErrorHandler {
}
