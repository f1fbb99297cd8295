package io.rong.imkit.fragment;

/**
 * Stand-in for Rong Cloud IMKit's IHistoryDataResultCallback: receives a page of history.
 */
public interface IHistoryDataResultCallback<T> {
    void onResult(T data);
}
