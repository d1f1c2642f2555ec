/*
 * Builds and runs a fragment that shows a filterable, paged grid of titles loaded from a server.
 * _fragment_oncreateview lays out a top bar, a horizontal row of category chips, sort and IMDb
 * chips that each open a bottom sheet of choices, and a pull-to-refresh recycler in three columns.
 * _loadlist posts the page number and the three selected filter ids as JSON and enqueues the call
 * under the "job_new" prefix. The response lands in _job_new_onresponse, which appends to six
 * parallel lists read by the recycler's bind event. A filter change or a refresh clears those
 * lists and starts again from page 1; scrolling to the bottom requests the next page.
 */
package com.garbelio.jemmovie;

import sylavio.retrofit.Amir_CallBack;
import sylavio.retrofit.Amir_ResponseBody;
import sylavio.retrofit.Amir_RetrofitResponse;
import sylavio.retrofit.RequestBodyCreate;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.JSONParser;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4j.object.JavaObject;

import com.sylavio.rv.Amir_RVAdapter;

public class archive extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Sub-name-to-method table, built by the first instance and shared by all later ones through
     * this static field.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    /**
     * Creates the BA context only once per instance, then runs _class_globals so every field below
     * gets a fresh wrapper before any UI code runs.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.garbelio.jemmovie.archive");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // In shell mode _class_globals is invoked by reflection; otherwise it is raised as the
        // "class_globals" event.
        if (BA.isShellModeRuntimeCheck(ba)) {
			this.getClass().getMethod("_class_globals", com.garbelio.jemmovie.archive.class).invoke(this, new Object[] {null});
        }
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.PanelWrapper _parent_activity = null;
public anywheresoftware.b4a.objects.PanelWrapper _actionbar = null;
public anywheresoftware.b4a.objects.LabelWrapper _lb_onvan = null;
public anywheresoftware.b4a.objects.LabelWrapper _lb_menu = null;
public anywheresoftware.b4a.objects.LabelWrapper _lb_search = null;
/**
 * Width the fragment root is given in _fragment_oncreateview; it is copied from main, not
 * measured.
 */
public int _parent_width = 0;
public com.sylavio.rv.Amir_RecyclerView _recycler = null;
/**
 * Page number sent to the server, starting at 1; it is reset to 1 by every refresh and raised by
 * one on each scroll to the bottom.
 */
public int _page = 0;
/**
 * Together with _currentitem this decides whether _showloadmore adds the footer: on page 1 both
 * are set to the page's item count, and each later page adds _currentitem to this total.
 */
public int _totalitem = 0;
/**
 * Item count of the first page of the current list, set only when _page is 1.
 */
public int _currentitem = 0;
/**
 * Highest page number, taken from the "lastPage" field of the items in each response; paging stops
 * once _page reaches it.
 */
public int _lastpage = 0;
/** This is set while a refused request has been resent once. */
public boolean _refusedretried = false;
/**
 * Item data is stored in six parallel lists that always gain and lose entries together, so index i
 * in each list describes the same grid cell. An entry in this list is "id,type,description" and
 * doubles as the cell's view tag.
 */
public anywheresoftware.b4a.objects.collections.List _itemkeys = null;
public anywheresoftware.b4a.objects.collections.List _posters = null;
public anywheresoftware.b4a.objects.collections.List _titles = null;
public anywheresoftware.b4a.objects.collections.List _imdbs = null;
public anywheresoftware.b4a.objects.collections.List _years = null;
public anywheresoftware.b4a.objects.collections.List _dublethers = null;
public de.amberhome.strefresh.AHSwipeToRefresh _str = null;
public anywheresoftware.b4a.objects.PanelWrapper _p_loading = null;
public anywheresoftware.b4a.objects.PanelWrapper _p_lb_loading = null;
public de.donmanfred.AVLoadingIndicatorViewWrapper _dl_loading = null;
public com.sylavio.rvplugins.Amir_RVHeader _rvheader = null;
public anywheresoftware.b4a.objects.HorizontalScrollViewWrapper _hoz_category = null;
public sylavio.retrofit.Retrofit _job_new = null;
/**
 * Handle of the most recent enqueued request; each _loadlist call replaces it, so _cancelrequest
 * can only cancel the latest call.
 */
public sylavio.retrofit.Amir_CallBack _call_cancell = null;
/**
 * The three selected filter ids are kept as strings and sent as-is in the request body; each
 * starts at "1", the first choice in its list.
 */
public String _index_sel_cate = "";
public String _index_sel_sort = "";
public String _index_sel_imdb = "";
public anywheresoftware.b4a.objects.LabelWrapper _lb_sort = null;
public anywheresoftware.b4a.objects.LabelWrapper _lb_imdb = null;
/**
 * Bottom sheets holding the sort choices and the IMDb choices; their item labels raise
 * lb_item_sort and lb_item_imdb.
 */
public asdraggablebottomcard _p_show_modal_sort = null;
public asdraggablebottomcard _p_show_modal_imdb = null;
public com.garbelio.jemmovie.mpdialogmsg _mpdialogmsg = null;
public com.garbelio.jemmovie.glide _glide = null;
public com.sylavio.activity.StartActivity2 _staractivity = null;
public b4a.example.dateutils _dateutils = null;
public com.garbelio.jemmovie.main _main = null;
public com.garbelio.jemmovie.menu _menu = null;
public com.garbelio.jemmovie.showfilm _showfilm = null;
public com.garbelio.jemmovie.addreq _addreq = null;
public com.garbelio.jemmovie.addsupport _addsupport = null;
public com.garbelio.jemmovie.advsearch _advsearch = null;
public com.garbelio.jemmovie.allurl _allurl = null;
public com.garbelio.jemmovie.editprofile _editprofile = null;
public com.garbelio.jemmovie.firebasemessaging _firebasemessaging = null;
public com.garbelio.jemmovie.forgetpass _forgetpass = null;
public com.garbelio.jemmovie.freepay _freepay = null;
public com.garbelio.jemmovie.historypay _historypay = null;
public com.garbelio.jemmovie.library _library = null;
public com.garbelio.jemmovie.listactor _listactor = null;
public com.garbelio.jemmovie.listcategory _listcategory = null;
public com.garbelio.jemmovie.listcountry _listcountry = null;
public com.garbelio.jemmovie.listgenre _listgenre = null;
public com.garbelio.jemmovie.listsupport _listsupport = null;
public com.garbelio.jemmovie.listtopimdb _listtopimdb = null;
public com.garbelio.jemmovie.listwebview _listwebview = null;
public com.garbelio.jemmovie.login _login = null;
public com.garbelio.jemmovie.pay _pay = null;
public com.garbelio.jemmovie.playertv _playertv = null;
public com.garbelio.jemmovie.registor _registor = null;
public com.garbelio.jemmovie.showbookmark _showbookmark = null;
public com.garbelio.jemmovie.showboxoffice _showboxoffice = null;
public com.garbelio.jemmovie.showfaq _showfaq = null;
public com.garbelio.jemmovie.showhistorysee _showhistorysee = null;
public com.garbelio.jemmovie.showlist _showlist = null;
public com.garbelio.jemmovie.shownotification _shownotification = null;
public com.garbelio.jemmovie.showreq _showreq = null;
public com.garbelio.jemmovie.showsupport _showsupport = null;
public com.garbelio.jemmovie.startactivity3 _startactivity3 = null;
public com.garbelio.jemmovie.starter _starter = null;
public com.garbelio.jemmovie.test _test = null;
public com.garbelio.jemmovie.toastshow _toastshow = null;
public com.garbelio.jemmovie.xuiviewsutils _xuiviewsutils = null;
public com.garbelio.jemmovie.playerfilmserial _playerfilmserial = null;
public com.garbelio.jemmovie.httputils2service _httputils2service = null;
/**
 * Any exception thrown by Cancel is logged and swallowed, so callers such as _fragment_onstop and
 * a refresh always carry on.
 */
public String  _cancelrequest() throws Exception{
try {
_call_cancell.Cancel();
 } 
       catch (Exception e4) {
			ba.setLastException(e4);
Common.LogImpl("034537476",BA.ObjectToString(Common.LastException(ba)),0);
 };
return "";
}
/**
 * Gives every view, list and helper field a new, uninitialized wrapper; nothing is shown until
 * _fragment_oncreateview initializes them.
 */
public String  _class_globals() throws Exception{
_parent_activity = new anywheresoftware.b4a.objects.PanelWrapper();
_actionbar = new anywheresoftware.b4a.objects.PanelWrapper();
_lb_onvan = new anywheresoftware.b4a.objects.LabelWrapper();
_lb_menu = new anywheresoftware.b4a.objects.LabelWrapper();
_lb_search = new anywheresoftware.b4a.objects.LabelWrapper();
_parent_width = 0;
_recycler = new com.sylavio.rv.Amir_RecyclerView();
_page = 0;
_totalitem = 0;
_currentitem = 0;
_lastpage = 0;
_itemkeys = new anywheresoftware.b4a.objects.collections.List();
_posters = new anywheresoftware.b4a.objects.collections.List();
_titles = new anywheresoftware.b4a.objects.collections.List();
_imdbs = new anywheresoftware.b4a.objects.collections.List();
_years = new anywheresoftware.b4a.objects.collections.List();
_dublethers = new anywheresoftware.b4a.objects.collections.List();
_str = new de.amberhome.strefresh.AHSwipeToRefresh();
_p_loading = new anywheresoftware.b4a.objects.PanelWrapper();
_p_lb_loading = new anywheresoftware.b4a.objects.PanelWrapper();
_dl_loading = new de.donmanfred.AVLoadingIndicatorViewWrapper();
_rvheader = new com.sylavio.rvplugins.Amir_RVHeader();
_hoz_category = new anywheresoftware.b4a.objects.HorizontalScrollViewWrapper();
_job_new = new sylavio.retrofit.Retrofit();
_call_cancell = new sylavio.retrofit.Amir_CallBack();
_index_sel_cate = "";
_index_sel_sort = "";
_index_sel_imdb = "";
_lb_sort = new anywheresoftware.b4a.objects.LabelWrapper();
_lb_imdb = new anywheresoftware.b4a.objects.LabelWrapper();
_p_show_modal_sort = new asdraggablebottomcard();
_p_show_modal_imdb = new asdraggablebottomcard();
_mpdialogmsg = new com.garbelio.jemmovie.mpdialogmsg();
_glide = new com.garbelio.jemmovie.glide();
return "";
}
/**
 * Button handler for the error dialog, whose event prefix "DialogError" is set in _msg_error; it
 * runs as a resumable sub because it sleeps before refreshing.
 */
