/*
 * Pages through worker contact cards shown in a popup. instantiateItem builds each card through
 * createPageView, filling avatar, company, department, name, email, phones and tags, and labels
 * the previous and next buttons with the neighbours' names. The constructor registers the adapter
 * as the pager's page listener, so onPageSelected keeps currentPosition current. onClick then acts
 * on the worker on screen: calling, mailing, sending a friend request, chatting or paging. Tapping
 * the card background dismisses the shared popup.
 */
package com.cytedex.workit.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.cytedex.rest.domain.vo.WorkerTagVo;
import com.cytedex.rest.domain.vo.WorkerVo;
import com.cytedex.workit.R;
import com.cytedex.workit.activity.discussion.VerificationFriendActivity_;
import com.cytedex.workit.activity.other.ConversationActivity_;
import com.cytedex.workit.utils.AppConfig;
import com.cytedex.workit.utils.UiHelper;
import com.cytedex.workit.view.HuaWenZhongSongTextView;
import com.cytedex.workit.view.LthjTextView;
import com.cytedex.workit.view.library.TagCloudAdapter;
import com.cytedex.workit.view.library.TagCloudLayout;

import java.util.ArrayList;

public class WorkerCardPagerAdapter extends PagerAdapter implements
		ViewPager.OnPageChangeListener, View.OnClickListener {

	private ArrayList<WorkerVo> workers;
	private ViewPager pager;
	private Context context;
	/**
	 * onClick reads this before any page change, so the constructor value must be the index the
	 * pager shows first; it changes only in onPageSelected.
	 */
	private Integer currentPosition = 0;
	private DisplayImageOptions options;
	/**
	 * Package-private so DismissClickListener2 can dismiss it.
	 */
	PopupWindow popup;
	private LayoutInflater inflater;

	public WorkerCardPagerAdapter(Context context,ArrayList<WorkerVo> workers, ViewPager pager, Integer curPosition, PopupWindow popup) {
		super();
		this.pager = pager;
		this.currentPosition = curPosition;
		this.context = context;
		this.workers = workers;
		this.popup = popup;
		// setOnPageChangeListener replaces any listener already set on this pager.
		pager.setOnPageChangeListener(this);
		options = AppConfig.roundedOptions;
		this.inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return workers.size();
	}


	@Override
	public void onPageSelected(int position) {
		this.currentPosition = position;
	}

	/**
	 * 初始化相应页卡视图
	 * @param position 当前页卡下标
	 */
	public View createPageView(Integer position) {

		View procardLayout = inflater.inflate(R.layout.transparntf, null);
		procardLayout.setOnClickListener(new DismissClickListener2(this));
		// Every button shares this adapter as its listener, and onClick routes by view id.
		TextView lastButton = (LthjTextView)procardLayout.findViewById(R.id.pop_last);
		lastButton.setOnClickListener(this);
		TextView nextButton = (LthjTextView)procardLayout.findViewById(R.id.pop_next);
		nextButton.setOnClickListener(this);
		procardLayout.findViewById(R.id.pop_calling).setOnClickListener(this);
		procardLayout.findViewById(R.id.pop_chat).setOnClickListener(this);
		procardLayout.findViewById(R.id.pop_emailing).setOnClickListener(this);
		procardLayout.findViewById(R.id.pop_email).setOnClickListener(this);
		procardLayout.findViewById(R.id.pop_phone).setOnClickListener(this);
		procardLayout.findViewById(R.id.pop_fixedPhone).setOnClickListener(this);
		ImageView avatar = (ImageView)procardLayout.findViewById(R.id.pop_imageview);
		TextView company = (HuaWenZhongSongTextView)procardLayout.findViewById(R.id.pop_companyName);
		TextView department = (HuaWenZhongSongTextView)procardLayout.findViewById(R.id.pop_department);
		TextView name = (HuaWenZhongSongTextView)procardLayout.findViewById(R.id.pop_name);
		TextView email = (LthjTextView)procardLayout.findViewById(R.id.pop_email);
		TextView phone = (LthjTextView)procardLayout.findViewById(R.id.pop_phone);
		TextView fixedPhone = (LthjTextView)procardLayout.findViewById(R.id.pop_fixedPhone);

		WorkerVo worker = workers.get(position);
		String url = UiHelper.getInstance().toFullUrl(worker.getAvatar());
		ImageLoader.getInstance().displayImage(url, avatar, options);
		company.setText(worker.getCompany());
		department.setText(worker.getDepartment());
		name.setText(worker.getName());
		email.setText(worker.getEmail());
		// A showPhone of 0 masks the number; null or any other value shows it in full.
		Integer isShow = worker.getShowPhone();
		if(isShow!=null) {
			if(isShow==0){

				phone.setText("***********");
			}else{
				phone.setText(worker.getPhone());
			}
		}else{
			phone.setText(worker.getPhone());
		}

		// The fixed-phone field shows getMobile, which is also the number pop_fixedPhone dials.
		fixedPhone.setText(worker.getMobile());

		// INVISIBLE keeps the button's space in the layout; with a single worker, both the
		// previous and next buttons are hidden.
		if(position==0){
			lastButton.setVisibility(View.INVISIBLE);
		}else{
			lastButton.setText(workers.get(position -1).getName());
			lastButton.setVisibility(View.VISIBLE);
		}

		if(position==workers.size()-1){
			nextButton.setVisibility(View.INVISIBLE);
		}else{
			nextButton.setText(workers.get(position + 1).getName());
			nextButton.setVisibility(View.VISIBLE);
		}

		TagCloudLayout tagLayout = procardLayout.findViewById(R.id.container);
		// getTags must return an ArrayList for this cast to succeed.
		ArrayList<WorkerTagVo> tags = (ArrayList<WorkerTagVo>) worker.getTags();
		TagCloudAdapter tagCloudAdapter = new TagCloudAdapter(context,tags);
		tagLayout.setAdapter(tagCloudAdapter);
		return procardLayout;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// Removes the view that instantiateItem added; the view itself is the page key checked in
		// isViewFromObject.
		container.removeView((View) object);
	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {

		View view = createPageView(position);

		container.addView(view);

		return view;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view==object;
	}

	/** ACTION_CALL needs the CALL_PHONE permission; without it the dialer is opened instead. */
	private void startCall(Intent call) {
		try {
			context.startActivity(call);
		} catch (SecurityException e) {
			context.startActivity(new Intent(Intent.ACTION_DIAL, call.getData()));
		}
	}

	@Override
	public void onClick(View v) {
		String phone = workers.get(currentPosition).getPhone();
		String email = workers.get(currentPosition).getEmail();
		String name = workers.get(currentPosition).getName();
		Long workerId = workers.get(currentPosition).getId();
		Intent intent = new Intent();
		switch (v.getId()){
			case R.id.pop_phone:
				// The call is started only when StringUtils.isNotBlank(phone) returns true.
				if(org.apache.commons.lang3.StringUtils.isNotBlank(phone)){
					startCall(new Intent(Intent.ACTION_CALL, Uri.parse("tel:"+phone)));
				}
				break;
			case R.id.pop_fixedPhone:
				// A blank or null mobile number does nothing; otherwise startCall falls back to
				// the dialer if the permission is missing.
				if(org.apache.commons.lang3.StringUtils.isNotBlank(workers.get(currentPosition).getMobile())){
					startCall(new Intent(Intent.ACTION_CALL, Uri.parse("tel:"+workers.get(currentPosition).getMobile())));
				}
				break;
			case R.id.pop_email:
				intent.setData(Uri.parse("mailto:" + email));    //新建电邮意图
				intent.putExtra(Intent.EXTRA_SUBJECT, "别紧张，这仅仅是一个测试！");
				intent.putExtra(Intent.EXTRA_TEXT,"测试打开系统邮箱并将发送的标题和内容自动填充到邮箱，并发送邮件，");
				context.startActivity(intent);
				break;
			case R.id.pop_next:
				if(currentPosition==workers.size()){
					return;
				}else {
					// The page change fires onPageSelected, which moves currentPosition to the new
					// card.
					pager.setCurrentItem(currentPosition + 1);
				}
				break;
			case R.id.pop_last:
				// On the first card the click returns without paging.
				if(currentPosition==0){
					return;
				}else {
					pager.setCurrentItem(currentPosition - 1);
				}
				break;
			case R.id.pop_calling:
				// Opens the friend verification screen with this worker's id.
				VerificationFriendActivity_.createBuilder(context).withSendId(workerId).start();
				break;
			// Builds the same mail intent as pop_email.
			case R.id.pop_emailing:
				intent.setData(Uri.parse("mailto:" + email));    //新建电邮意图
				intent.putExtra(Intent.EXTRA_SUBJECT, "别紧张，这仅仅是一个测试！");
				intent.putExtra(Intent.EXTRA_TEXT,"测试打开系统邮箱并将发送的标题和内容自动填充到邮箱，并发送邮件，");
				context.startActivity(intent);
				break;
			case R.id.pop_chat:
				// Opens a private conversation, passing the worker's id as a string target.
				ConversationActivity_.builder(context).name(name).targetId(workerId+"").type("private").start();
				break;
			default:
				break;
		}
	}
}
