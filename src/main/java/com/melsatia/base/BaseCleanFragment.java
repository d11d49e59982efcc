package com.melsatia.base;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * A tab page. onVisible() runs each time the page is shown (resumed and not hidden), onInVisible()
 * each time it is left; onReload() when the host asks the shown page to load again.
 */
public abstract class BaseCleanFragment extends Fragment {

    /** The page's view is created. */
    private boolean init;

    /** The page's first load has run; the page sets it. */
    public boolean pageFin;

    public boolean getInit() {
        return init;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init = true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        init = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isHidden()) onVisible();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (!isHidden()) onInVisible();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!isResumed()) return;
        if (hidden) onInVisible();
        else onVisible();
    }

    public void onVisible() {
    }

    public void onInVisible() {
    }

    public void onReload() {
    }
}
