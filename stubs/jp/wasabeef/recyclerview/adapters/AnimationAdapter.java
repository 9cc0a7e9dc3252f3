/* Stand-in for recyclerview-animators' animation adapter: wraps an adapter, delegates to it,
   forwards its change notifications, and animates each item the first time it is shown. */
package jp.wasabeef.recyclerview.adapters;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public abstract class AnimationAdapter extends RecyclerView.Adapter {
    public final RecyclerView.Adapter adapter;
    /** Animation duration in ms. */
    public int duration = 300;
    private int lastAnimated = -1;

    public AnimationAdapter(RecyclerView.Adapter adapter) {
        this.adapter = adapter;
        adapter.registerAdapterDataObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }
        });
    }

    /** The animators that bring a newly shown item's view in. */
    protected abstract Animator[] animators(View view);

    @Override
    public int getItemCount() {
        return adapter.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        return adapter.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return adapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        adapter.onBindViewHolder(holder, position);
        if (position > lastAnimated) {
            AnimatorSet set = new AnimatorSet();
            set.playTogether(animators(holder.itemView));
            set.setDuration(duration);
            set.start();
            lastAnimated = position;
        } else {
            // Resets only scale and alpha, unlike the library, which also clears translation and
            // rotation.
            holder.itemView.setScaleX(1f);
            holder.itemView.setScaleY(1f);
            holder.itemView.setAlpha(1f);
        }
    }
}
