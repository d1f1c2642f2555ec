/*
 * Wraps the activity that a B4A BA belongs to, either this package's Activity or its
 * AppCompatActivity, and exposes its name, BA objects, layout, intent, menu and lifecycle calls
 * through one API. Initialize or Initialize2 must run first, because they set IsAppCompatActivity
 * and the matching instance field. Every other method except getActivity and getAppCompatActivity
 * branches on that flag. Release, Recreate and the finish and state methods act on the stored
 * instance, while most getters read static fields of the chosen class, so they reflect that
 * class's current state rather than anything held by this object. Tags live in Amir_ActivityTags,
 * keyed by the activity name.
 */
package com.sylavio.activity;

import android.content.pm.ActivityInfo;
import android.graphics.drawable.Drawable;

import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;

@BA.Author("ExampleDeveloper")
@BA.ShortName("AXActivityManager")
@BA.Version(2.00f)
public class Amir_ActivityManager {
	public static String About() {
		return "ExampleDeveloper";
	}
	
	/**
	 * Decides which instance field is used and which class's static state the getters read;
	 * Initialize assigns only one of Activity_2 and Activity2.
	 */
	public boolean IsAppCompatActivity;
	public Activity Activity_2;
	public AppCompatActivity Activity2;
	
	public void Initialize(BA ba){
		// A BA whose activity is neither type fails the cast in the else branch with
		// ClassCastException.
		if(ba.activity instanceof AppCompatActivity){
			Activity2 = (AppCompatActivity) ba.activity;
			IsAppCompatActivity=true;
		}else{
			Activity_2 = (Activity) ba.activity;
			IsAppCompatActivity=false;
		}
	}
	
	public boolean Initialize2(String actName) {
		// Looks up the entry stored under the lower-cased name and takes element 4 as a registered
		// manager; if it is null the method returns false, otherwise it copies that manager's
		// instances and flag so this object drives the same activity.
		Amir_ActivityManager amir_ActivityManager = (Amir_ActivityManager) Amir_ActivityTags.getData(actName.toLowerCase(BA.cul))[4];
		if(amir_ActivityManager == null) {
			return false;
		}else {
			Activity_2 = amir_ActivityManager.Activity_2;
			Activity2 = amir_ActivityManager.Activity2;
			IsAppCompatActivity = amir_ActivityManager.IsAppCompatActivity;
			return true;
		}
	}
	
	public String getClassName() {
		if(IsAppCompatActivity) {
			return AppCompatActivity.standardclassname;
		}else {
			return Activity.standardclassname;
		}	
	}
	
	public String getActivityName() {
		if(IsAppCompatActivity) {
			return AppCompatActivity.actname;
		}else {
			return Activity.actname;
		}
	}
	
	public BA getActivityBA() {
		if(IsAppCompatActivity) {
			return AppCompatActivity.activityBA;
		}else {
			return Activity.activityBA;
		}
	}
	
	public BA getProcessBA() {
		if(IsAppCompatActivity) {
			return AppCompatActivity.processBA;
		}else {
			return Activity.processBA;
		}
	}
	
	public BA getBA() {
		if(IsAppCompatActivity) {
			return AppCompatActivity.ba;
		}else {
			return Activity.ba;
		}
	}
	
	public BALayout getBALayout() {
		if(IsAppCompatActivity) {
			return AppCompatActivity.layout;
		}else {
			return Activity.layout;
		}
	}
	
	public PanelWrapper getBALayoutAsPanel() {
		PanelWrapper layout = new PanelWrapper();
		if(IsAppCompatActivity) {
			layout.setObject(AppCompatActivity.layout);
		}else {
			layout.setObject(Activity.layout);
		}
		return layout;
	}
	
	public ActivityWrapper getB4AActivity() {
		if(IsAppCompatActivity) {
			return AppCompatActivity.myactivity;
		}else {
			return Activity.myactivity;
		}
	}
	
	/**
	 * Returns the static instance of the plain Activity class whatever IsAppCompatActivity holds;
	 * getAppCompatActivity does the same for the other class.
	 */
	public Activity getActivity() {
		return Activity.act;
	}
	
