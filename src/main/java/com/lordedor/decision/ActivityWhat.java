/*
 * Lets the user build the list of choices for a decision, each a map with a "name" and a "reason"
 * string, shown in a numbered ListView. One AlertDialog built in initViews serves both adding and
 * editing, and modifySymbol and modifyPosition tell its OK handler which to do. Add, edit and
 * delete change the list held inside GlobalDataModule and set modified. When modified is set, Next
 * first rebuilds the reason data, matrices and result. Next then needs at least two choices, numA
 * of at least 2 and hasEmptyString false before it hands the data to ActivityWhichReason.
 */
package com.lordedor.decision;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.analytics.tracking.android.EasyTracker;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ActivityWhat extends Activity {

	private ListView listDecision;
	private ImageButton btAdd;
	private ImageButton btBottomNext;

	/**
	 * The dialog layout is inflated once and reused, so its two text fields keep their text
	 * between openings; every path that shows the dialog sets them afterwards.
	 */
	private LayoutInflater dialogInflater;
	private View dialogView;
	
	private TextView txtNewDecisionName;
	private TextView txtNewDecisionReason;
	
	protected List<Map<String, Object>> decisions;
	protected DecisionAdapter saDecisions;
	
	private GlobalDataModule globalData;
	private AlertDialog newDecisionAlertDialog;
	
	/**
	 * 0 means the dialog's OK adds a new choice; 1 means it replaces the one at modifyPosition. OK
	 * resets it to 0.
	 */
	private int modifySymbol = 0;
	private int modifyPosition = 0;
	/**
	 * Set by any add, edit or delete; while false, Next keeps the computed data already in
	 * globalData.
	 */
	private Boolean modified = false;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_what);
		
		// template methods
		findViews();
		setListeners();
		initViews();
		EasyTracker.getInstance().activityStart(this);
		
		// A long press on a row opens the modify/delete menu built in onCreateContextMenu.
		registerForContextMenu(listDecision);
	}
	
	@Override
	protected void onDestroy() {
		EasyTracker.getInstance().activityStop(this);
		super.onDestroy();
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Item id 1 is the only options entry; selecting it finishes this activity.
		menu.add(0, 1, 0, R.string.menu_exit);
		return super.onCreateOptionsMenu(menu);
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case 1:
			finish();
			break;
		}
		return super.onOptionsItemSelected(item);
	}
	
	
	
	@Override
	public void onCreateContextMenu(ContextMenu menu, View v,
			ContextMenu.ContextMenuInfo menuInfo) {
		getMenuInflater().inflate(R.menu.decision_modifydel, menu);
		menu.setHeaderTitle(getResources().getString(R.string.title_decision_list));
		
		super.onCreateContextMenu(menu, v, menuInfo);
	}
	
	@Override
	public boolean onContextItemSelected(MenuItem item) {
		// info.position is the row index, which equals the index in decisions because the adapter
		// maps rows to list entries one to one.
		AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
		switch(item.getItemId()) {
		case R.id.itemModify:
			modifySymbol = 1;
			modifyPosition = info.position;
			
			// Opens the shared dialog in edit mode, filled with the selected row's name and
			// reason.
			newDecisionAlertDialog.show();
			txtNewDecisionName.setText(decisions.get(info.position).get("name").toString());
			txtNewDecisionName.requestFocus();
			txtNewDecisionReason.setText(decisions.get(info.position).get("reason").toString());
			return true;
			
		case R.id.itemDel:
			// Removes the row at once, without confirmation.
			delDecisionList(info.position);
			return true;
			
		default:
			return super.onContextItemSelected(item);	
		}
		
	}
	
	private void findViews() {
		listDecision = (ListView) findViewById(R.id.decisionList);
		btAdd = (ImageButton) findViewById(R.id.btAdd);
		btBottomNext = (ImageButton) findViewById(R.id.btBottomNext);
	
		dialogInflater = LayoutInflater.from(this);
		// Inflated without a parent because it becomes the content of the AlertDialog set up in
		// initViews.
		dialogView = dialogInflater.inflate(R.layout.dialog_new_decision, null);
		txtNewDecisionName = (TextView) dialogView.findViewById(R.id.dialog_newDecision_txtName);
		txtNewDecisionReason = (TextView) dialogView.findViewById(R.id.dialog_newDecision_txtReasons);
	}

	private void setListeners() {
		listDecision.setOnItemClickListener(listDecisionClick);
		
		btAdd.setOnClickListener(btAddOnClickListener);
		btBottomNext.setOnClickListener(btBottomNextOnClickListener);
	}
	
	private void initViews() {
			
		modified = false;
		
		// A missing extra, as when ActivityResult finds no data and redirects here, starts a fresh
		// module.
		globalData = (GlobalDataModule) getIntent().getSerializableExtra("globaldata");
		
		if (globalData == null) {
			globalData = new GlobalDataModule();
		}
		
		// decisions is the list object inside globalData, so add, edit and delete write straight
		// into the data that Next passes on.
		decisions = globalData.activityWhatData;
		saDecisions = new DecisionAdapter(this, decisions);
		listDecision.setAdapter(saDecisions);
		
		// Created once and shown by three paths: a row tap, the context menu's Modify and the add
		// button; Cancel only closes it.
		newDecisionAlertDialog = new AlertDialog.Builder(this)
				.setTitle(getResources().getString(R.string.title_add_choice))
				.setView(dialogView)
				.setPositiveButton(getResources().getString(R.string.txt_OK), dialogBtOkListener)
				.setNegativeButton(getResources().getString(R.string.txt_cancel), null)
				.create();
	}
	
	/**
	 * Tapping a row does the same as the Modify context item.
	 */
	private AdapterView.OnItemClickListener listDecisionClick = new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			
			modifySymbol = 1;
			modifyPosition = position;
			
			newDecisionAlertDialog.show();
			txtNewDecisionName.setText(decisions.get(position).get("name").toString());
			txtNewDecisionName.requestFocus();
			txtNewDecisionReason.setText(decisions.get(position).get("reason").toString());
		}
	};
	
	private View.OnClickListener btAddOnClickListener = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			
			// Clears both fields after showing, so no text from an earlier edit remains.
			newDecisionAlertDialog.show();
			txtNewDecisionName.setText("");
			txtNewDecisionName.requestFocus();
			txtNewDecisionReason.setText("");
			
			modifySymbol = 0;
		}
	};

	private View.OnClickListener btBottomNextOnClickListener = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
	    	// With fewer than two choices there is nothing to compare, so the user gets an error
	    	// and stays here.
	    	if (decisions.size() < 2) {
	    		new AlertDialog.Builder(ActivityWhat.this)
		        .setTitle(R.string.error)
		        .setMessage(R.string.no_enough_choices)
		        .setIcon(android.R.drawable.ic_dialog_info)
		        .setPositiveButton(getResources().getString(R.string.txt_confirm), null)
		        .show();
	    	}
	    	else {
	    		globalData.activityWhatData = decisions;
	    		
	    		// Without edits the list is unchanged, and the data received from the intent is
	    		// kept as it is.
	    		if (modified) {
	    			globalData.generateActivityReasonData();
	    			globalData.generateMatrixB();
	    			// Weights and scores follow the new pairs at their default level, so the result
	    			// that ActivityWhichReason keeps when no slider moves belongs to this list.
	    			globalData.generateMatrixA();
	    			globalData.generateResult();
	    		}
	    		// These checks use values stored in globalData, which were refreshed above only
	    		// when modified is true.
	    		if (globalData.numA < 2) {
		    		new AlertDialog.Builder(ActivityWhat.this)
			        .setTitle(R.string.error)
			        .setMessage(R.string.no_enough_reasons)
			        .setIcon(android.R.drawable.ic_dialog_info)
			        .setPositiveButton(getResources().getString(R.string.txt_confirm), null)
			        .show();
	    		}
	    		else if (globalData.hasEmptyString) {
		    		new AlertDialog.Builder(ActivityWhat.this)
			        .setTitle(R.string.error)
			        .setMessage(R.string.no_empty_string)
			        .setIcon(android.R.drawable.ic_dialog_info)
			        .setPositiveButton(getResources().getString(R.string.txt_confirm), null)
			        .show();
	    		}
	    		else {
			    	// The whole module travels in the "globaldata" extra; finishing removes this
			    	// screen from the back stack.
			    	startActivity(new Intent().setClass(ActivityWhat.this, ActivityWhichReason.class)
			    				.putExtra("globaldata", globalData));
			    	overridePendingTransition(R.anim.in_right, R.anim.out_left);
			    	
			        finish();
	    		}
	    	}
		}
	};
	
	private DialogInterface.OnClickListener dialogBtOkListener = new DialogInterface.OnClickListener() {
		
		@Override
		public void onClick(DialogInterface dialog, int which) {
			// Names and reasons are stored as typed, including empty text; checks run only when
			// Next is pressed.
			String txtName = txtNewDecisionName.getText().toString();
			// Full-width commas "，" are replaced with ASCII ",", so the stored reason text uses
			// one comma form whichever keyboard typed it.
			String txtReason = txtNewDecisionReason.getText().toString().replace("，", ",");
			if (modifySymbol == 0) {
				addDecisionList(txtName, txtReason);
			}
			else {
				modifyDecisionList(txtName, txtReason, modifyPosition);
			}
			
			modifySymbol = 0;
		}
	};
	
	private void addDecisionList(String txtName, String txtReason) {
		modified = true;
		
		Map<String, Object> newDecisionItem = new HashMap<String, Object>();
		newDecisionItem.put("name", txtName);
		newDecisionItem.put("reason", txtReason);
		
		decisions.add(newDecisionItem);
		saDecisions.notifyDataSetChanged();
	}
	
	private void modifyDecisionList(String txtName, String txtReason, int index) {
		modified = true;
		
		// A new map replaces the old entry, which keeps the row's position and its shown number.
		Map<String, Object> newDecisionItem = new HashMap<String, Object>();
		newDecisionItem.put("name", txtName);
		newDecisionItem.put("reason", txtReason);
		decisions.set(index, newDecisionItem);
		saDecisions.notifyDataSetChanged();
	}
	
	private void delDecisionList(int index) {
		modified = true;
		// Later rows shift up by one, so their shown numbers and cube colors change on the next
		// redraw.
		decisions.remove(index);
		saDecisions.notifyDataSetChanged();
	}
	
	/**
	 * Adapter over the same list object as decisions; it reads names and reasons by position and
	 * must be told of each change via notifyDataSetChanged.
	 */
	private class DecisionAdapter extends BaseAdapter {
		private LayoutInflater listContainer;
		private List<Map<String, Object>> listItems;
		private Context context;
		
		private DecisionAdapter(Context context, List<Map<String, Object>> listItems) {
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
		public View getView(int position, View convertView, ViewGroup parent) {
			
			int cubeColor = getResources().getColor(R.color.cube_list_0);
			DecisionView decisionView = new DecisionView();
			
			// Colors cycle every four rows: position 5 gives 5 % 4 = 1, so cube_list_1.
			switch (position % 4) {
			case 0:
				cubeColor = getResources().getColor(R.color.cube_list_0);
				break;
			case 1:
				cubeColor = getResources().getColor(R.color.cube_list_1);
				break;
			case 2:
				cubeColor = getResources().getColor(R.color.cube_list_2);
				break;
			case 3:
				cubeColor = getResources().getColor(R.color.cube_list_3);
				break;
			default:
				cubeColor = getResources().getColor(R.color.cube_list_0);
				break;
			}
			// A fresh cell is inflated on every call, so each row gets its own holder and layout
			// params.
			convertView = listContainer.inflate(R.layout.decision_list_cell, null);
			
			decisionView.txtName = (TextView) convertView.findViewById(R.id.txtName);
			decisionView.txtReason = (TextView) convertView.findViewById(R.id.txtReason);
			decisionView.txtNum = (TextView) convertView.findViewById(R.id.txtNum);
			decisionView.layoutNum = (RelativeLayout) convertView.findViewById(R.id.layoutDecisionCellFront);
			
			convertView.setTag(decisionView);
			
			decisionView.txtName.setText((String)listItems.get(position).get("name"));
			decisionView.txtReason.setText((String)listItems.get(position).get("reason"));
			// Shown numbers are 1-based: position 0 shows "1".
			decisionView.txtNum.setText(position + 1 + "");
			decisionView.layoutNum.setBackgroundColor(cubeColor);
			
			// square number cell sized from large + small text heights
			ViewGroup.LayoutParams lp2 = decisionView.layoutNum.getLayoutParams();
			// The side length, in pixels, adds 30 to both text sizes: sizes of 33 and 21 give 84,
			// used for both width and height.
			int cubeLengd = 0;
			// This TextView only reads the theme's text sizes and is never added to a layout.
			TextView tmpView = new TextView(context);
			
			tmpView.setTextAppearance(context, android.R.style.TextAppearance_Large);
			cubeLengd += (int) tmpView.getTextSize();
			tmpView.setTextAppearance(context, android.R.style.TextAppearance_Small);
			cubeLengd += (int) tmpView.getTextSize();
			cubeLengd += 30;
			
			lp2.width = cubeLengd;
			lp2.height = cubeLengd;
			decisionView.layoutNum.setLayoutParams(lp2);
			
			return convertView;
		}
		
	}
	
	/**
	 * Holder for one cell's views, stored as that cell's tag.
	 */
	private final class DecisionView {
		public TextView txtName;
		public TextView txtReason;
		public TextView txtNum;
		public RelativeLayout layoutNum;
	}
}
