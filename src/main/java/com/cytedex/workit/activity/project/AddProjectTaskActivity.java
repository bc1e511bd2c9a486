/*
 * Screen for adding one sub-task to a project: it reuses or builds a ProjectItemVo, shows it in a
 * TaskItemFragment, validates it on submit and sends it to ProjectApi.addItem. Submission runs off
 * the UI thread in addItem2, and its result goes to onAddItemResult on the UI thread, which
 * re-enables the submit button and, on success, finishes with an update flag. The same item object
 * is handed to the fragment, filled with a worker by onWorkerSelected and read back by
 * hasPermissions. projectStartDate and projectEndDate are set once in initView and bound the
 * item's dates.
 */
package com.cytedex.workit.activity.project;

import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cytedex.rest.api.ProjectApi;
import com.cytedex.rest.domain.core.BaseVo;
import com.cytedex.rest.domain.vo.ProjectItemVo;
import com.cytedex.rest.domain.vo.ProjectVo;
import com.cytedex.rest.domain.vo.WorkerVo;
import com.cytedex.workit.R;
import com.cytedex.workit.activity.baseactivity.BaseActivity;
import com.cytedex.workit.fragment.TaskItemFragment;
import com.cytedex.workit.network.HttpUtils;
import com.cytedex.workit.network.RequestParams;
import com.cytedex.workit.rcprequest.domain.vo.WorkersBean;
import com.cytedex.workit.utils.AppConfig;
import com.cytedex.workit.utils.RpcServiceFactory;
import com.cytedex.workit.utils.SelectedWorkersHolder;
import com.cytedex.workit.utils.UiHelper;

import java.util.List;

import org.androidannotations.annotations.OnActivityResult;
import org.androidannotations.annotations.ViewById;

@org.androidannotations.annotations.EActivity(R.layout.addprojecttask)
public class AddProjectTaskActivity extends BaseActivity {

    @org.androidannotations.annotations.Extra
    ProjectVo projectVo;
    @org.androidannotations.annotations.Extra
    ProjectItemVo item;

    /**
     * Bounds used by hasPermissions. They come from projectVo when it is present, otherwise from
     * the item's own dates, so a task passed in without a project can't move outside its starting
     * range.
     */
    Long projectStartDate;
    Long projectEndDate;

    Long userId;

    @ViewById(R.id.addprojecttask_task)
    LinearLayout taskContainer;

    @ViewById(R.id.addprojecttask_submit)
    TextView submitButton;

    @org.androidannotations.annotations.AfterViews
    void initView() {
        UiHelper.getInstance().setTitle(this, "添加子任务", false);
        // userId must be read before buildItem runs, because buildItem stores it as the creator;
        // in the other order the creator would be null on first launch.
        userId = AppConfig.getUserId();
        // A passed-in item is kept as it is; only when none was supplied is a blank one built from
        // projectVo.
        if (item == null) {
            item = buildItem(projectVo);
        }
        if (projectVo != null) {
            projectStartDate = projectVo.getStartDate();
            projectEndDate = projectVo.getEndDate();
        } else {
            projectStartDate = item.getStartDate();
            projectEndDate = item.getEndDate();
        }

        // The fragment gets the same item object, so hasPermissions later reads whatever has been
        // put into it.
        getSupportFragmentManager().beginTransaction().add(R.id.addprojecttask_task, TaskItemFragment.newInstance(item, "AddProjectTaskActivity")).commit();
    }

    /**
     * Fills item with projectVo's type, dates and id, an empty name and note, the current userId
     * as creator, state 0 and catalog -1. It reuses the existing item if there is one, stores it
     * in the field and also returns it. projectVo must be non-null.
     */
    public ProjectItemVo buildItem(ProjectVo projectVo) {
        if (item == null) {
            item = new ProjectItemVo();
        }
        item.setWeight(item.getWeight());
        item.setType(projectVo.getType());
        item.setStartDate(projectVo.getStartDate());
        item.setEndDate(projectVo.getEndDate());
        item.setName("");
        item.setNote("");
        item.setCreater(userId);
        item.setState(0);
        item.setProjectid(projectVo.getId());
        item.setCatalog(-1);

        return item;
    }

