/*
 * Shows pictures in a grid or, when there is no data, an empty state, and leaves argument parsing,
 * counting and adapter creation to subclasses. Arguments reach parseArguments from onCreate or
 * initWithBundle. onCreateView finds the views and calls refreshView, which uses getDataCount to
 * choose between grid and empty tip and either creates or updates the shared mAdapter. Click and
 * loading-state callbacks live in fields so they can be set before the views or adapter exist, and
 * they are forwarded once those do.
 */
package com.alibaba.laiwang.photokit.browser;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.alibaba.doraemon.Doraemon;
import com.alibaba.doraemon.image.ImageMagician;
import com.alibaba.laiwang.photokit.swipe.SwipeObject;
import com.tonicartos.widget.stickygridheaders.a_2;

import java.util.ArrayList;

import unnamed.ActivityUtils;
import unnamed.MainHandler;
import unnamed.PictureGridViewIds;
import unnamed.PictureGridLayouts;

public abstract class BaseGridFragment extends Fragment {

    private static final String TAG = "BaseGridFragment";

    public BasePictureListAdapter mAdapter;

    public View mEmptyTipView;

    public View mEmptyTipTextView;

    public GridView mGridView;

    public ProgressBar mProgressBar;

    /**
     * Position to scroll to once data appears; refreshView schedules the scroll only when this is
     * greater than zero.
     */
    public int mSelectedIndex;

    public int mSecondaryIndex;

    public AdapterView.OnItemClickListener mOnItemClickListener;

    /**
     * Kept here so that an adapter created later in refreshView still receives a fetcher set
     * before it existed.
     */
    public VideoLoadingStateFetcher mLoadingStateFetcher;

    /**
     * When true, an empty data set shows a delayed progress bar in place of the empty tip text.
     */
    public boolean emptyHintEnabled = false;

    public abstract void parseArguments(Bundle arguments);

    public abstract int getDataCount();

    public abstract ArrayList<SwipeObject> getSwipeObjects();

    public abstract BasePictureListAdapter createAdapter();

    public abstract void updateAdapter(@NonNull BasePictureListAdapter adapter);

    public int getLayoutId() {
        return PictureGridLayouts.fragment_layout_grid;
    }

    /**
     * A null bundle is logged and ignored, so parseArguments never receives null from this path.
     */
    public void initWithBundle(Bundle bundle) {
        if (null == bundle) {
            Log.w(TAG, "Bad param bundle,it is null");
            return;
        }
        parseArguments(bundle);
    }

    /**
     * An existing adapter gets the fetcher at once; if there is none yet, refreshView hands it
     * over when it creates one.
     */
    public void setLoadingStateFetcher(VideoLoadingStateFetcher loadingStateFetcher) {
        mLoadingStateFetcher = loadingStateFetcher;
        BasePictureListAdapter adapter = mAdapter;
        if (adapter != null) {
            adapter.setLoadingStateFetcher(mLoadingStateFetcher);
        }
    }

    public final void scrollToSelectedPosition() {
        // Only an adapter of type a_2 is handled: mSelectedIndex goes through its c method and the
        // result is passed to setSelection. With any other adapter the call does nothing.
        if (mGridView.getAdapter() instanceof a_2) {
            a_2 stickyAdapter =
                    (a_2) mGridView.getAdapter();
            int itemPosition = stickyAdapter.c(mSelectedIndex);
            mGridView.setSelection(itemPosition);
        }
    }

    public final void showProgressDelayed() {
        if (mProgressBar != null) {
            // The bar appears only after a 300 ms delay. The runnable checks again that
            // emptyHintEnabled is still set and the activity is alive, since either may change
            // during the wait.
            MainHandler.get().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (emptyHintEnabled
                            && ActivityUtils.isActivityAlive(getActivity())) {
                        mProgressBar.setVisibility(View.VISIBLE);
                    }
                }
            }, 300);
        }
    }

    public void notifyDataSetChanged() {
        if (null != mAdapter) {
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (null != arguments) {
            parseArguments(arguments);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(getLayoutId(), container, false);
        mEmptyTipView = rootView.findViewById(PictureGridViewIds.empty_tip);
        mEmptyTipTextView = rootView.findViewById(PictureGridViewIds.empty_tip_txt);
        mGridView = (GridView) rootView.findViewById(PictureGridViewIds.gv_pic);
        // The wrapper reads mOnItemClickListener at click time, so clicks go to whatever listener
        // the field holds then, and a null field ignores them.
        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                if (null != mOnItemClickListener) {
                    mOnItemClickListener.onItemClick(adapterView, view, i, l);
                }
            }
        });
        mProgressBar = (ProgressBar) rootView.findViewById(PictureGridViewIds.progress_bar);
        ImageMagician imageLoader = (ImageMagician) Doraemon.getArtifact("IMAGE");
        imageLoader.setFastScrollEnabled(mGridView, true);
        // refreshView needs mEmptyTipView and mGridView, so it is called only after every view has
        // been looked up.
        refreshView();
        return rootView;
    }

    public void refreshView() {
        // Calls made before onCreateView, or while the activity is gone or finishing, change
        // nothing.
        if (null == mEmptyTipView || null == mGridView || null == getActivity() || getActivity().isFinishing()) {
            return;
        }
        if (getDataCount() > 0) {
            mEmptyTipView.setVisibility(View.GONE);
            mGridView.setVisibility(View.VISIBLE);
            if (null != mProgressBar) {
                mProgressBar.setVisibility(View.GONE);
            }
            if (mSelectedIndex > 0) {
                // The scroll waits for the next pre-draw pass, so the grid already has its
                // adapter. Returning false drops that frame, and removing the listener makes the
                // scroll run only once.
                mGridView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        scrollToSelectedPosition();
                        mGridView.getViewTreeObserver().removeOnPreDrawListener(this);
                        return false;
                    }
                });
            }
            // The first refresh with data creates and attaches the adapter and hands it any
            // fetcher set earlier. Later refreshes reuse the adapter through updateAdapter and
            // attach it to a recreated grid that has none yet.
            if (null == mAdapter) {
                mAdapter = createAdapter();
                mAdapter.setLoadingStateFetcher(mLoadingStateFetcher);
                mGridView.setAdapter(mAdapter);
            } else {
                updateAdapter(mAdapter);
                if (null == mGridView.getAdapter()) {
                    mGridView.setAdapter(mAdapter);
                }
            }
            // Runs for both a newly attached adapter and an updated one, so the grid redraws in
            // either case.
            mAdapter.notifyDataSetChanged();
        } else {
            mEmptyTipView.setVisibility(View.VISIBLE);
            mGridView.setVisibility(View.GONE);
            // Without the hint, the empty text shows and any progress bar is hidden. With it, the
            // text is hidden and the progress bar is scheduled to appear later.
            if(!emptyHintEnabled){
                mEmptyTipTextView.setVisibility(View.VISIBLE);
                if (null != mProgressBar) {
                    mProgressBar.setVisibility(View.GONE);
                }
            }else {
                mEmptyTipTextView.setVisibility(View.GONE);
                showProgressDelayed();
            }

        }
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener onItemClickListener) {
        // Once the fragment is added, the new listener is dropped with a warning and the earlier
        // one stays in effect.
        if (isAdded()) {
            Log.w(TAG, "Please set the OnItemClickListener "
                    + "before adding fragment to activity.");
            return;
        }
        mOnItemClickListener = onItemClickListener;
    }

}
