package app.base.binding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BindingAdapters {

    /**
     * Ends the refresh or load-more that BaseViewModel.refreshAction reports (1, 3, 4). A refresh
     * loaded the first page again, so more may follow.
     */
    public static void setRefreshState(SmartRefreshLayout smartLayout, int refreshAction) {
        if (refreshAction == 1) smartLayout.finishRefresh().setNoMoreData(false);
        else if (refreshAction == 3) smartLayout.finishLoadMore();
        else if (refreshAction == 4) smartLayout.finishLoadMoreWithNoMoreData();
    }
}