public void  _dialogerror_buttonpressed(com.garbelio.jemmovie.mpdialogmsg _dialog,String _action) throws Exception{
ResumableSub_DialogError_ButtonPressed rsub = new ResumableSub_DialogError_ButtonPressed(this,_dialog,_action);
rsub.resume(ba, null);
}
public static class ResumableSub_DialogError_ButtonPressed extends BA.ResumableSub {
public ResumableSub_DialogError_ButtonPressed(com.garbelio.jemmovie.archive parent,com.garbelio.jemmovie.mpdialogmsg _dialog,String _action) {
this.parent = parent;
this._dialog = _dialog;
this._action = _action;
}
com.garbelio.jemmovie.archive parent;
com.garbelio.jemmovie.mpdialogmsg _dialog;
String _action;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
break;

case 1:
this.state = 10;
// Only the positive button retries; any other action jumps to state 10 and ends the sub.
if (_action.equals("POSITIVE")) {
this.state = 3;
}
break;

case 3:
this.state = 4;
break;

case 4:
this.state = 9;
// The spinner is turned on only when it is not already running. Both branches go on to state 9, so
// the wait and the refresh happen either way.
if (parent._str.IsInitialized() && !parent._str.getRefreshing()) {
this.state = 6;
}
break;

case 6:
this.state = 9;
parent._str.setRefreshing(true);
break;

case 9:
this.state = 10;
// Waits 400 ms before resuming in state 11, which calls _str_refresh to reload from page 1.
Common.Sleep(ba,this,400);
this.state = 11;
return;
case 11:
this.state = 10;
parent._str_refresh();
break;

case 10:
this.state = -1;
break;
            }
        }
    }
}
public String  _fragment_oncreate(String _cid) throws Exception{
Common.LogImpl("034603009",_cid+" Created",0);
return "";
}
/**
 * Entry point that builds the whole screen; it runs as a resumable sub because of the zero-length
 * sleep in state 0.
 */
public void  _fragment_oncreateview(anywheresoftware.b4a.objects.PanelWrapper _parent) throws Exception{
ResumableSub_Fragment_onCreateView rsub = new ResumableSub_Fragment_onCreateView(this,_parent);
rsub.resume(ba, null);
}
public static class ResumableSub_Fragment_onCreateView extends BA.ResumableSub {
public ResumableSub_Fragment_onCreateView(com.garbelio.jemmovie.archive parent,anywheresoftware.b4a.objects.PanelWrapper _parent) {
this.parent = parent;
this._parent = _parent;
}
com.garbelio.jemmovie.archive parent;
anywheresoftware.b4a.objects.PanelWrapper _parent;
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = -1;
// yields once before building the layout
Common.Sleep(ba,this,0);
this.state = 1;
return;

case 1:
this.state = -1;
// The width comes from main, not from _parent's current size.
parent._parent_width = main._str_wight_home_tvv;
// The height is 100%y of the current activity, whatever height the panel arrived with.
_parent.setWidth(parent._parent_width);
_parent.setHeight(Common.PerYToCurrent(100.0F,ba));
parent._parent_activity = _parent;
parent._parent_activity.setColor(library._getbackgroundcolor(ba));
parent._actionbar.Initialize(ba,"ActionBar");
// The bar is 56dip plus the status-bar height, so its child labels are placed at the status-bar
// height and stay below the status bar.
parent._parent_activity.AddView((View)(parent._actionbar.getObject()),0,0,parent._parent_width,Common.DipToCurrent(56)+library._getstatusbarheight(ba));
parent._actionbar.setElevation(Common.DipToCurrent(6));
parent._actionbar.setColor(Common.Colors.Black);
parent._lb_onvan.Initialize(ba,"lb_onvan");
parent._actionbar.AddView((View)(parent._lb_onvan.getObject()),0,library._getstatusbarheight(ba),parent._parent_width,Common.DipToCurrent(56));
parent._lb_onvan.setText(BA.ObjectToCharSequence("\u0622\u0631\u0634\u06cc\u0648"));
parent._lb_onvan.setTypeface(library._getfont(ba,true).getObject());
parent._lb_onvan.setTextColor(Common.Colors.White);
parent._lb_onvan.setTextSize(16.0F);
parent._lb_onvan.setGravity(Common.Bit.Or(Common.Gravity.CENTER,Common.Gravity.CENTER_VERTICAL));
parent._lb_onvan.setSingleLine(true);
parent._lb_onvan.setEllipsize("END");
parent._lb_menu.Initialize(ba,"lb_menu");
parent._actionbar.AddView((View)(parent._lb_menu.getObject()),Common.PerXToCurrent(100.0F,ba)-Common.DipToCurrent(56),library._getstatusbarheight(ba),Common.DipToCurrent(56),Common.DipToCurrent(56));
parent._lb_menu.setGravity(Common.Bit.Or(Common.Gravity.CENTER,Common.Gravity.CENTER_VERTICAL));
parent._lb_menu.setText(BA.ObjectToCharSequence(Character.valueOf(Common.Chr(59666))));
parent._lb_menu.setTextColor(Common.Colors.White);
parent._lb_menu.setTextSize(26.0F);
parent._lb_menu.setTypeface(library._geticonfont(ba,true).getObject());
library._setrotation(ba,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) parent._lb_menu.getObject()),270.0F);
library._setclickeffect(ba,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) parent._lb_menu.getObject()),true);
parent._lb_search.Initialize(ba,"lb_search");
parent._actionbar.AddView((View)(parent._lb_search.getObject()),0,library._getstatusbarheight(ba),Common.DipToCurrent(56),Common.DipToCurrent(56));
parent._lb_search.setGravity(Common.Bit.Or(Common.Gravity.CENTER,Common.Gravity.CENTER_VERTICAL));
parent._lb_search.setText(BA.ObjectToCharSequence(Character.valueOf(Common.Chr(59574))));
parent._lb_search.setTextColor(Common.Colors.White);
parent._lb_search.setTextSize(26.0F);
parent._lb_search.setTypeface(TypefaceWrapper.CreateNew(TypefaceWrapper.getMATERIALICONS(),TypefaceWrapper.STYLE_BOLD));
library._setclickeffect(ba,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) parent._lb_search.getObject()),true);
_r = new Reflection();
// The image helper is initialized with the app context taken through Reflection before any cell
// binds and loads a poster.
parent._glide._initialize(ba,_r.GetContext(ba));
// These defaults match the first entry of each choice list: category id "1", sort tag "1,..." and
// IMDb tag "1,...".
parent._page = 1;
parent._index_sel_cate = BA.NumberToString(1);
parent._index_sel_sort = BA.NumberToString(1);
parent._index_sel_imdb = BA.NumberToString(1);
parent._load_up();
parent._load_down();
// The lists must be initialized before _initrecycler and _loadlist, because the item-count and
// bind events read them.
parent._itemkeys.Initialize();
parent._posters.Initialize();
parent._titles.Initialize();
parent._imdbs.Initialize();
parent._years.Initialize();
parent._dublethers.Initialize();
parent._str.Initialize(ba,"STR");
// Top is the sort chip's bottom plus 10dip, and the height is the rest of 100%y minus the menu's
// nav height and the system navigation bar. Example: chip bottom 400px and 10dip = 30px give a top
// of 430px.
parent._parent_activity.AddView((View)(parent._str.getObject()),0,parent._lb_sort.getHeight()+parent._lb_sort.getTop()+Common.DipToCurrent(10),Common.PerXToCurrent(100.0F,ba),Common.PerYToCurrent(100.0F,ba)-(parent._lb_sort.getHeight()+parent._lb_sort.getTop()+Common.DipToCurrent(10))-menu._navheight-library._getnavigationbarheight(ba));
parent._str.SetColorScheme2(library._getrefreshcolors(ba));
// Three-column vertical grid, raising events with the "Recycler" prefix.
parent._recycler.Initializer(ba,"Recycler").GridView(3).Vertical().Build();
parent._str.AddView((View)(parent._recycler.getObject()));
// Right-to-left layout puts the first item of each row in the rightmost column.
parent._recycler.setLayoutDirection(parent._recycler.LAYOUT_DIRECTION_RTL);
// This default adapter is replaced by _initrecycler a few lines below with the footer-capable
// wrapper.
parent._recycler.setAdapter((RecyclerView.Adapter)(parent._recycler.DefaultAdapter().getObject()));
// Sets up the client shared by every _loadlist call on _job_new.
library._initretrofit(ba,parent._job_new);
parent._load_sort();
parent._load_imdb();
parent._initrecycler();
// First request, for page 1 with all three filters at "1".
parent._loadlist();
break;
            }
        }
    }
}
public String  _fragment_onpause(String _cid) throws Exception{
Common.LogImpl("034668545",_cid+" Paused",0);
return "";
}
/**
 * Cancels the in-flight request on stop; the canceled call's failure event only logs, so no error
 * dialog appears after the fragment stops.
 */
public String  _fragment_onstop(String _cid) throws Exception{
_cancelrequest();
Common.LogImpl("034734082",_cid+" Stop",0);
_fragment_onpause(_cid);
return "";
}
public String  _fragment_resume(String _cid) throws Exception{
Common.LogImpl("034799617",_cid+" Resumed",0);
return "";
}
public String  _hideloading() throws Exception{
if (_p_loading.IsInitialized()) { 
_p_loading.setVisible(false);
 };
return "";
}
/**
 * Public entry point: prepares the BA context, then builds the UI into the given panel.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.PanelWrapper _cid) throws Exception{
innerInitialize(_ba);
_fragment_oncreateview(_cid);
return "";
}
/**
 * Failure callback for calls enqueued with the "job_new" prefix in _loadlist.
 */
public String  _job_new_onfailure(Amir_CallBack _call,String _throwable) throws Exception{
// A cancel from _cancelrequest also arrives here and is only logged, so a refresh or a stop never
// shows the error dialog.
if (_call.isCanceled()) { 
Common.LogImpl("033751042","isCanceled",0);
 }else {
try {
Common.LogImpl("033751045",_throwable,0);
// REFUSED_STREAM resends the same request at once with the same page, but only once; a second
// refusal in a row shows the error dialog.
if (_throwable.contains("REFUSED_STREAM") && !_refusedretried) { 
_refusedretried = true;
_loadlist();
 }else {
// Any other failure, including a second refusal in a row, clears the retry flag, stops both
// spinners and shows the retry dialog.
_refusedretried = false;
_hideloading();
if (_str.IsInitialized() && _str.getRefreshing()) { 
_str.setRefreshing(false);
 };
_msg_error();
 };
 } 
       catch (Exception e17) {
			// If handling the failure throws, the same request is sent again.
			ba.setLastException(e17);
Common.LogImpl("033751054",BA.ObjectToString(Common.LastException(ba)),0);
_loadlist();
 };
 };
return "";
}
/**
 * Parses a body of the form {"result": {"code": ..., "message": [items]}} and appends each item to
 * the six parallel lists.
 */
