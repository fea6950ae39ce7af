/*
 * Shows, centred in a plain TextView, the title of the document that the current meeting is
 * sharing. With no share controller or no shared document, the text is empty.
 */
package com.alibaba.android.teleconf.mozi.v3.conf.collaborative;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alibaba.android.mozisdk.ConfEngine;

import unnamed.ShareController;

/** The collaboration's page: the shared document's title (no document renderer is in the build). */
public class TelCollaborativeFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView view = new TextView(inflater.getContext());
        view.setGravity(Gravity.CENTER);
        ShareController controller = ShareController.getInstance(ConfEngine.getInstance().getCurrentSession());
        // The title is read only when the view is created. A document shared later does not show
        // until the view is made again.
        ShareController.SharingDoc doc = controller == null ? null : controller.getSharingDoc();
        view.setText(doc == null ? "" : doc.getTitle());
        return view;
    }

    /** Lets the page's document go. */
    public void release() {
    }
}
