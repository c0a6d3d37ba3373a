// Stands in for the pulltorefresh library's BaseRefreshListener.
package com.jwenfeng.library.pulltorefresh;

public interface BaseRefreshListener {
    void refresh();

    void loadMore();
}
