/*
 * Lists six bundled ringtones, highlights the one saved in the "WORKIT" preferences, and plays and
 * saves a tone when it is tapped. currentPlayer holds the tone now playing. playRing stops and
 * releases the previous player before switching, and onDestroy releases the last one.
 */
package com.cytedex.workit.activity.me;

import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.net.Uri;
import android.widget.ListView;

import com.cytedex.workit.R;
import com.cytedex.workit.activity.baseactivity.BaseActivity;
import com.cytedex.workit.adapter.RingListAdapter;
import com.cytedex.workit.model.RingInfo;
import com.cytedex.workit.utils.UiHelper;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ItemClick;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.setting_ringlist)
public class SelectRingActivity extends BaseActivity {
	@ViewById(R.id.listview)
	public ListView ringList;

	private RingListAdapter ringAdapter;
	private SharedPreferences prefs;
	private MediaPlayer currentPlayer;
	private MediaPlayer player;
	
	/**
	 * Positions in this fixed list are what "ringpos" stores, so reordering it changes which tone
	 * a saved position selects.
	 */
	public List<RingInfo> hasPermissions() {
		List<RingInfo> rings = new ArrayList<RingInfo>();
		RingInfo r1 = new RingInfo("多啦A梦", R.raw.duolaameng);
		RingInfo r2 = new RingInfo("清脆悦耳", R.raw.qingcuiyueer);
		RingInfo r3 = new RingInfo("小清新", R.raw.xiaoqingxin);
		RingInfo r4 = new RingInfo("优美钢琴短信音效", R.raw.youmeigangqin);
		RingInfo r5 = new RingInfo("魔兽争霸传送音效", R.raw.moshouzhengba);
		RingInfo r6 = new RingInfo("alwaysOnline", R.raw.alwaysonline);
		rings.add(r1);
		rings.add(r2);
		rings.add(r3);
		rings.add(r4);
		rings.add(r5);
		rings.add(r6);
		return rings;
	}
	
	@ItemClick(R.id.listview)
	void playRing(int where){
		RingInfo ring = ringAdapter.getItem(where);
		ringAdapter.setSelectedPosition(where);
		
		player = MediaPlayer.create(SelectRingActivity.this, Uri.parse("android.resource://" + getPackageName() + "/" + ring.getUrl()));  
		// Stopping and releasing the old player keeps only one tone playing and frees its media
		// resources.
		if(currentPlayer != null && currentPlayer.isPlaying()){
			currentPlayer.stop();
		}
		if(currentPlayer != null){
			currentPlayer.release();
		}
		currentPlayer = player;
		currentPlayer.start();
		
		// Saves the name, raw resource id and list position under three keys, each with its own
		// synchronous commit.
		prefs.edit().putString("ringname", ring.getName()).commit();
		prefs.edit().putInt("ringurl", ring.getUrl()).commit();
		prefs.edit().putInt("ringpos", where).commit();
	}

	@AfterViews
	public void setupList() {
		UiHelper.getInstance().setTitle(this, "设置提醒铃声", false);
		
		prefs = getSharedPreferences("WORKIT", MODE_PRIVATE);
		// With nothing saved, position 0, the first tone, is highlighted.
		int selectedPosition = prefs.getInt("ringpos", 0);
		
		ringAdapter = new RingListAdapter(this);
		ringAdapter.setRings(hasPermissions());
		ringAdapter.setSelectedPosition(selectedPosition);
 		ringList.setAdapter(ringAdapter);
	}

	@Override
	protected void onDestroy() {
		// Releases the last player so its media resources are freed when the screen is destroyed.
		if(currentPlayer != null){
			if(currentPlayer.isPlaying()){
				currentPlayer.stop();
			}
			currentPlayer.release();
			currentPlayer = null;
			player = null;
		}
		super.onDestroy();
	}
}
