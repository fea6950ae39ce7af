/*
 * Shows a bottom-sheet dialog with a file header (icon, name, size, creator, date) above a
 * height-limited list of menu actions and a cancel button. The constructor inflates the layout and
 * pins the window full-width to the screen bottom. It then creates the Adapter, fills the header
 * from the given model, and wires icon taps. Callers supply rows through setMenuItems; a row click
 * goes to a per-id listener in itemListeners, falls back to the dialog-wide listener, then
 * dismisses the dialog. displayMode 1 or 2 picks the list's maximum height, and five taps on the
 * file icon open a copyable Base64 diagnostic code built from the space and entry ids.
 */
package com.alibaba.dingtalk.cspace.widget;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.alimei.cspace.model.DentryModel;
import com.alibaba.android.dingtalkbase.widgets.appcompatdialog.DDAppCompatAlertDialog;
import com.alibaba.android.dingtalkbase.widgets.dialog.DDDialog;
import com.alibaba.dingtalk.cspace.CSpaceCreatorHandler;
import com.alibaba.fastjson.JSONObject;
import com.selrovel.protocol.media.Base64;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.ActivityUtils;
import unnamed.CallbackWrapper;
import unnamed.ClipboardUtils;
import unnamed.DentryPermissionUtils;
import unnamed.FileTypeUtils;
import unnamed.SpaceMenuItem;
import unnamed.MailAccountService;
import unnamed.ResourceColors;
import unnamed.ResourceDrawables;
import unnamed.ResourceIds;
import unnamed.ResourceKeys;
import unnamed.ResourceLayouts;
import unnamed.ResourceStyles;
import unnamed.ResourceUtils;
import unnamed.SessionUtils;
import unnamed.StringUtils4;
import unnamed.DateUtils;
import unnamed.TextIconDrawable;
import unnamed.ClickTrackUtils;

/**
 * 空间底部菜单对话框
 *
 */
public class SpaceMenuBottomDialog extends DDDialog {

    public TextView cancelButton;
    public View blankView;
    public MaxHeightRecyclerView menuItemList;
    public LinearLayout fileInfoLayout;
    public ImageView iconView;
    public ImageView encryptIcon;
    public ImageView videoFlag;
    public ImageView linkFlag;
    public TextView fileNameView;
    public TextView fileAuthorView;
    public TextView fileDateView;
    public TextView fileSizeView;
    /**
     * When true, each row shows a left icon built from titleRes text or iconRes. The flag is read
     * only while a row is bound, so rows already on screen keep their old look until the adapter
     * is notified.
     */
    public boolean selectable;
    public Adapter adapter;
    /**
     * 1 gives the list a fixed 270dp maximum height; 2 lets it grow toward two thirds of the
     * screen. setDisplayMode does not change the height for other values.
     */
    public int displayMode;
    public OnMenuItemClickListener menuItemClickListener;
    /**
     * Per-item overrides keyed by SpaceMenuItem.id; an entry here takes precedence over
     * menuItemClickListener for that id. It is read at click time, so entries added after rows are
     * bound still apply.
     */
    public final SparseArray<OnMenuItemClickListener> itemListeners = new SparseArray<OnMenuItemClickListener>();
    /**
     * Counts taps on the file icon for the whole life of the dialog, with no time window.
     */
    public final java.util.concurrent.atomic.AtomicInteger clickCounter = new java.util.concurrent.atomic.AtomicInteger(0);

    /**
     * 菜单列表适配器
     *
     */
    public class Adapter extends RecyclerView.Adapter<ViewHolder> {

        /**
         * The adapter's own list; applyItems copies references into it, so later changes to the
         * caller's list do not reach the adapter, though the SpaceMenuItem objects are shared.
         */
        public final List<SpaceMenuItem> items = new ArrayList<SpaceMenuItem>();
        public Context context;

        public Adapter(Context context) {
            this.context = context;
        }

