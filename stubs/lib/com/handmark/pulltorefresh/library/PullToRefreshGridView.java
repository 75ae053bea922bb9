// Replacement for the pull-to-refresh library's grid (com.handmark.pulltorefresh.library
// .PullToRefreshGridView): a three-column GridView that refreshes when pulled at either end.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AdapterView;
import android.widget.GridView;

public class PullToRefreshGridView extends PullToRefreshBase<GridView> {
    public PullToRefreshGridView(Context context, AttributeSet attrs) {
        super(context, attrs, new GridView(context));
        view.setNumColumns(3);
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener itemClickListener) {
        view.setOnItemClickListener(itemClickListener);
    }
}
