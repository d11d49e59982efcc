// Stand-in for AMap's OfflineMapActivity (the offline-map download screen of a native map SDK): an empty Activity with showScr().
package com.amap.api.maps.offlinemap;

import android.app.Activity;
import android.os.Bundle;
import android.widget.FrameLayout;

/** Shows an empty page; showScr() makes the page visible again (there are no offline maps here). */
public class OfflineMapActivity extends Activity {
    private FrameLayout page;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        page = new FrameLayout(this);
        setContentView(page);
    }

    public void showScr() {
        if (page != null) {
            page.setVisibility(FrameLayout.VISIBLE);
            page.bringToFront();
        }
    }
}