        @Override
        public ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
            return new ViewHolder(LayoutInflater.from(context).inflate(ResourceLayouts.cspace_menu_bottom_dialog_item, parent, false));
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, final int position) {
            // Positions outside the list and null entries are drawn blank and unclickable through
            // resetItem, so a recycled row never keeps a stale title or click handler.
            if (position >= 0 && position < items.size()) {
                SpaceMenuItem item = items.get(position);
                if (item != null) {
                    holder.bindItem(item, position);
                } else {
                    holder.resetItem(position);
                }
            } else {
                holder.resetItem(position);
            }
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        /**
         * Null or empty input empties the menu. This does not notify the RecyclerView;
         * setMenuItems calls notifyDataSetChanged right after.
         */
        public final synchronized void applyItems(List<SpaceMenuItem> menuItems) {
            items.clear();
            if (menuItems != null && !menuItems.isEmpty()) {
                items.addAll(menuItems);
            }
        }

        /**
         * Only the first item with a matching id is changed, and only when the title differs. An
         * unknown id does nothing. setTitle mutates the shared SpaceMenuItem instance.
         */
        public final synchronized void applyTitleUpdate(int id, String title) {
            for (int i = 0; i < items.size(); i++) {
                SpaceMenuItem item = items.get(i);
                if (item != null && item.id == id) {
                    // Returning on an equal title skips a needless rebind of that row.
                    if (TextUtils.equals(item.title, title)) return;
                    item.setTitle(title);
                    notifyItemChanged(i);
                    break;
                }
            }
        }
    }

