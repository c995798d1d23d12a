/*
 * Supplies the rows of a side-menu list from a string array; each row shows one label and an icon
 * chosen by its position. Rows are recycled through a ViewHolder stored as the view's tag, so
 * findViewById runs only when a row is first inflated.
 */
package com.ce.applock.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ce.applock.R;

public class MenuLeftAdapter extends BaseAdapter {
    private Context mContext;
    private String[] mListMenuLeft;

    /**
     * Fetched once in the constructor and reused for every row that needs inflating.
     */
    private LayoutInflater mInflater;

    public MenuLeftAdapter(Context context, String[] array) {
        this.mContext = context;
        this.mListMenuLeft = array;

        mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return mListMenuLeft.length;
    }

    @Override
    public String getItem(int position) {
        return mListMenuLeft[position];
    }

    @Override
    public long getItemId(int position) {
        // Positions double as IDs, since the array has no other key.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        String menu = getItem(position);

        // A null convertView means no recycled row is available; a reused row already carries its
        // holder in its tag.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_menu, null);

            holder = new ViewHolder();
            holder.mMenuName = convertView.findViewById(R.id.item_menu_name);
            holder.mMenuIcon = convertView.findViewById(R.id.item_menu_icon);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.mMenuName.setText(menu);
        // Icons depend on position, not on the label: with a four-entry array, rows 0 and 1 get
        // the home and spy icons, and rows 2 and 3 both get the settings icon.
        if (position == 0) {
            holder.mMenuIcon.setBackgroundResource(R.drawable.icon_home);
        } else if (position == 1) {
            holder.mMenuIcon.setBackgroundResource(R.drawable.icon_spy);
        } else {
            holder.mMenuIcon.setBackgroundResource(R.drawable.icon_settings);
        }
        return convertView;
    }

    static class ViewHolder {
        public ImageView mMenuIcon;
        public TextView mMenuName;
    }
}
