/*
 * Builds a titled dialog from one inflated layout, configured by chained setters and shown by
 * calling create(). The constructor inflates the layout and wires the cancel, confirm and close
 * buttons to their listeners. Setters then fill text, colors, backgrounds and heights, and set
 * either the text content or a custom content view. create() hides each text view still empty,
 * applies the touch-outside flag, installs the root view and shows the dialog unless the owning
 * Activity is finishing, so text setters must run before it.
 */
package app.base.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.Spannable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.melsatia.base.R;

import app.util.DisplayUtils;

public class CommonDialog extends Dialog {
    public OnCloseListener closeListener;
    public OnCancelListener cancelListener;
    public OnConfirmListener confirmListener;
    public ImageView closeView;
    public TextView titleView;
    public TextView contentView;
    public FrameLayout contentContainer;
    public TextView cancelView;
    public TextView confirmView;
    public LinearLayout rootLayout;
    public View rootView;

    /**
     * Read only in create(), so setCancelableOnTouchOutside takes effect only when called before
     * it.
     */
    public boolean cancelableOnTouchOutside = true;

    /**
     * Used to resolve resources and, in create(), cast to Activity, so the dialog must be
     * constructed with an Activity context.
     */
    public Context context;
    public CommonDialog(Context context) {
        super(context, R.style.DDialog);
        this.context = context;
        initViews(context);
    }

