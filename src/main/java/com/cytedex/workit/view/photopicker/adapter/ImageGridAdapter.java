/*
 * Backs the photo picker's grid. When showCamera is on, position 0 is a camera cell and every
 * photo moves one position down, so getItem, getItemViewType and getView translate positions the
 * same way. Checked photos are tracked by path in selectedPhotos, in the order they were checked;
 * in multi mode each cell's check box toggles its path through toggle, which refuses new checks
 * once maxNum are held and then notifies the OnPhotoClickListener. Cells are built in code and
 * reused per view type.
 */
package com.cytedex.workit.view.photopicker.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.cytedex.workit.view.ImageViewZoom.SquareCenterImageView;
import com.cytedex.workit.view.image.util.ImageLoader;
import com.cytedex.workit.view.photopicker.bean.PhotoItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The grid of the photo picker: square thumbnails, with a camera cell first when showCamera is
 * on. In multi mode each photo has a check box; up to maxNum photos can be checked, and every
 * change is told to the OnPhotoClickListener.
 */
public class ImageGridAdapter extends BaseAdapter {

    public static final int MODE_SINGLE = 0;
    public static final int MODE_MULTI = 1;

    private static final int TYPE_CAMERA = 0;
    private static final int TYPE_PHOTO = 1;

    private final Context context;
    private List<PhotoItem> photos;
    /**
     * Holds paths rather than PhotoItems, so a photo stays checked when it appears again under a
     * new PhotoItem with the same path.
     */
    private final List<String> selectedPhotos = new ArrayList<>();
    private boolean showCamera = false;
    private int selectMode = MODE_SINGLE;
    /**
     * Upper limit on checked photos in multi mode; changing it does not uncheck photos already
     * held.
     */
    private int maxNum = 9;
    private OnPhotoClickListener onPhotoClickListener;

    public ImageGridAdapter(Context context, List<PhotoItem> photos) {
        this.context = context;
        this.photos = photos == null ? new ArrayList<PhotoItem>() : photos;
    }

    public void setData(List<PhotoItem> photos) {
        this.photos = photos == null ? new ArrayList<PhotoItem>() : photos;
    }

    public void setShowCamera(boolean showCamera) {
        this.showCamera = showCamera;
        notifyDataSetChanged();
    }

    public boolean isShowCamera() {
        return showCamera;
    }

    public void setSelectMode(int selectMode) {
        this.selectMode = selectMode;
    }

    public void setMaxNum(int maxNum) {
        this.maxNum = maxNum;
    }

    public void setOnPhotoClickListener(OnPhotoClickListener onPhotoClickListener) {
        this.onPhotoClickListener = onPhotoClickListener;
    }

    /**
     * The paths of the checked photos, in the order they were checked.
     */
    public List<String> getSelectedImages() {
        return selectedPhotos;
    }

    @Override
    public int getCount() {
        // E.g. 5 photos with the camera on give 6 cells.
        return photos.size() + (showCamera ? 1 : 0);
    }

    /**
     * The photo shown at a grid position; null for the camera cell.
     */
    @Override
    public PhotoItem getItem(int position) {
        if (showCamera) {
            // E.g. with the camera on, position 3 shows photos.get(2).
            return position == 0 ? null : photos.get(position - 1);
        }
        return photos.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // Two types let the grid hand a camera cell back only for the camera position and a photo
        // cell only for photos.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return showCamera && position == 0 ? TYPE_CAMERA : TYPE_PHOTO;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (getItemViewType(position) == TYPE_CAMERA) {
            TextView camera = convertView instanceof TextView ? (TextView) convertView : createCameraCell();
            return camera;
        }
        PhotoCell cell = convertView instanceof PhotoCell ? (PhotoCell) convertView : new PhotoCell(context);
        final PhotoItem photo = getItem(position);
        // A third of the grid's width; before the grid is laid out its width is 0, and size 0
        // makes ImageLoader load the photo at its own size.
        int size = parent.getWidth() > 0 ? parent.getWidth() / 3 : 0;
        ImageLoader.getInstance().loadImage(photo.getPath(), cell.image, size, size);
        if (selectMode == MODE_MULTI) {
            cell.check.setVisibility(View.VISIBLE);
            // The check state is read from selectedPhotos on every bind, since a reused cell may
            // still show another photo's state.
            cell.setChecked(selectedPhotos.contains(photo.getPath()));
            // The handler is replaced on each bind so it toggles the photo this cell now shows.
            cell.check.setOnClickListener(v -> toggle(photo.getPath(), cell));
        } else {
            cell.check.setVisibility(View.GONE);
        }
        return cell;
    }

    private void toggle(String path, PhotoCell cell) {
        // Unchecking is always allowed; checking is ignored once maxNum paths are held, e.g. with
        // maxNum 9 the tenth tap changes nothing.
        if (selectedPhotos.contains(path)) {
            selectedPhotos.remove(path);
            cell.setChecked(false);
        } else if (selectedPhotos.size() < maxNum) {
            selectedPhotos.add(path);
            cell.setChecked(true);
        }
        // Called after every tap, including one refused at the limit, so the list read from
        // getSelectedImages may be unchanged.
        if (onPhotoClickListener != null) {
            onPhotoClickListener.onPhotoClick();
        }
    }

    private TextView createCameraCell() {
        TextView camera = new TextView(context);
        camera.setText("拍照");
        camera.setGravity(Gravity.CENTER);
        camera.setTextColor(Color.WHITE);
        camera.setBackgroundColor(Color.DKGRAY);
        camera.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        // Minimum height is a third of the screen width, e.g. 360 px on a 1080 px wide screen.
        camera.setMinHeight(context.getResources().getDisplayMetrics().widthPixels / 3);
        return camera;
    }

    /**
     * Told whenever the set of checked photos changes.
     */
    public interface OnPhotoClickListener {
        void onPhotoClick();
    }

    /**
     * A thumbnail with its check box in the top right corner.
     */
    private static class PhotoCell extends FrameLayout {
        final SquareCenterImageView image;
        final TextView check;

        PhotoCell(Context context) {
            super(context);
            image = new SquareCenterImageView(context);
            addView(image, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            float density = context.getResources().getDisplayMetrics().density;
            check = new TextView(context);
            check.setGravity(Gravity.CENTER);
            check.setTextColor(Color.WHITE);
            int size = (int) (28 * density);
            // Pinned to the top end corner, over the image.
            LayoutParams params = new LayoutParams(size, size, Gravity.TOP | Gravity.END);
            addView(check, params);
        }

        void setChecked(boolean checked) {
            check.setText(checked ? "✓" : "");
            // A checked box is filled blue with a check mark; an unchecked one is a translucent
            // dark square with no text.
            check.setBackgroundColor(checked ? Color.parseColor("#3642AE") : Color.parseColor("#66000000"));
        }
    }
}
