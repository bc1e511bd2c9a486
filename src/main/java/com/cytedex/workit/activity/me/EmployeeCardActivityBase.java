/*
 * Screen that lists the signed-in worker's work cards in a Gallery. initView sets the title,
 * attaches an EmployeeCardAdapter, then posts a paged request. Its WorkCardCallback hands the
 * result to onCardsLoaded, which fills the adapter or shows addLayout when the list is empty. Both
 * click handlers open the add-card screen without a card.
 */
package com.cytedex.workit.activity.me;

import android.view.View;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.SPUtils;
import com.cytedex.rest.domain.page.WorkCardPageVo;
import com.cytedex.rest.domain.vo.WorkCardSimple;
import com.cytedex.workit.R;
import com.cytedex.workit.activity.baseactivity.BaseActivity;
import com.cytedex.workit.network.HttpUtils;
import com.cytedex.workit.network.RequestParams;
import com.cytedex.workit.utils.UiHelper;
import com.cytedex.workit.view.gallerylibrary.Gallery;
import com.cytedex.workit.view.gallerylibrary.GalleryAdapter;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

import java.util.ArrayList;

@EActivity(R.layout.employeecard)
public class EmployeeCardActivityBase extends BaseActivity
{

    @ViewById(R.id.employeecard_gallery)
    Gallery gallery;

    @ViewById(R.id.employeecard_add_layout)
    LinearLayout addLayout;

    GalleryAdapter<WorkCardSimple> adapter;

    ArrayList<WorkCardSimple> cards;

    /**
     * Asks for page 1 with a page size of 100 for the id stored under USER_ID. A worker with 120
     * cards therefore gets only the first page from this request.
     */
    private void loadCards() {
        showLoading();
        RequestParams requestParams = new RequestParams();
        requestParams.putInt("wid", SPUtils.getInstance().getInt("USER_ID"));
        requestParams.putInt("pageno", 1);
        requestParams.putInt("pagesize", 100);
        HttpUtils.getInstance().postWithParams(this, "rest/workcard/pagebyworker.htm", requestParams, new WorkCardCallback(this));
    }

    /**
     * A null vo leaves the screen as it is. The list is cast to ArrayList, so getList must return
     * one. An empty list makes addLayout visible and leaves the adapter alone; any other list
     * replaces the adapter's data.
     */
    void onCardsLoaded(WorkCardPageVo vo) {
        if (vo != null) {
            cards = (ArrayList) vo.getList();
            if (cards.size() == 0) {
                addLayout.setVisibility(View.VISIBLE);
            } else {
                adapter.setData(cards);
            }
        }

    }

    @Click(2131296733)
    void hasPermissions() {
        AddEmployeeCardActivity_.builder(this).start();
    }

    @Click(2131296735)
    void onAddCardsClick() {
        AddEmployeeCardActivity_.builder(this).start();
    }

    public void setupAdapter() {
        adapter = new EmployeeCardAdapter(this, this, R.layout.employeecard_item, cards);
        gallery.setAdapter(adapter);
    }

    /**
     * setupAdapter must run before loadCards because the response path calls adapter.setData. At
     * this point cards has not been loaded yet.
     */
    @AfterViews
    void initView() {
        UiHelper.getInstance().setTitle(this, "工作证", false);
        setupAdapter();
        loadCards();
    }

}
