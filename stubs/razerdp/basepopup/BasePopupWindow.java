// Stand-in for BasePopup 2.x's BasePopupWindow (a library no registry serves): hands on to a full-screen PopupWindow.
package razerdp.basepopup;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

/**
 * A subclass builds its content in onCreateContentView() (usually with createPopupById). Unlike
 * the library, the content is created on first need (getContentView() or showPopupWindow()), not
 * inside this constructor, so the subclass's own fields are set by then. showPopupWindow() shows a
 * full-screen PopupWindow over the activity: a dimmed (setBackground) layer with the content at the
 * popup gravity (default centre); a tap on the layer outside the content dismisses it.
 */
public abstract class BasePopupWindow {
    private final Context context;
    private View contentView;
    private FrameLayout container;
    private PopupWindow popupWindow;
    private int gravity = Gravity.CENTER;
    private static final int DIM_COLOR = 0x88000000;
    private int backgroundColor = DIM_COLOR;
    private int backgroundRes;
    private boolean outsideDismiss = true;
    private boolean adjustInputMethod = true;
    private EditText autoShowInputView;
    private boolean autoShowInputMethod;
    private int adjustInputAnchorViewId;
    private int adjustInputMode;

    public BasePopupWindow(Context context) {
        this.context = context;
    }

    /** The popup's content; called once, on first need. */
    public abstract View onCreateContentView();

    protected Animation onCreateShowAnimation() {
        return null;
    }

    protected Animation onCreateDismissAnimation() {
        return null;
    }

    /** Inflates a layout for the content (keeping its root layout parameters). */
    public View createPopupById(int layoutId) {
        return LayoutInflater.from(context).inflate(layoutId, new FrameLayout(context), false);
    }

    /** A vertical slide over the duration, in fractions of the popup's own height. */
    protected Animation getTranslateVerticalAnimation(float fromY, float toY, int durationMillis) {
        Animation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(durationMillis);
        return animation;
    }

    public View getContentView() {
        if (contentView == null) {
            contentView = onCreateContentView();
        }
        return contentView;
    }

    public <T extends View> T findViewById(int id) {
        return getContentView().findViewById(id);
    }

    public BasePopupWindow setPopupGravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    /** A drawable resource for the layer behind the content; 0 = none (transparent). */
    public BasePopupWindow setBackground(int drawableRes) {
        this.backgroundRes = drawableRes;
        this.backgroundColor = drawableRes == 0 ? Color.TRANSPARENT : DIM_COLOR;
        return this;
    }

    public BasePopupWindow setOutSideDismiss(boolean dismiss) {
        this.outsideDismiss = dismiss;
        return this;
    }

    /** true: the popup resizes for the soft keyboard; false: it stays as laid out. */
    public BasePopupWindow setAdjustInputMethod(boolean adjust) {
        this.adjustInputMethod = adjust;
        return this;
    }

    /** Focuses the field and opens the keyboard once the popup shows (a null field is ignored). */
    public BasePopupWindow setAutoShowInputMethod(EditText editText, boolean show) {
        this.autoShowInputView = editText;
        this.autoShowInputMethod = show;
        return this;
    }

    /** Recorded only: the keyboard alignment to a view of the content. */
    public BasePopupWindow setAdjustInputMode(int viewId, int flag) {
        this.adjustInputAnchorViewId = viewId;
        this.adjustInputMode = flag;
        return this;
    }

    public boolean isShowing() {
        return popupWindow != null && popupWindow.isShowing();
    }

    public void showPopupWindow() {
        if (isShowing()) return;
        if (!(context instanceof Activity) || ((Activity) context).isFinishing()) return;
        final View content = getContentView();
        if (container == null) {
            container = new FrameLayout(context);
            container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (outsideDismiss) dismiss();
                }
            });
            content.setClickable(true);
            FrameLayout.LayoutParams params;
            ViewGroup.LayoutParams lp = content.getLayoutParams();
            if (lp != null) {
                params = new FrameLayout.LayoutParams(lp.width, lp.height, gravity);
                if (lp instanceof ViewGroup.MarginLayoutParams) {
                    ViewGroup.MarginLayoutParams m = (ViewGroup.MarginLayoutParams) lp;
                    params.setMargins(m.leftMargin, m.topMargin, m.rightMargin, m.bottomMargin);
                }
            } else {
                params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT, gravity);
            }
            if (content.getParent() instanceof ViewGroup) {
                ((ViewGroup) content.getParent()).removeView(content);
            }
            container.addView(content, params);
            popupWindow = new PopupWindow(container, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT, true);
        } else {
            ((FrameLayout.LayoutParams) content.getLayoutParams()).gravity = gravity;
        }
        if (backgroundRes != 0) {
            container.setBackgroundResource(backgroundRes);
        } else {
            container.setBackgroundColor(backgroundColor);
        }
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setSoftInputMode(adjustInputMethod
                ? WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                : WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        View anchor = ((Activity) context).getWindow().getDecorView();
        popupWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, 0, 0);
        Animation show = onCreateShowAnimation();
        if (show != null) content.startAnimation(show);
        if (autoShowInputMethod && autoShowInputView != null) {
            final EditText field = autoShowInputView;
            field.requestFocus();
            field.post(new Runnable() {
                @Override
                public void run() {
                    InputMethodManager imm = (InputMethodManager)
                            context.getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) imm.showSoftInput(field, InputMethodManager.SHOW_IMPLICIT);
                }
            });
        }
    }

    /** Closes the popup at once (the dismiss animation is not played). */
    public void dismiss() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }
}
