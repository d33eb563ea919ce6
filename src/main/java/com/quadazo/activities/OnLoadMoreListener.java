/*
 * Single-method callback: implementers supply onLoadMore, which takes no arguments and returns
 * nothing.
 */
package com.quadazo.activities;

public interface OnLoadMoreListener {
    void onLoadMore();
}
