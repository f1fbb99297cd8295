package com.common.base.util.callback;

/**
 * Represents a function that accepts one argument and produces a result.
 * This is a functional interface
 * whose functional method is {@link #apply(Object)}.
 */

public interface Function<R, T> {

    /**
     * Applies this function to the given argument.
     *
     * @param param the function argument
     * @return the function result
     */
    R apply(T param);
}
