// Stand-in for MagicIndicator's CommonNavigatorAdapter (a ViewPager tab-strip library no registry serves): the tabs of a CommonNavigator.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.content.Context;
import android.database.DataSetObservable;
import android.database.DataSetObserver;

/** How many tabs there are and the title view of each; notifyDataSetChanged() makes the navigator build them again. */
public abstract class CommonNavigatorAdapter {
    private final DataSetObservable observable = new DataSetObservable();

    public abstract int getCount();

    /** The title of tab index: a View that is an IPagerTitleView. */
    public abstract IPagerTitleView getTitleView(Context context, int index);

    public final void registerDataSetObserver(DataSetObserver observer) {
        observable.registerObserver(observer);
    }

    public final void unregisterDataSetObserver(DataSetObserver observer) {
        observable.unregisterObserver(observer);
    }

    public final void notifyDataSetChanged() {
        observable.notifyChanged();
    }
}
