/*
 * Binds meeting file entries to grid cells. Each cell's thumbnail is sized from imageSize. Image
 * entries load their picture through Glide while a listener on ProgressManager drives a donut
 * progress ring. Other entries show an icon chosen by file type. If OkDownload already has a task
 * for an entry's download URL, the cell registers a FileDownloadCallback on it under a key from
 * progressKeyOf. unregisterListeners pauses every OkDownload task and removes that key's listener
 * from each. imageUrl and imageUrlRef are shared by all cells and hold the last image bound.
 */
package com.cytedex.workit.activity.meeting;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lzy.okserver.download.DownloadTask;
import com.lzy.okserver.OkDownload;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.github.lzyzsd.circleprogress.DonutProgress;
import com.cytedex.workit.R;
import com.cytedex.workit.rcprequest.domain.vo.FileMeetingBean;
import com.cytedex.workit.utils.AvatarPlaceholders;
import com.cytedex.workit.utils.AvatarUrls;
import com.cytedex.workit.utils.ImageTransform;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.lang.ref.WeakReference;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import me.jessyan.progressmanager.ProgressListener;
import me.jessyan.progressmanager.ProgressManager;
import me.jessyan.progressmanager.body.ProgressInfo;

public class FileMeetingAdapter extends BaseQuickAdapter<FileMeetingBean, BaseViewHolder> {

    /**
     * Overwritten by every image cell that is bound, so it holds only the most recent image's URL
     * or path. unregisterListeners clears it.
     */
    private String imageUrl = "";
    private WeakReference<String> imageUrlRef;

    /**
     * Cell width in pixels. Height and placeholder size are derived from it in convert.
     */
    private final int imageSize;

    /**
     * When true, the delete icon stays hidden on every cell. The three-argument constructor leaves
     * it false.
     */
    private boolean readOnly;


    public FileMeetingAdapter(int layoutResId, @Nullable List<FileMeetingBean> data, int imageSize) {
        super(layoutResId, data);
        this.imageSize = imageSize;
    }

    public FileMeetingAdapter(int layoutResId, @Nullable List<FileMeetingBean> data, int imageSize, boolean readOnly) {
        super(layoutResId, data);
        this.imageSize = imageSize;
        this.readOnly = readOnly;
    }


    /**
     * Moves a cell's progress ring in step with the progress events ProgressManager reports for
     * one URL.
     */
    static class FileMeetingProgressListener implements ProgressListener {

        private WeakReference<DonutProgress> progressViewRef;
        private DonutProgress progressView;

        public FileMeetingProgressListener(DonutProgress progressView) {
            this.progressViewRef = new WeakReference<>(progressView);
            this.progressView = progressViewRef.get();
        }

        @Override
        public void onProgress(ProgressInfo progressInfo) {

            // The ring is shown and set to the reported percent, then hidden once the transfer
            // reports it is finished.
            if (progressView == null) return;
            progressView.setVisibility(View.VISIBLE);
            progressView.setProgress(progressInfo.getPercent());
            if (progressInfo.isFinish()) {
                progressView.setVisibility(View.GONE);
            }
        }

        @Override
        public void onError(long id, Exception e) {
            // On an error the ring is simply hidden, and no percent is kept.
            if (progressView == null) return;
            progressView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, FileMeetingBean item) {
        ImageView showImg = helper.getView(R.id.show_Img);
        ImageView mImageView = helper.getView(R.id.deletcImag);
        TextView fileName = helper.getView(R.id.fileName);
        DonutProgress progressView = helper.getView(R.id.donut_progress);


        // The delete icon appears only when the entry has a type and the adapter is not read-only.
        // The file name is hidden only when the type is empty.
        mImageView.setVisibility((TextUtils.isEmpty(item.getFileType())|| readOnly) ? View.GONE : View.VISIBLE);
        fileName.setVisibility((TextUtils.isEmpty(item.getFileType())) ? View.GONE : View.VISIBLE);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) showImg.getLayoutParams();
        layoutParams.width = imageSize;
        // Height is width times 1.2448, so an imageSize of 100 gives (int) 124.48 = 124 pixels.
        layoutParams.height = (int) (imageSize * 1.2448d);
        showImg.setLayoutParams(layoutParams);

