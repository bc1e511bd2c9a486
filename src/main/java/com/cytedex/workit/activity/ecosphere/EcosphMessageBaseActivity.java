package com.cytedex.workit.activity.ecosphere;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.cytedex.workit.R;
import com.cytedex.workit.activity.baseactivity.BaseActivity;
import com.cytedex.workit.adapter.EcosAdapter;
import com.cytedex.workit.model.ecosph.MessageListBean;
import com.cytedex.workit.network.HttpUtils;
import com.cytedex.workit.network.RequestParams;
import com.cytedex.workit.utils.UiHelper;

import com.lzy.okgo.OkGo;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.ViewById;

import java.util.ArrayList;
import java.util.List;

@org.androidannotations.annotations.EActivity(R.layout.activity_ecosph_message)
public class EcosphMessageBaseActivity extends BaseActivity {
    List<MessageListBean.MegBean> messages = new ArrayList<>();
    @ViewById(R.id.msg_recyclerView)
    public RecyclerView msgRecyclerView;
    private EcosAdapter adapter;

    void showMessages(MessageListBean bean) {
        if (bean != null && bean.list != null && bean.list.size() > 0) {
            adapter.setList(bean.list);
        } else {
            adapter.getData().clear();
            adapter.setEmptyView(getLayoutInflater().inflate(R.layout.layout_empt, null));
            adapter.notifyDataSetChanged();
        }
    }

    private void loadMessages() {
        showLoading();
        RequestParams params = new RequestParams();
        params.putString("wid", SPUtils.getInstance().getInt("USER_ID"));
        HttpUtils.getInstance().getWithParams(this, "rest/moments/messagelist.htm",
                params, new MessageListCallback(this));
    }

    private void setupRecycler() {
        adapter = new EcosAdapter(R.layout.msg_item, messages);
        msgRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        msgRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new MessageItemClickListener(this));
    }

    @AfterViews
    public void hasPermissions() {
        UiHelper.getInstance().setTitle(this, "消息", false);
        setupRecycler();
        loadMessages();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        OkGo.getInstance().cancelTag(this);
    }
}
