package com.garbelio.jemmovie;

import sylavio.retrofit.Amir_CallBack;
import sylavio.retrofit.Retrofit;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.agraham.byteconverter.ByteConverter;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.StringUtils;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.sql.SQL;
import com.sylavio.rv.Amir_RecyclerView;

import de.amberhome.objects.appcompat.ACEditTextWrapper;
import de.amberhome.strefresh.AHSwipeToRefresh;
import de.amberhome.viewpager.AHPageContainer;
import de.amberhome.viewpager.AHViewPager;

/**
 * Screen class holding the views and item lists; every field starts null until _class_globals
 * runs.
 */
public class tvshow extends B4AClass.ImplB4AClass implements BA.SubDelegator {
	public PanelWrapper _parent_activity = null;
	public Amir_RecyclerView recyclerView = null;
	public AHSwipeToRefresh swipeRefresh = null;
	public PanelWrapper mainPanel = null;
	public LabelWrapper _lb_onvan = null;
	public LabelWrapper _lb_menu = null;
	public int pageIndex = 0;
	public AHViewPager viewPager = null;
	public AHPageContainer pageContainer = null;
	public assegmentedtab segmentedTab = null;
	public boolean _bol_vp = false;
	public PanelWrapper tabPanel = null;
	public PanelWrapper contentPanel = null;
	public List allItems = null;
	public List genreItems = null;
	public List yearItems = null;
	public List ratingItems = null;
	public List castItems = null;
	public List crewItems = null;
	public List trailerItems = null;
	public List photoItems = null;
	public List videoItems = null;
	public List filteredItems = null;
	public List searchSourceItems = null;
	public PanelWrapper _p_search = null;
	public ACEditTextWrapper _edit_search = null;

	/**
	 * Gives every field a fresh wrapper or empty list, so later code can call Clear or AddAll
	 * without null checks.
	 */
	public String _class_globals() throws Exception {
		_parent_activity = new PanelWrapper();
		recyclerView = new Amir_RecyclerView();
		swipeRefresh = new AHSwipeToRefresh();
		mainPanel = new PanelWrapper();
		_lb_onvan = new LabelWrapper();
		_lb_menu = new LabelWrapper();
		pageIndex = 0;
		viewPager = new AHViewPager();
		pageContainer = new AHPageContainer();
		segmentedTab = new assegmentedtab();
		_bol_vp = false;
		tabPanel = new PanelWrapper();
		contentPanel = new PanelWrapper();
		allItems = new List();
		genreItems = new List();
		yearItems = new List();
		ratingItems = new List();
		castItems = new List();
		crewItems = new List();
		trailerItems = new List();
		photoItems = new List();
		videoItems = new List();
		filteredItems = new List();
		searchSourceItems = new List();
		_p_search = new PanelWrapper();
		_edit_search = new ACEditTextWrapper();
		_lb_show_search = new LabelWrapper();
		database = new SQL();
		cursor = new SQL.CursorWrapper();
		gridRecyclerView = new Amir_RecyclerView();
		gridSwipeRefresh = new AHSwipeToRefresh();
		pendingItems = new List();
		cachedItems = new List();
		selectedItems = new List();
		checkedItems = new List();
		hiddenItems = new List();
		pinnedItems = new List();
		archivedItems = new List();
		deletedItems = new List();
		savedItems = new List();
		loadedItems = new List();
		newItems = new List();
		_p_error_null_off = new PanelWrapper();
		_img_error_null_off = new ImageViewWrapper();
		_lb_error_null_off1 = new LabelWrapper();
		_lb_error_null_off2 = new LabelWrapper();
		_job_new = new Retrofit();
		_call_cancell = new Amir_CallBack();
		imageLoader = new glide();
		return "";
	}

	// Decodes a Base64 string into UTF-8 text.
	public String decodeBase64(String s) throws Exception {
		StringUtils utils = new StringUtils();
		return new ByteConverter().StringFromBytes(utils.DecodeBase64(s), "UTF-8");
	}

	// Restores the replaced markers, then decodes the text three times.
	public String decodeLayered(String s) throws Exception {
		// The replacements apply to the raw input before any decoding; each decode then reads the
		// previous layer's output, so this order cannot change.
		return decodeBase64(decodeBase64(decodeBase64(s.replace("Bncdaz", "cxR").replace("Sgrty", "paY"))));
	}

public String  _edit_search_textchanged(String OldTxt,String NewTxt) throws Exception{
// Typing before the list view and its adapter exist returns early and leaves filteredItems as it
// was.
if (recyclerView.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
if (true) return "";
 };
if (recyclerView.getAdapter()== null) { 
if (true) return "";
 };
// Cleared first so each change rebuilds the results from searchSourceItems instead of adding to
// the previous ones.
filteredItems.Clear();
if (NewTxt.length()==0) { 
// Empty text shows every source item.
filteredItems.AddAll(searchSourceItems);
 }else {
// Trimming, lower-casing and mapping آ to ا first means outer spaces, letter case and that alef
// form do not change what matches.
final String _txt = NewTxt.trim().toLowerCase(Common.stringLocale).replace("آ","ا");
filteredItems.AddAll((List) AbsObjectWrapper.ConvertToWrapper(new List(), recyclerView.getUtils().FilterSearchList("",(java.util.List)(searchSourceItems.getObject())).Contains(BA.ObjectToCharSequence(_txt))));
 };
// The adapter redraws after every change, including when no item matches.
recyclerView.getAdapter2().NotifyDataSetChanged();
return "";
}
}
