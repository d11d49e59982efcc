/*
 * Base for pages hosted by an OfflineMapActivity: subclasses build their views and data through
 * the abstract hooks. The host must be attached with setMapActivity before showScreen, which calls
 * straight into it.
 */
package app.map.base;

import android.util.DisplayMetrics;
import android.view.View;
import android.widget.RelativeLayout;

import com.amap.api.maps.offlinemap.OfflineMapActivity;

public abstract class AbstractMapPage {
    public OfflineMapActivity mapActivity = null;

    public abstract void initView(View rootView);

    public abstract void loadData();

    public abstract RelativeLayout getRootLayout();

    public boolean isBackEnabled() {
        return true;
    }

    public abstract void refreshData();

    public final int dpToPx(float dp) {
        if (mapActivity != null) {
            DisplayMetrics displayMetrics = mapActivity.getResources().getDisplayMetrics();
            // Scales by densityDpi over 160 and rounds half up: 10 dp at 480 dpi gives 10*3+0.5 =
            // 30.5, truncated to 30; without an activity the dp value is only truncated.
            return (int) (dp * (((float) displayMetrics.densityDpi) / DisplayMetrics.DENSITY_DEFAULT) + 0.5f);
        }
        return (int) dp;
    }

    public final void showScreen() {
        mapActivity.showScr();
    }

    public final void setMapActivity(OfflineMapActivity mapActivity) {
        this.mapActivity = mapActivity;
    }

}