public String  _job_new_onresponse(Amir_CallBack _call,Amir_RetrofitResponse _response,Amir_ResponseBody _responsebody) throws Exception{
// Any response ends a run of refused requests, so a later refusal gets its own single retry.
_refusedretried = false;
// The spinner and the loading panel are stopped first, so they stop even when the result is empty
// or bad.
if (_str.IsInitialized() && _str.getRefreshing()) { 
_str.setRefreshing(false);
 };
_hideloading();
try {
// An unsuccessful HTTP response is not treated as a failure: its error body is parsed with the
// same JSON rules.
String _data = _response.isSuccessful() ? _responsebody.getString() : _response.ErrorBody().getString();
JSONParser _jsonparser = new JSONParser();
_jsonparser.Initialize(_data);
Map _mparent = _jsonparser.NextObject();
Map _mresult = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _mparent.Get("result"));
// A code other than 200, a "message" that is not a JSON array, an empty array and any parse
// exception all end in the same toast, and the lists are left as they were.
if ((int) BA.ObjectToNumber(_mresult.Get("code")) != 200) { 
toastshow._showtoast(ba,"\u0628\u0627 \u0641\u06cc\u0644\u062a\u0631\u0647\u0627\u06cc \u0641\u0639\u0644\u06cc \u0645\u0648\u0631\u062f\u06cc \u067e\u06cc\u062f\u0627 \u0646\u0634\u062f",false);
return "";
 };
if (!(_mresult.Get("message") instanceof java.util.List)) { 
toastshow._showtoast(ba,"\u0628\u0627 \u0641\u06cc\u0644\u062a\u0631\u0647\u0627\u06cc \u0641\u0639\u0644\u06cc \u0645\u0648\u0631\u062f\u06cc \u067e\u06cc\u062f\u0627 \u0646\u0634\u062f",false);
return "";
 };
List _mylist = (List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) _mresult.Get("message"));
// Only page 1 sets both counters to the page size, which makes them equal for _showloadmore.
// Example: 18 items on page 1 give 18 and 18.
if (_page == 1) { 
_totalitem = _currentitem = _mylist.getSize();
 };
if (_mylist.getSize() == 0) { 
toastshow._showtoast(ba,"\u0628\u0627 \u0641\u06cc\u0644\u062a\u0631\u0647\u0627\u06cc \u0641\u0639\u0644\u06cc \u0645\u0648\u0631\u062f\u06cc \u067e\u06cc\u062f\u0627 \u0646\u0634\u062f",false);
return "";
 };
final int _size = _mylist.getSize();
for (int _i = 0; _i < _size; _i++) {
Map _myitem = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _mylist.Get(_i));
// Every item carries lastPage, so the last item's value is the one kept.
_lastpage = (int) BA.ObjectToNumber(_myitem.Get("lastPage"));
String _id = BA.ObjectToString(_myitem.Get("id"));
String _typeid = BA.ObjectToString(_myitem.Get("type"));
String _title2 = BA.ObjectToString(_myitem.Get("enName"));
String _poster = BA.ObjectToString(_myitem.Get("poster"));
String _year = BA.ObjectToString(_myitem.Get("year"));
String _imdb = BA.ObjectToString(_myitem.Get("imdbRate"));
String _desc = BA.ObjectToString(_myitem.Get("description"));
String _isdubbed = BA.ObjectToString(_myitem.Get("dubbed"));
// A year that is blank, "null" or "n/a" (any case, after trim) becomes "0", which hides the year
// badge in the bind event.
if (_year.trim().equals("") || _year == null || _year.toLowerCase(Common.stringLocale).trim().equals("null") || _year.toLowerCase(Common.stringLocale).trim().equals("n/a")) { 
_year = BA.NumberToString(0);
 };
String _imdbtext;
// A usable rating is rounded to one decimal, e.g. "7.46" becomes "7.5" and "8" becomes "8"; a
// blank, "null" or "n/a" rating becomes "-". A rating that is not a number throws
// NumberFormatException and lands in the catch below.
if (!_imdb.trim().equals("") && _imdb != null && !_imdb.toLowerCase(Common.stringLocale).trim().equals("null") && !_imdb.toLowerCase(Common.stringLocale).trim().equals("n/a")) { 
_imdbtext = BA.NumberToString(Common.Round2(Double.parseDouble(_imdb),1));
 }else {
_imdbtext = "-";
 };
_title2 = library._formattitle(ba,_title2);
// The description is the third comma-separated field; a description containing commas spreads over
// more fields when the key is split later.
_itemkeys.Add(_id+","+_typeid+","+_desc);
_posters.Add(_poster);
_titles.Add(_title2);
_years.Add(_year);
_imdbs.Add(_imdbtext);
_dublethers.Add(_isdubbed);
 }
// Runs before the notify so the footer is in place when the grid redraws.
_showloadmore();
// NotifiAuto(false) is set in _initrecycler, so this call is the notification for the rows added
// above.
_recycler.getAdapter2().NotifyDataSetChanged();
return "";
 } 
       catch (Exception e84) {
			ba.setLastException(e84);
Common.LogImpl("033685580",BA.ObjectToString(Common.LastException(ba)),0);
toastshow._showtoast(ba,"\u0628\u0627 \u0641\u06cc\u0644\u062a\u0631\u0647\u0627\u06cc \u0641\u0639\u0644\u06cc \u0645\u0648\u0631\u062f\u06cc \u067e\u06cc\u062f\u0627 \u0646\u0634\u062f",false);
 };
return "";
}
/**
 * One handler serves both sheets: each close label's tag holds its own sheet, set in _load_imdb
 * and _load_sort.
 */
public String  _lb_heade_sheet_close_click() throws Exception{
LabelWrapper _s = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView) Common.Sender(ba));
((asdraggablebottomcard) _s.getTag())._setshown(false);
return "";
}
/**
 * Tap on the IMDb chip passes false to the IMDb sheet's _setopen; the sort chip at _lb_sort_click
 * does the same for the sort sheet.
 */
public String  _lb_imdb_click() throws Exception{
_p_show_modal_imdb._setopen(false);
return "";
}
/**
 * Tap on a category chip: records its id, restyles every chip, scrolls the row so the chip is in
 * view, and reloads from page 1.
 */
public String  _lb_item_click() throws Exception{
// While a refresh is running the tap is refused with a toast, so two reloads never overlap.
if (_str.IsInitialized() && _str.getRefreshing()) { 
toastshow._showtoast(ba,"\u06a9\u0645\u06cc \u0645\u0646\u062a\u0638\u0631 \u0628\u0645\u0627\u0646\u06cc\u062f...",false);
return "";
 };
LabelWrapper _de_sel = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView) Common.Sender(ba));
// Chip tags are the "id" strings from _load_up's map, not list positions.
_index_sel_cate = BA.ObjectToString(_de_sel.getTag());
int _selwidth = Common.PerXToCurrent(15.0F,ba);
// Walks every view inside the scroll panel, but only labels with a tag are restyled.
BA.IterableList _views = _hoz_category.getPanel().GetAllViewsRecursive();
int _size = _views.getSize();
int _selleft = 0;
for (int _i = 0; _i < _size; _i++) {
ConcreteViewWrapper _v = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) _views.Get(_i));
// The chip whose tag equals the new id gets the theme-colored pill and black text; all the others
// go back to the background pill and white text.
if (_v.getObjectOrNull() instanceof TextView) {
LabelWrapper _d = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView) _v.getObject());
if (_d.getTag() != null) { 
if (BA.ObjectToString(_d.getTag()).equals(_index_sel_cate)) { 
library._setroundedborder(ba,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) _d.getObject()),library._getthemecolor(ba,3),(int) (_d.getHeight()/2.0),Common.DipToCurrent(1),library._getthemecolor(ba,3));
_d.setTextColor(Common.Colors.Black);
_selleft = _d.getLeft();
_selwidth = _d.getWidth();
 }else {
_d.setTextColor(Common.Colors.White);
library._setroundedborder(ba,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) _d.getObject()),library._getbackgroundcolor(ba),(int) (_d.getHeight()/2.0),Common.DipToCurrent(1),-13487566);
 };
 };
 }
 }
// The scroll offset is the chip's width but at least 30%x, and the row scrolls to the chip's left
// edge minus that offset. Example on a 1080px screen: left 500, width 100, 30%x is 324, so the row
// scrolls to 176.
int _offset = _selwidth < Common.PerXToCurrent(30.0F,ba) ? Common.PerXToCurrent(30.0F,ba) : _selwidth;
_hoz_category.setScrollPosition(_selleft-_offset);
_refresh_onrefreshstart();
return "";
}
/**
 * IMDb choice handler; it follows the same steps as _lb_item_sort_click, applied to the IMDb chip
 * and sheet.
 */
public String  _lb_item_imdb_click() throws Exception{
if (_str.IsInitialized() && _str.getRefreshing()) { 
toastshow._showtoast(ba,"\u06a9\u0645\u06cc \u0645\u0646\u062a\u0638\u0631 \u0628\u0645\u0627\u0646\u06cc\u062f...",false);
return "";
 };
LabelWrapper _id = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView) Common.Sender(ba));
// Tags are "n,label" with n from 1 to 7; n becomes the filter id and the label is shown on the
// chip.
String[] _data = Common.Regex.Split(",",BA.ObjectToString(_id.getTag()));
_index_sel_imdb = _data[0];
String _t = _data[1];
_lb_imdb.setText(BA.ObjectToCharSequence("\u0627\u0645\u062a\u06cc\u0627\u0632 IMDb: "+_t));
// Choice "1" is the default, so the chip gets the plain background pill; any other choice gets the
// theme-colored pill to show that a filter is active.
if (_index_sel_imdb.equals(BA.NumberToString(1))) { 
library._setroundedborder(ba,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) _lb_imdb.getObject()),library._getbackgroundcolor(ba),(int) (_lb_imdb.getHeight()/2.0),Common.DipToCurrent(1),-13487566);
_lb_imdb.setTextColor(Common.Colors.White);
 }else {
library._setroundedborder(ba,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) _lb_imdb.getObject()),library._getthemecolor(ba,3),(int) (_lb_imdb.getHeight()/2.0),Common.DipToCurrent(1),library._getthemecolor(ba,3));
_lb_imdb.setTextColor(Common.Colors.Black);
 };
