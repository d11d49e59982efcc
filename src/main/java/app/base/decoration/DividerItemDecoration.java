/*
 * Adds a divider below RecyclerView rows. getItemOffsets reserves dividerHeight pixels under each
 * qualifying row, and onDraw paints the divider drawable into that gap. The two share
 * lastPosition: getItemOffsets recomputes it from the adapter count during layout, and
 * drawDividers reads it, so drawing relies on offsets having been computed first. A row qualifies
 * when its position is not in excludedPositions and is below lastPosition, so the final row never
 * gets one.
 */
package app.base.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.melsatia.base.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    public Drawable divider;
    /**
     * Every constructor overwrites this default with its argument.
     */
    public int dividerHeight = 2 * 60;
    public int lastPosition;
    public List<Integer> excludedPositions = new ArrayList<>();

    public DividerItemDecoration(Context context, int dividerHeight, Integer... excludedPositions) {
        this(ContextCompat.getDrawable(context, R.drawable.shape_w0_h0_radius0_sold_f6f7f9), dividerHeight, excludedPositions);
    }

    public DividerItemDecoration(int drawableId, Context context, int dividerHeight, Integer... excludedPositions) {
        this(ContextCompat.getDrawable(context, drawableId), dividerHeight, excludedPositions);
    }

    public DividerItemDecoration(Drawable divider, int dividerHeight, Integer... excludedPositions) {
        this.divider = divider;
        this.dividerHeight = dividerHeight;
        // Arrays.asList gives a fixed-size list backed by the varargs array; with no positions
        // passed it is empty.
        this.excludedPositions = Arrays.asList(excludedPositions);
    }


    /* 一.绘制的思想
     * 1.了解recyclerView，和刀decoration的位置关系，
     *          a.RecyclerView存储itemview，对itemview绘制
     *          b.decoration 知道如何绘制，并且控制在itemview之间绘制
     *          c.原理需要实现getItemOffsets这个方法，为添加装饰Decoraion
     *          d.绘制到何位置，就需要对位置进行一个偏移，（divider，或者separator）
     * 2.行、列以及方向
     * */
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int currentPosition = parent.getChildLayoutPosition(view);
        lastPosition = parent.getAdapter().getItemCount() - 1;
        // Listing -1 drops one more row from the end: with 5 items lastPosition is 4 and rows 0 to
        // 3 get dividers, but with -1 it is 3 and only rows 0 to 2 do.
        if (excludedPositions.contains(-1)) --lastPosition;
        if (!excludedPositions.contains(currentPosition) && currentPosition < lastPosition) {
            //获取Decoration的位置计算方式，就是在getItemOffsets()方法中，getItemOffsets这个方法继承类已经实现了
            outRect.set(0, 0, 0, dividerHeight);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        drawDividers(c, parent);
    }

    private void drawDividers(Canvas c, RecyclerView parent) {
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            int currentPosition = parent.getChildLayoutPosition(child);

            if (!excludedPositions.contains(currentPosition) && currentPosition < lastPosition) {
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                final int left = child.getLeft();
                final int right = child.getRight();
                // The divider starts below the child's bottom margin and spans the child's own
                // left-to-right width, filling the gap reserved in getItemOffsets.
                final int top = child.getBottom() + params.bottomMargin;
                final int bottom = top + dividerHeight;
                divider.setBounds(left, top, right, bottom);
                divider.draw(c);
            }
        }
    }

}
