// Stand-in for PictureSelector's PictureCropParameterStyle (crop screen colours; the system picker has no crop screen).
package com.luck.picture.lib.style;

public class PictureCropParameterStyle {
    public int cropTitleBarBackgroundColor;
    public int cropStatusBarColorPrimaryDark;
    public int cropTitleColor;
    public boolean isChangeStatusBarFontColor;

    public PictureCropParameterStyle(int titleBarBackgroundColor, int statusBarColorPrimaryDark,
                                     int titleColor, boolean changeStatusBarFontColor) {
        this.cropTitleBarBackgroundColor = titleBarBackgroundColor;
        this.cropStatusBarColorPrimaryDark = statusBarColorPrimaryDark;
        this.cropTitleColor = titleColor;
        this.isChangeStatusBarFontColor = changeStatusBarFontColor;
    }
}