BA.IterableList _views = _p_show_modal_imdb._getbodypanel().GetAllViewsRecursive();
int _size = _views.getSize();
for (int _i = 0; _i < _size; _i++) {
ConcreteViewWrapper _v = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) _views.Get(_i));
if (_v.getObjectOrNull() instanceof TextView) {
LabelWrapper _lb_de = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView) _v.getObject());
if (_lb_de.getTag() != null) { 
// A sheet label is highlighted only when its whole tag, id and label together, matches the choice
// just made.
if (BA.ObjectToString(_lb_de.getTag()).equals(_index_sel_imdb+","+_t)) { 
library._setroundedborder(ba,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) _lb_de.getObject()),library._getthemecolor(ba,3),Common.DipToCurrent(10),Common.DipToCurrent(1),library._getthemecolor(ba,3));
_lb_de.setTextColor(Common.Colors.Black);
 }else {
library._setroundedborder(ba,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) _lb_de.getObject()),library._getbackgroundcolor(ba),Common.DipToCurrent(10),Common.DipToCurrent(1),-13487566);
_lb_de.setTextColor(Common.Colors.White);
 };
 };
 }
 }
// The sheet is hidden before the reload starts.
_p_show_modal_imdb._setshown(false);
_refresh_onrefreshstart();
return "";
}
/**
 * Sort choice handler; it refuses while refreshing, stores the choice id, restyles the sort chip
 * and the sheet labels, hides the sheet and reloads from page 1.
 */
public String  _lb_item_sort_click() throws Exception{
if (_str.IsInitialized() && _str.getRefreshing()) { 
toastshow._showtoast(ba,"\u06a9\u0645\u06cc \u0645\u0646\u062a\u0638\u0631 \u0628\u0645\u0627\u0646\u06cc\u062f...",false);
return "";
 };
LabelWrapper _id = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView) Common.Sender(ba));
String[] _data = Common.Regex.Split(",",BA.ObjectToString(_id.getTag()));
_index_sel_sort = _data[0];
String _t = _data[1];
_lb_sort.setText(BA.ObjectToCharSequence("\u0645\u0631\u062a\u0628 \u0633\u0627\u0632\u06cc: "+_t));
if (_index_sel_sort.equals(BA.NumberToString(1))) { 
library._setroundedborder(ba,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) _lb_sort.getObject()),library._getbackgroundcolor(ba),(int) (_lb_sort.getHeight()/2.0),Common.DipToCurrent(1),-13487566);
_lb_sort.setTextColor(Common.Colors.White);
 }else {
library._setroundedborder(ba,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) _lb_sort.getObject()),library._getthemecolor(ba,3),(int) (_lb_sort.getHeight()/2.0),Common.DipToCurrent(1),library._getthemecolor(ba,3));
_lb_sort.setTextColor(Common.Colors.Black);
 };
BA.IterableList _views = _p_show_modal_sort._getbodypanel().GetAllViewsRecursive();
int _size = _views.getSize();
for (int _i = 0; _i < _size; _i++) {
ConcreteViewWrapper _v = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) _views.Get(_i));
if (_v.getObjectOrNull() instanceof TextView) {
LabelWrapper _lb_de = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView) _v.getObject());
if (_lb_de.getTag() != null) { 
if (BA.ObjectToString(_lb_de.getTag()).equals(_index_sel_sort+","+_t)) { 
library._setroundedborder(ba,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) _lb_de.getObject()),library._getthemecolor(ba,3),Common.DipToCurrent(10),Common.DipToCurrent(1),library._getthemecolor(ba,3));
_lb_de.setTextColor(Common.Colors.Black);
 }else {
library._setroundedborder(ba,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) _lb_de.getObject()),library._getbackgroundcolor(ba),Common.DipToCurrent(10),Common.DipToCurrent(1),-13487566);
_lb_de.setTextColor(Common.Colors.White);
 };
 };
 }
 }
_p_show_modal_sort._setshown(false);
_refresh_onrefreshstart();
return "";
}
/**
 * Forwards the tap to the menu module's "lb_menu_Click" sub.
 */
public String  _lb_menu_click() throws Exception{
Common.CallSubNew(ba,menu.getObject(),"lb_menu_Click");
return "";
}
/**
 * Saves "0" under "strSearch" before opening the advsearch screen.
 */
public String  _lb_search_click() throws Exception{
library._savesetting(ba,"strSearch","0");
startactivity3._startactivity(ba,"advsearch");
return "";
}
public String  _lb_sort_click() throws Exception{
_p_show_modal_sort._setopen(false);
return "";
}
/**
 * Builds the request body from the current page and filters and enqueues it; the result comes back
 * through the job_new_ events.
 */
public String  _loadlist() throws Exception{
// The pull spinner is started only when the full loading panel is hidden, so a page load started
// by a scroll (which calls _showloading first) never shows both.
if (!_p_loading.getVisible() && _str.IsInitialized() && !_str.getRefreshing()) { 
_str.setRefreshing(true);
 };
Map _jsonmap = new Map();
Map _parent = new Map();
_parent.Initialize();
_jsonmap.Initialize();
_jsonmap.Put("page",_page);
_jsonmap.Put("cate",_index_sel_cate);
_jsonmap.Put("sort",_index_sel_sort);
_jsonmap.Put("imdb",_index_sel_imdb);
// The user token is read from the saved value file each time, so a new login takes effect on the
// next request.
_jsonmap.Put("tokenuser",library._readvaluefile(ba,"UserToken"));
_jsonmap.Put("which_os",main._os_app);
// The server expects every parameter nested under "request_params".
_parent.Put("request_params",_jsonmap.getObject());
JSONParser.JSONGenerator _json = new JSONParser.JSONGenerator();
_json.Initialize(_parent);
RequestBodyCreate _body = new RequestBodyCreate();
// The new handle replaces the previous one, which is no longer reachable by _cancelrequest.
_call_cancell = _job_new.CallBack().PostBody(allurl.buildUrl(ba,"listFilterPostHome"),_body.WithString("application/json",_json.ToString()));
_call_cancell.Enqueue(ba,"job_new",Common.Null);
return "";
}
/**
 * Places the sort chip in the right half and the IMDb chip in the left half, both 36dip high,
 * directly under the category row; it must run after _load_up.
 */
public String  _load_down() throws Exception{
_lb_sort.Initialize(ba,"lb_sort");
// Each chip is 50%x minus 15dip wide; the sort chip starts at 50%x plus 5dip and the IMDb chip at
// 10dip, leaving a 10dip gap in the middle.
_parent_activity.AddView((View)(_lb_sort.getObject()),Common.PerXToCurrent(50.0F,ba)+Common.DipToCurrent(5),_hoz_category.getHeight()+_hoz_category.getTop(),Common.PerXToCurrent(50.0F,ba)-Common.DipToCurrent(15),Common.DipToCurrent(36));
_lb_sort.setGravity(Common.Bit.Or(Common.Gravity.CENTER,Common.Gravity.CENTER_VERTICAL));
_lb_sort.setText(BA.ObjectToCharSequence("\u0645\u0631\u062a\u0628 \u0633\u0627\u0632\u06cc: \u062c\u062f\u06cc\u062f\u062a\u0631\u06cc\u0646"));
_lb_sort.setTextColor(Common.Colors.White);
_lb_sort.setTextSize(12.0F);
_lb_sort.setTypeface(library._getfont(ba,false).getObject());
library._setroundedborder(ba,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) _lb_sort.getObject()),library._getbackgroundcolor(ba),(int) (_lb_sort.getHeight()/2.0),Common.DipToCurrent(1),-13487566);
_lb_imdb.Initialize(ba,"lb_imdb");
_parent_activity.AddView((View)(_lb_imdb.getObject()),Common.DipToCurrent(10),_hoz_category.getHeight()+_hoz_category.getTop(),Common.PerXToCurrent(50.0F,ba)-Common.DipToCurrent(15),Common.DipToCurrent(36));
_lb_imdb.setGravity(Common.Bit.Or(Common.Gravity.CENTER,Common.Gravity.CENTER_VERTICAL));
_lb_imdb.setText(BA.ObjectToCharSequence("\u0627\u0645\u062a\u06cc\u0627\u0632 IMDb: \u0647\u0645\u0647 \u0627\u0645\u062a\u06cc\u0627\u0632\u0647\u0627"));
_lb_imdb.setTextColor(Common.Colors.White);
_lb_imdb.setTextSize(12.0F);
_lb_imdb.setTypeface(library._getfont(ba,false).getObject());
library._setroundedborder(ba,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) _lb_imdb.getObject()),library._getbackgroundcolor(ba),(int) (_lb_imdb.getHeight()/2.0),Common.DipToCurrent(1),-13487566);
return "";
}
/**
 * Builds the IMDb bottom sheet, a 70dip header with a close label, and seven choice labels.
 */
