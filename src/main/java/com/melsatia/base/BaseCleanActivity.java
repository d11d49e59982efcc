package com.melsatia.base;

import androidx.appcompat.app.AppCompatActivity;

import app.base.dialog.LoadingDialog;

/**
 * An activity that can show the loading dialog while it waits for the server.
 */
public abstract class BaseCleanActivity extends AppCompatActivity {

    private LoadingDialog loadingDialog;

    public void showProgress() {
        if (loadingDialog == null) loadingDialog = new LoadingDialog(this);
        if (!isFinishing()) loadingDialog.show();
    }

    public void dismissProgress() {
        if (loadingDialog != null) loadingDialog.dismiss();
    }
}
