/*
 * Lists skin backgrounds that the user can download and apply. getView shows each thumbnail with
 * Glide and a state label whose tag records the row's state. Tag 0 means the file named by the
 * URL's last "/" segment is missing from the cache directory, tag 1 means it is cached but not in
 * use, and tag 3 means it matches skinType. BgItemClickListener and DownloadImageListener read and
 * write the package-private fields here, such as progressDialog and skinType.
 */
package com.cytedex.workit.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.Glide;
import com.cytedex.rest.domain.vo.PhotoVo;
import com.cytedex.workit.R;
import com.cytedex.workit.utils.ImageLoader;
import com.cytedex.workit.utils.SkinManager;
import com.cytedex.workit.utils.UiHelper;
import com.cytedex.workit.view.LthjTextView;
import com.cytedex.workit.view.kprogresshud.ProgressHud;


import org.apache.commons.lang3.StringUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

public class SkinBgAdapter extends BaseAdapter {


    private LayoutInflater inflater;
    ArrayList<PhotoVo> photos;
    Context context;
    /**
     * Screen width minus 80. A 1080 wide screen gives 1000, and images are laid out 2*1000/3 = 666
     * high with integer division.
     */
    private int itemWidth;
    /**
     * The file name of the skin in use: the last "/" segment of the skin_type preference, for
     * example bg1.png from dir/bg1.png. A blank value is kept as stored. Each row's cached file
     * name is compared with it.
     */
    String skinType;
    ProgressHud progressDialog;
    public SharedPreferences preferences;
    SkinManager cacheHelper;

    public SkinBgAdapter(Context context,SkinManager cacheHelper) {
        this.cacheHelper = cacheHelper;
        inflater = LayoutInflater.from(context);
        photos = new ArrayList<PhotoVo>();
        this.context = context;
        itemWidth = ScreenUtils.getScreenWidth() - 80;
        Log.e("test", "BgAadapter,BgAadapter: 57:"+itemWidth);
        preferences = context.getSharedPreferences("skinSetting", Context.MODE_PRIVATE);
        skinType = preferences.getString("skin_type","");
        if (StringUtils.isNotBlank(skinType)) {
            String[] split = skinType.split("/");
            skinType = split[split.length - 1];
        }
    }

    @Override
    public int getCount() {
        return photos.size();
    }

    @Override
    public PhotoVo getItem(int position) {
        return photos.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        BgViewHolder holder = null;
        // Rows are recycled here. Each state branch below therefore sets text, tag, padding,
        // background, text colour and start drawable, overwriting whatever the reused row showed
        // before.
        if (convertView == null) {
            holder = new BgViewHolder();
            convertView = inflater.inflate(R.layout.bg_item, null);
            holder.image = (ImageView) convertView.findViewById(R.id.bg_item_imageview);
            holder.name = (LthjTextView) convertView.findViewById(R.id.bg_item_name);
            holder.state = (LthjTextView) convertView.findViewById(R.id.bg_item_state);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 2* itemWidth/3);
            holder.image.setLayoutParams(params);
            convertView.setTag(holder);
        } else {
            holder = (BgViewHolder) convertView.getTag();
        }
        PhotoVo item = getItem(position);
        String url = UiHelper.getInstance().toFullUrl(item.getThumb());
        Glide.with(context).load(url).apply(ImageLoader.fitWidthOptions(ScreenUtils.getScreenWidth() - 80)).into(holder.image);
        holder.name.setText(item.getName());
        // The cache file is named by the last "/" segment of the full thumbnail URL. saveBitmap
        // and skinType use the same rule, so all three line up; two URLs that end in the same name
        // share one file.
        File file = new File(context.getCacheDir(), url.split("/")[url.split("/").length - 1]);
        if (file.exists()) {
            if (skinType.equals(url.split("/")[url.split("/").length - 1])) {
                holder.state.setText("正在使用");
                Drawable drawable = context.getResources().getDrawable(R.drawable.being_used);
                holder.state.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                holder.state.setPaddingRelative(60, 0, 0, 0);
                holder.state.setBackgroundResource(R.color.arg_869DA0);
                holder.state.setTextColor(context.getResources().getColor(R.color.arg_FFFFFF));
                // Tag 3 matches neither case in BgItemClickListener, so tapping the skin in use
                // does nothing.
                holder.state.setTag(3);
            } else {
                holder.state.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                holder.state.setText("立即使用");
                holder.state.setTag(1);
                holder.state.setPaddingRelative(0, 0, 0, 0);
                holder.state.setBackgroundResource(R.color.arg_FFFFFF);
                holder.state.setTextColor(context.getResources().getColor(R.color.arg_869DA0));
            }
        } else {
            holder.state.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            holder.state.setText("立即下载");
            holder.state.setTag(0);
            holder.state.setPaddingRelative(0, 0, 0, 0);
            holder.state.setBackgroundResource(R.color.arg_FFFFFF);
            holder.state.setTextColor(context.getResources().getColor(R.color.arg_869DA0));
        }
        // A new listener on every bind holds this row's position, url and file, replacing the one
        // left on a recycled label.
        holder.state.setOnClickListener(new BgItemClickListener(this, position, url, file));
        return convertView;
    }

    static class BgViewHolder {
        ImageView image;
        LthjTextView name;
        LthjTextView state;
    }

    public void setPhotos(ArrayList<PhotoVo> photos) {
        this.photos = photos;
        notifyDataSetChanged();
    }

    public void downloadPhoto(String url, LthjTextView view) {
        // Loads through the Universal Image Loader with a DownloadImageListener, which receives
        // the decoded bitmap and the same url to pass to saveBitmap.
        com.nostra13.universalimageloader.core.ImageLoader.getInstance().loadImage(url, new DownloadImageListener(this, view, url));
    }

    public void saveBitmap(Bitmap bm, String url) {
        // Any existing file with that name is deleted first, and the bitmap is then written as
        // PNG, a lossless format on which the quality argument of 100 has no effect. I/O errors
        // are printed and not rethrown, so DownloadImageListener still switches the label to tag
        // 1.
        File file = new File(context.getCacheDir(), url.split("/")[url.split("/").length - 1]);
        if (file.exists()) {
            file.delete();
        }
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            bm.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
            out.close();
            Log.i("===========", "已经保存");
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

}