        fileName.setText(TextUtils.isEmpty(item.getFileName()) ? "" : item.getFileName());


            // For an image, the local path is used when there is no download URL. Otherwise the
            // resolved download URL is used. The progress listener is registered against that same
            // string.
            if ("img".equals(item.getFileType())) {
                imageUrl = new String(TextUtils.isEmpty(item.getFileDownUrl()) ?
                        item.getFilePath() : AvatarUrls.resolve(item.getFileDownUrl()));
                imageUrlRef = new WeakReference<String>(imageUrl);
                ProgressManager.getInstance().addResponseListener(imageUrlRef.get(), new FileMeetingProgressListener(progressView));
                Glide.with(getContext()).load(imageUrl)
                        .apply(AvatarPlaceholders.create(imageSize, (int) (imageSize * 1.22448d),
                                7)).into(showImg);
            }else {
                // Any type other than img, including an empty one, loads a drawable resource from
                // fileIconRes.
                Glide.with(getContext()).load(fileIconRes(item.getFileType()))
                        .apply(AvatarPlaceholders.create(imageSize, (int) (imageSize * 1.22448d),
                                7)).into(showImg);
            }


        Map<String, DownloadTask> downloadMap = OkDownload.getInstance().getTaskMap();
        // A callback is attached only when the download URL is non-empty and OkDownload holds a
        // task under exactly that URL.
        if (!TextUtils.isEmpty(item.getFileDownUrl()) && downloadMap != null && downloadMap.containsKey(item.getFileDownUrl())) {
            DownloadTask mDownloadTask = downloadMap.get(item.getFileDownUrl());
            final String mProgressKey = progressKeyOf(mDownloadTask);
            // The key passed to FileDownloadCallback is the same one unregisterListeners later
            // removes.
            mDownloadTask.register(new FileDownloadCallback(this, mProgressKey, progressView, item)).register(new ImageTransform());
        }

    }

    // Key under which this adapter's listener is attached to a download task
    private String progressKeyOf(DownloadTask task) {
        // The task's tag gets a "0_" prefix, so a tag "abc" gives "0_abc". unregisterListeners
        // uses this same key.
        return "0_" + task.progress.tag;
    }

    /**
     * An empty type maps to add_file_meeting. pdf, word, ppt and excel map to their own icons, and
     * any other string maps to app_icon.
     */
    private int fileIconRes(String fileType) {
        int imageRes = 0;
        if (TextUtils.isEmpty(fileType)) imageRes = R.mipmap.add_file_meeting;
        else if ("pdf".equals(fileType)) imageRes = R.mipmap.file_pdf;
        else if ("word".equals(fileType)) imageRes = R.mipmap.file_word;
        else if ("ppt".equals(fileType)) imageRes = R.mipmap.file_ppt;
        else if ("excel".equals(fileType)) imageRes = R.mipmap.file_excel;
        else imageRes = R.mipmap.app_icon;

        return imageRes;
    }

    public void refresh() {
        // Rebinds every cell, so convert runs again for each visible entry.
        notifyDataSetChanged();
    }

    public void unregisterListeners() {
        Log.e("test", "FileMeetingAdapter,unRegister: " + 169 + ": ______");
        if (imageUrlRef != null) {
            imageUrlRef = null;
        }
        imageUrl = null;

        Map<String, DownloadTask> downloadMap = OkDownload.getInstance().getTaskMap();
        Collection<DownloadTask> listTasks = downloadMap.values();
        // Loops over every task OkDownload holds, not only the ones this adapter touched. Each is
        // paused and loses the listener under its "0_" key.
        for (DownloadTask tempTask : listTasks) {
            tempTask.pause();
            tempTask.unRegister(progressKeyOf(tempTask));
        }

    }
}
