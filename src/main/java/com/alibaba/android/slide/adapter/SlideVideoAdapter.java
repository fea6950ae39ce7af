package com.alibaba.android.slide.adapter;

import androidx.recyclerview.widget.RecyclerView;

/** The pages of a slide container (one a video or live), each a view holder of the list. */
public abstract class SlideVideoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
}
