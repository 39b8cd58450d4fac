/*
 * Gives every child view one shared click listener as the RecyclerView attaches it, and forwards
 * each tap to the registered OnItemClickListener with the holder's adapter position. Create it
 * with addTo, then call setOnItemClickListener before any item can be tapped.
 */
package itemclick;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Reports taps on a RecyclerView's items to one listener, with the tapped item's position.
 */
public class ItemClickSupport {
    private final RecyclerView recyclerView;
    private OnItemClickListener onItemClickListener;

    private final View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // The position is read from the holder at tap time, so it follows items that have
            // moved. It can be RecyclerView.NO_POSITION while an adapter update is still pending.
            int position = recyclerView.getChildViewHolder(view).getAdapterPosition();
            onItemClickListener.onItemClicked(recyclerView, position, view);
        }
    };

    private ItemClickSupport(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        // Children that were already attached before this call get no listener; a recycled child
        // gets it again on every attach.
        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
                view.setOnClickListener(onClickListener);
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
            }
        });
    }

    public static ItemClickSupport addTo(RecyclerView recyclerView) {
        return new ItemClickSupport(recyclerView);
    }

    public ItemClickSupport setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
        return this;
    }

    public interface OnItemClickListener {
        void onItemClicked(RecyclerView recyclerView, int position, View v);
    }
}