    /**
     * Each view is looked up once here; the setters use these fields directly, so they assume the
     * layout contains every id.
     */
    private void initViews(Context context) {
        rootView = View.inflate(context, R.layout.base_dialog, null);
        rootLayout = rootView.findViewById(R.id.llDialogRoot);
        titleView = rootView.findViewById(R.id.tv_dialog_title);
        contentView = rootView.findViewById(R.id.tv_dialog_context);
        cancelView = rootView.findViewById(R.id.tv_dialog_cancel);
        confirmView = rootView.findViewById(R.id.tv_dialog_confirm);
        contentContainer = rootView.findViewById(R.id.base_fl);
        closeView = rootView.findViewById(R.id.ivCloseDialog);

        // Cancel and confirm only notify their listener and leave the dialog open; the listener
        // must dismiss it if needed.
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (cancelListener!=null) cancelListener.onClick(CommonDialog.this);
            }
        });
        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (confirmListener!=null) confirmListener.onClick(CommonDialog.this);
            }
        });
        // Close dismisses first, then notifies the listener, which still receives the dialog.
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                if (closeListener!=null) closeListener.onClick(CommonDialog.this);
            }
        });
    }

    public CommonDialog setTitleText(String content) {
        titleView.setText(content);
        return this;
    }

    public CommonDialog setTitleTextWithColor(String content, int colorRes) {
        titleView.setText(content);
        // colorRes is a color resource id resolved through the stored context, not a color value;
        // the other color setters follow the same rule.
        titleView.setTextColor(this.context.getResources().getColor(colorRes));
        return this;
    }

    public CommonDialog setTitleTextStyled(String content, int size, int colorRes) {
        titleView.setText(content);
        // size is in scaled pixels, the default unit of setTextSize(float).
        titleView.setTextSize(size);
        titleView.setTextColor(this.context.getResources().getColor(colorRes));
        return this;
    }

    public TextView getContentView() {
        return contentView;
    }

    public TextView getCancelButton() {
        // Falls back to a new, detached TextView when cancelView is null, so callers get a
        // non-null view whose changes appear nowhere.
        return cancelView == null ? new TextView(context): cancelView;
    }

    @Override
    public void create() {
        // Each empty text view is set GONE here, and a later setText does not show it again; only
        // the content setters restore the content view's visibility.
        if (rootView == null) return;
        if (TextUtils.isEmpty(titleView.getText())) titleView.setVisibility(View.GONE);
        if (TextUtils.isEmpty(contentView.getText())) contentView.setVisibility(View.GONE);
        if (TextUtils.isEmpty(cancelView.getText())) cancelView.setVisibility(View.GONE);
        if (TextUtils.isEmpty(confirmView.getText())) confirmView.setVisibility(View.GONE);
        setCanceledOnTouchOutside(cancelableOnTouchOutside);
        setContentView(rootView);
        // show() is skipped while the Activity is finishing.
        if (this.context != null && !((Activity)this.context).isFinishing()) this.show();
    }

    public CommonDialog setRootBackground(int resId) {
        // resId is a drawable resource that replaces the root layout's whole background.
        rootLayout.setBackground(this.context.getResources().getDrawable(resId));
        return this;
    }

    /**
     * @param contentSpannable content to show
     * @return this dialog object
     */
    public CommonDialog setContentSpannable(Spannable contentSpannable) {
        // Each content setter keeps the text view and the custom container mutually exclusive: one
        // becomes VISIBLE, the other GONE.
        contentView.setVisibility(View.VISIBLE);
        contentContainer.setVisibility(View.GONE);
        contentView.setText(contentSpannable);
        return this;
    }

    /**
     * @param view content view to show
     * @return this dialog object
     */
    public CommonDialog setCustomView(View view) {
        contentView.setVisibility(View.GONE);
        contentContainer.setVisibility(View.VISIBLE);
        // addView appends without removing earlier children, so calling this twice stacks both
        // views in the container.
        contentContainer.addView(view);
        return this;
    }
    /**
     * @param view content view to show
     * @return this dialog object
     */
    public CommonDialog setCustomViewWithMargin(View view, int margin) {
        contentView.setVisibility(View.GONE);
        // The cast assumes the container's parent is a LinearLayout; margin is taken in raw
        // pixels, not dp, and applied to all four sides.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) contentContainer.getLayoutParams();
        params.setMargins(margin, margin, margin, margin);
        contentContainer.setVisibility(View.VISIBLE);
        contentContainer.setLayoutParams(params);
        contentContainer.addView(view);
        return this;
    }

    /**
     * @param content content to show
     * @return this dialog object
     */
    public CommonDialog setContentCharSequence(CharSequence content) {
        contentView.setVisibility(View.VISIBLE);
        contentContainer.setVisibility(View.GONE);
        contentView.setText(content);
        return this;
    }

    /**
     * @param content content to show
     * @return this dialog object
     */
    public CommonDialog setContentText(String content) {
        contentView.setVisibility(View.VISIBLE);
        contentContainer.setVisibility(View.GONE);
        contentView.setText(content);
        return this;
    }

    /**
     * @param content content to show
     * @return this dialog object
     */
    public CommonDialog setContentTextWithColor(String content, int colorRes) {
        contentView.setVisibility(View.VISIBLE);
        contentContainer.setVisibility(View.GONE);
        contentView.setText(content);
        contentView.setTextColor(this.context.getResources().getColor(colorRes));
        return this;
    }

    /**
     * @param content content to show
     * @return this dialog object
     */
    public CommonDialog setContentTextStyled(String content, int size, int colorRes) {
        contentView.setVisibility(View.VISIBLE);
        contentContainer.setVisibility(View.GONE);
        contentView.setText(content);
        contentView.setTextSize(size);
        contentView.setTextColor(this.context.getResources().getColor(colorRes));
        return this;
    }

    /**
     * 设置内容区的高度(dp)
     * @param height 是dp，传入0则默认为 -2
     */
    public CommonDialog setContentHeight(int height) {
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) contentView.getLayoutParams();
        if (height == 0) lp.height  = LinearLayout.LayoutParams.WRAP_CONTENT;
        else lp.height = DisplayUtils.dpToPx(height);
        // The LayoutParams object is changed in place, then set back so the view requests a new
        // layout; a nonzero height such as 200 is treated as dp and converted first.
        this.contentView.setLayoutParams(lp);
        return this;
    }

    /**
     * 设置自定义的内容区的高度(dp)
     * @param height 是dp，传入0则默认为 -2
     */
    public CommonDialog setCustomViewHeight(int height) {
        // Same rule as setContentHeight, but applied to the custom-view container instead of the
        // text view.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) contentContainer.getLayoutParams();
        if (height == 0) lp.height  = LinearLayout.LayoutParams.WRAP_CONTENT;
        else lp.height = DisplayUtils.dpToPx(height);
        this.contentContainer.setLayoutParams(lp);
        return this;
    }


    /**
     * The value is passed straight to the close icon, so it takes View.VISIBLE, INVISIBLE or GONE.
     */
    public CommonDialog setCloseVisibility(int visibility) {
        this.closeView.setVisibility(visibility);
        return this;
    }

    public CommonDialog setCancelableOnTouchOutside(boolean cancelable) {
        this.cancelableOnTouchOutside = cancelable;
        return this;
    }

    public boolean backKeyDismiss = true;

    /**
     * Back is consumed whether or not it dismisses, so with backKeyDismiss false the dialog stays
     * open; other keys go to Dialog's default handling.
     */
    @Override public boolean onKeyDown(int keyCode, @NonNull KeyEvent event) {
        if (keyCode != KeyEvent.KEYCODE_BACK) return super.onKeyDown(keyCode, event);
        if (backKeyDismiss) dismiss();
        return true;
    }


    public CommonDialog setBackKeyDismiss(boolean backKeyDismiss) {
        this.backKeyDismiss = backKeyDismiss;
        return this;
    }

    public CommonDialog setCancelText(String cancelText) {
        cancelView.setText(cancelText);
        return this;
    }
    public CommonDialog setCancelTextWithColor(String cancelText, int color) {
        cancelView.setText(cancelText);
        cancelView.setTextColor(this.context.getResources().getColor(color));
        return this;
    }

    public CommonDialog setCancelTextStyled(String cancelText, int color, int size) {
        cancelView.setText(cancelText);
        cancelView.setTextColor(this.context.getResources().getColor(color));
        // size here is a dimension resource id, read in pixels, while setTitleTextStyled and
        // setContentTextStyled take a plain size.
        cancelView.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.context.getResources().getDimension(size));
        return this;
    }

    public CommonDialog setCloseListener(OnCloseListener listener) {
        this.closeListener = listener;
        return this;
    }

    public CommonDialog setCancelListener(OnCancelListener listener) {
        this.cancelListener = listener;
        return this;
    }
    public CommonDialog setConfirmListener(OnConfirmListener listener) {
        this.confirmListener = listener;
        return this;
    }

    public CommonDialog setConfirmText(String confirmText) {
        confirmView.setText(confirmText);
        return this;
    }

    public CommonDialog setConfirmTextWithColor(String confirmText, int color) {
        confirmView.setText(confirmText);
        confirmView.setTextColor(this.context.getResources().getColor(color));
        return this;
    }

    /**
     * Sets the confirm text as well as the drawable background, so it overwrites any earlier
     * setConfirmText.
     */
    public CommonDialog setConfirmBackground(String confirmText, int background) {
        confirmView.setText(confirmText);
        confirmView.setBackground(this.context.getResources().getDrawable(background));
        return this;
    }

    /**
     * Each listener receives the dialog, so the callback can dismiss or reconfigure it.
     */
    public interface OnCloseListener {
        void onClick(CommonDialog dialog);
    }

    public interface OnCancelListener {
        void onClick(CommonDialog dialog);
    }
    public interface OnConfirmListener {
        void onClick(CommonDialog dialog);
    }}
