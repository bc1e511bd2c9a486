/*
 * Add-friend screen. The user opens a search card and enters a phone number. searchFriend then
 * calls WorkerFriendRequestApi.search off the UI thread and passes the page to onSearchResult on
 * the UI thread, which fills the result list. Tapping a result opens the verification screen when
 * its state is 0, and otherwise reports that the person is already a friend. showSearchCard and
 * hideSearchCard call the same RevealAnimUtil toggle, so the card's state depends on the two calls
 * alternating.
 */
package com.cytedex.workit.activity.discussion;

import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.cytedex.rest.api.WorkerFriendRequestApi;
import com.cytedex.rest.domain.page.WorkerFriendSearchPageVo;
import com.cytedex.rest.domain.vo.WorkerFriendSearchVo;
import com.cytedex.workit.R;
import com.cytedex.workit.activity.baseactivity.BaseActivity;
import com.cytedex.workit.adapter.SearchFriendAdapter;
import com.cytedex.workit.utils.AppConfig;
import com.cytedex.workit.utils.RevealAnimUtil;
import com.cytedex.workit.utils.RpcServiceFactory;
import com.cytedex.workit.utils.UiHelper;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ItemClick;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

import java.util.ArrayList;

@EActivity(R.layout.searchfriend)
public class SearchFriendActivity extends BaseActivity {

    @ViewById(R.id.card_search)
    RelativeLayout searchCard;
    @ViewById(R.id.edit_text_search)
    EditText searchEditText;
    /**
     * Created in initView; both card handlers need it to be set first.
     */
    private RevealAnimUtil searchHelper;
    @ViewById(R.id.searchfriend_lv)
    ListView resultListView;
    SearchFriendAdapter resultAdapter;

    /**
     * Sends the phone number with the current user's id. A null result is still passed on, and
     * onSearchResult ignores it.
     */
    @Background
    void searchFriend(String phone) {
        WorkerFriendRequestApi workerFriendRequestApi = RpcServiceFactory.createService(WorkerFriendRequestApi.class);
        WorkerFriendSearchPageVo vo = workerFriendRequestApi.search(phone, AppConfig.getUserId());
        onSearchResult(vo);
    }

    @Click(R.id.searchfriend_cancel)
    void hideSearchCard() {
        searchHelper.toggleReveal(SearchFriendActivity.this, searchCard, searchEditText);
    }

    /**
     * The focus flags are set before requestFocus, because a view that isn't focusable can't take
     * focus.
     */
    @Click(R.id.edittext_search)
    void showSearchCard() {
        searchHelper.toggleReveal(SearchFriendActivity.this, searchCard, searchEditText);
        searchEditText.setFocusable(true);
        searchEditText.setFocusableInTouchMode(true);
        searchEditText.requestFocus();
    }

    /**
     * UiHelper.isValidPhone gates the request; an invalid number only shows a toast.
     */
    @Click(R.id.btn_search)
    void onSearchClick() {
        String phone = searchEditText.getText().toString();
        if (UiHelper.isValidPhone(phone)) {
            searchFriend(phone);
        } else {
            UiHelper.getInstance().showToast(SearchFriendActivity.this, "请输入正确的手机号码！", false);
        }
    }

    @AfterViews
    void initView() {
        UiHelper.getInstance().setTitle(SearchFriendActivity.this, "添加好友", false);
        searchHelper = new RevealAnimUtil();
        resultAdapter = new SearchFriendAdapter(SearchFriendActivity.this);
        resultListView.setAdapter(resultAdapter);
    }

    /**
     * A null page leaves the previous results in place.
     */
    @UiThread
    void onSearchResult(WorkerFriendSearchPageVo page) {
        if (null != page) {
            ArrayList<WorkerFriendSearchVo> list = (ArrayList<WorkerFriendSearchVo>) page.getList();
            resultAdapter.setFriends(list);
        }
    }

    /**
     * State 0 opens VerificationFriendActivity_ with the friend's id as sendId. Any other value
     * shows the already-a-friend toast.
     */
    @ItemClick(R.id.searchfriend_lv)
    void onFriendSelected(WorkerFriendSearchVo friend) {
        Integer state = friend.getState();
        if (0 == state) {
            VerificationFriendActivity_.createBuilder(SearchFriendActivity.this).withSendId(friend.getId()).start();
        } else {
            UiHelper.getInstance().showToast(SearchFriendActivity.this, "已经是您的好友了！", false);
        }
    }
}
