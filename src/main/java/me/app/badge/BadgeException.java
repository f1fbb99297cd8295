package me.app.badge;

/**
 * Indicates that badger may throw this exception when running.
 *
 */
public class BadgeException extends Exception {

    public BadgeException(String message) {
        super(message);
    }

    /**
     * Keeps the underlying exception as the cause, so its stack trace is preserved.
     */
    public BadgeException(String message, Exception innerException) {
        super(message, innerException);
    }
}
