package com.ce.applock;

import android.app.Activity;

import java.util.ArrayList;

/**
 * Keeps every base activity until it is destroyed in one static list so that clearlistActivity can
 * finish them all at once.
 */
public class DataApplication {
	
	public static ArrayList<Activity> listActivity;
	
	public DataApplication() {
		if(listActivity==null){
			listActivity = new ArrayList<Activity>();
		}
		
	}
	
	public void addActivity(Activity _activity) {
		listActivity.add(_activity);
	}

	public ArrayList<Activity> getListActivity() {
		return listActivity;
	}
	
	public void removeActivity(int index){
		listActivity.remove(index);
	}
	
	/**
	 * Finishes every tracked activity and empties the list; a failure part way is printed and
	 * leaves the list as it was.
	 */
	public static void clearlistActivity(){
		try {
			for (Activity tempActivity : listActivity) {
				tempActivity.finish();
			}
			listActivity.clear();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void clearlistActivity(ArrayList<Activity> _listActivity){
		for (Activity tempActivity : _listActivity) {
			tempActivity.finish();
		}
		_listActivity.clear();
	}
	
}
