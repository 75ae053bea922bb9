// Replacement for the pull-to-refresh library's list (com.handmark.pulltorefresh.library
// .PullToRefreshListView): a ListView that refreshes when pulled at either end.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class PullToRefreshListView extends PullToRefreshBase<ListView> {
    public PullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs, new ListView(context));
    }
}
