/*
 * Builds a praise widget over a PraiseManager. The constructor inflates a ViewStub layout into the
 * container and binds it and the caller's stub to the manager. It then subscribes to the view
 * model, so count, owner, visibility, play-permission and duration changes reach the manager or
 * the inflated view. widgetView stays null until a stub inflates, so only visibility updates after
 * that change the view. The remaining methods delegate to the manager.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.NonNull;

import com.alibaba.android.avbase.plugin.MutableData;
import com.alibaba.android.dingtalk.live.business.PraiseManager;

/**
 * 点赞控件
 * <p>
 * {@link #setPraiseListener(PraiseManager.IPraiseListener)}
 * </p>
 */

public class PraiseWidget {

    public final PraiseViewModel viewModel;
    public View widgetView;
    public final PraiseManager praiseManager;

    public PraiseWidget(@NonNull ViewGroup container,
                        ViewGroup.LayoutParams layoutParams,
                        ViewStub viewStub, PraiseViewModel viewModel) {
        Context context = container.getContext();
        praiseManager = new PraiseManager(context);
        praiseManager.setEnabled(true);
        // The layout root is cast to ViewStub, so it must be one; it is inflated unattached and
        // added below with the given layout params.
        ViewStub stub = (ViewStub) LayoutInflater.from(context).inflate(LayoutResIds.live_layout_praise_widget, container, false);
        stub.setOnInflateListener(new ViewStub.OnInflateListener() {
            @Override
            public void onInflate(ViewStub stub, View inflated) {
                widgetView = inflated;
            }
        });
        container.addView(stub, layoutParams);
        praiseManager.bindViewStubs(viewStub, stub);
        // The view model is stored before observeViewModel reads it; reversing these lines would
        // fail on a null field.
        this.viewModel = viewModel;

        observeViewModel();
    }

    public final void observeViewModel() {
        // Config is applied once here and not observed for later changes.
        praiseManager.setConfig(viewModel.getConfig());

        viewModel.getPraiseCountData().observe(new MutableData.Observer<Long>() {
            @Override
            public void onChanged(Long count) {
                if (count != null) {
                    praiseManager.setPraiseCount(count);
                }
            }
        });
        viewModel.getOwnerData().observe(new MutableData.Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isOwner) {
                if (isOwner != null) {
                    praiseManager.setOwner(isOwner);
                }
            }
        });
        viewModel.getVisibleData().observe(new MutableData.Observer<Boolean>() {
            @Override
            public void onChanged(Boolean visible) {
                if (null == visible) {
                    return;
                }
                if (null != widgetView) {
                    widgetView.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
                }
            }
        });
        viewModel.getPlayPermissionResultData().observe(new MutableData.Observer<PlayPermissionResult>() {
            @Override
            public void onChanged(PlayPermissionResult result) {
                // Unlike count and owner, the result is passed on without a null check.
                praiseManager.setPlayPermissionResult(result);
            }
        });
        // Duration updates are subscribed only on devices that support them; elsewhere the manager
        // never receives one from here.
        if (DeviceUtils2.isDurationSupported()) {
            viewModel.getDurationData().observe(new MutableData.Observer<Integer>() {
                @Override
                public void onChanged(Integer duration) {
                    praiseManager.setDuration(duration);
                }
            });
        }
    }

    public long getPraiseCount() {
        return praiseManager.getPraiseCount();
    }

    public void reset() {
        praiseManager.reset();
    }

    public void setPraiseListener(PraiseManager.IPraiseListener listener) {
        praiseManager.setPraiseListener(listener);
    }

}