    /**
     * Checks run in a fixed order and stop at the first failure with a single toast: blank name,
     * blank note, start before project start, end after project end, no worker. Example: with name
     * and note set, item dates 900..4000 in a project spanning 1000..5000 stop at the start check.
     */
    @org.androidannotations.annotations.Click(R.id.addprojecttask_submit)
    void hasPermissions() {
        String name = item.getName();
        String desc = item.getNote();
        if (org.apache.commons.lang3.StringUtils.isBlank(name)) {
            UiHelper.getInstance().showToast(this, "请输入任务的名称", false);
            return;
        }
        if (org.apache.commons.lang3.StringUtils.isBlank(desc)) {
            UiHelper.getInstance().showToast(this, "请输入任务的内容", false);
            return;
        }
        if (item.getStartDate() < projectStartDate) {
            UiHelper.getInstance().showToast(this, "任务开始时间不能在项目的开始时间之前", false);
            return;
        }
        if (item.getEndDate() > projectEndDate) {
            UiHelper.getInstance().showToast(this, "任务结束时间不能在项目的结束时间之后", false);
            return;
        }
        if (item.getWorker() == null) {
            UiHelper.getInstance().showToast(this, "请选择任务的执行人", false);
            return;
        }
        // The button is disabled before the request so a second tap can't submit twice;
        // onAddItemResult turns it back on for every outcome.
        submitButton.setFocusable(false);
        submitButton.setClickable(false);
        addItem2(item);
    }

    /**
     * Runs on a background thread so the blocking ProjectApi call stays off the UI thread. The
     * result, possibly null, then goes to onAddItemResult, which is marked to run on the UI
     * thread.
     */
    @org.androidannotations.annotations.Background
    public void addItem2(ProjectItemVo item) {
        BaseVo result = RpcServiceFactory.createService(ProjectApi.class).addItem(item);
        onAddItemResult(result);
    }

    private void addItem(ProjectItemVo item) {
        showLoading();
        RequestParams params = new RequestParams();
        params.putString("data", new com.google.gson.Gson().toJson(item));
        HttpUtils.getInstance().postWithParams(this, "rest/project/additemjson.htm", params, new AddItemCallback(this));
    }

    /**
     * Success means a non-null result with error code 0: the caller gets result code
     * AppConfig.MAX_LEVEL with UPDATE_KEY set to true, and the screen closes. A null result or any
     * other code shows the failure toast and leaves the screen open for another try.
     */
    @org.androidannotations.annotations.UiThread
    public void onAddItemResult(BaseVo result) {
        submitButton.setFocusable(true);
        submitButton.setClickable(true);
        if (result != null) {
            if (result.getErrorCode() == 0) {
                UiHelper.getInstance().showToast(this, "添加成功", false);
                Intent intent = new Intent();
                intent.putExtra(AppConfig.UPDATE_KEY, true);
                setResult(AppConfig.MAX_LEVEL, intent);
                finish();
            } else {
                UiHelper.getInstance().showToast(this, "添加失败", false);
            }
        } else {
            UiHelper.getInstance().showToast(this, "添加失败", false);
        }
    }

    /**
     * Runs for request code 1 and continues only when its int argument is 5 and the returned
     * intent has select true. Only the first worker from SelectedWorkersHolder is used, so the
     * list must be non-empty and hold WorkersBean objects. The worker's tag becomes its job.
     */
    @OnActivityResult(1)
    void onWorkerSelected(int requestCode, Intent intent) {
        if (5 == requestCode) {
            boolean isSelected = intent.getBooleanExtra("select", false);
            if (isSelected) {
                List<?> workers = SelectedWorkersHolder.getInstance().getSelectedWorkers();
                WorkersBean workerVo = (WorkersBean) workers.get(0);
                WorkerVo worker = new WorkerVo();
                worker.setName(workerVo.getName());
                worker.setJob(workerVo.getTag());
                worker.setPhone(workerVo.getPhone());
                worker.setId(workerVo.getId());
                worker.setAvatar(workerVo.getAvatar());

                // The container is cleared and a new TaskItemFragment is added with the updated
                // item, so the display shows the chosen worker.
                taskContainer.removeAllViews();
                item.setWorker(worker);
                getSupportFragmentManager().beginTransaction().add(R.id.addprojecttask_task, TaskItemFragment.newInstance(item, "AddProjectTaskActivity")).commit();
            }
        }
    }

}