public String  _load_imdb() throws Exception{
// Sheet height is 350dip plus the navigation bar and the menu's nav height, so the list is not
// hidden under either bar.
int _h = Common.DipToCurrent(350)+library._getnavigationbarheight(ba)+menu._navheight;
_p_show_modal_imdb._initialize(ba,this,"p_show_modal_imdb");
B4XViewWrapper _sheetparent = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _parent_activity.getObject());
_p_show_modal_imdb._setupsheet(_sheetparent,(float) _h,(float) _h,Common.DipToCurrent(70),Common.PerXToCurrent(100.0F,ba),_p_show_modal_imdb._orientation_middle());
PanelWrapper _p_heade_sheet = new PanelWrapper();
PanelWrapper _p_heade_sheet_ti = new PanelWrapper();
LabelWrapper _lb_heade_sheet_shep = new LabelWrapper();
LabelWrapper _lb_heade_sheet_name = new LabelWrapper();
LabelWrapper _lb_heade_sheet_close = new LabelWrapper();
_p_heade_sheet.Initialize(ba,"p_heade_sheet");
_p_heade_sheet.setColor(Common.Colors.Transparent);
_p_show_modal_imdb._getheaderpanel().AddView((View)(_p_heade_sheet.getObject()),0,0,Common.PerXToCurrent(100.0F,ba),Common.DipToCurrent(70));
PanelWrapper _lb_div_heade_sheet_ti = new PanelWrapper();
_lb_div_heade_sheet_ti.Initialize(ba,"lb_div_heade_sheet_ti");
_p_heade_sheet.AddView((View)(_lb_div_heade_sheet_ti.getObject()),Common.PerXToCurrent(37.5F,ba),Common.DipToCurrent(2),Common.PerXToCurrent(25.0F,ba),Common.DipToCurrent(6));
library._setroundedbackground(ba,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) _lb_div_heade_sheet_ti.getObject()),Common.Colors.White,(int) (_lb_div_heade_sheet_ti.getHeight()/2.0));
_p_heade_sheet_ti.Initialize(ba,"p_heade_sheet_ti");
_p_heade_sheet.AddView((View)(_p_heade_sheet_ti.getObject()),0,Common.DipToCurrent(14),Common.PerXToCurrent(100.0F,ba),Common.DipToCurrent(56));
library._setroundedbackground(ba,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) _p_heade_sheet_ti.getObject()),library._getbackgroundcolor(ba),Common.DipToCurrent(5));
PanelWrapper _lb_div_col_p_heade_sheet_ti = new PanelWrapper();
_lb_div_col_p_heade_sheet_ti.Initialize(ba,"lb_div_col_p_heade_sheet_ti");
_lb_div_col_p_heade_sheet_ti.setColor(library._getbackgroundcolor(ba));
_p_heade_sheet.AddView((View)(_lb_div_col_p_heade_sheet_ti.getObject()),0,Common.DipToCurrent(35),Common.PerXToCurrent(100.0F,ba),Common.DipToCurrent(35));
_lb_heade_sheet_shep.Initialize(ba,"lb_heade_sheet_shep");
_p_heade_sheet.AddView((View)(_lb_heade_sheet_shep.getObject()),Common.PerXToCurrent(100.0F,ba)-Common.DipToCurrent(56),Common.DipToCurrent(14),Common.DipToCurrent(56),Common.DipToCurrent(56));
_lb_heade_sheet_shep.setGravity(Common.Bit.Or(Common.Gravity.CENTER,Common.Gravity.CENTER_VERTICAL));
_lb_heade_sheet_shep.setText(BA.ObjectToCharSequence(Character.valueOf(Common.Chr(59535))));
_lb_heade_sheet_shep.setTextColor(Common.Colors.White);
_lb_heade_sheet_shep.setTextSize(25.0F);
_lb_heade_sheet_shep.setTypeface(TypefaceWrapper.getMATERIALICONS());
_lb_heade_sheet_name.Initialize(ba,"lb_heade_sheet_name");
_p_heade_sheet.AddView((View)(_lb_heade_sheet_name.getObject()),Common.DipToCurrent(56),Common.DipToCurrent(14),Common.PerXToCurrent(100.0F,ba)-Common.DipToCurrent(56)*2,Common.DipToCurrent(56));
_lb_heade_sheet_name.setGravity(Common.Bit.Or(Common.Gravity.RIGHT,Common.Gravity.CENTER_VERTICAL));
_lb_heade_sheet_name.setText(BA.ObjectToCharSequence("\u0627\u0645\u062a\u06cc\u0627\u0632 IMDb"));
_lb_heade_sheet_name.setTextColor(Common.Colors.White);
_lb_heade_sheet_name.setTextSize(15.0F);
_lb_heade_sheet_name.setTypeface(library._getfont(ba,false).getObject());
_lb_heade_sheet_name.setSingleLine(true);
_lb_heade_sheet_name.setEllipsize("END");
_lb_heade_sheet_close.Initialize(ba,"lb_heade_sheet_close");
_p_heade_sheet.AddView((View)(_lb_heade_sheet_close.getObject()),0,Common.DipToCurrent(14),Common.DipToCurrent(56),Common.DipToCurrent(56));
_lb_heade_sheet_close.setGravity(Common.Bit.Or(Common.Gravity.CENTER,Common.Gravity.CENTER_VERTICAL));
_lb_heade_sheet_close.setText(BA.ObjectToCharSequence(Character.valueOf(Common.Chr(58829))));
_lb_heade_sheet_close.setTextColor(Common.Colors.White);
_lb_heade_sheet_close.setTextSize(25.0F);
_lb_heade_sheet_close.setTypeface(TypefaceWrapper.getMATERIALICONS());
// The tag lets _lb_heade_sheet_close_click find which sheet to hide.
_lb_heade_sheet_close.setTag(_p_show_modal_imdb);
PanelWrapper _p_body_modal = new PanelWrapper();
_p_body_modal.Initialize(ba,"p_body_modal");
_p_show_modal_imdb._getbodypanel().AddView((View)(_p_body_modal.getObject()),0,0,Common.PerXToCurrent(100.0F,ba),_h);
_p_body_modal.setColor(library._getbackgroundcolor(ba));
List _cate = new List();
_cate.Initialize();
_cate.Add("\u0647\u0645\u0647 \u0627\u0645\u062a\u06cc\u0627\u0632\u0647\u0627");
_cate.Add("\u0628\u0627\u0644\u0627\u06cc 9");
_cate.Add("\u0628\u0627\u0644\u0627\u06cc 8");
_cate.Add("\u0628\u0627\u0644\u0627\u06cc 7");
_cate.Add("\u0628\u0627\u0644\u0627\u06cc 6");
_cate.Add("\u0628\u0627\u0644\u0627\u06cc 5");
_cate.Add("\u0632\u06cc\u0631 5");
LabelWrapper _l = new LabelWrapper();
// Seven entries give tags "1,..." to "7,...", the ids sent as the imdb filter.
final int limit20 = _cate.getSize()-1;
int _c_body = 0;
for (int _cylcey = 0; _cylcey <= limit20; _cylcey++) {
// Each Initialize creates a new label, so reusing the one wrapper variable still adds a separate
// view on every pass.
_l.Initialize(ba,"lb_item_imdb");
_p_body_modal.AddView((View)(_l.getObject()),Common.PerXToCurrent(5.0F,ba),_c_body,Common.PerXToCurrent(90.0F,ba),Common.DipToCurrent(40));
_l.setGravity(Common.Bit.Or(Common.Gravity.RIGHT,Common.Gravity.CENTER_VERTICAL));
_l.setText(BA.ObjectToCharSequence(_cate.Get(_cylcey)));
_l.setTextSize(14.0F);
_l.setTypeface(library._getfont(ba,false).getObject());
_l.setTag(BA.NumberToString(_cylcey+1)+","+BA.ObjectToString(_cate.Get(_cylcey)));
_l.setPadding(new int[]{Common.DipToCurrent(10),0,Common.DipToCurrent(10),0});
// Only the first entry, the default choice, starts highlighted.
if (_l.getText().equals(BA.ObjectToString(_cate.Get(0)))) { 
library._setroundedborder(ba,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) _l.getObject()),library._getthemecolor(ba,3),Common.DipToCurrent(10),Common.DipToCurrent(1),library._getthemecolor(ba,3));
_l.setTextColor(Common.Colors.Black);
 }else {
library._setroundedborder(ba,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) _l.getObject()),library._getbackgroundcolor(ba),Common.DipToCurrent(10),Common.DipToCurrent(1),-13487566);
_l.setTextColor(Common.Colors.White);
 };
// Labels are 40dip high with a 10dip gap, so they sit at 0, 50dip, 100dip and so on.
_c_body = _c_body+_l.getHeight()+Common.DipToCurrent(10);
 }
return "";
}
/**
 * Shows the bundled placeholder first, sets the view's alpha to _p, then hands the path to the
 * image helper to replace it.
 */
public String  _load_pic_asli(String _path,ImageViewWrapper _img,float _p) throws Exception{
// The placeholder is set on every bind, so a reused cell never keeps the previous item's poster
// while the new one loads.
_img.setBitmap(Common.LoadBitmap(Common.File.getDirAssets(),"holder_pic.png").getObject());
_img.setGravity(Common.Gravity.FILL);
library._setalpha(ba,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) _img.getObject()),_p);
try {
// A failure in the image helper is logged, and the placeholder stays.
_glide._glidenoneradiis(_path,_img);
 } 
       catch (Exception e7) {
			ba.setLastException(e7);
Common.LogImpl("034340871",BA.ObjectToString(Common.LastException(ba)),0);
 };
return "";
}
/**
 * Builds the sort sheet in the same way as _load_imdb, 250dip plus the bars high, with five
 * choices.
 */
