/*
 * Screen that shows the user's tags in a tag cloud, adds a tag typed into the edit field, and
 * deletes a tag when it is tapped. The add, delete and reload network calls run in background
 * methods. Add and delete both pass their reply to onAddSuccess on the UI thread. On code 0,
 * onAddSuccess clears the field and reloads the user record, whose tag list updateTags then pushes
 * into the adapter. initView sets userId, which delete and reload use, and creates the adapter
 * once.
 */
package com.cytedex.workit.activity.me;

import com.cytedex.rest.api.TagApi;
import com.cytedex.rest.api.WorkApi;
import com.cytedex.rest.domain.core.BaseVo;
import com.cytedex.rest.domain.dto.TagDto;
import com.cytedex.rest.domain.vo.WorkLoginVo;
import com.cytedex.rest.domain.vo.WorkerTagVo;
import com.cytedex.workit.R;
import com.cytedex.workit.activity.baseactivity.BaseActivity;
import com.cytedex.workit.utils.AppConfig;
import com.cytedex.workit.utils.RpcServiceFactory;
import com.cytedex.workit.utils.UiHelper;
import com.cytedex.workit.view.LthjEditText;
import com.cytedex.workit.view.library.TagCloudAdapter;
import com.cytedex.workit.view.library.TagCloudLayout;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

import java.util.ArrayList;

@EActivity(R.layout.tag)
public class TagActivity extends BaseActivity implements TagCloudLayout.ItemClickListener {

    /**
     * Optional starting list from the Intent. It is replaced by the server's list after each
     * successful reload.
     */
    @Extra
    ArrayList<WorkerTagVo> tags;

    @ViewById(R.id.tag_taglayout)
    TagCloudLayout tagLayout;

    @ViewById(R.id.tag_ed)
    LthjEditText tagEdit;

    TagCloudAdapter tagAdapter;

    WorkLoginVo work;

    @UiThread
    void updateTags(WorkLoginVo vo) {
        if (vo != null && vo.getErrorCode() == 0) {
            // A null list from the server becomes an empty one, so the cloud is cleared rather
            // than handed null.
            tags = (ArrayList<WorkerTagVo>) vo.getTags();
            if (tags == null) {
                tags = new ArrayList<>();
            }
            tagAdapter.setData(tags);
        }
    }

    @Background
    void deleteTag(Long tid) {
        // The reply takes the same path as an add, so a code-0 delete also clears the field and
        // reloads the tags.
        BaseVo baseVo = RpcServiceFactory.createService(TagApi.class).delete(userId, tid);
        onAddSuccess(baseVo);
    }

    @Background
    void loadWork(Long id) {
        work = RpcServiceFactory.createService(WorkApi.class).findById(id);
        if (work != null) {
            // updateTags is a UI-thread method, so calling it from this background method is how
            // the adapter change reaches the main thread.
            updateTags(work);
        }
    }

    @Click(R.id.add_tag_btn)
    void hasPermissions() {
        String tag = tagEdit.getText().toString();
        // isBlank rejects empty and whitespace-only input such as "  ". Text is not trimmed, so "
        // a " is sent with its spaces.
        if (org.apache.commons.lang3.StringUtils.isBlank(tag)) {
            return;
        }

        TagDto dto = new TagDto();
        ArrayList<String> list = new ArrayList<>();
        list.add(tag);
        dto.setTags(list);
        dto.setUid(AppConfig.getUserId());
        addTag(dto);
    }

    @Override
    public void onItemClick(int position) {
        Long tid = tagAdapter.getItem(position).getId();
        // A tag without an id cannot be deleted on the server, so a toast is shown instead and no
        // request is made.
        if (tid == null) {
            UiHelper.getInstance().showToast(this, "数据异常", false);
            return;
        }
        deleteTag(tid);
    }

    Long userId;

    @AfterViews
    void initView() {
        userId = AppConfig.getUserId();
        UiHelper.getInstance().setTitle(this, "标签", false);
        // The guard keeps a single adapter and listener even if initView runs again.
        if (tagAdapter == null) {
            if (tags == null) {
                tags = new ArrayList<>();
            }
            tagAdapter = new TagCloudAdapter(this, tags);
            tagLayout.setAdapter(tagAdapter);
            tagLayout.setItemClickListener(this);
        }
    }

    @Background
    void addTag(TagDto tagDto) {
        BaseVo baseVo = RpcServiceFactory.createService(TagApi.class).add(tagDto);
        onAddSuccess(baseVo);
    }

    @UiThread
    void onAddSuccess(BaseVo vo) {
        if (vo != null && vo.getErrorCode() == 0) {
            tagEdit.setText("");
            // Reloads by the user id, which WorkApi.findById takes as the record id.
            loadWork(userId);
        }
    }
}