	public AppCompatActivity getAppCompatActivity() {
		return AppCompatActivity.act;
	}
	
	public IntentWrapper getIntent() {
		IntentWrapper intent = new IntentWrapper();
		if(IsAppCompatActivity) {
			intent.setObject(AppCompatActivity.intent);
		}else {
			intent.setObject(Activity.intent);
		}
		return intent;
	}
	
	public void AddMenuItem(CharSequence text, Drawable icon, String onClickListener, boolean showAsAction) {
		if(IsAppCompatActivity) {
			Activity2.addMenuItem(new B4AMenuItem(text, icon, onClickListener, showAsAction));
		}else {
			Activity_2.addMenuItem(new B4AMenuItem(text, icon, onClickListener, showAsAction));
		}
	}

	public boolean getIsIncludedTitle() {
		if(IsAppCompatActivity) {
			return AppCompatActivity.includeTitle;
		}else {
			return Activity.includeTitle;
		}
	}
	
	public boolean getIsFullScreen() {
	  if(IsAppCompatActivity) {
		    return AppCompatActivity.fullScreen;
	  }else{
		  return Activity.fullScreen;
	  }
	}
	
	public boolean getIsAppCompatActivity() {
		return IsAppCompatActivity;
	}
	
	public Class<?> getActivityClass() {
		if(IsAppCompatActivity) {
			return AppCompatActivity.getObject();
		}else {
			return Activity.getObject();
		}
	}
	
	public Object getBAActivityClass() {
		if(IsAppCompatActivity) {
			return AppCompatActivity.StandardClass;
		}else {
			return Activity.StandardClass;
		}
	}
	
	public void Release() {
		if(IsAppCompatActivity) {
			Activity2.release();
		}else {
			Activity_2.release();
		}
	}	
	
	public Object getTag() {
		// Keyed by getActivityName, so every manager for the same activity name shares one tag.
		return Amir_ActivityTags.get(getActivityName());
	}
	
	public void setTag(Object TagObject) {
		Amir_ActivityTags.add(getActivityName(), TagObject);
	}
	
	public void Recreate() {
		if(IsAppCompatActivity) {
			// The flag is set before recreate() is called, so it is already true when recreation
			// begins.
			AppCompatActivity.isRecreating = true;
			Activity2.recreate();
		}else {
			Activity.isRecreating=true;
			Activity_2.recreate();
		}
	}
	
	public boolean ReleaseInstance() {
		if(IsAppCompatActivity) {
			return Activity2.releaseInstance();
		}else {
			return Activity_2.releaseInstance();
		}
	}
	
	public void FinishAndRemoveTask() {
		if(IsAppCompatActivity) {
			Activity2.finishAndRemoveTask();
		}else {
			Activity_2.finishAndRemoveTask();
		}
	}
	
	public void FinishAfterTransition() {
		if(IsAppCompatActivity) {
			Activity2.finishAfterTransition();
		}else {
			Activity_2.finishAfterTransition();
		}
	}
	
	public boolean getIsFinishing() {
		if(IsAppCompatActivity) {
			return Activity2.isFinishing();
		}else {
			return Activity_2.isFinishing();
		}
	}
	
	public boolean getIsDestroyed() {
		if(IsAppCompatActivity) {
			return Activity2.isDestroyed();
		}else {
			return Activity_2.isDestroyed();
		}
	}
	
	public void Reinitialize(BA ba , boolean Recreate) {
		if(IsAppCompatActivity) {
			// reloadba returns the instance to use from now on, so the stored field is replaced
			// before any recreate below acts on it.
			Activity2 = Activity2.reloadba();
		}else {
			Activity_2 = Activity_2.reloadba();
		}
		if(Recreate) {
			if(IsAppCompatActivity) {
				AppCompatActivity.isRecreating = true;
				Activity2.recreate();
			}else {
				Activity.isRecreating = true;
				Activity_2.recreate();
			}
		}
	}
	
	public int getScreenOrientation() {
		// Reads the int extra named Orientation from the activity's intent; when it is absent the
		// result is SCREEN_ORIENTATION_UNSPECIFIED, which is -1.
		return getIntent().getObject().getIntExtra("Orientation", 
		ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
	}
}
