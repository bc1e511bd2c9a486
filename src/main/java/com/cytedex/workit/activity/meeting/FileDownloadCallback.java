package com.cytedex.workit.activity.meeting;

import android.view.View;

import com.github.lzyzsd.circleprogress.DonutProgress;
import com.cytedex.workit.rcprequest.domain.vo.FileMeetingBean;
import com.lzy.okgo.model.Progress;
import com.lzy.okserver.download.DownloadListener;

import java.io.File;

/**
 * A meeting file's download as its item shows it: the ring runs while the file comes; once it is
 * there the item keeps where it lies and the list is shown again.
 */
class FileDownloadCallback extends DownloadListener {
    final FileMeetingAdapter adapter;
    final DonutProgress progressView;
    final FileMeetingBean item;

    FileDownloadCallback(FileMeetingAdapter adapter, String tag, DonutProgress progressView, FileMeetingBean item) {
        super(tag);
        this.adapter = adapter;
        this.progressView = progressView;
        this.item = item;
    }

    @Override
    public void onStart(Progress progress) {
        progressView.setProgress(0);
        progressView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onProgress(Progress progress) {
        // A paused download hides the ring until it runs again.
        progressView.setVisibility(progress.status == Progress.LOADING ? View.VISIBLE : View.GONE);
        progressView.setProgress((int) (progress.fraction * 100));
    }

    @Override
    public void onError(Progress progress) {
        progressView.setVisibility(View.GONE);
    }

    @Override
    public void onFinish(File file, Progress progress) {
        progressView.setVisibility(View.GONE);
        item.setFilePath(file.getAbsolutePath());
        adapter.refresh();
    }
}
