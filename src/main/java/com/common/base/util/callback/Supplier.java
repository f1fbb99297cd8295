package com.common.base.util.callback;

/**
 * Represents a supplier of results.
 * <p>
 * <p>There is no requirement that a new or distinct result be returned each
 * time the supplier is invoked.
 * <p>
 * <p>This is a functional interface whose functional method is {@link #get()}.
 */

public interface Supplier<R> {

    /**
     * Gets a result.
     *
     */
    R get();
}
