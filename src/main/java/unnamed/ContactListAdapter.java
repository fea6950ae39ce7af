/*
 * Base list adapter for contact rows: it holds a mutable list of items, inflates one contact row
 * layout per position, and leaves binding and click handling to subclasses through three abstract
 * hooks. The list may start null (one-argument constructor) and is created lazily by addFirst or
 * setItems, while getCount treats null as empty. Each mutator ends with notifyDataSetChanged so
 * the attached list view redraws. bindAvatar and bindName are helpers subclasses can call from
 * bindView to fill a row from a user profile.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alibaba.android.dingtalk.userbase.model.UserProfileObject;
import com.alibaba.android.dingtalkbase.widgets.AvatarImageView;

import java.util.ArrayList;
import java.util.List;

public abstract class ContactListAdapter<T> extends BaseAdapter {

    public Activity activity;
    public List<T> items;

    public ContactListAdapter(Activity activity) {
        this.activity = activity;
    }

    public ContactListAdapter(Activity activity, List<T> items) {
        this.activity = activity;
        this.items = items;
    }

    public void addFirst(T t) {
        if (items == null) {
            items = new ArrayList<>();
        }
        // Inserting at index 0 makes the new item the top row.
        items.add(0, t);
        notifyDataSetChanged();
    }

    public void removeItem(T t) {
        // Assumes items is non-null; only the two-argument constructor, addFirst and setItems set
        // the list.
        items.remove(t);
        notifyDataSetChanged();
    }

    public void bindAvatar(AvatarImageView avatarImageView, UserProfileObject object, AbsListView absListView) {
        // Prefer the nick, fall back to the alias
        String name = object.nick;
        if (TextUtils.isEmpty(name)) {
            name = object.alias;
        }

        avatarImageView.loadAvatar(name, object.avatarMediaId, absListView);
    }

    public List<T> getItems() {
        return items;
    }

    public void setItems(List<T> items) {
        // Passing the list the adapter already holds only notifies, since clearing it first would
        // empty both sides before the copy. Otherwise the adapter's own list is cleared and
        // refilled from the argument; if that list came in through the constructor, the caller's
        // list is cleared too. Null leaves no rows.
        if (items != null && items == this.items) {
            this.notifyDataSetChanged();
            return;
        }
        if (this.items != null) {
            this.items.clear();
        } else {
            this.items = new ArrayList<T>();
        }
        if (items != null) {
            this.items.addAll(items);
        }
        this.notifyDataSetChanged();
    }

    public void appendItems(List<T> items) {
        if (items != null) {
            // Assumes items is non-null, as for removeItem.
            this.items.addAll(items);
        }
        this.notifyDataSetChanged();
    }

    public void resetItems(List<T> items) {
        setItems(items);
    }

    @Override
    public int getCount() {
        return null != items ? items.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        // Recycled rows carry their ViewHolder in the view tag, so the three child views are
        // looked up only when a row is first inflated.
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(activity).inflate(ItemTypes.contact_concern_list_item, null);

            holder.avatar = (AvatarImageView) convertView.findViewById(ContactIdRes.tv_avatar);
            holder.nameView = (TextView) convertView.findViewById(ContactIdRes.tv_contact_name);
            holder.divider = convertView.findViewById(ContactIdRes.divider_line);

            convertView.setTag(holder);
        }

        final T item = items.get(position);
        bindView(holder, item, position, parent);

        // Listeners are set anew on every bind so they capture this position's item; a recycled
        // view would otherwise keep firing for the item it showed before.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClick(item, position);
            }
        });

        convertView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                onItemLongClick(item, position);
                // Returning true consumes the long press, so no click is delivered after it.
                return true;
            }
        });

        // The divider is hidden on the last row only: with 5 items, position 4 hides it and
        // positions 0 to 3 show it. Both branches are needed because recycled rows keep their
        // previous visibility.
        if (position == getCount() - 1) {
            holder.divider.setVisibility(View.INVISIBLE);
        } else {
            holder.divider.setVisibility(View.VISIBLE);
        }

        return convertView;
    }

    public abstract void onItemClick(T someone, int position);

    public abstract void onItemLongClick(T someone, int position);

    public abstract void bindView(ViewHolder holder, T item, int position, ViewGroup parent);

    /**
     * Uses the opposite order to bindAvatar, alias first and then nick, and falls back to an empty
     * string when both are missing so the text view never gets null.
     */
    public void bindName(TextView nameView, UserProfileObject contactInfoObject) {
        String name = contactInfoObject.alias;
        if (TextUtils.isEmpty(name)) {
            name = contactInfoObject.nick;
        }

        if (name == null) {
            name = "";
        }
        nameView.setText(name);
    }


    public class ViewHolder {
        public AvatarImageView avatar;
        public TextView nameView;
        public View divider;
    }

}
