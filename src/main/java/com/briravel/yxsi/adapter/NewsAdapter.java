/*
 * Adapter that shows each ArticleModel as a single title row in item_news, recycling rows through
 * a ViewHolder kept in the view tag.
 */
package com.briravel.yxsi.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.briravel.yxsi.R;
import com.briravel.yxsi.model.ArticleModel;

import java.util.List;

/**
 * One row per article, in list order, so a row's position indexes the same list.
 */
public class NewsAdapter extends BaseAdapter {

    private List<ArticleModel> datas;
    private LayoutInflater inflater;

    public NewsAdapter(List<ArticleModel> datas, Context context) {
        this.datas = datas;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public Object getItem(int i) {
        return datas.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position is used as the id, so a click handler's id and position both index datas
        // directly.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            // A row is inflated only when none is recycled; its holder is stored in the tag for
            // reuse.
            view = inflater.inflate(R.layout.item_news, viewGroup, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // Only the title is bound; no other article field appears in the row.
        holder.title.setText(datas.get(i).getTitle());
        return view;
    }

    static class ViewHolder {
        TextView title;

        ViewHolder(View itemView) {
            title = itemView.findViewById(R.id.title);
        }
    }
}
