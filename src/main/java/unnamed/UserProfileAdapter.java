/*
 * List adapter that shows one avatar per user profile, keyed by uid, using a view holder cached in
 * each row's tag.
 */
package unnamed;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.dingtalk.userbase.model.UserProfileObject;
import com.alibaba.android.dingtalkbase.widgets.AvatarImageView;

/**
 * 用户头像列表适配器
 */
public class UserProfileAdapter extends SimpleListAdapter<UserProfileObject> {
    public UserProfileAdapter(Activity activity){
        super(activity);
    }
    @Override
    public String getItemKey(UserProfileObject item) {
        // Null items get an empty key.
        return item != null ? String.valueOf(item.uid) : "";
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A row is inflated only when no recycled view is supplied; otherwise its holder is read
        // back from the tag.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(LayoutResources.im_view_conversation_setting_name, null);
            viewHolder.avatarView = convertView.findViewById(R_id.tv_avatar);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        UserProfileObject item = items.get(position);
        // Null items skip binding, so the row is returned unchanged.
        if (item != null) {
            viewHolder.avatarView.showAvatar(item.nick, item.avatarMediaId);
        }
        return convertView;
    }

    public class ViewHolder {
        public AvatarImageView avatarView;
    }
}
