/*
 * Lets the user build sub-tasks inside a start/end window given by the caller, with one pager page
 * and one tab per task. initView parses the window, seeds one task when none was passed, and wires
 * the pager, its adapter and the tab strip to the shared taskItems list. Adding, deleting and
 * picking a worker change taskItems and then refresh the tabs and pages. saveTasks checks the
 * tasks in order and returns the list only when all pass.
 */
package com.cytedex.workit.activity.project;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.cytedex.rest.domain.enums.ProjectType;
import com.cytedex.rest.domain.vo.ProjectItemVo;
import com.cytedex.rest.domain.vo.WorkerVo;
import com.cytedex.workit.R;
import com.cytedex.workit.activity.baseactivity.BaseFragmentActivity;
import com.cytedex.workit.fragment.TaskItemFragment;
import com.cytedex.workit.rcprequest.domain.vo.WorkersBean;
import com.cytedex.workit.utils.SelectedWorkersHolder;
import com.cytedex.workit.utils.TimeUtil;
import com.cytedex.workit.utils.UiHelper;
import com.cytedex.workit.view.SyncHorizontalScrollView;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.OnActivityResult;
import org.androidannotations.annotations.ViewById;
import org.apache.commons.lang3.StringUtils;

import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.util.ArrayList;

/**
 * 新建任务
 */
@EActivity(R.layout.addtask)
public class AddTaskActivity extends BaseFragmentActivity implements ViewPager.OnPageChangeListener {

	@ViewById(R.id.addtask_viewPager)
    ViewPager viewPager;

	@ViewById(R.id.addtask_sc)
    SyncHorizontalScrollView syncScrollView;

    private FragmentManager fragmentManager;

