/*
 * Non-instantiable holder class; its private constructor blocks all construction.
 */
package me.app.badge;

public final class BadgeUtils {

    private BadgeUtils() {
    }
}
