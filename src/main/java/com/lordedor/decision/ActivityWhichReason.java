/*
 * Shows one row per pairwise comparison of reasons held in the GlobalDataModule received as the
 * "globaldata" extra, and lets the user rate each pair on five levels with a slider. Moving a
 * slider recolours that row's five squares and label at once. Releasing it writes the level as a
 * string into the row's "seekbar" map entry and redraws the list. Back and next both store the
 * list, recompute the matrix and result only when a slider moved, and pass the module to
 * ActivityWhat or ActivityResult before finishing.
 */
package com.lordedor.decision;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.analytics.tracking.android.EasyTracker;

import java.util.List;
import java.util.Map;

public class ActivityWhichReason extends Activity {

	private ListView listReasonCompare = null;
	private ReasonAdapter saReasons = null;
	private ImageButton btBottomBack = null;
	private ImageButton btBottomNext = null;
	private GlobalDataModule globalData = null;
	private LayoutInflater dialogInflater;
	private View dialogView = null;
	private AlertDialog newWaitingAlertDialog;
	/**
	 * Set by any slider move; decides whether leaving the screen reruns generateMatrixA and
	 * generateResult, so untouched levels keep the result already computed.
	 */
	private Boolean modified = false;
	
	/**
	 * The same list object as globalData.activityReasonData and the adapter's listItems, so edits
	 * to a row's map are seen through all three.
	 */
	private List<Map<String, Object>> reasons = null;

	private void findViews() {
		listReasonCompare = (ListView) findViewById(R.id.listReasonCompare);
		btBottomBack = (ImageButton) findViewById(R.id.btBottomBack);
		btBottomNext = (ImageButton) findViewById(R.id.btBottomNext);
		dialogInflater = LayoutInflater.from(ActivityWhichReason.this);
		dialogView = dialogInflater.inflate(R.layout.dialog_waiting, null);
	}

	private void setListeners() {
		btBottomBack.setOnClickListener(btBottomBackOnClickListener);
		btBottomNext.setOnClickListener(btBottomNextOnClickListener);
	}