    @Override
    public void onPageSelected(int position) {
        // Keeps the tab strip in step when the user swipes between pages.
        syncScrollView.selectTab(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * Text bounds of the allowed window; they are parsed into startTime and endTime and reused as
     * they stand in the out-of-range message.
     */
    @Extra
    String startDateText;
    @Extra
    String endDateText;
    /**
     * Parsed window bounds: new tasks take them as their dates, and saveTasks rejects any task
     * starting before startTime or ending after endTime.
     */
    long startTime;
    long endTime;
    TaskPagerAdapter pagerAdapter;
    @Extra
    ProjectType projectType;

    /**
     * The tasks being edited, read by the adapter, the tab strip and the listeners; either passed
     * in or created in initView, and returned on save.
     */
    @Extra
    ArrayList<ProjectItemVo> taskItems;

    /**
     * Handles results for request 1; AndroidAnnotations passes the result code in the int
     * parameter.
     */
    @OnActivityResult(1)
    void onWorkerSelected(int requestCode, Intent data) {
        // Only result code 5 with select=true assigns a worker; any other result leaves the tasks
        // unchanged.
        if (5 == requestCode && data.getBooleanExtra("select", false)) {
            // 获取数据中的第一个去使用
            WorkersBean workersBean = SelectedWorkersHolder.getInstance().getSelectedWorkers().get(0);
            WorkerVo workerVo = new WorkerVo();
            workerVo.setName(workersBean.getName());
            workerVo.setJob(workersBean.getTag());
            workerVo.setPhone(workersBean.getPhone());
            workerVo.setId(workersBean.getId());
            workerVo.setAvatar(workersBean.getAvatar());
            // The current page is remembered because setting the adapter again sends the pager
            // back to page 0.
            int index = viewPager.getCurrentItem();
            taskItems.get(viewPager.getCurrentItem()).setWorker(workerVo);

            // Setting the adapter again rebuilds every page, and instantiateItem drops the old
            // fragment, so the current page shows the new worker.
            viewPager.removeAllViews();
            viewPager.setAdapter(pagerAdapter);
            viewPager.setCurrentItem(index);
        }
    }

    /**
     * The task is added first so the rebuilt tabs and the adapter include it, and its index is
     * size - 1 when its tab is selected; with 2 tasks the new one is 任务3 at index 2.
     */
    @Click(R.id.addtask_btn_add_subtask)
    void addSubTask() {
        addNewTask();
        syncScrollView.buildTabs(taskItems);
        pagerAdapter.notifyDataSetChanged();
        syncScrollView.selectTab(taskItems.size() - 1);
        showNameDialog();
    }

    public void showNameDialog() {
        // Called right after addNewTask, so size equals the new task's number and the default text
        // matches its name.
        final String defaultName = "任务" + taskItems.size();
        final EditText editText = new EditText(this);
        editText.setBackgroundColor(getResources().getColor(R.color.arg_FFFFFF));
        editText.setText(defaultName);
        editText.setSelection(defaultName.length());
        AlertDialog.Builder builder = new AlertDialog.Builder(this, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);
        builder.setTitle("请输入任务名称");
        builder.setView(editText);
        builder.setPositiveButton("确认", new RenameItemClickListener(this, editText));
        builder.setNegativeButton("取消", new CancelClickListener2(this));
        builder.create().show();
    }

    /**
     * Appends a task with the window bounds as dates, zero progress, state and weight, an empty
     * note and the n-th task named 任务n. saveTasks rejects it until a note, a worker and a weight
     * are set. Needs startTime, endTime and taskItems to be set first.
     */
    public void addNewTask() {
        ProjectItemVo newTask = new ProjectItemVo();
        newTask.setEndDate(endTime);
        newTask.setStartDate(startTime);
        newTask.setPercentage(0);
        newTask.setState(0);
        newTask.setNote("");
        newTask.setName("任务" + (taskItems.size() + 1));
        newTask.setType(projectType);
        newTask.setWeight(new BigDecimal("0"));
        taskItems.add(newTask);
    }

    @Click(R.id.addtask_btn_delete_cur)
    void deleteCurrentTask() {
        // At least one task must remain, so deleting the only task just shows a toast.
        if (taskItems.size() == 1) {
            UiHelper.getInstance().showToast((Context) this, "必须选择一个任务", false);
            return;
        }
        int currentItem = viewPager.getCurrentItem();
        taskItems.remove(currentItem);
        syncScrollView.buildTabs(taskItems);
        pagerAdapter.notifyDataSetChanged();
        // The same index now holds the next task; if the last page was deleted, ViewPager clamps
        // the index, so deleting page 2 of 3 leaves page 1 of 2.
        viewPager.setCurrentItem(currentItem);
    }

    @Click(R.id.addtask_btn_done)
    void saveTasks() {
        boolean isEmpty = false;
        // 检测任务的有效性
        for (int i = 0; i < taskItems.size(); i++) {
            ProjectItemVo task = taskItems.get(i);
            WorkerVo worker = task.getWorker();
            // Label for messages: the task's name, or 任务 plus its 1-based position when the name
            // is empty.
            String name = "任务" + (i + 1);
            if (!"".equals(task.getName())) {
                name = task.getName();
            }
            String note = task.getNote();
            long startDate = task.getStartDate();
            long endDate = task.getEndDate();
            String date1 = TimeUtil.formatDateTimeCnMinute(startDate);
            String date2 = TimeUtil.formatDateTimeCnMinute(endDate);
            float weight = task.getWeight().floatValue();
            System.out.println("===AddTaskActivity  任务的开始时间为" + date1 + "  时间戳为=" + startDate);
            System.out.println("===AddTaskActivity  任务的结束时间为" + date2 + "  时间戳为=" + endDate);
            // Checks run as note, worker, start, end, weight; the first failure shows one toast
            // naming the task and stops the loop.
            if (StringUtils.isBlank(note)) {
                UiHelper.getInstance().showToast((Context) this, "[" + name + "]的内容不能为空", false);
                isEmpty = true;
                break;
            }
            if (worker == null) {
                UiHelper.getInstance().showToast((Context) this, "请选择[" + name + "]的指派人", false);
                isEmpty = true;
                break;
            }
            // 检测开始任务时间
            if (startDate < startTime) {
                UiHelper.getInstance().showToast((Context) this, "[" + name + "]周期必须在" + startDateText + "-" + endDateText, false);
                isEmpty = true;
                break;
            }
            // 检测结束时间
            if (endDate > endTime) {
                UiHelper.getInstance().showToast((Context) this, "[" + name + "]周期必须在" + startDateText + "-" + endDateText, false);
                isEmpty = true;
                break;
            }
            // A zero weight, the default from addNewTask, counts as not filled in.
            if (weight == 0) {
                UiHelper.getInstance().showToast((Context) this, "[" + name + "]比重不能为空！", false);
                isEmpty = true;
                break;
            }
        }
        if (isEmpty) {
            return;
        }
        // Reached only when every task passed; the whole list goes back under "itemVos" with
        // result code 2.
        Intent resultData = new Intent();
        resultData.putExtra("itemVos", taskItems);
        setResult(2, resultData);
        finish();
    }

    @AfterViews
    void initView() {
        fragmentManager = getSupportFragmentManager();
        UiHelper.getInstance().setTitle(this, "新增子任务", false);

        // Must run before the addNewTask call below, which copies these bounds into the seeded
        // task.
        startTime = TimeUtil.parseDateTimeCn(startDateText);
        endTime = TimeUtil.parseDateTimeCn(endDateText);

        if (taskItems == null) {
            taskItems = new ArrayList<>();
            addNewTask();
            showNameDialog();
        }
        // The adapter reads taskItems live through getCount and getItem, so it needs taskItems to
        // exist.
        pagerAdapter = new TaskPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        syncScrollView.init(viewPager, taskItems,this);
        viewPager.setOnPageChangeListener(this);
    }

    /**
     * 适配器
     */
    class TaskPagerAdapter extends FragmentPagerAdapter {
        private FragmentManager fragmentManager;

        public TaskPagerAdapter(FragmentManager fm) {
            super(fm);
            this.fragmentManager = fm;
        }

        /**
         * Removes the fragment the base class cached under this page's tag and runs the commit at
         * once, so the base class no longer finds it when it looks the tag up.
         */
        private void removeFragment(ViewGroup container, int index){
            String tag = makeFragmentName(container.getId(), index);
            Fragment fragment = fragmentManager.findFragmentByTag(tag);
            if (fragment == null)
                return;
            FragmentTransaction ft = fragmentManager.beginTransaction();
            ft.remove(fragment);
            ft.commit();
            fragmentManager.executePendingTransactions();
        }

        @Override
        public int getCount() {
            return taskItems.size();
        }

        @Override
        public Fragment getItem(int position) {
            return TaskItemFragment.newInstance(taskItems.get(position),"AddTaskActivity");
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Cached fragments are keyed by position, so after a delete or edit the old fragment
            // would be reused with stale data; removing it makes the base class call getItem for
            // the current task.
            removeFragment(container, position);
            return super.instantiateItem(container, position);
        }

        // 反射 获取tag
        private String makeFragmentName(int viewId, int index) {
            // Reads the tag through the base class's private method makeFragmentName by reflection. On any
            // exception it returns an empty string.
            try {
                Class<?>[] value = {int.class, long.class};
                Method method = FragmentPagerAdapter.class.getDeclaredMethod("makeFragmentName", value);
                method.setAccessible(true);
                return (String) method.invoke(this, viewId, index);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return "";
        }

        @Override
        public int getItemPosition(Object object) {
            // Marks every page as gone, so notifyDataSetChanged recreates all pages.
            return POSITION_NONE;
        }
    }
}