public String  _load_sort() throws Exception{
int _h = Common.DipToCurrent(250)+library._getnavigationbarheight(ba)+menu._navheight;
_p_show_modal_sort._initialize(ba,this,"p_show_modal_sort");
B4XViewWrapper _sheetparent = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _parent_activity.getObject());
_p_show_modal_sort._setupsheet(_sheetparent,(float) _h,(float) _h,Common.DipToCurrent(70),Common.PerXToCurrent(100.0F,ba),_p_show_modal_sort._orientation_middle());
PanelWrapper _p_heade_sheet = new PanelWrapper();
PanelWrapper _p_heade_sheet_ti = new PanelWrapper();
LabelWrapper _lb_heade_sheet_shep = new LabelWrapper();
LabelWrapper _lb_heade_sheet_name = new LabelWrapper();
LabelWrapper _lb_heade_sheet_close = new LabelWrapper();
_p_heade_sheet.Initialize(ba,"p_heade_sheet");
_p_heade_sheet.setColor(Common.Colors.Transparent);
_p_show_modal_sort._getheaderpanel().AddView((View)(_p_heade_sheet.getObject()),0,0,Common.PerXToCurrent(100.0F,ba),Common.DipToCurrent(70));
PanelWrapper _lb_div_heade_sheet_ti = new PanelWrapper();
_lb_div_heade_sheet_ti.Initialize(ba,"lb_div_heade_sheet_ti");
_p_heade_sheet.AddView((View)(_lb_div_heade_sheet_ti.getObject()),Common.PerXToCurrent(37.5F,ba),Common.DipToCurrent(2),Common.PerXToCurrent(25.0F,ba),Common.DipToCurrent(6));
library._setroundedbackground(ba,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) _lb_div_heade_sheet_ti.getObject()),Common.Colors.White,(int) (_lb_div_heade_sheet_ti.getHeight()/2.0));
_p_heade_sheet_ti.Initialize(ba,"p_heade_sheet_ti");
_p_heade_sheet.AddView((View)(_p_heade_sheet_ti.getObject()),0,Common.DipToCurrent(14),Common.PerXToCurrent(100.0F,ba),Common.DipToCurrent(56));
library._setroundedbackground(ba,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) _p_heade_sheet_ti.getObject()),library._getbackgroundcolor(ba),Common.DipToCurrent(5));
PanelWrapper _lb_div_col_p_heade_sheet_ti = new PanelWrapper();
_lb_div_col_p_heade_sheet_ti.Initialize(ba,"lb_div_col_p_heade_sheet_ti");
_lb_div_col_p_heade_sheet_ti.setColor(library._getbackgroundcolor(ba));
_p_heade_sheet.AddView((View)(_lb_div_col_p_heade_sheet_ti.getObject()),0,Common.DipToCurrent(35),Common.PerXToCurrent(100.0F,ba),Common.DipToCurrent(35));
_lb_heade_sheet_shep.Initialize(ba,"lb_heade_sheet_shep");
_p_heade_sheet.AddView((View)(_lb_heade_sheet_shep.getObject()),Common.PerXToCurrent(100.0F,ba)-Common.DipToCurrent(56),Common.DipToCurrent(14),Common.DipToCurrent(56),Common.DipToCurrent(56));
_lb_heade_sheet_shep.setGravity(Common.Bit.Or(Common.Gravity.CENTER,Common.Gravity.CENTER_VERTICAL));
_lb_heade_sheet_shep.setText(BA.ObjectToCharSequence(Character.valueOf(Common.Chr(59535))));
_lb_heade_sheet_shep.setTextColor(Common.Colors.White);
_lb_heade_sheet_shep.setTextSize(25.0F);
_lb_heade_sheet_shep.setTypeface(TypefaceWrapper.getMATERIALICONS());
_lb_heade_sheet_name.Initialize(ba,"lb_heade_sheet_name");
_p_heade_sheet.AddView((View)(_lb_heade_sheet_name.getObject()),Common.DipToCurrent(56),Common.DipToCurrent(14),Common.PerXToCurrent(100.0F,ba)-Common.DipToCurrent(56)*2,Common.DipToCurrent(56));
_lb_heade_sheet_name.setGravity(Common.Bit.Or(Common.Gravity.RIGHT,Common.Gravity.CENTER_VERTICAL));
_lb_heade_sheet_name.setText(BA.ObjectToCharSequence("\u0645\u0631\u062a\u0628\u200c\u0633\u0627\u0632\u06cc \u0646\u062a\u0627\u06cc\u062c"));
_lb_heade_sheet_name.setTextColor(Common.Colors.White);
_lb_heade_sheet_name.setTextSize(15.0F);
_lb_heade_sheet_name.setTypeface(library._getfont(ba,false).getObject());
_lb_heade_sheet_name.setSingleLine(true);
_lb_heade_sheet_name.setEllipsize("END");
_lb_heade_sheet_close.Initialize(ba,"lb_heade_sheet_close");
_p_heade_sheet.AddView((View)(_lb_heade_sheet_close.getObject()),0,Common.DipToCurrent(14),Common.DipToCurrent(56),Common.DipToCurrent(56));
_lb_heade_sheet_close.setGravity(Common.Bit.Or(Common.Gravity.CENTER,Common.Gravity.CENTER_VERTICAL));
_lb_heade_sheet_close.setText(BA.ObjectToCharSequence(Character.valueOf(Common.Chr(58829))));
_lb_heade_sheet_close.setTextColor(Common.Colors.White);
_lb_heade_sheet_close.setTextSize(25.0F);
_lb_heade_sheet_close.setTypeface(TypefaceWrapper.getMATERIALICONS());
_lb_heade_sheet_close.setTag(_p_show_modal_sort);
PanelWrapper _p_body_modal = new PanelWrapper();
_p_body_modal.Initialize(ba,"p_body_modal");
_p_show_modal_sort._getbodypanel().AddView((View)(_p_body_modal.getObject()),0,0,Common.PerXToCurrent(100.0F,ba),_h);
_p_body_modal.setColor(library._getbackgroundcolor(ba));
// Five entries give tags "1,..." to "5,...", the ids sent as the sort filter.
List _cate = new List();
_cate.Initialize();
_cate.Add("\u062c\u062f\u06cc\u062f\u062a\u0631\u06cc\u0646");
_cate.Add("\u0628\u0631\u0648\u0632\u0631\u0633\u0627\u0646\u06cc \u0627\u062e\u06cc\u0631");
_cate.Add("\u0628\u06cc\u0634\u062a\u0631\u06cc\u0646 \u0627\u0645\u062a\u06cc\u0627\u0632 IMDb");
_cate.Add("\u0628\u06cc\u0634\u062a\u0631\u06cc\u0646 \u0631\u0627\u06cc IMDb");
_cate.Add("\u0642\u062f\u06cc\u0645\u06cc\u200c\u062a\u0631\u06cc\u0646");
LabelWrapper _l = new LabelWrapper();
final int limit20 = _cate.getSize()-1;
int _c_body = 0;
for (int _cylcey = 0; _cylcey <= limit20; _cylcey++) {
_l.Initialize(ba,"lb_item_sort");
_p_body_modal.AddView((View)(_l.getObject()),Common.PerXToCurrent(5.0F,ba),_c_body,Common.PerXToCurrent(90.0F,ba),Common.DipToCurrent(40));
_l.setGravity(Common.Bit.Or(Common.Gravity.RIGHT,Common.Gravity.CENTER_VERTICAL));
_l.setText(BA.ObjectToCharSequence(_cate.Get(_cylcey)));
_l.setTextSize(14.0F);
_l.setTypeface(library._getfont(ba,false).getObject());
_l.setTag(BA.NumberToString(_cylcey+1)+","+BA.ObjectToString(_cate.Get(_cylcey)));
_l.setPadding(new int[]{Common.DipToCurrent(10),0,Common.DipToCurrent(10),0});
if (_l.getText().equals(BA.ObjectToString(_cate.Get(0)))) { 
library._setroundedborder(ba,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) _l.getObject()),library._getthemecolor(ba,3),Common.DipToCurrent(10),Common.DipToCurrent(1),library._getthemecolor(ba,3));
_l.setTextColor(Common.Colors.Black);
 }else {
library._setroundedborder(ba,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) _l.getObject()),library._getbackgroundcolor(ba),Common.DipToCurrent(10),Common.DipToCurrent(1),-13487566);
_l.setTextColor(Common.Colors.White);
 };
_c_body = _c_body+_l.getHeight()+Common.DipToCurrent(10);
 }
return "";
}
/**
 * Builds the horizontal row of category chips under the action bar.
 */
public String  _load_up() throws Exception{
_hoz_category.Initialize(ba,Common.PerXToCurrent(100.0F,ba),"hoz_category");
// The row is 56dip high and starts 10dip in from the left, right under the action bar.
_parent_activity.AddView((View)(_hoz_category.getObject()),Common.DipToCurrent(10),_actionbar.getHeight()+_actionbar.getTop(),Common.PerXToCurrent(100.0F,ba)-Common.DipToCurrent(10),Common.DipToCurrent(56));
library._stylehorizontalscroll(ba,_hoz_category);
List _klist = new List();
_klist.Initialize();
_klist.Add(Common.createMap(new Object[]{"name","\u0647\u0645\u0647","id","1"}).getObject());
_klist.Add(Common.createMap(new Object[]{"name","\u0641\u06cc\u0644\u0645\u200c\u0647\u0627","id","2"}).getObject());
_klist.Add(Common.createMap(new Object[]{"name","\u0633\u0631\u06cc\u0627\u0644\u200c\u0647\u0627","id","3"}).getObject());
// The extra categories appear only when main._isanimationenable is set, so without them the ids
// jump from 3 to 7. Ids come from the map, never from the position.
if (main._isanimationenable) { 
_klist.Add(Common.createMap(new Object[]{"name","\u0627\u0646\u06cc\u0645\u06cc\u0634\u0646\u200c\u0647\u0627","id","4"}).getObject());
_klist.Add(Common.createMap(new Object[]{"name","\u0627\u0646\u06cc\u0645\u0647\u200c\u0647\u0627","id","5"}).getObject());
_klist.Add(Common.createMap(new Object[]{"name","\u0645\u0633\u062a\u0646\u062f\u0647\u0627","id","6"}).getObject());
 };
_klist.Add(Common.createMap(new Object[]{"name","\u0641\u06cc\u0644\u0645\u200c\u0647\u0627\u06cc \u062f\u0648\u0628\u0644\u0647","id","7"}).getObject());
_klist.Add(Common.createMap(new Object[]{"name","\u0633\u0631\u06cc\u0627\u0644\u200c\u0647\u0627\u06cc \u062f\u0648\u0628\u0644\u0647","id","8"}).getObject());
if (main._isanimationenable) { 
_klist.Add(Common.createMap(new Object[]{"name","\u0641\u06cc\u0644\u0645\u200c\u0647\u0627\u06cc \u0647\u0646\u062f\u06cc","id","9"}).getObject());
_klist.Add(Common.createMap(new Object[]{"name","\u0641\u06cc\u0644\u0645\u200c\u0647\u0627\u06cc \u06a9\u0631\u0647\u200c\u0627\u06cc","id","10"}).getObject());
_klist.Add(Common.createMap(new Object[]{"name","\u0633\u0631\u06cc\u0627\u0644\u200c\u0647\u0627\u06cc \u06a9\u0631\u0647\u200c\u0627\u06cc","id","11"}).getObject());
_klist.Add(Common.createMap(new Object[]{"name","\u0633\u0631\u06cc\u0627\u0644\u200c\u0647\u0627\u06cc \u062a\u0631\u06a9\u06cc","id","12"}).getObject());
_klist.Add(Common.createMap(new Object[]{"name","\u0633\u0631\u06cc\u0627\u0644\u200c\u0647\u0627\u06cc \u0698\u0627\u067e\u0646\u06cc","id","13"}).getObject());
_klist.Add(Common.createMap(new Object[]{"name","\u0633\u0631\u06cc\u0627\u0644\u200c\u0647\u0627\u06cc \u0686\u06cc\u0646\u06cc","id","14"}).getObject());
 };
LabelWrapper _l = new LabelWrapper();
int _widthv = 0;
// items are laid out from the last one so the first category ends up at the right edge
for (int _clycel = _klist.getSize()-1; _clycel >= 0; _clycel--) {
Map _d = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _klist.Get(_clycel));
_l.Initialize(ba,"lb_item");
// Each chip goes at the running x offset, 10dip from the top and 36dip high.
_hoz_category.getPanel().AddView((View)(_l.getObject()),_widthv,Common.DipToCurrent(10),Common.DipToCurrent(36),Common.DipToCurrent(36));
_l.setGravity(Common.Bit.Or(Common.Gravity.CENTER,Common.Gravity.CENTER_VERTICAL));
_l.setText(BA.ObjectToCharSequence(_d.Get("name")));
_l.setTextColor(Common.Colors.White);
_l.setTextSize(12.0F);
_l.setTypeface(library._getfont(ba,false).getObject());
library._setroundedborder(ba,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) _l.getObject()),library._getbackgroundcolor(ba),(int) (_l.getHeight()/2.0),Common.DipToCurrent(1),-13487566);
// The width is measured at text size 18 though the label shows 12, which leaves side padding
// around the text.
_l.setWidth((int) library._measuretextwidth(ba,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) _hoz_category.getObject()),_l.getText(),(TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), _l.getTypeface()),18.0F));
// Short names are widened to 15%x, e.g. 162px on a 1080px-wide screen.
if (_l.getWidth() < Common.PerXToCurrent(15.0F,ba)) { 
_l.setWidth(Common.PerXToCurrent(15.0F,ba));
 };
// The chip whose name matches the first list entry starts highlighted, matching the default
// category "1".
if (_l.getText().equals(BA.ObjectToString(((Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _klist.Get(0))).Get("name")))) { 
library._setroundedborder(ba,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) _l.getObject()),library._getthemecolor(ba,3),(int) (_l.getHeight()/2.0),Common.DipToCurrent(1),library._getthemecolor(ba,3));
_l.setTextColor(Common.Colors.Black);
 };