	private void initViews() {
		modified = false;
		// 获取数据空间实例
		globalData = (GlobalDataModule)getIntent().getSerializableExtra("globaldata");
		// Without the data module there is nothing to show, so the screen returns to ActivityWhat
		// and finishes; saReasons and the dialog then stay null, and onCreate still goes on to
		// start tracking.
		if (globalData == null) {
			startActivity(new Intent().setClass(ActivityWhichReason.this,
					ActivityWhat.class));
			overridePendingTransition(R.anim.in_left, R.anim.out_right);
			finish();
			return;
		}
		// 从数据空间获取所有类别组合
		reasons = globalData.activityReasonData;
		
		// 用列表适配器显示所有类别对比
		saReasons = new ReasonAdapter(ActivityWhichReason.this, reasons);
		listReasonCompare.setAdapter(saReasons);
		// 设置 等待对话框
		newWaitingAlertDialog = new AlertDialog.Builder(
				ActivityWhichReason.this)
				.setTitle(getResources().getString(R.string.app_name))
				.setView(dialogView).create();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_which_reason);
		findViews();
		setListeners();
		initViews();
		// Google 跟踪
		EasyTracker.getInstance().activityStart(this);

	}

	@Override
	protected void onDestroy() {
		// The waiting dialog stays up until the screen goes, and must not outlive its window.
		if (newWaitingAlertDialog != null)
			newWaitingAlertDialog.dismiss();
		EasyTracker.getInstance().activityStop(this);
		super.onDestroy();
	}

	// 菜单
	public boolean onCreateOptionsMenu(Menu menu) {
		menu.add(0, 1, 0, R.string.menu_exit);
		return super.onCreateOptionsMenu(menu);
	}

	// 菜单观察者
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		// Item id 1 is the single exit entry added in onCreateOptionsMenu; it only closes this
		// screen.
		case 1:
			finish();
			break;
		}
		return super.onOptionsItemSelected(item);
	}

	// 返回按钮观察者
	private View.OnClickListener btBottomBackOnClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			globalData.activityReasonData = reasons;
			// The matrix is rebuilt before the result, since generateResult uses rateA, which
			// generateMatrixA hands to AHPComputeWeight together with the rebuilt matrix.
			if(modified) {
				globalData.generateMatrixA();
				globalData.generateResult();
			}
			startActivity(new Intent().setClass(ActivityWhichReason.this,
					ActivityWhat.class).putExtra("globaldata", globalData));
			overridePendingTransition(R.anim.in_left, R.anim.out_right);
			finish();
		}
	};

	// 下一步
	private View.OnClickListener btBottomNextOnClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			// 保存调整比较项目
			globalData.activityReasonData = reasons;
			if(modified) {
				globalData.generateMatrixA();
				globalData.generateResult();
			}
			
			
			// Shown before the next screen starts; onDestroy dismisses it once this one finishes.
			newWaitingAlertDialog.show();
			startActivity(new Intent().setClass(ActivityWhichReason.this,
					ActivityResult.class).putExtra("globaldata", globalData));
			overridePendingTransition(R.anim.in_right, R.anim.out_left);
			finish();
		}
	};

	// 用来保存组件
	private class ReasonView {
		public SeekBar seekBarReason;
		public TextView txtImportance;
		public TextView txtReasonCompare;
		public LinearLayout[] layoutSquare = new LinearLayout[5];
	}

	// 列表适配器
	private class ReasonAdapter extends BaseAdapter {
		private Context context;
		private LayoutInflater listContainer;
		private List<Map<String, Object>> listItems;
		/**
		 * One holder shared by every row: each getView call overwrites its fields, which is why
		 * onProgressChanged looks up its own row instead.
		 */
		private ReasonView reasonView = new ReasonView();
		/**
		 * Holds the level of the slider being touched: onStartTrackingTouch takes it from that
		 * slider, since a touch that does not move the thumb reports no onProgressChanged, and
		 * onStopTrackingTouch stores it.
		 */
		private int seekBarValue = 0;

		private ReasonAdapter(Context context, List<Map<String, Object>> listItems) {
			this.context = context;
			this.listContainer = LayoutInflater.from(this.context);
			this.listItems = listItems;
		}

		@Override
		public int getCount() {
			return listItems.size();
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(final int position, View convertView,
				ViewGroup parent) {
			// Each call inflates a fresh row, so every row carries its own listener bound to its
			// position.
			View temp = listContainer.inflate(R.layout.reason_compare_cell,
					null);
			reasonView.txtReasonCompare = (TextView) temp
					.findViewById(R.id.txtReasonCompare);
			reasonView.txtImportance = (TextView) temp
					.findViewById(R.id.txtImportance);
			reasonView.seekBarReason = (SeekBar) temp
					.findViewById(R.id.seekBarChoice);

			reasonView.layoutSquare[0] = (LinearLayout) temp
					.findViewById(R.id.layoutSquare0);
			reasonView.layoutSquare[1] = (LinearLayout) temp
					.findViewById(R.id.layoutSquare1);
			reasonView.layoutSquare[2] = (LinearLayout) temp
					.findViewById(R.id.layoutSquare2);
			reasonView.layoutSquare[3] = (LinearLayout) temp
					.findViewById(R.id.layoutSquare3);
			reasonView.layoutSquare[4] = (LinearLayout) temp
					.findViewById(R.id.layoutSquare4);
			// Stored names have the form “A”相比“B”; the middle marker is swapped for the localised
			// txt_compared_with string.
			reasonView.txtReasonCompare.setText(listItems.get(position)
					.get("name").toString()
					.replace("”相比“", getResources().getString(R.string.txt_compared_with)));
			// 获得重要等级
			int seekBarValueInt = Integer.parseInt(listItems.get(position)
					.get("seekbar").toString());
			if (seekBarValueInt == 500)
				seekBarValueInt = 499;
			// Puts the thumb inside its level's hundred-wide band, offset by 40 plus 5 per level:
			// level 3 gives 40 + 300 + 15 = 355, and 355 / 100 reads back as 3 in the listener.
			switch (seekBarValueInt) {
			// 根据等级生成对应seekBar进度，使进度在居中
			case 0:
				reasonView.seekBarReason.setProgress(40);
				break;
			case 1:
				reasonView.seekBarReason.setProgress(40 + 100 + 5);
				break;
			case 2:
				reasonView.seekBarReason.setProgress(40 + 100 * 2 + 10);
				break;
			case 3:
				reasonView.seekBarReason.setProgress(40 + 100 * 3 + 15);
				break;
			case 4:
				reasonView.seekBarReason.setProgress(40 + 100 * 4 + 20);
				break;
			}
			// 根据等级获取对应文字
			reasonView.txtImportance.setText(getResources().getStringArray(
					R.array.reason_compare_list)[seekBarValueInt]);

			// 根据重要等级填充颜色
			for (int i = 0; i < 5; i++) {
				// Relies on choose_rate_0 to choose_rate_4 and choose_rate_0_0 to choose_rate_0_4
				// having consecutive ids in R: the chosen level's square takes a colour from the
				// first set, the others from the second.
				if (seekBarValueInt == i) {
					reasonView.layoutSquare[i].setBackgroundColor(getResources()
							.getColor(R.color.choose_rate_0 + i));
				} else {
					reasonView.layoutSquare[i].setBackgroundColor(getResources()
							.getColor(R.color.choose_rate_0_0 + i));
				}
			}

			temp.setTag(reasonView);

			reasonView.seekBarReason
					.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

						@Override
						public void onStopTrackingTouch(SeekBar seekBar) {
							// Writes into the map shared with reasons, then redraws every row so
							// this one snaps to its level's offset progress; the string form
							// matches the parseInt readers.
							Map<String, Object> newMap = listItems.get(position);
							newMap.put("seekbar", String.valueOf(seekBarValue));
							reasons.set(position, newMap);
							saReasons.notifyDataSetChanged();
						}

						@Override
						public void onStartTrackingTouch(SeekBar seekBar) {
							// Progress 499 and above counts as level 4; a thumb at 260 gives level
							// 2.
							seekBarValue = Math.min(seekBar.getProgress(), 499) / 100;
						}

						@Override
						public void onProgressChanged(SeekBar seekBar,
								int progress, boolean fromUser) {
							// Progress 500 becomes 499 so progress / 100 stays within 0..4 for the
							// label array and the five squares.
							if (progress == 500)
								progress--;
							modified = true;
							seekBarValue = progress / 100;
							// Two parents up from the seek bar is searched for this row's label
							// and squares, instead of the shared holder, which points at whichever
							// row was built last.
							View tmpView = (View) ((View) seekBar.getParent())
									.getParent();

							ReasonView tmpReasonView = new ReasonView();
							tmpReasonView.txtImportance = (TextView) tmpView
									.findViewById(R.id.txtImportance);
							tmpReasonView.layoutSquare[0] = (LinearLayout) tmpView
									.findViewById(R.id.layoutSquare0);
							tmpReasonView.layoutSquare[1] = (LinearLayout) tmpView
									.findViewById(R.id.layoutSquare1);
							tmpReasonView.layoutSquare[2] = (LinearLayout) tmpView
									.findViewById(R.id.layoutSquare2);
							tmpReasonView.layoutSquare[3] = (LinearLayout) tmpView
									.findViewById(R.id.layoutSquare3);
							tmpReasonView.layoutSquare[4] = (LinearLayout) tmpView
									.findViewById(R.id.layoutSquare4);

							tmpReasonView.txtImportance
									.setText(getResources()
											.getStringArray(
													R.array.reason_compare_list)[progress / 100]);
							for (int i = 0; i < 5; i++) {
								if (i == progress / 100) {
									tmpReasonView.layoutSquare[i]
											.setBackgroundColor(getResources()
													.getColor(
															R.color.choose_rate_0
																	+ i));
								} else {
									tmpReasonView.layoutSquare[i]
											.setBackgroundColor(getResources()
													.getColor(
															R.color.choose_rate_0_0
																	+ i));
								}
							}
						}
					});
			return temp;
		}
	}
}
