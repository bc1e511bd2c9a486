// A small stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), written from the
// app's calls.
package com.scwang.smartrefresh.layout.listener;

/**
 * Both callbacks in one listener, as the app implements them.
 */
public interface OnRefreshLoadMoreListener extends OnRefreshListener, OnLoadMoreListener {
}
