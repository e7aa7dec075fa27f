/*
 * Holds a list of items behind a ListView-style adapter. Count and item lookups read that list,
 * and each mutating helper edits it in place and then calls notifyDataSetChanged so the view
 * redraws. The two-argument constructor and setItems store the caller's list itself, so later
 * edits are shared with the caller.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public class BaseListAdapter<T> extends BaseAdapter {
	protected Context ctx;
	/**
	 * Starts as an empty ArrayList, so the one-argument constructor leaves a list that add and
	 * addAll can grow.
	 */
	public List<T> items = new ArrayList<T>();
	protected LayoutInflater inflater;
	
	public BaseListAdapter(Context c) {
		bindContext(c);
	}
	
	public BaseListAdapter(Context c, List<T> items) {
		bindContext(c);
		this.items = items;
	}
	
	public void bindContext(Context c) {
		this.ctx = c;
		inflater = LayoutInflater.from(c);
	}
	
	
	/**
	 * Replaces the list without notifying, so the view sees it only after a later
	 * notifyDataSetChanged.
	 */
	public void setItems(final List<T> items) {
		this.items = items;
	}
	
	public List<T> getItems() {
		return items;
	}
	
	/**
	 * 往已有列表中添加多个数据.
	 */
	public void addAll(final List<T> items) {
		this.items.addAll(items);
		notifyDataSetChanged();
	}
	
	/**
	 * 往列表中尾部添加一条数据项.
	 */
	public void add(final T item) {
		items.add(item);
		notifyDataSetChanged();
	}
	
	public void remove(int position) {
		items.remove(position);
		notifyDataSetChanged();
	}
	
	public void removeAll() {
		items.removeAll(items);
		notifyDataSetChanged();
	}
	
	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		return null;
	}
	
	public void clear(){
		items.clear();
		notifyDataSetChanged();
	}

}
