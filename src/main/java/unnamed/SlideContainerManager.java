package unnamed;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.slide.adapter.SlideVideoAdapter;
import com.alibaba.android.slide.view.SlideContainerView;

import java.util.ArrayList;
import java.util.List;

/**
 * The pages of the slide feed: a page for each item, made by the item's kind, in the container
 * view that the screen hands over.
 */
public abstract class SlideContainerManager<T extends SlideItemData> {
    protected final Activity activity;
    protected final Application application;
    private final List<SlideItemData> items = new ArrayList<>();
    private SlideContainerView containerView;

    private final SlideVideoAdapter adapter = new SlideVideoAdapter() {
        @Override
        public int getItemViewType(int position) {
            return items.get(position).getType();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LiveContainer container = createContainer(viewType);
            View view = container.onCreateView(activity, parent);
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            view.setTag(container);
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((LiveContainer) holder.itemView.getTag()).onBindData(items.get(position));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    };

    public SlideContainerManager(Activity activity, Application application) {
        this.activity = activity;
        this.application = application;
    }

    public abstract LiveContainer createContainer(int type);

    public void init(SlideContainerView view) {
        containerView = view;
        view.setAdapter(adapter);
    }

    public void setSlideEnabled(boolean enabled) {
        if (containerView != null) {
            containerView.setUserInputEnabled(enabled);
        }
    }

    public void setVideoDataList(List<? extends SlideItemData> list) {
        items.clear();
        items.addAll(list);
        adapter.notifyDataSetChanged();
    }
}