// The tag holds the category id string that _lb_item_click sends to the server.
_l.setTag(_d.Get("id"));
// The running offset grows by each chip's width plus a 10dip gap, and the inner panel is set to
// that total.
_widthv = _widthv+_l.getWidth()+Common.DipToCurrent(10);
 }
_hoz_category.getPanel().setWidth(_widthv);
// Posted rather than called, so the full scroll runs after the current code, once the chips are in
// place.
Common.CallSubDelayed(ba,this,"rtl_sv");
return "";
}
/**
 * The dialog is created once with the "DialogError" event prefix and reused on later failures.
 */
public String  _msg_error() throws Exception{
if (!_mpdialogmsg.IsInitialized()) { 
_mpdialogmsg = new com.garbelio.jemmovie.mpdialogmsg()._initialize(ba,this,"DialogError",_parent_activity,"\u062a\u0648\u062c\u0647","\u0644\u0637\u0641\u0627 \u0627\u062a\u0635\u0627\u0644 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a \u062e\u0648\u062f \u0631\u0627 \u0628\u0631\u0631\u0633\u06cc \u0646\u0645\u0627\u0626\u06cc\u062f.","\u062a\u0644\u0627\u0634 \u0645\u062c\u062f\u062f","\u0628\u0633\u062a\u0646","");
 };
// It is shown only when not already visible, so repeated failures do not stack dialogs.
if (_mpdialogmsg.IsInitialized() && !_mpdialogmsg.isDialogVisible()) { 
_mpdialogmsg.setDialogVisible(true);
 };
return "";
}
/**
 * Tap on a grid cell, whose tag is the "id,type,description" key set in the bind event.
 */
public String  _p_grid_asli_click() throws Exception{
ConcreteViewWrapper _sender = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) Common.Sender(ba));
String[] _data1 = Common.Regex.Split(",",BA.ObjectToString(_sender.getTag()));
// Type 4 does nothing, type 3 opens a link, and any other type opens the details screen. A type
// that is not a number throws from parseDouble.
if (4.0 == Double.parseDouble(_data1[1])) {
return "";
 };
if (3.0 == Double.parseDouble(_data1[1])) {
// The link is the third field, so only the text before any comma in the description reaches
// _openlink.
library._openlink(ba,_data1[2]);
 }else {
// The details screen reads the id, the type and a false search flag from saved settings, so these
// are written before it starts.
library._savesetting(ba,"IDFilm",_data1[0]);
library._savesetting(ba,"TypeFilm",_data1[1]);
library._savesetting(ba,"IsSearchFilm","false");
startactivity3._startactivity(ba,"showfilm");
};
return "";
}
public String  _p_loading_touch(int _action,float _x,float _y) throws Exception{
return "";
}
/**
 * The six lists stay the same length, so any of them could give this count.
 */
public int  _recycler_getitemcount() throws Exception{
return _itemkeys.getSize();
}
/**
 * Only the last position the adapter reports, and only while on the last page, gets 60dip of
 * bottom space and hides the load-more indicator.
 */
public String  _recycler_getitemoffsets(CanvasWrapper.RectWrapper _rect,Object _item,int _index) throws Exception{
if (_page == _lastpage && _index == _recycler.getAdapter2().getItemCount()-1) { 
_hideloadmore();
_rect.setBottom(Common.DipToCurrent(60));
 };
return "";
}
/**
 * Fills a cell that _recycler_oncreateviewholder built; children are found by index, so the child
 * order there must stay in step with the indices here.
 */
public String  _recycler_onbindviewholder(PanelWrapper _panel,int _position) throws Exception{
PanelWrapper _r = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) _panel.GetView(0).getObject());
_r.setTag(_itemkeys.Get(_position));
// Field 1 of the key is the item type, which picks the poster layout below.
String[] _data = Common.Regex.Split(",",BA.ObjectToString(_itemkeys.Get(_position)));
library._setelevation(ba,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) _r.getObject()),0);
PanelWrapper _pi = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) _r.GetView(0).getObject());
ImageViewWrapper _ippa = (ImageViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(), (ImageView) _pi.GetView(0).getObject());
PanelWrapper _pb = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) _r.GetView(1).getObject());
ImageViewWrapper _ippb = (ImageViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(), (ImageView) _pb.GetView(0).getObject());
PanelWrapper _pt = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) _r.GetView(2).getObject());
ImageViewWrapper _ippt = (ImageViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(), (ImageView) _pt.GetView(0).getObject());
// Child 3 was created for a small corner label and is used as the year badge; child 7 is used as
// the title.
LabelWrapper _lb_yearbadge = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView) _r.GetView(3).getObject());
PanelWrapper _p_star = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) _r.GetView(4).getObject());
ImageViewWrapper _img_star = (ImageViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(), (ImageView) _p_star.GetView(0).getObject());
LabelWrapper _lb_star = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView) _p_star.GetView(1).getObject());
LabelWrapper _lb_fa = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView) _r.GetView(5).getObject());
LabelWrapper _lb_series = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView) _r.GetView(6).getObject());
LabelWrapper _lb_title = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView) _r.GetView(7).getObject());
// type 1 items show a single poster, others a stacked poster pile
if (_data[1].equals(BA.NumberToString(1))) { 
// Hiding the two back layers leaves only the front poster.
_pi.setHeight(0);
_pb.setHeight(0);
_pt.setTop(Common.DipToCurrent(10));
 }else {
// The back layers are 20dip and 10dip shorter than the front one, and with the alphas of 0.4 and
// 0.6 below they make the stack behind it.
_pi.setHeight(_pt.getHeight()-Common.DipToCurrent(20));
_pb.setHeight(_pt.getHeight()-Common.DipToCurrent(10));
_pt.setTop(Common.DipToCurrent(10));
library._setcliptooutline(ba,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) _pi.getObject()),true);
library._setroundedbackground(ba,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) _pi.getObject()),Common.Colors.Black,Common.DipToCurrent(5));
_pi.setTag(_itemkeys.Get(_position));
_load_pic_asli(BA.ObjectToString(_posters.Get(_position)),_ippa,0.4F);
library._setcliptooutline(ba,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) _pb.getObject()),true);
library._setroundedbackground(ba,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) _pb.getObject()),Common.Colors.Black,Common.DipToCurrent(5));
_pb.setTag(_itemkeys.Get(_position));
_load_pic_asli(BA.ObjectToString(_posters.Get(_position)),_ippb,0.6F);
 };
library._setcliptooutline(ba,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) _pt.getObject()),true);
library._setroundedbackground(ba,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) _pt.getObject()),Common.Colors.Black,Common.DipToCurrent(5));
_pt.setTag(_itemkeys.Get(_position));
// The front poster is loaded at full opacity for every type.
_load_pic_asli(BA.ObjectToString(_posters.Get(_position)),_ippt,1.0F);
String _year = BA.ObjectToString(_years.Get(_position));
_lb_yearbadge.setGravity(Common.Bit.Or(Common.Gravity.CENTER,Common.Gravity.CENTER_VERTICAL));
_lb_yearbadge.setText(BA.ObjectToCharSequence(_year));
_lb_yearbadge.setTextColor(Common.Colors.White);
_lb_yearbadge.setTextSize(9.0F);
_lb_yearbadge.setTypeface(library._getfont(ba,false).getObject());
library._setroundedbackground(ba,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) _lb_yearbadge.getObject()),library._withalpha(ba,library._getbackgroundcolor(ba),90),(int) (_lb_yearbadge.getHeight()/2.0));
// Years replaced by "0" in the response hide the badge.
if (!_year.equals(BA.NumberToString(0)) && !_year.equals("0")) { 
_lb_yearbadge.setVisible(true);
 }else {
_lb_yearbadge.setVisible(false);
 };
library._setroundedbackground(ba,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) _p_star.getObject()),library._withalpha(ba,library._getbackgroundcolor(ba),88),(int) (_p_star.getHeight()/2.0));
_img_star.setGravity(Common.Gravity.FILL);
_img_star.setBitmap(Common.LoadBitmap(Common.File.getDirAssets(),"imdb.png").getObject());
_lb_star.setGravity(Common.Bit.Or(Common.Gravity.CENTER,Common.Gravity.CENTER_VERTICAL));
_lb_star.setText(BA.ObjectToCharSequence(_imdbs.Get(_position)));
_lb_star.setTextColor(Common.Colors.White);
_lb_star.setTextSize(9.0F);
_lb_star.setTypeface(library._getfont(ba,false).getObject());
_lb_fa.setGravity(Common.Bit.Or(Common.Gravity.CENTER,Common.Gravity.CENTER_VERTICAL));
_lb_fa.setText(BA.ObjectToCharSequence(Character.valueOf(Common.Chr(57416))));
_lb_fa.setTextColor(Common.Colors.White);
_lb_fa.setTextSize(11.0F);
_lb_fa.setTypeface(TypefaceWrapper.getMATERIALICONS());
library._setroundedbackground(ba,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) _lb_fa.getObject()),library._withalpha(ba,library._getbackgroundcolor(ba),88),(int) (_lb_fa.getHeight()/2.0));
String _dublefa = BA.ObjectToString(_dublethers.Get(_position));
_lb_series.setGravity(Common.Bit.Or(Common.Gravity.CENTER,Common.Gravity.CENTER_VERTICAL));
_lb_series.setText(BA.ObjectToCharSequence(Character.valueOf(Common.Chr(57385))));
_lb_series.setTextColor(Common.Colors.White);
_lb_series.setTextSize(11.0F);
_lb_series.setTypeface(TypefaceWrapper.getMATERIALICONS());
library._setroundedbackground(ba,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) _lb_series.getObject()),library._withalpha(ba,library._getbackgroundcolor(ba),88),(int) (_lb_series.getHeight()/2.0));
// The dubbed icon shows only for "1" or "true" (any case, after trim); every other value,
// including blank, hides it.
if (!_dublefa.equals("1") && !_dublefa.equals(BA.NumberToString(1)) && !_dublefa.equals(BA.ObjectToString(true)) && !_dublefa.toLowerCase(Common.stringLocale).trim().equals("true")) { 
_lb_series.setVisible(false);
 }else {
_lb_series.setVisible(true);
 };
