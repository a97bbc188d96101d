package com.vallato.frame.pull.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.vallato.frame.R;
import com.vallato.frame.pull.holder.BaseViewHolder;
import com.vallato.frame.pull.inter.OnItemClickListener;
import com.vallato.frame.pull.inter.OnItemLongClickListener;
import com.vallato.frame.pull.inter.OnLoadMoreListener;

import java.lang.reflect.Constructor;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 列表适配器基类. Builds the subclass's holder H from its (View) constructor, the enclosing adapter
 * being passed to an inner holder class. Adds the load-more footer once a listener is set and there
 * is data, and the empty view as the only row while there is no data.
 */
public abstract class BaseHolderAdapter<T, H extends BaseViewHolder> extends RecyclerView.Adapter<BaseViewHolder> {

    private static final int TYPE_LOAD_MORE = -1;
    private static final int TYPE_EMPTY = -2;

    private static final int LOAD_READY = 0;
    private static final int LOAD_LOADING = 1;
    private static final int LOAD_END = 2;

    protected Context mContext;
    protected List<T> dataList = new ArrayList<>();

    private View emptyView;
    private OnItemClickListener onItemClickListener;
    private OnItemLongClickListener onItemLongClickListener;
    private OnLoadMoreListener onLoadMoreListener;
    private int loadState = LOAD_READY;
    private Class<?> holderClass;

    /**
     * 列表项布局
     */
    public abstract int getLayoutResId();

    protected abstract void initHolder(H holder, T item, int position);

    @Override
    public int getItemCount() {
        if (dataList.isEmpty()) {
            return emptyView == null ? 0 : 1;
        }
        return dataList.size() + (onLoadMoreListener == null ? 0 : 1);
    }

    @Override
    public int getItemViewType(int position) {
        if (dataList.isEmpty()) {
            return TYPE_EMPTY;
        }
        return position < dataList.size() ? 0 : TYPE_LOAD_MORE;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (mContext == null) {
            mContext = parent.getContext();
        }
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_LOAD_MORE) {
            return new BaseViewHolder(inflater.inflate(R.layout.pull_load_more, parent, false));
        }
        if (viewType == TYPE_EMPTY) {
            // The empty view is put into this frame when bound, as it may be replaced at any time.
            FrameLayout frame = new FrameLayout(parent.getContext());
            frame.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return new BaseViewHolder(frame);
        }
        View view = inflater.inflate(getLayoutResId(), parent, false);
        BaseViewHolder holder = createHolder(view);
        // A row whose holder handles its own clicks keeps them.
        if (!view.hasOnClickListeners()) {
            view.setOnClickListener(v -> {
                int position = holder.getBindingAdapterPosition();
                if (onItemClickListener != null && position != RecyclerView.NO_POSITION) {
                    onItemClickListener.onItemClick(this, v, position);
                }
            });
        }
        view.setOnLongClickListener(v -> {
            int position = holder.getBindingAdapterPosition();
            return onItemLongClickListener != null && position != RecyclerView.NO_POSITION
                    && onItemLongClickListener.onItemLongClick(this, v, position);
        });
        return holder;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        if (dataList.isEmpty()) {
            ViewGroup frame = (ViewGroup) holder.itemView;
            if (emptyView != null && emptyView.getParent() != frame) {
                if (emptyView.getParent() != null) {
                    ((ViewGroup) emptyView.getParent()).removeView(emptyView);
                }
                frame.removeAllViews();
                frame.addView(emptyView);
            }
        } else if (position < dataList.size()) {
            initHolder((H) holder, dataList.get(position), position);
        } else {
            bindLoadMore(holder.itemView);
        }
    }

    /**
     * Shows the loading or end row; a ready footer asks the listener for the next page once.
     */
    private void bindLoadMore(View itemView) {
        itemView.findViewById(R.id.load_more_loading_view).setVisibility(loadState == LOAD_END ? View.GONE : View.VISIBLE);
        itemView.findViewById(R.id.load_more_load_fail_view).setVisibility(View.GONE);
        itemView.findViewById(R.id.load_more_load_end_view).setVisibility(loadState == LOAD_END ? View.VISIBLE : View.GONE);
        if (loadState == LOAD_READY && onLoadMoreListener != null) {
            loadState = LOAD_LOADING;
            // Posted, as the listener may change the data, which is not allowed during layout.
            itemView.post(onLoadMoreListener::onLoadMore);
        }
    }

    /**
     * Builds H through its (View) constructor, or (enclosing adapter, View) for an inner class.
     */
    protected BaseViewHolder createHolder(View view) {
        Class<?> cls = getHolderClass();
        try {
            if (cls.isMemberClass() && !Modifier.isStatic(cls.getModifiers())) {
                Constructor<?> constructor = cls.getDeclaredConstructor(cls.getEnclosingClass(), View.class);
                constructor.setAccessible(true);
                return (BaseViewHolder) constructor.newInstance(this, view);
            }
            Constructor<?> constructor = cls.getDeclaredConstructor(View.class);
            constructor.setAccessible(true);
            return (BaseViewHolder) constructor.newInstance(view);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create " + cls.getName(), e);
        }
    }

    /**
     * The holder type argument, found on the nearest generic superclass that names one.
     */
    private Class<?> getHolderClass() {
        if (holderClass == null) {
            holderClass = BaseViewHolder.class;
            for (Class<?> cls = getClass(); cls != BaseHolderAdapter.class && holderClass == BaseViewHolder.class; cls = cls.getSuperclass()) {
                Type type = cls.getGenericSuperclass();
                if (type instanceof ParameterizedType) {
                    for (Type argument : ((ParameterizedType) type).getActualTypeArguments()) {
                        if (argument instanceof Class && BaseViewHolder.class.isAssignableFrom((Class<?>) argument)) {
                            holderClass = (Class<?>) argument;
                        }
                    }
                }
            }
        }
        return holderClass;
    }

    public T getItem(int position) {
        return dataList.get(position);
    }

    /**
     * @return the adapter's own list, not a copy
     */
    public List<T> getData() {
        return dataList;
    }

    /**
     * Replaces the data with a copy of the given list; null empties it.
     */
    public void setNewData(List<T> data) {
        List<T> list = data == null ? new ArrayList<>() : new ArrayList<>(data);
        dataList.clear();
        dataList.addAll(list);
        notifyDataSetChanged();
    }

    public void addData(List<T> data) {
        dataList.addAll(data);
        notifyDataSetChanged();
    }

    public void addData(T item) {
        dataList.add(item);
        notifyDataSetChanged();
    }

    public void remove(int position) {
        dataList.remove(position);
        notifyDataSetChanged();
    }

    public void remove(T item) {
        if (dataList.remove(item)) {
            notifyDataSetChanged();
        }
    }

    public void clear() {
        dataList.clear();
        notifyDataSetChanged();
    }

    /**
     * Shown as the only row while there is no data.
     */
    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
        if (dataList.isEmpty()) {
            notifyDataSetChanged();
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener onItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
        notifyDataSetChanged();
    }

    /**
     * Ends the current load: with more pages the footer asks for the next one when it shows again,
     * otherwise it shows the end text.
     */
    public void loadMoreComplete(boolean hasMore) {
        setLoadState(hasMore ? LOAD_READY : LOAD_END);
    }

    public void loadMoreEnd() {
        setLoadState(LOAD_END);
    }

    private void setLoadState(int state) {
        if (onLoadMoreListener == null) {
            return;
        }
        loadState = state;
        if (!dataList.isEmpty()) {
            notifyItemChanged(dataList.size());
        }
    }
}