    /**
     * 列表项的ViewHolder
     *
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        public TextView nameView; // 菜单项名称
        public ImageView redDot; // 小红点
        public ImageView leftIcon; // 菜单项图标
        public View dividerLine; // 分割线

        public ViewHolder(View itemView) {
            super(itemView);
            bindViews(itemView);
        }

        public final void bindViews(View itemView) {
            nameView = (TextView) itemView.findViewById(ResourceIds.tv_name);
            leftIcon = (ImageView) itemView.findViewById(ResourceIds.iv_icon);
            redDot = (ImageView) itemView.findViewById(ResourceIds.iv_red_dot);
            dividerLine = itemView.findViewById(ResourceIds.divider_line);
        }

        public final void bindItem(final SpaceMenuItem item, int position) {
            itemView.setClickable(true);
            // The listener captures this bound item. Either listener path ends in dismiss(), so a
            // click closes the dialog even when no listener is set.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    OnMenuItemClickListener listener = itemListeners.get(item.id);
                    if (listener != null) {
                        listener.onClickMenuItem(item);
                    } else if (menuItemClickListener != null) {
                        menuItemClickListener.onClickMenuItem(item);
                    }

                    dismiss();
                }
            });

            nameView.setText(item.title);
            redDot.setVisibility(item.showRedDot ? View.VISIBLE : View.GONE);
            // The first row hides its divider so the list has no separator line at its top.
            dividerLine.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
            // Icon priority is the titleRes text icon first, then the iconRes image, else hidden.
            // When selectable is false the icon is always hidden.
            if (selectable) {
                if (item.titleRes > 0) {
                    leftIcon.setVisibility(View.VISIBLE);
                    // Draws the titleRes string as text in the blue1 colour at 20dp instead of
                    // using an image.
                    TextIconDrawable textIconDrawable = new TextIconDrawable(
                        getContext().getString(item.titleRes),
                        getContext().getResources().getColor(ResourceColors.ui_common_blue1_color));
                    textIconDrawable.setTextSize(ActivityUtils.dp2px(getContext(), 20F));
                    leftIcon.setImageDrawable(textIconDrawable);

                } else if (item.iconRes > 0) {
                    leftIcon.setVisibility(View.VISIBLE);
                    leftIcon.setImageResource(item.iconRes);
                } else {
                    leftIcon.setVisibility(View.GONE);
                }
            } else {
                leftIcon.setVisibility(View.GONE);
            }
        }

        /**
         * 重置列表项视图
         */
        public final void resetItem(int position) {
            // Clearing the listener matters because the holder may be recycled from a row that had
            // one.
            itemView.setClickable(false);
            itemView.setOnClickListener(null);
            nameView.setText("");
            redDot.setVisibility(View.GONE);
            dividerLine.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
            leftIcon.setVisibility(View.GONE);
        }
    }

    public SpaceMenuBottomDialog(Activity activity, DentryModel model, int displayMode) {
        super(activity, ResourceStyles.cspace_menu_dialog);
        // Set before anything else, because the status-bar height, the creator-nick request and
        // the diagnostic dialog all go through getOwnerActivity().
        setOwnerActivity(activity);

        // initView must run before setupIconClickListener, since iconView is only assigned inside
        // initView.
        initView(model, displayMode);

        setupIconClickListener(model);
    }

    /**
     * Builds the Base64-encoded JSON info string used by diagnostic dialog.
     *
     * @param model the DentryModel with file info
     * @return Base64 string representation of the space info, or null if model is null
     */
    public final String buildEncodedInfo(DentryModel model) {
        if (model == null) {
            return null;
        }
        // Builds a JSON object with two keys, the model's space id and its server id, then
        // Base64-encodes its text; getBytes() uses the platform default charset.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("spaceId", model.getSpaceId());
        jsonObject.put("dentryId", model.getServerId());
        return Base64.encodeToString(jsonObject.toJSONString().getBytes());
    }

    /**
     * Initializes the dialog view layout, binds views, and sets up listeners.
     *
     * @param model the DentryModel with file info
     * @param displayMode the display mode (1=normal, 2=expanded)
     */
    public final void initView(DentryModel model, int displayMode) {
        // Stored before the mode-2 check below. expandMaxHeight is called there with true, so its
        // early return for "already mode 2" does not skip the calculation.
        this.displayMode = displayMode;

        View rootView = LayoutInflater.from(getContext()).inflate(ResourceLayouts.cspace_menu_bottom_dialog, null);
        setContentView(rootView);

        Window dialogWindow = getWindow();
        if (dialogWindow != null) {
            WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
            // If the window has no attributes yet, fresh params are used so the width, height and
            // gravity settings still apply.
            if (layoutParams == null) {
                layoutParams = new WindowManager.LayoutParams();
            }
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            layoutParams.gravity = Gravity.BOTTOM;
            dialogWindow.setAttributes(layoutParams);
        }

        cancelButton = (TextView) rootView.findViewById(ResourceIds.btn_cancel);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                ClickTrackUtils.trackClick(view, "Cancel");
                dismiss();
            }
        });
        blankView = rootView.findViewById(ResourceIds.v_blank);
        menuItemList = (MaxHeightRecyclerView) rootView.findViewById(ResourceIds.menu_item_list);
        menuItemList.setLayoutManager(new LinearLayoutManager(getContext(),
            LinearLayoutManager.VERTICAL, false));
        adapter = new Adapter(getContext());
        menuItemList.setAdapter(adapter);

        fileInfoLayout = (LinearLayout) rootView.findViewById(ResourceIds.ll_file_info);
        iconView = (ImageView) rootView.findViewById(ResourceIds.img_icon);
        encryptIcon = (ImageView) rootView.findViewById(ResourceIds.img_encrpt_icon);
        videoFlag = (ImageView) rootView.findViewById(ResourceIds.view_video_flag);
        linkFlag = (ImageView) rootView.findViewById(ResourceIds.view_link_flag);
        fileNameView = (TextView) rootView.findViewById(ResourceIds.file_name);
        fileSizeView = (TextView) rootView.findViewById(ResourceIds.file_size);
        fileAuthorView = (TextView) rootView.findViewById(ResourceIds.file_author);
        fileDateView = (TextView) rootView.findViewById(ResourceIds.file_date);

        // Mode 2 recomputes the list height at construction. Any other mode keeps whatever maximum
        // height the layout already gives the list.
        if (this.displayMode == 2) {
            expandMaxHeight(true);
        }
        // Runs last because it writes into the header views looked up just above.
        bindFileInfo(model);
    }

    public final void expandMaxHeight(boolean isShow) {
        // 非强制展开且当前已是模式2时直接返回
        if (!isShow && displayMode == 2) {
            return;
        }
        // The mode becomes 2 before the fit check, so it stays 2 even when everything fits and the
        // height is left alone.
        displayMode = 2;

        // 获取到屏幕高度，最多显示2/3
        int screenHeight = ActivityUtils.getScreenHeight(getContext());
        // 取出activity中顶部去除的高度
        int statusBarHeight = ActivityUtils.getStatusBarHeight(getOwnerActivity());
        // Each header and button height comes from its layout params, and the dp fallback is used
        // only when those params are null.
        int infoHeight = fileInfoLayout.getLayoutParams() == null ? ActivityUtils.dp2px(getContext(), 69f) : fileInfoLayout.getLayoutParams().height;
        // Uses the list's current maximum height, not the height of its content.
        int itemHeight = menuItemList.getMaxHeight();
        int blankViewHeight = blankView.getLayoutParams() == null ? ActivityUtils.dp2px(getContext(),8f) : blankView.getLayoutParams().height;
        int cancelButtonHeight = cancelButton.getLayoutParams() == null ? ActivityUtils.dp2px(getContext(),48f) : cancelButton.getLayoutParams().height;
        // 若能完整显示所有内容,直接return
        if (screenHeight - statusBarHeight > (infoHeight + itemHeight + blankViewHeight + cancelButtonHeight + ActivityUtils.dp2px(getContext(), 48f))) {
            return;
        }
        // On a 900px screen (860 left, less than 886), the list gets 900*2/3-138-96-16 = 350px;
        // the integer division happens before the subtractions.
        int error = screenHeight * 2 / 3 - infoHeight - cancelButtonHeight - blankViewHeight;
        menuItemList.setMaxHeight(error);
        menuItemList.invalidate();
    }

    public final void collapseMaxHeight(boolean isShow) {
        // Passing true forces the reset to 270dp even when the mode is already 1.
        if (!isShow && displayMode == 1) {
            return;
        }
        displayMode = 1;

        menuItemList.setMaxHeight(ActivityUtils.dp2px(getContext(), 270f));
        menuItemList.invalidate();
    }

    /**
     * Only 1 and 2 change the height, each in the non-forced form. The adapter is refreshed in
     * every case, including an unchanged or unknown mode.
     */
    public void setDisplayMode(int displayMode) {
        if (this.displayMode != displayMode) {
            if (displayMode == 2) {
                expandMaxHeight(false);
            } else if (displayMode == 1) {
                collapseMaxHeight(false);
            }
        }

        refreshMenu();
    }

    /**
     * 显示创建者名字
     *
     */
    public final void showCreatorName(final TextView createrNameTv, DentryModel model) {

        // Hidden first so the view stays hidden when there is no id to look up or the returned
        // nick is empty.
        createrNameTv.setVisibility(View.GONE);
        // The creator email is preferred, and the account name is the fallback when the email is
        // empty.
        String targetId = TextUtils.isEmpty(model.getCreatorEmail()) ? model.getAccountName() : model.getCreatorEmail();
        if (TextUtils.isEmpty(targetId)) {
            return;
        }

        // A random non-negative int below Integer.MAX_VALUE, passed as both request codes of the
        // nick request.
        final int requestCode = (int)(Math.random() * Integer.MAX_VALUE);
        CSpaceCreatorHandler.CreatorUserListener creatorUserListener = CallbackWrapper.wrap(new CSpaceCreatorHandler.CreatorUserListener() {

            @Override
            public void getUserNick(String creatorName) {
                // The view becomes visible only once a non-empty nick arrives in this callback.
                if (!TextUtils.isEmpty(creatorName)) {
                    createrNameTv.setText(creatorName);
                    createrNameTv.setVisibility(View.VISIBLE);
                }
            }
        }, CSpaceCreatorHandler.CreatorUserListener.class, getOwnerActivity());
        CSpaceCreatorHandler.getInstance().requestUserNick(getOwnerActivity(), targetId,
                requestCode, requestCode, creatorUserListener);
    }

    /**
     * 设置菜单项
     *
     * @param menuItems 菜单项列表
     */
    public void setMenuItems(List<SpaceMenuItem> menuItems) {
        if (adapter != null) {
            adapter.applyItems(menuItems);
            // A full refresh is used because applyItems replaces the whole list.
            adapter.notifyDataSetChanged();
        }
    }

    public void show(boolean isScroll) {
        // super.show() runs first so the list is attached before it is scrolled; true
        // smooth-scrolls to the last row, and false jumps to the top.
        super.show();
        if (menuItemList != null) {
            if (isScroll) {
                // 滚动到最后一项
                menuItemList.smoothScrollToPosition(adapter.getItemCount() - 1);
            } else {
                menuItemList.scrollToPosition(0);
            }
        }

    }

    /**
     * Shows the diagnostic dialog with encoded spaceId and dentryId.
     *
     * @param model the DentryModel with file info
     */
    public final void showDiagnosticDialog(DentryModel model) {
        if (model == null) {
            return;
        }
        final String encodedInfo = buildEncodedInfo(model);
        // buildEncodedInfo returns null only for a null model, which the check above already
        // excludes; this guard stops an empty code from opening a dialog.
        if (StringUtils4.isEmpty(encodedInfo)) {
            return;
        }

        DDAppCompatAlertDialog.Builder builder = new DDAppCompatAlertDialog.Builder(getOwnerActivity());
        // The code is shown as the dialog title. The positive button copies the same string to the
        // clipboard and shows the copy-success message.
        builder.setTitle(encodedInfo);
        builder.setPositiveButton(ResourceKeys.dt_cspace_show_diagnostic_code, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                ClipboardUtils.copyText(getContext(), encodedInfo, ResourceUtils.getString(ResourceKeys.dt_space_copy_text_success_message));
            }
        });
        // A null listener means the cancel button only closes the dialog.
        builder.setNegativeButton(ResourceKeys.dt_common_cancel, null);
        builder.show();
    }

    public void bindFileInfo(DentryModel model) {
        if (model == null) {
            // With no model the whole header is hidden, and the other header views are left as
            // they are.
            fileInfoLayout.setVisibility(View.GONE);
        } else {
            fileInfoLayout.setVisibility(View.VISIBLE);
            // Auth headers built from the current account's access token are passed to the icon
            // loader, along with the video and link flag views.
            HashMap<String, String> linkProps = DentryPermissionUtils.buildAuthHeaders(MailAccountService.getInstance().getAccessToken(SessionUtils.getCurrentAccountName()));
            FileTypeUtils.bindFileIcon(getContext(), model, this.iconView, videoFlag, linkFlag, null, linkProps);

            if (model.isCrypt() || model.isESafeNetEncrypt()) {
                encryptIcon.setVisibility(View.VISIBLE);
                // The ESafeNet flag is checked first, so a model with both encryption flags gets
                // the blue icon.
                encryptIcon.setImageResource(model.isESafeNetEncrypt() ? ResourceDrawables.blue_safe_icon : ResourceDrawables.avatar_safe_icon);
            }else{
                encryptIcon.setVisibility(View.GONE);
            }

            String title = FileTypeUtils.getDisplayName(model);
            if (TextUtils.isEmpty(title)) {
                this.fileNameView.setVisibility(View.GONE);
            } else {
                this.fileNameView.setVisibility(View.VISIBLE);
                this.fileNameView.setText(title);
            }

            // Size is hidden for folders, for sizes of zero or less, and for entries where
            // isSoft() is true.
            if("folder".equals(model.getType()) || model.getSize()<=0||model.isSoft()){
                this.fileSizeView.setVisibility(View.GONE);
            }else{
                this.fileSizeView.setVisibility(View.VISIBLE);
                this.fileSizeView.setText(FileTypeUtils.formatFileSize(model.getSize()));
            }
            // The creator name is filled in later by a callback; the date below is set at once and
            // its visibility is never changed.
            showCreatorName(fileAuthorView,model);

            this.fileDateView.setText(DateUtils.formatDate(model.getModifiedTime()));
        }
    }

    public void refreshMenu() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public void setItemTitle(int menuId, String title) {
        if (adapter != null) {
            // Only the first row with this id changes, and only when its title differs.
            adapter.applyTitleUpdate(menuId, title);
        }
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        menuItemClickListener = listener;
    }

    public void setSelectable(boolean selectable) {
        // This does not redraw existing rows; call refreshMenu or setMenuItems afterwards to apply
        // it.
        this.selectable = selectable;
    }

    /**
     * 底部菜单项点击事件监听器
     *
     */
    public interface OnMenuItemClickListener {

        /**
         * 点击了底部菜单栏中的某一项
         *
         * @param item 底部菜单栏中的选项实体类
         */
        void onClickMenuItem(SpaceMenuItem item);
    }

    /**
     * 设置icon点击 debug：连续点击5次弹出诊断码
     */
    public final void setupIconClickListener(final DentryModel model) {
        // The listener keeps the model given at construction. A later bindFileInfo call with
        // another model changes the header but not the diagnostic code.
        iconView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The fifth tap reaches 5. The counter goes back to 0 before the dialog opens, so
                // every fifth tap opens it again.
                if (clickCounter.incrementAndGet() >= 5) {
                    clickCounter.set(0);
                    showDiagnosticDialog(model);
                }

            }
        });
    }
}