_lb_title.setTop(_pt.getHeight()+_pt.getTop()+Common.DipToCurrent(5));
_lb_title.setGravity(Common.Bit.Or(Common.Gravity.CENTER,Common.Gravity.CENTER_VERTICAL));
_lb_title.setText(BA.ObjectToCharSequence(_titles.Get(_position)));
_lb_title.setTextColor(Common.Colors.LightGray);
_lb_title.setTextSize(12.0F);
_lb_title.setTypeface(library._getfont(ba,false).getObject());
// The title height is measured from its text, the row ends at the title's bottom, and the cell
// adds 15dip, so cells grow to fit long titles.
_lb_title.setHeight(library._measuretextheight(ba,_lb_title,_lb_title.getText()));
_r.setHeight(_lb_title.getHeight()+_lb_title.getTop());
_panel.setHeight(_r.getHeight()+Common.DipToCurrent(15));
return "";
}
/**
 * Builds one empty cell; nothing here depends on the item, since _recycler_onbindviewholder fills
 * it in.
 */
public String  _recycler_oncreateviewholder(PanelWrapper _panel,int _viewtype) throws Exception{
PanelWrapper _p_grid_asli = new PanelWrapper();
_p_grid_asli.Initialize(ba,"p_grid_asli");
// The cell takes 31%x of width, so three columns fit in 93%x plus the 1.5%x left margins.
_panel.AddView((View)(_p_grid_asli.getObject()),Common.PerXToCurrent(1.5F,ba),Common.DipToCurrent(10),Common.PerXToCurrent(31.0F,ba),Common.PerYToCurrent(37.0F,ba));
PanelWrapper _p_img_asli = new PanelWrapper();
_p_img_asli.Initialize(ba,"");
_p_grid_asli.AddView((View)(_p_img_asli.getObject()),Common.DipToCurrent(10),0,Common.PerXToCurrent(31.0F,ba)-Common.DipToCurrent(20),Common.PerXToCurrent(46.5F,ba)-Common.DipToCurrent(20));
ImageViewWrapper _img_asli = new ImageViewWrapper();
_img_asli.Initialize(ba,"");
_p_img_asli.AddView((View)(_img_asli.getObject()),0,0,_p_img_asli.getWidth(),_p_img_asli.getHeight());
PanelWrapper _p_img_dt = new PanelWrapper();
_p_img_dt.Initialize(ba,"");
_p_grid_asli.AddView((View)(_p_img_dt.getObject()),Common.DipToCurrent(5),Common.DipToCurrent(5),Common.PerXToCurrent(31.0F,ba)-Common.DipToCurrent(10),Common.PerXToCurrent(46.5F,ba)-Common.DipToCurrent(10));
ImageViewWrapper _img_dt = new ImageViewWrapper();
_img_dt.Initialize(ba,"");
_p_img_dt.AddView((View)(_img_dt.getObject()),0,0,_p_img_dt.getWidth(),_p_img_dt.getHeight());
PanelWrapper _p_img_dd = new PanelWrapper();
_p_img_dd.Initialize(ba,"");
_p_grid_asli.AddView((View)(_p_img_dd.getObject()),0,Common.DipToCurrent(10),Common.PerXToCurrent(31.0F,ba),Common.PerXToCurrent(46.5F,ba));
ImageViewWrapper _img_dd = new ImageViewWrapper();
_img_dd.Initialize(ba,"");
_p_img_dd.AddView((View)(_img_dd.getObject()),0,0,_p_img_dd.getWidth(),_p_img_dd.getHeight());
LabelWrapper _lb_nam = new LabelWrapper();
_lb_nam.Initialize(ba,"");
// Corner label, used by the bind event as the year badge.
_p_grid_asli.AddView((View)(_lb_nam.getObject()),Common.PerXToCurrent(31.0F,ba)-Common.PerXToCurrent(8.0F,ba)-Common.DipToCurrent(5),Common.DipToCurrent(15),Common.PerXToCurrent(8.0F,ba),Common.PerXToCurrent(4.0F,ba));
PanelWrapper _p_star = new PanelWrapper();
_p_star.Initialize(ba,"");
_p_grid_asli.AddView((View)(_p_star.getObject()),Common.PerXToCurrent(31.0F,ba)-Common.PerXToCurrent(10.0F,ba)-Common.DipToCurrent(5),Common.PerXToCurrent(46.5F,ba)+Common.DipToCurrent(10)-Common.PerXToCurrent(5.0F,ba)-Common.DipToCurrent(5),Common.PerXToCurrent(10.0F,ba),Common.PerXToCurrent(5.0F,ba));
ImageViewWrapper _img_star = new ImageViewWrapper();
_img_star.Initialize(ba,"");
_p_star.AddView((View)(_img_star.getObject()),Common.PerXToCurrent(6.5F,ba),Common.PerXToCurrent(1.0F,ba),Common.PerXToCurrent(3.0F,ba),Common.PerXToCurrent(3.0F,ba));
LabelWrapper _lb_star = new LabelWrapper();
_lb_star.Initialize(ba,"");
_p_star.AddView((View)(_lb_star.getObject()),0,0,Common.PerXToCurrent(6.5F,ba),Common.PerXToCurrent(5.0F,ba));
LabelWrapper _lb_fa = new LabelWrapper();
_lb_fa.Initialize(ba,"");
_p_grid_asli.AddView((View)(_lb_fa.getObject()),Common.DipToCurrent(5),Common.PerXToCurrent(46.5F,ba)+Common.DipToCurrent(10)-Common.PerXToCurrent(5.0F,ba)-Common.DipToCurrent(5),Common.PerXToCurrent(5.0F,ba),Common.PerXToCurrent(5.0F,ba));
LabelWrapper _lb_series = new LabelWrapper();
_lb_series.Initialize(ba,"");
_p_grid_asli.AddView((View)(_lb_series.getObject()),_lb_fa.getLeft()+_lb_fa.getWidth()+Common.DipToCurrent(5),Common.PerXToCurrent(46.5F,ba)+Common.DipToCurrent(10)-Common.PerXToCurrent(5.0F,ba)-Common.DipToCurrent(5),Common.PerXToCurrent(5.0F,ba),Common.PerXToCurrent(5.0F,ba));
LabelWrapper _lb_expl = new LabelWrapper();
_lb_expl.Initialize(ba,"");
// Last child (index 7), used by the bind event as the title; its top is moved under the poster
// when bound.
_p_grid_asli.AddView((View)(_lb_expl.getObject()),Common.PerXToCurrent(0.5F,ba),Common.PerYToCurrent(25.0F,ba)+Common.DipToCurrent(5),_p_grid_asli.getWidth()-Common.PerXToCurrent(1.0F,ba),Common.PerYToCurrent(7.0F,ba));
return "";
}
/**
 * When the list cannot scroll further down, is idle (state 0) and more pages exist, shows the
 * loading panel and requests the next page. Example: page 2 of 5 moves to page 3.
 */
public String  _recycler_onscrollstatechanged(int _newstate) throws Exception{
JavaObject _j = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _recycler.getObject());
// load the next page once the list is scrolled to the bottom and idle
if (!BA.ObjectToBoolean(_j.RunMethod("canScrollVertically",new Object[]{1})) && _newstate == 0 && _page < _lastpage) { 
_showloading();
_page++;
// Adds the first page's size to the running total, so after the first scroll the total no longer
// equals _currentitem and _showloadmore stops adding the footer.
_totalitem += _currentitem;
_loadlist();
 };
return "";
}
/**
 * Runs for a pull, a retry and every filter change.
 */
public String  _refresh_onrefreshstart() throws Exception{
// The lists are cleared before the notify so the grid empties at once; the pending call is
// canceled before the new one so a late page from the old filters is not appended.
_itemkeys.Clear();
_posters.Clear();
_titles.Clear();
_dublethers.Clear();
_years.Clear();
_imdbs.Clear();
_hideloadmorefooter();
_cancelrequest();
_page = 1;
if (_recycler.IsInitialized()) { 
_recycler.getAdapter2().NotifyDataSetChanged();
 };
_loadlist();
return "";
}
/**
 * Unlike _hideloadmore, this also detaches the footer view from the adapter.
 */
public String  _hideloadmorefooter() throws Exception{
if (_p_lb_loading.IsInitialized()) { 
_p_lb_loading.setVisible(false);
 };
_rvheader.RemoveFooter(_p_lb_loading.getObject());
return "";
}
public String  _hideloadmore() throws Exception{
if (_p_lb_loading.IsInitialized()) { 
_p_lb_loading.setVisible(false);
 };
return "";
}
public String  _rtl_sv() throws Exception{
_hoz_category.FullScroll(true);
return "";
}
/**
 * Adds the footer only while the total equals the first page's count, which holds from the first
 * response until the first scroll.
 */
public String  _showloadmore() throws Exception{
if (_totalitem == _currentitem) { 
if (_p_lb_loading.IsInitialized()) { 
_p_lb_loading.setVisible(true);
 };
_rvheader.AddFooter(_p_lb_loading.getObject());
 };
return "";
}
public String  _showloading() throws Exception{
if (_p_loading.IsInitialized()) { 
_p_loading.setVisible(true);
 };
return "";
}
/**
 * Wraps a "Recycler" adapter in a header/footer adapter that holds the load-more footer: a 100%x
 * by 56dip panel with a 40dip indicator centered at 50%x.
 */
public String  _initrecycler() throws Exception{
Amir_RVAdapter _adp = new Amir_RVAdapter();
// The adapter's events use the "Recycler" prefix, which routes them to the _recycler_ subs in this
// class.
_adp.Initialize(ba,"Recycler",_adp.LOOP_NEVER);
_p_loading.Initialize(ba,"p_loading");
_p_loading.setVisible(false);
_p_lb_loading.Initialize(ba,"p_lb_loading");
_dl_loading.Initialize(ba,32);
_dl_loading.setIndicatorColor(library._getaccentcolor(ba));
_p_lb_loading.AddView((View)(_dl_loading.getObject()),Common.PerXToCurrent(50.0F,ba)-Common.DipToCurrent(20),Common.DipToCurrent(8),Common.DipToCurrent(40),Common.DipToCurrent(40));
_rvheader.Initialize((RecyclerView.Adapter)(_adp.getObject()));
_rvheader.SetAllFootersSize(Common.PerXToCurrent(100.0F,ba),Common.DipToCurrent(56));
// With automatic notification off, _job_new_onresponse and _refresh_onrefreshstart must notify the
// adapter themselves after changing the lists.
_rvheader.NotifiAuto(false);
_recycler.setAdapter((RecyclerView.Adapter)(_rvheader.getObject()));
return "";
}
/**
 * Pull handler for the refresh layout initialized with the "STR" prefix.
 */
public String  _str_refresh() throws Exception{
_refresh_onrefreshstart();
return "";
}
/**
 * Name-based dispatch used by CallSubNew and CallSubDelayed; the sender is stored first so Sender
 * works, and names other than the two listed return SubNotFound.
 */
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
if (BA.fastSubCompare(sub, "LB_MENU_CLICK")) {
return _lb_menu_click();
}
if (BA.fastSubCompare(sub, "RTL_SV")) {
return _rtl_sv();
}
return BA.SubDelegator.SubNotFound;
}
}
