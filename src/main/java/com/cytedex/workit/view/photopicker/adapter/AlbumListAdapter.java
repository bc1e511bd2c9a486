/*
 * Shows the picker's albums as rows built in code: a 64 dp cover thumbnail, the album name above
 * its photo count, and a check mark on each album whose isSelected is set. Rows are reused through
 * convertView and refilled on every getView, and the cover is loaded through the shared
 * ImageLoader at the thumbnail's pixel size. The album list is held as given, so changes to it
 * show once the list view refreshes.
 */
package com.cytedex.workit.view.photopicker.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cytedex.workit.view.image.util.ImageLoader;
import com.cytedex.workit.view.photopicker.bean.AlbumItem;

import java.util.List;

/**
 * The album list of the photo picker: cover, name and number of photos, the shown album marked.
 */
public class AlbumListAdapter extends BaseAdapter {

    private final Context context;
    /**
     * May be null; getCount then reports no rows.
     */
    private final List<AlbumItem> albums;

    public AlbumListAdapter(Context context, List<AlbumItem> albums) {
        this.context = context;
        this.albums = albums;
    }

    @Override
    public int getCount() {
        return albums == null ? 0 : albums.size();
    }

    @Override
    public AlbumItem getItem(int position) {
        return albums.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Only an AlbumRow is reused; any other view is replaced by a new row.
        AlbumRow row = convertView instanceof AlbumRow ? (AlbumRow) convertView : new AlbumRow(context);
        AlbumItem album = getItem(position);
        row.name.setText(album.getName());
        // The photo count followed by the unit 张, e.g. an album of 12 photos shows "12张".
        row.count.setText(album.getPhotoList().size() + "张");
        // INVISIBLE rather than GONE keeps the mark's space, so the text column has the same width
        // whether or not a row is marked.
        row.mark.setVisibility(album.isSelected() ? View.VISIBLE : View.INVISIBLE);
        // The load size matches the 64 dp cover, e.g. 128 px at density 2, so the cover is not
        // decoded larger than it is shown.
        int size = (int) (64 * context.getResources().getDisplayMetrics().density);
        if (album.getCoverPath() != null) {
            ImageLoader.getInstance().loadImage(album.getCoverPath(), row.cover, size, size);
        } else {
            // Cleared so a reused row does not keep the cover of the album it showed before.
            row.cover.setImageDrawable(null);
        }
        return row;
    }

    /**
     * One album row.
     */
    private static class AlbumRow extends LinearLayout {
        final ImageView cover;
        final TextView name;
        final TextView count;
        final TextView mark;

        AlbumRow(Context context) {
            super(context);
            setOrientation(HORIZONTAL);
            setGravity(Gravity.CENTER_VERTICAL);
            setBackgroundColor(Color.WHITE);
            float density = context.getResources().getDisplayMetrics().density;
            int padding = (int) (10 * density);
            setPadding(padding, padding, padding, padding);
            int size = (int) (64 * density);
            cover = new ImageView(context);
            cover.setScaleType(ImageView.ScaleType.CENTER_CROP);
            addView(cover, new LayoutParams(size, size));
            LinearLayout texts = new LinearLayout(context);
            texts.setOrientation(VERTICAL);
            texts.setPadding(padding, 0, padding, 0);
            name = new TextView(context);
            name.setTextColor(Color.BLACK);
            name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            count = new TextView(context);
            count.setTextColor(Color.GRAY);
            texts.addView(name);
            texts.addView(count);
            // Width 0 with weight 1 lets the text column take all the space between cover and
            // mark, which pushes the mark to the row's end.
            addView(texts, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            mark = new TextView(context);
            mark.setText("✓");
            mark.setTextColor(Color.parseColor("#3642AE"));
            addView(mark, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
    }
}
