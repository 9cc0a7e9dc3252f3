/* Stand-in for AndroidX's RecyclerView: a vertical grid that binds only the visible rows, reuses
   holders that scroll out, scrolls by drag and fling, and feeds item touch listeners. */
package androidx.recyclerview.widget;

import android.content.Context;
import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.OverScroller;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Binds only the rows in view, pools holders by view type, scrolls vertically by drag and fling
 * and routes gestures to item touch listeners. Unlike AndroidX, where the layout manager places
 * the items, this grid computes positions and row heights itself. It also observes the adapter
 * through a plain DataSetObserver rather than an AdapterDataObserver.
 */
public class RecyclerView extends ViewGroup {
    public final List<OnItemTouchListener> mOnItemTouchListeners = new ArrayList<>();
    private Adapter adapter;
    private GridLayoutManager layout;
    private final Map<Integer, ViewHolder> attached = new HashMap<>();
    private final Map<Integer, List<ViewHolder>> pool = new HashMap<>();
    private int scroll, rowHeight;
    private OnItemTouchListener capturing;
    private final OverScroller scroller;
    private VelocityTracker velocity;
    private final int touchSlop;
    private float lastY, downY;
    private boolean dragging;
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            // This stub rebinds at once on the calling thread, while AndroidX only marks the data
            // as changed and rebinds on the next layout pass.
            recycleAll();
            fill();
        }
    };

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new OverScroller(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setLayoutManager(GridLayoutManager layout) {
        this.layout = layout;
        recycleAll();
        requestLayout();
    }

    public void setAdapter(Adapter adapter) {
        if (this.adapter != null) {
            this.adapter.observable.unregisterObserver(observer);
        }
        recycleAll();
        pool.clear();
        rowHeight = 0;
        scroll = 0;
        this.adapter = adapter;
        if (adapter != null) {
            adapter.observable.registerObserver(observer);
        }
        requestLayout();
    }

    /** The holder of a child view, or null for a view this grid did not create. */
    public static ViewHolder getChildViewHolderInt(View child) {
        ViewGroup.LayoutParams params = child.getLayoutParams();
        return params instanceof LayoutParams ? ((LayoutParams) params).holder : null;
    }

    public View findChildViewUnder(float x, float y) {
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View child = getChildAt(i);
            if (x >= child.getLeft() && x < child.getRight() && y >= child.getTop() && y < child.getBottom()) {
                return child;
            }
        }
        return null;
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // With a wrap_content height this takes all the space the parent offers, whereas AndroidX
        // measures its children to wrap them.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthSpec),
                getDefaultSize(getSuggestedMinimumHeight(), heightSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        fill();
    }

    private int span() {
        return layout == null ? 1 : layout.spanCount;
    }

    // Rows share one height: that of the first item measured.
    private void fill() {
        int count = adapter == null ? 0 : adapter.getItemCount();
        if (count == 0 || getWidth() == 0) {
            recycleAll();
            return;
        }
        int span = span();
        int cellWidth = getWidth() / span;
        // AndroidX's GridLayoutManager measures each row from its own items. Here every row is
        // spaced by item 0's height, so a taller or shorter item overlaps its neighbours or leaves
        // a gap.
        if (rowHeight == 0) {
            ViewHolder first = obtain(0);
            measure(first.itemView, cellWidth);
            rowHeight = Math.max(1, first.itemView.getMeasuredHeight());
            recycle(first);
        }
        int rows = (count + span - 1) / span;
        scroll = Math.max(0, Math.min(scroll, rows * rowHeight - getHeight()));
        int from = scroll / rowHeight * span;
        int to = Math.min(count, ((scroll + getHeight() - 1) / rowHeight + 1) * span);
        for (Iterator<Map.Entry<Integer, ViewHolder>> it = attached.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry<Integer, ViewHolder> entry = it.next();
            if (entry.getKey() < from || entry.getKey() >= to) {
                it.remove();
                removeViewInLayout(entry.getValue().itemView);
                recycle(entry.getValue());
            }
        }
        for (int position = from; position < to; position++) {
            ViewHolder holder = attached.get(position);
            if (holder == null) {
                holder = obtain(position);
                attached.put(position, holder);
                addViewInLayout(holder.itemView, -1, holder.itemView.getLayoutParams(), true);
            }
            View view = holder.itemView;
            measure(view, cellWidth);
            int left = position % span * cellWidth;
            int top = position / span * rowHeight - scroll;
            view.layout(left, top, left + cellWidth, top + view.getMeasuredHeight());
        }
        invalidate();
    }

    private void measure(View view, int width) {
        int height = view.getLayoutParams().height;
        view.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), height >= 0
                ? MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
                : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
    }

    // A pooled holder of the item's type, or a new one, bound to the position.
    private ViewHolder obtain(int position) {
        int type = adapter.getItemViewType(position);
        List<ViewHolder> free = pool.get(type);
        ViewHolder holder = free == null || free.isEmpty() ? null : free.remove(free.size() - 1);
        if (holder == null) {
            holder = adapter.onCreateViewHolder(this, type);
            holder.viewType = type;
            ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
            LayoutParams own = params == null ? new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
                    : new LayoutParams(params);
            own.holder = holder;
            holder.itemView.setLayoutParams(own);
        }
        holder.position = position;
        adapter.onBindViewHolder(holder, position);
        return holder;
    }

    private void recycle(ViewHolder holder) {
        holder.position = -1;
        pool.computeIfAbsent(holder.viewType, k -> new ArrayList<>()).add(holder);
    }

    private void recycleAll() {
        for (ViewHolder holder : attached.values()) {
            removeViewInLayout(holder.itemView);
            recycle(holder);
        }
        attached.clear();
    }

    private void scrollByPixels(int dy) {
        int old = scroll;
        scroll += dy;
        fill();
        if (dy != 0 && scroll == old) {
            scroller.forceFinished(true);
        }
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            scrollByPixels(scroller.getCurrY() - scroll);
            postInvalidateOnAnimation();
        }
    }

    @Override
    public void requestDisallowInterceptTouchEvent(boolean disallow) {
        // AndroidX passes the flag to every listener whether it is true or false; here listeners
        // hear only of true, and with no argument.
        if (disallow) {
            for (OnItemTouchListener listener : mOnItemTouchListeners) {
                listener.onRequestDisallowInterceptTouchEvent();
            }
        }
        super.requestDisallowInterceptTouchEvent(disallow);
    }

    // The listener that intercepted gets the rest of the gesture through onTouchEvent; until then
    // all listeners see each event through onInterceptTouchEvent.
    private boolean dispatchToListeners(MotionEvent e) {
        int action = e.getActionMasked();
        if (capturing != null) {
            // AndroidX also hands the capturing listener this RecyclerView, through
            // onTouchEvent(rv, e).
            capturing.onTouchEvent(e);
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                capturing = null;
            }
            return true;
        }
        for (OnItemTouchListener listener : new ArrayList<>(mOnItemTouchListeners)) {
            if (listener.onInterceptTouchEvent(this, e)) {
                if (action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL) {
                    capturing = listener;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            capturing = null;
        }
        if (dispatchToListeners(e)) {
            return true;
        }
        return trackDrag(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // The down event already went to the listeners in onInterceptTouchEvent.
        if (e.getActionMasked() != MotionEvent.ACTION_DOWN && dispatchToListeners(e)) {
            return true;
        }
        trackDrag(e);
        return true;
    }

    // Scrolls once the finger moves past the touch slop; returns whether a drag is under way.
    private boolean trackDrag(MotionEvent e) {
        if (velocity == null) {
            velocity = VelocityTracker.obtain();
        }
        velocity.addMovement(e);
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                scroller.forceFinished(true);
                downY = lastY = e.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.abs(e.getY() - downY) > touchSlop) {
                    dragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (dragging) {
                    scrollByPixels((int) (lastY - e.getY()));
                    lastY = e.getY();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging && e.getActionMasked() == MotionEvent.ACTION_UP) {
                    velocity.computeCurrentVelocity(1000);
                    scroller.fling(0, scroll, 0, (int) -velocity.getYVelocity(), 0, 0, 0, Integer.MAX_VALUE);
                    postInvalidateOnAnimation();
                }
                velocity.recycle();
                velocity = null;
                boolean was = dragging;
                dragging = false;
                return was;
        }
        return dragging;
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams params) {
        return params instanceof LayoutParams;
    }

    /** Item layout params that remember the holder of their view. */
    public static class LayoutParams extends ViewGroup.LayoutParams {
        ViewHolder holder;

        public LayoutParams(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }
    }

    public abstract static class Adapter {
        final DataSetObservable observable = new DataSetObservable();

        public abstract int getItemCount();

        public abstract ViewHolder onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(ViewHolder holder, int position);

        public int getItemViewType(int position) {
            return 0;
        }

        public final void notifyDataSetChanged() {
            observable.notifyChanged();
        }

        public void registerAdapterDataObserver(DataSetObserver observer) {
            observable.registerObserver(observer);
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;
        int position = -1;
        int viewType;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }

        /** The adapter position this holder is bound to, or -1 when it is not shown. */
        public final int getAdapterPosition() {
            return position;
        }
    }

    public interface OnItemTouchListener {
        boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e);

        void onTouchEvent(MotionEvent e);

        void onRequestDisallowInterceptTouchEvent();
    }
}
