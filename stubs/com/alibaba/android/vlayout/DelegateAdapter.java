package com.alibaba.android.vlayout;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for vlayout's DelegateAdapter (com.alibaba.android:vlayout, not served here): one
 * RecyclerView adapter that shows its sub-adapters one after another, in the order they were
 * added. Positions, view types and change notices of each sub-adapter are passed through with the
 * sub-adapter's offset in the whole list.
 */
public class DelegateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final VirtualLayoutManager layoutManager;
    private final boolean hasConsistItemType;
    private final List<Adapter> adapters = new ArrayList<>();
    private final List<LayoutHelper> helpers = new ArrayList<>();
    /** View type handed to the RecyclerView -> the sub-adapter that made it and its own type. */
    private final SparseArray<Adapter> typeOwners = new SparseArray<>();
    private final SparseArray<Integer> ownTypes = new SparseArray<>();

    /**
     * @param hasConsistItemType true when the sub-adapters' view types are distinct across the
     *                           list, so they are handed on as they are; false gives each
     *                           sub-adapter's types their own numbers
     */
    public DelegateAdapter(VirtualLayoutManager layoutManager, boolean hasConsistItemType) {
        this.layoutManager = layoutManager;
        this.hasConsistItemType = hasConsistItemType;
        layoutManager.attach(this);
    }

    public void addAdapter(final Adapter adapter) {
        adapters.add(adapter);
        helpers.add(adapter.onCreateLayoutHelper());
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyItemRangeChanged(offsetOf(adapter) + positionStart, itemCount);
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                notifyItemRangeChanged(offsetOf(adapter) + positionStart, itemCount, payload);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyItemRangeInserted(offsetOf(adapter) + positionStart, itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyItemRangeRemoved(offsetOf(adapter) + positionStart, itemCount);
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                int offset = offsetOf(adapter);
                for (int i = 0; i < itemCount; i++) {
                    notifyItemMoved(offset + fromPosition + i, offset + toPosition + i);
                }
            }
        });
        layoutManager.updateSpanCount();
        notifyDataSetChanged();
    }

    List<LayoutHelper> helpers() {
        return helpers;
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (Adapter adapter : adapters) {
            count += adapter.getItemCount();
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        Slot slot = slotAt(position);
        int ownType = slot.adapter.getItemViewType(slot.local);
        int type = hasConsistItemType ? ownType : slot.index * 1000003 + ownType;
        typeOwners.put(type, slot.adapter);
        ownTypes.put(type, ownType);
        return type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return typeOwners.get(viewType).onCreateViewHolder(parent, ownTypes.get(viewType));
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Slot slot = slotAt(position);
        slot.adapter.onBindViewHolder(holder, slot.local);
    }

    private int offsetOf(Adapter adapter) {
        int offset = 0;
        for (Adapter a : adapters) {
            if (a == adapter) {
                break;
            }
            offset += a.getItemCount();
        }
        return offset;
    }

    /** The sub-adapter holding a list position, its index and the position inside it. */
    Slot slotAt(int position) {
        int start = 0;
        for (int i = 0; i < adapters.size(); i++) {
            Adapter adapter = adapters.get(i);
            int count = adapter.getItemCount();
            if (position < start + count) {
                return new Slot(i, adapter, helpers.get(i), position - start);
            }
            start += count;
        }
        return null;
    }

    static final class Slot {
        final int index;
        final Adapter adapter;
        final LayoutHelper helper;
        final int local;

        Slot(int index, Adapter adapter, LayoutHelper helper, int local) {
            this.index = index;
            this.adapter = adapter;
            this.helper = helper;
            this.local = local;
        }
    }

    /**
     * A sub-adapter: a RecyclerView adapter that also names the LayoutHelper its rows follow.
     */
    public abstract static class Adapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
        public abstract LayoutHelper onCreateLayoutHelper();
    }
}
