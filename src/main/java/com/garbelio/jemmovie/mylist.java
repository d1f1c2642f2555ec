/*
 * Builds and runs a two-page list screen inside a panel the caller supplies. One page shows a
 * paged grid of bookmarks fetched from a server through Retrofit. The other shows a grid of resume
 * entries read from the local table tb_time_film. _initialize first creates the field wrappers
 * through class_globals, then starts a resumable sub that lays out the action bar, a segmented tab
 * tied to a view pager, both swipe-to-refresh recyclers and their empty-state panels, opens the
 * database and calls _loaddata. Server replies come back as job_bookmark and job_delete_bookmark
 * events and fill parallel lists that the adapters read by position. Paging, refresh, delete
 * confirmation and the one-time retry on refused streams share state through the page counters,
 * the retry flags and _call_cancell, which holds the latest request so that _fragment_onstop can
 * cancel it.
 */
package com.garbelio.jemmovie;

import sylavio.retrofit.Amir_CallBack;
import sylavio.retrofit.Amir_ResponseBody;
import sylavio.retrofit.Amir_RetrofitResponse;
import sylavio.retrofit.RequestBodyCreate;
import sylavio.retrofit.Retrofit;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.keywords.Bit;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.Gravity;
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
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.sql.SQL;
import anywheresoftware.b4j.object.JavaObject;

import b4a.example.dateutils;

import com.sylavio.activity.StartActivity2;
import com.sylavio.rv.Amir_RVAdapter;
import com.sylavio.rv.Amir_RecyclerView;
import com.sylavio.rvplugins.Amir_RVHeader;

import de.amberhome.strefresh.AHSwipeToRefresh;
import de.amberhome.viewpager.AHPageContainer;
import de.amberhome.viewpager.AHViewPager;
import de.donmanfred.AVLoadingIndicatorViewWrapper;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.HashMap;

public class mylist extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Sub lookup table shared by every instance of the class; the first instance fills it through
     * loadHtSubs and later instances reuse it.
     */
    private static HashMap<String, Method> htSubs;
    /**
     * Creates the BA for this instance only once, while ba is still null, then runs class_globals.
     * It must finish before any view is built, because class_globals creates the wrappers that
     * view building uses.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.garbelio.jemmovie.mylist");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // In shell mode class_globals is invoked through reflection; otherwise it is raised as an
        // event through the BA.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", mylist.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

public Common __c = null;
public PanelWrapper _parent_activity = null;
public PanelWrapper _pnlactionbar = null;
public LabelWrapper _lb_onvan = null;
public LabelWrapper _lb_menu = null;
public LabelWrapper _lb_delete_all_continue = null;
/**
 * Copied from main when the view is built; used as the width of the parent panel, the action bar
 * and the title label.
 */
public int _screenwidth = 0;
public AHViewPager _viewpager = null;
public AHPageContainer _pagecontainer = null;
public assegmentedtab _segmentedtab = null;
/**
 * Set by a tab click so that the page change that follows does not push the index back into the
 * tab; every page change clears it again.
 */
public boolean _bol_vp = false;
public PanelWrapper _pv1panel = null;
public PanelWrapper _pv12panel = null;
/**
 * Retrofit client that library._initretrofit prepares; each request takes a fresh callback from
 * it.
 */
public Retrofit _job_new = null;
/**
 * The most recently enqueued call; each load or delete request overwrites it, so cancelCall only
 * reaches the latest one.
 */
public Amir_CallBack _call_cancell = null;
public AHSwipeToRefresh _str_bookmark = null;
public Amir_RecyclerView _recycler_bookmark = null;
/**
 * One-based page number of the last bookmark request; a refresh resets it to 1 and scrolling to
 * the bottom raises it while it is below _lastpage_bookmark.
 */
public int _page1_bookmark = 0;
/**
 * Running item total, raised by the first page's size on each extra page; it equals
 * _number12_bookmark only until a second page is requested.
 */
public int _number1_bookmark = 0;
/**
 * Size of the first page, recorded when page 1 arrives and used as the step for _number1_bookmark.
 */
public int _number12_bookmark = 0;
/**
 * Taken from the lastPage field of each received item, so the last item of a reply decides it.
 */
public int _lastpage_bookmark = 0;
/** This is set while a refused request has been resent once. */
public boolean _refusedretried = false;
/**
 * The six bookmark lists are parallel: index i in each belongs to adapter position i, so every add
 * and clear must touch all six. Entries in this one read "id,id_film,type,description".
 */
public List _listid1_bookmark = null;
public List _listimg1_bookmark = null;
public List _listonvan1_bookmark = null;
public List _listimdb1_bookmark = null;
public List _listyear1_bookmark = null;
public List _listdubl1_bookmark = null;
public PanelWrapper _p_loading = null;
public PanelWrapper _p_lb_loading = null;
public AVLoadingIndicatorViewWrapper _dl_loading = null;
public Amir_RVHeader _rvheader = null;
public mpdialogmsg _dialogdeletebookmark = null;
/**
 * Server id of the bookmark the user tapped to delete, sent as the id parameter of deleteBookmark.
 */
public String _index_delete_bookmark = "";
/** This is set while a refused delete request has been resent once. */
public boolean _deleterefusedretried = false;
public PanelWrapper _p_error_bookmark = null;
public ImageViewWrapper _img_error_bookmark = null;
public LabelWrapper _lb_error_bookmark1 = null;
public LabelWrapper _lb_error_bookmark2 = null;
/**
 * Opened on "pasand" by library._opendatabase before the first load; _cursor is reused by each
 * _load_continue and closed at its end.
 */
public SQL _database = null;
public SQL.CursorWrapper _cursor = null;
public Amir_RecyclerView _recycler_continue = null;
public AHSwipeToRefresh _str_continue = null;
/**
 * The five continue lists are parallel by adapter position; entries in this one are id_film and
 * link joined with "-".
 */
public List _listid1_continue = null;
public List _listimg1_continue = null;
public List _listonvan1_continue = null;
public List _listtime_continue = null;
public List _listtotal_continue = null;
public PanelWrapper _p_error_continue = null;
public ImageViewWrapper _img_error_continue = null;
public LabelWrapper _lb_error_continue1 = null;
public LabelWrapper _lb_error_continue2 = null;
/**
 * Tag of the tapped delete label, made of the first three dash-separated parts of a continue
 * entry; used as the where value and in the saved position keys.
 */
public String _index_delete_continue = "";
public mpdialogmsg _dialogdeletecontinue = null;
public mpdialogmsg _dialogdeleteallcontinue = null;
/**
 * Image loader helper; it is initialized with the app context during view creation and used by
 * _load_pic_asli for every poster.
 */
public glide _glidehelper = null;
public StartActivity2 _startactivity2helper = null;
public dateutils _dateutils = null;
public main _main_2 = null;
public menu _menu = null;
public showfilm _showfilm = null;
public addreq _addreq = null;
public addsupport _addsupport = null;
public advsearch _advsearch = null;
public allurl _allurl = null;
public editprofile _editprofile = null;
public firebasemessaging _firebasemessaging = null;
public forgetpass _forgetpass = null;
public freepay _freepay = null;
public historypay _historypay = null;
public library _library = null;
public listactor _listactor = null;
public listcategory _listcategory = null;
public listcountry _listcountry = null;
public listgenre _listgenre = null;
public listsupport _listsupport = null;
public listtopimdb _listtopimdb = null;
public listwebview _listwebview = null;
public login _login = null;
public pay _pay = null;
public playertv _playertv = null;
public registor _registor = null;
public showbookmark _showbookmark = null;
public showboxoffice _showboxoffice = null;
public showfaq _showfaq = null;
public showhistorysee _showhistorysee = null;
public showlist _showlist = null;
public shownotification _shownotification = null;
public showreq _showreq = null;
public showsupport _showsupport = null;
public startactivity3 _startactivity3 = null;
public starter _starter = null;
public test _test = null;
public toastshow _toastshow = null;
public xuiviewsutils _xuiviewsutils = null;
public playerfilmserial _playerfilmserial = null;
public httputils2service _httputils2service = null;
/**
 * Cancels the latest call. Any exception is logged and swallowed, so _fragment_onstop always goes
 * on; the canceled call's failure event then only logs isCanceled.
 */
public String cancelCall() throws Exception{
try {
		_call_cancell.Cancel();
		 } 
       catch (Exception e1) {
			ba.setLastException(e1); Common.LogImpl("098828292",BA.ObjectToString(Common.LastException(ba)),0);};
return "";
}
/**
 * Gives each UI, list and helper field a new wrapper that is not yet initialized. Views get
 * Initialize during view creation and the lists get it there too, so no list may be used before
 * the resumable sub has run.
 */
public String  _class_globals() throws Exception{
_parent_activity = new PanelWrapper();
_pnlactionbar = new PanelWrapper();
_lb_onvan = new LabelWrapper();
_lb_menu = new LabelWrapper();
_lb_delete_all_continue = new LabelWrapper();
_screenwidth = 0;
_viewpager = new AHViewPager();
_pagecontainer = new AHPageContainer();
_segmentedtab = new assegmentedtab();
_bol_vp = false;
_pv1panel = new PanelWrapper();
_pv12panel = new PanelWrapper();
_job_new = new Retrofit();
_call_cancell = new Amir_CallBack();
_str_bookmark = new AHSwipeToRefresh();
_recycler_bookmark = new Amir_RecyclerView();
_page1_bookmark = 0;
_number1_bookmark = 0;
_number12_bookmark = 0;
_lastpage_bookmark = 0;
_listid1_bookmark = new List();
_listimg1_bookmark = new List();
_listonvan1_bookmark = new List();
_listimdb1_bookmark = new List();
_listyear1_bookmark = new List();
_listdubl1_bookmark = new List();
_p_loading = new PanelWrapper();
_p_lb_loading = new PanelWrapper();
_dl_loading = new AVLoadingIndicatorViewWrapper();
_rvheader = new Amir_RVHeader();
_dialogdeletebookmark = new mpdialogmsg();
_index_delete_bookmark = "";
_p_error_bookmark = new PanelWrapper();
_img_error_bookmark = new ImageViewWrapper();
_lb_error_bookmark1 = new LabelWrapper();
_lb_error_bookmark2 = new LabelWrapper();
_database = new SQL();
_cursor = new SQL.CursorWrapper();
_recycler_continue = new Amir_RecyclerView();
_str_continue = new AHSwipeToRefresh();
_listid1_continue = new List();
_listimg1_continue = new List();
_listonvan1_continue = new List();
_listtime_continue = new List();
_listtotal_continue = new List();
_p_error_continue = new PanelWrapper();
_img_error_continue = new ImageViewWrapper();
_lb_error_continue1 = new LabelWrapper();
_lb_error_continue2 = new LabelWrapper();
_index_delete_continue = "";
_dialogdeletecontinue = new mpdialogmsg();
_dialogdeleteallcontinue = new mpdialogmsg();
_glidehelper = new glide();
return "";
}
/**
 * Resets the saved playback position to "0" for every entry still in _listid1_continue. It reads
 * the in-memory list, so it has to run before a refresh clears it. An empty list returns at once.
 * An entry with fewer than three dash-separated parts throws, which is logged and ends the loop at
 * that entry.
 */
public String  _delete_pos_all_continue() throws Exception{
String[] _arr7 = null;
String[] _arr8 = null;
String _type_film_delete = "";
String _idfilm_delete = "";
try { 
if (_listid1_continue.getSize()==0) { 
if (true) return "";};
{
final int step2 = 1;
final int limit2 = (int) (_listid1_continue.getSize()-1);
for (int _i = (int) (0); (step2 > 0 && _i <= limit2) || (step2 < 0 && _i >= limit2); _i += step2) {
// Example: "12_5-2-9-ep1" splits into "12_5", "2", "9", "ep1".
_arr7 = Regex.Split("-",BA.ObjectToString(_listid1_continue.Get(_i)));
_type_film_delete = "";
// Both match options are "2", so cases 0 and 1 both mean the second part equals "2"; any other
// value counts as films.
switch (BA.switchObjectToInt(_arr7[(int) (1)],BA.NumberToString(2),"2")) {
case 0: case 1:
_type_film_delete = "seris";
_arr8 = Regex.Split("_",_arr7[(int) (0)]);
// For the example this writes PosMovies_seris_pos12, the part before the first underscore.
library._savesetting(ba,"PosMovies_seris_pos"+_arr8[(int) (0)],BA.NumberToString(0));
 break;
default:
_type_film_delete = "films";
 break;
}
;
// The first three parts rebuild the film id, "12_5-2-9" in the example, giving the key
// PosMovies_seris_pos12_5-2-9.
_idfilm_delete = _arr7[(int) (0)]+"-"+_arr7[(int) (1)]+"-"+_arr7[(int) (2)];
library._savesetting(ba,"PosMovies_"+_type_film_delete+"_pos"+_idfilm_delete,BA.NumberToString(0));
 }
};
 } 
       catch (Exception e12) {
			ba.setLastException(e12);
Common.LogImpl("098566162",BA.ObjectToString(Common.LastException(ba)),0);
 };
return "";
}
/**
 * Resets the saved positions for the single id in _index_delete_continue using the same key rules
 * as the bulk version. It is called after the database row has been deleted; errors are logged and
 * ignored.
 */
public String  _delete_pos_continue() throws Exception{
String[] _arr1 = null;
String[] _arr2 = null;
String _type_film_delete = "";
try { 
_type_film_delete = "";
_arr1 = Regex.Split("-",_index_delete_continue);
// Second part "2" selects the seris keys; anything else writes under films only.
switch (BA.switchObjectToInt(_arr1[(int) (1)],BA.NumberToString(2),"2")) {
case 0: case 1:
_arr2 = Regex.Split("_",_arr1[(int) (0)]);
library._savesetting(ba,"PosMovies_seris_pos"+_arr2[(int) (0)],BA.NumberToString(0));
_type_film_delete = "seris";
 break;
default:
_type_film_delete = "films";
 break;
}
;
// Example: index "12_5-3-9" has second part "3", so only PosMovies_films_pos12_5-3-9 is set to
// "0".
library._savesetting(ba,"PosMovies_"+_type_film_delete+"_pos"+_index_delete_continue,BA.NumberToString(0));
 } 
       catch (Exception e11) {
			ba.setLastException(e11);
Common.LogImpl("098631694",BA.ObjectToString(Common.LastException(ba)),0);
 };
return "";
}
/**
 * Only the "POSITIVE" button acts. The progress dialog is shown non-cancelable and
 * _load_delete_all_continue hides it again after its synchronous work.
 */
public String  _dialogdeleteallcontinue_buttonpressed(mpdialogmsg _mydialog,String _positive) throws Exception{
if ((_positive).equals("POSITIVE")) { 
Common.ProgressDialogShow2(ba,BA.ObjectToCharSequence(library._styledtext(ba,"\u0644\u0637\u0641\u0627 \u0635\u0628\u0631 \u06a9\u0646\u06cc\u062f...").getObject()),false);
_load_delete_all_continue();
 };
return "";
}
/**
 * Only "POSITIVE" sends the delete; the progress dialog stays up until the job_delete_bookmark
 * response handler, or the final failure branch, hides it.
 */
public String  _dialogdeletebookmark_buttonpressed(mpdialogmsg _mydialog,String _positive) throws Exception{
if ((_positive).equals("POSITIVE")) { 
Common.ProgressDialogShow2(ba,BA.ObjectToCharSequence(library._styledtext(ba,"\u0644\u0637\u0641\u0627 \u0635\u0628\u0631 \u06a9\u0646\u06cc\u062f...").getObject()),false);
_load_delete_bookmark();
 };
return "";
}
/**
 * Only "POSITIVE" deletes the row; _load_delete_continue hides the progress dialog itself.
 */
public String  _dialogdeletecontinue_buttonpressed(mpdialogmsg _mydialog,String _positive) throws Exception{
if ((_positive).equals("POSITIVE")) { 
Common.ProgressDialogShow2(ba,BA.ObjectToCharSequence(library._styledtext(ba,"\u0644\u0637\u0641\u0627 \u0635\u0628\u0631 \u06a9\u0646\u06cc\u062f...").getObject()),false);
_load_delete_continue();
 };
return "";
}
public String  _fragment_oncreate(String _tag) throws Exception{
Common.LogImpl("098893825",_tag+" Created",0);
return "";
}
/**
 * The resumable sub returns at its first Sleep, so the views do not exist yet when this method,
 * and so _initialize, returns.
 */
public void  _fragment_oncreateview(PanelWrapper _parent) throws Exception{
ResumableSub_Fragment_onCreateView rsub = new ResumableSub_Fragment_onCreateView(this,_parent);
rsub.resume(ba, null);
}
/**
 * State machine: state 0 sleeps for zero and moves to state 1; the resume in state 1 builds the
 * whole screen; state -1 ends it.
 */
public static class ResumableSub_Fragment_onCreateView extends BA.ResumableSub {
public ResumableSub_Fragment_onCreateView(mylist parent,PanelWrapper _parent) {
this.parent = parent;
this._parent = _parent;
}
mylist parent;
PanelWrapper _parent;
Reflection _r = null;
Map _map1 = null;
B4XViewWrapper.XUI _xui = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = -1;
// yields once before the view is built
Common.Sleep(ba,this,0);
this.state = 1;
return;

case 1:
this.state = -1;
// Width comes from a value stored in main, not from this panel.
parent._screenwidth = main._str_wight_home_tvv;
// The parent fills the full screen height; the pager height below is derived from it.
_parent.setWidth(parent._screenwidth);
_parent.setHeight(Common.PerYToCurrent(100.0F,ba));
parent._parent_activity = _parent;
parent._parent_activity.setColor(library._getbackgroundcolor(ba));
parent._pnlactionbar.Initialize(ba,"ActionBar");
// The action bar is 56dip tall plus the status bar height, and its labels sit just below the
// status bar.
parent._parent_activity.AddView(parent._pnlactionbar.getObject(),0,0,parent._screenwidth,Common.DipToCurrent(56)+library._getstatusbarheight(ba));
parent._pnlactionbar.setElevation(Common.DipToCurrent(6));
parent._pnlactionbar.setColor(Colors.Black);
parent._lb_onvan.Initialize(ba,"lb_onvan");
parent._pnlactionbar.AddView(parent._lb_onvan.getObject(),0,library._getstatusbarheight(ba),parent._screenwidth,Common.DipToCurrent(56));
parent._lb_onvan.setText(BA.ObjectToCharSequence("\u0644\u06cc\u0633\u062a\u200c\u0647\u0627\u06cc \u0645\u0646"));
parent._lb_onvan.setTypeface(library._getfont(ba,true).getObject());
parent._lb_onvan.setTextColor(Colors.White);
parent._lb_onvan.setTextSize(16.0F);
parent._lb_onvan.setGravity(Bit.Or(Gravity.CENTER,Gravity.CENTER_VERTICAL));
parent._lb_onvan.setSingleLine(true);
parent._lb_onvan.setEllipsize("END");
parent._lb_menu.Initialize(ba,"lb_menu");
// The menu label sits at the right edge, 100%x minus 56dip, and is turned 270 degrees with a click
// effect.
parent._pnlactionbar.AddView(parent._lb_menu.getObject(),Common.PerXToCurrent(100.0F,ba)-Common.DipToCurrent(56),library._getstatusbarheight(ba),Common.DipToCurrent(56),Common.DipToCurrent(56));
parent._lb_menu.setGravity(Bit.Or(Gravity.CENTER,Gravity.CENTER_VERTICAL));
parent._lb_menu.setText(BA.ObjectToCharSequence(Character.valueOf(Common.Chr(59666))));
parent._lb_menu.setTextColor(Colors.White);
parent._lb_menu.setTextSize(26.0F);
parent._lb_menu.setTypeface(library._geticonfont(ba,true).getObject());
library._setrotation(ba,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) parent._lb_menu.getObject()),270.0F);
library._setclickeffect(ba,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) parent._lb_menu.getObject()),true);
parent._lb_delete_all_continue.Initialize(ba,"lb_delete_all_continue");
// The delete-all label takes the left slot and starts hidden; _vp_pagechanged shows it only on
// page 0, the continue page.
parent._pnlactionbar.AddView(parent._lb_delete_all_continue.getObject(),0,library._getstatusbarheight(ba),Common.DipToCurrent(56),Common.DipToCurrent(56));
parent._lb_delete_all_continue.setGravity(Bit.Or(Gravity.CENTER,Gravity.CENTER_VERTICAL));
parent._lb_delete_all_continue.setText(BA.ObjectToCharSequence(Character.valueOf(Common.Chr(59691))));
parent._lb_delete_all_continue.setTextColor(Colors.White);
parent._lb_delete_all_continue.setTextSize(26.0F);
parent._lb_delete_all_continue.setTypeface(TypefaceWrapper.getMATERIALICONS());
parent._lb_delete_all_continue.setVisible(false);
_r = new Reflection();
// The image helper has to be ready before either recycler binds, since each bind loads a poster
// through it.
parent._glidehelper._initialize(ba,_r.GetContext(ba));
parent._bol_vp = false;
// Style map for the segmented tab; the keys are the names initSegments reads.
_map1 = new Map();
_map1.Initialize();
_map1.Put("BackgroundColor",Colors.Black);
_map1.Put("SelectionColor",library._getthemecolor(ba,3));
_map1.Put("TextColor",-7697782);
_map1.Put("SelectionTextColor",Colors.Black);
_map1.Put("PaddingSelectionPanel",Common.DipToCurrent(2));
parent._segmentedtab._initialize(ba,parent,"tab1");
// The tab bar starts 3%x from the left and 2%x below the action bar's bottom, and is 94%x wide and
// 50dip high.
parent._segmentedtab.initSegments(parent._parent_activity.getObject(),_map1,Common.PerXToCurrent(3.0F,ba),Common.PerXToCurrent(2.0F,ba)+parent._pnlactionbar.getHeight()+parent._pnlactionbar.getTop(),Common.PerXToCurrent(94.0F,ba),Common.DipToCurrent(50));
parent._segmentedtab.setItemSpacing(Common.DipToCurrent(8));
_xui = new B4XViewWrapper.XUI();
assegmentedtab._assegmentedtab_itemtextproperties _textproperties = parent._segmentedtab.getItemTextProperties();
_textproperties.TextFont = B4XViewWrapper.XUI.CreateFont(library._getfont(ba,false).getObject(),15.0F);
// Tab 0 pairs with pager page 0 (pv12, the continue grid) and tab 1 with page 1 (pv1, the
// bookmarks), because tab and page indexes are synced one to one.
parent._segmentedtab.addTab("\u0633\u0627\u0628\u0642\u0647 \u067e\u062e\u0634\u200c\u200c",(B4XViewWrapper.B4XBitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper.B4XBitmapWrapper(), (Bitmap) Common.Null),0);
parent._segmentedtab.addTab("\u200c\u0646\u0634\u0627\u0646\u200c\u0634\u062f\u0647\u200c\u0647\u0627",(B4XViewWrapper.B4XBitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper.B4XBitmapWrapper(), (Bitmap) Common.Null),1);
parent._segmentedtab.setItemPadding(Common.DipToCurrent(8));
parent._segmentedtab.setTheme(parent._segmentedtab._gettheme_custom());
// Tab 1 and, further down, page 1 are selected so that the bookmark grid shows first.
parent._segmentedtab.setSelectedIndex(1);
parent._viewpager.Initialize(ba,"vp");
// Pager height is the parent height minus tab top, tab height, navigation bar and menu._navheight;
// for example 2000 - (200 + 150 + 100 + 150) = 1400.
parent._parent_activity.AddView(parent._viewpager.getObject(),0,parent._segmentedtab.getTabTop()+parent._segmentedtab.getTabHeight(),Common.PerXToCurrent(100.0F,ba),parent._parent_activity.getHeight()-(parent._segmentedtab.getTabTop()+parent._segmentedtab.getTabHeight()+library._getnavigationbarheight(ba)+menu._navheight));
parent._pagecontainer.Initialize(ba);
parent._viewpager.setPageContainer(parent._pagecontainer);
parent._pv1panel.Initialize(ba,"pv1");
parent._pv12panel.Initialize(ba,"pv12");
// pv12 is added first and so becomes page 0; pv1 becomes page 1.
parent._pagecontainer.AddPage(parent._pv12panel.getObject(),"");
parent._pagecontainer.AddPage(parent._pv1panel.getObject(),"\u200c\u200c");
parent._viewpager.GotoPage(1,false);
// The Retrofit client must be ready before _loaddata sends the first request.
library._initretrofit(ba,parent._job_new);
// Paging starts at 1 and the bookmark lists are initialized before the adapter can ask for a
// count.
parent._page1_bookmark = 1;
parent._listid1_bookmark.Initialize();
parent._listimg1_bookmark.Initialize();
parent._listonvan1_bookmark.Initialize();
parent._listimdb1_bookmark.Initialize();
parent._listyear1_bookmark.Initialize();
parent._listdubl1_bookmark.Initialize();
parent._str_bookmark.Initialize(ba,"STR_bookmark");
parent._pv1panel.AddView(parent._str_bookmark.getObject(),0,0,Common.PerXToCurrent(100.0F,ba),parent._viewpager.getHeight());
parent._str_bookmark.SetColorScheme2(library._getrefreshcolors(ba));
// Three-column vertical grid with right-to-left layout, so the first item sits at the right.
parent._recycler_bookmark.Initializer(ba,"Recycler_bookmark").GridView(3).Vertical().Build();
parent._str_bookmark.AddView(parent._recycler_bookmark.getObject());
parent._recycler_bookmark.setLayoutDirection(parent._recycler_bookmark.LAYOUT_DIRECTION_RTL);
// This default adapter is replaced by the header adapter that _setuprecycler installs two steps
// later.
parent._recycler_bookmark.setAdapter((RecyclerView.Adapter) parent._recycler_bookmark.DefaultAdapter().getObject());
// The empty panel is added to pv1 after the refresh view, so it is drawn above the grid when
// visible.
parent._load_error_bookmark();
parent._setuprecycler();
parent._listid1_continue.Initialize();
parent._listimg1_continue.Initialize();
parent._listonvan1_continue.Initialize();
parent._listtime_continue.Initialize();
parent._listtotal_continue.Initialize();
parent._str_continue.Initialize(ba,"STR_Continue");
parent._pv12panel.AddView(parent._str_continue.getObject(),0,0,Common.PerXToCurrent(100.0F,ba),parent._viewpager.getHeight());
parent._str_continue.SetColorScheme2(library._getrefreshcolors(ba));
// The continue grid has the same layout but keeps its default adapter, with no footer wrapper.
parent._recycler_continue.Initializer(ba,"Recycler_continue").GridView(3).Vertical().Build();
parent._str_continue.AddView(parent._recycler_continue.getObject());
parent._recycler_continue.setLayoutDirection(parent._recycler_continue.LAYOUT_DIRECTION_RTL);
parent._recycler_continue.setAdapter((RecyclerView.Adapter) parent._recycler_continue.DefaultAdapter().getObject());
parent._load_error_continue();
// The database must be open before _loaddata, because _load_continue queries tb_time_film right
// away.
library._opendatabase(ba,parent._database,"pasand");
parent._loaddata();
break;
            }
        }
    }
}
public String  _fragment_onpause(String _tag) throws Exception{
Common.LogImpl("098959361",_tag+" Paused",0);
return "";
}
/**
 * The in-flight request is canceled first, then stop and pause are both logged.
 */
public String  _fragment_onstop(String _tag) throws Exception{
cancelCall();
Common.LogImpl("099024898",_tag+" Stop",0);
_fragment_onpause(_tag);
return "";
}
public String  _fragment_resume(String _tag) throws Exception{
Common.LogImpl("099090433",_tag+" Resumed",0);
return "";
}
/**
 * Guarded by IsInitialized, so a call before _setuprecycler does nothing.
 */
public String  _hideloading() throws Exception{
if (_p_loading.IsInitialized()) { 
_p_loading.setVisible(false);};
return "";
}
/**
 * innerInitialize must come first: it runs class_globals, which creates the wrappers that view
 * creation fills.
 */
public String  _initialize(BA _ba,PanelWrapper _parent) throws Exception{
innerInitialize(_ba);
_fragment_oncreateview(_parent);
return "";
}
/**
 * A canceled call (from _fragment_onstop) is only logged. Content containing "REFUSED_STREAM"
 * reissues the same page request once, and so does an exception while handling the failure. A
 * second refusal, like other failures, stops both spinners and shows a toast.
 */
public String  _job_bookmark_onfailure(Amir_CallBack _call,String _content) throws Exception{
if (_call.isCanceled()) { 
Common.LogImpl("096600066","isCanceled",0);
 }else {
try { 
Common.LogImpl("096600069",_content,0);
// A refused stream is resent only while the flag is still clear, so a second refusal falls through
// to the error branch.
if (_content.contains("REFUSED_STREAM") && !_refusedretried) { 
_refusedretried = true;
_load_bookmark();
 }else {
// The flag is cleared so that a later request gets its own single retry.
_refusedretried = false;
_hideloading();
// The pull spinner is stopped so the user can pull again after the toast.
if (_str_bookmark.IsInitialized() && _str_bookmark.getRefreshing()) { 
_str_bookmark.setRefreshing(false);};
toastshow._showtoast(ba,"\u062e\u0637\u0627\u060c \u0644\u0637\u0641\u0627 \u0645\u062c\u062f\u062f\u0627 \u062a\u0644\u0627\u0634 \u0641\u0631\u0645\u0627\u0626\u06cc\u062f",false);
 };
 } 
       catch (Exception e12) {
			ba.setLastException(e12);
Common.LogImpl("096600078",BA.ObjectToString(Common.LastException(ba)),0);
_load_bookmark();
 };
 };
return "";
}
/**
 * Parses a bookmark page and appends it to the six lists. Spinners are stopped before parsing, so
 * every return path leaves them off. A non-200 code, a message that is not an array, or an empty
 * array shows the empty panel and returns without touching the lists. A parse or number error is
 * logged and also shows the empty panel, but items added before the bad one stay in the lists.
 */
public String  _job_bookmark_onresponse(Amir_CallBack _call,Amir_RetrofitResponse _response,Amir_ResponseBody _body) throws Exception{
// A reply of any kind clears the retry flag, giving a later refusal its one retry again.
_refusedretried = false;
String _content = "";
JSONParser _json = null;
Map _root = null;
Map _result = null;
List _links = null;
int _i = 0;
Map _bookmark = null;
String _id = "";
String _id_film = "";
String _type = "";
String _en_name = "";
String _image = "";
String _years = "";
String _imdb_rating = "";
String _description = "";
String _dubbed = "";
if (_str_bookmark.IsInitialized() && _str_bookmark.getRefreshing()) { 
_str_bookmark.setRefreshing(false);};
_hideloading();
try { 
// An error body is parsed the same way as a success body, so server errors that follow the same
// JSON shape are still read.
if (_response.isSuccessful()) { 
_content = _body.getString();
 }else {
_content = _response.ErrorBody().getString();
 };
_json = new JSONParser();
_json.Initialize(_content);
_root = _json.NextObject();
// Expected shape: an object with "result", which holds a numeric "code" and a "message" array of
// bookmark objects.
_result = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map)(_root.Get("result")));
if ((int)(BA.ObjectToNumber(_result.Get("code")))!=200) { 
_p_error_bookmark.setVisible(true);
if (true) return "";
 };
if (!(_result.Get("message") instanceof java.util.List)) { 
_p_error_bookmark.setVisible(true);
if (true) return "";
 };
_links = (List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List)(_result.Get("message")));
// Only page 1 sets both counters; for example a first page of 18 items sets both to 18, which
// _addloadingfooter needs in order to add the footer.
if (_page1_bookmark==1) { 
_number1_bookmark = _links.getSize();
_number12_bookmark = _number1_bookmark;
 };
// An empty array on any page shows the empty panel, even when earlier pages are still listed.
if (_links.getSize()==0) { 
_p_error_bookmark.setVisible(true);
if (true) return "";
 };
_p_error_bookmark.setVisible(false);
{
final int step26 = 1;
final int limit26 = (int) (_links.getSize()-1);
_i = (int) (0) ;
for (;(step26 > 0 && _i <= limit26) || (step26 < 0 && _i >= limit26) ;_i = ((int)(0 + _i + step26))  ) {
_bookmark = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map)(_links.Get(_i)));
// Read for every item, so the value on the last item of the reply is the one kept.
_lastpage_bookmark = (int)(BA.ObjectToNumber(_bookmark.Get("lastPage")));
_id = BA.ObjectToString(_bookmark.Get("id"));
_id_film = BA.ObjectToString(_bookmark.Get("id_film"));
_type = BA.ObjectToString(_bookmark.Get("type"));
_en_name = BA.ObjectToString(_bookmark.Get("enName"));
_image = BA.ObjectToString(_bookmark.Get("poster"));
_years = BA.ObjectToString(_bookmark.Get("year"));
_imdb_rating = BA.ObjectToString(_bookmark.Get("imdbRate"));
_description = BA.ObjectToString(_bookmark.Get("description"));
_dubbed = BA.ObjectToString(_bookmark.Get("dubbed"));
// Blank, "null" or "n/a" years in any case become "0", which the bind step hides.
if ((_years.trim()).equals("") || _years== null || (_years.toLowerCase(Common.stringLocale).trim()).equals("null") || (_years.toLowerCase(Common.stringLocale).trim()).equals("n/a")) { 
_years = BA.NumberToString(0);
 };
// The rating is rounded to one decimal, for example "6.66" gives 6.7. Blank, "null" and "n/a"
// become "-". Other text that is not a number throws into the catch below.
if ((_imdb_rating.trim()).equals("") || _imdb_rating== null || (_imdb_rating.toLowerCase(Common.stringLocale).trim()).equals("null") || (_imdb_rating.toLowerCase(Common.stringLocale).trim()).equals("n/a")) { 
_imdb_rating = "-";
 }else {
_imdb_rating = BA.NumberToString(Common.Round2(Double.parseDouble(_imdb_rating),1));
 };
_en_name = library._formattitle(ba,_en_name);
// Comma-joined so that binding and clicks can split it; the description comes last, so only its
// first comma-separated piece is ever read as part 3.
_listid1_bookmark.Add(_id+","+_id_film+","+_type+","+_description);
_listimg1_bookmark.Add(_image);
_listonvan1_bookmark.Add(_en_name);
_listyear1_bookmark.Add(_years);
_listimdb1_bookmark.Add(_imdb_rating);
_listdubl1_bookmark.Add(_dubbed);
 }
};
// Footer first, then a full notify, so the new rows and the footer appear together.
_addloadingfooter();
_recycler_bookmark.getAdapter2().NotifyDataSetChanged();
 } 
       catch (Exception e106) {
			ba.setLastException(e106);
Common.LogImpl("096534607",BA.ObjectToString(Common.LastException(ba)),0);
_p_error_bookmark.setVisible(true);
 };
return "";
}
/**
 * Mirrors the bookmark failure handler for delete requests, with its own flag. A canceled call
 * only logs. A first refusal resends the same id. Other failures hide the progress dialog, stop
 * the spinner and show the error toast.
 */
public String  _job_delete_bookmark_onfailure(Amir_CallBack _call,String _content) throws Exception{
if (_call.isCanceled()) { 
Common.LogImpl("097386498","isCanceled",0);
 }else {
try { 
Common.LogImpl("097386501",_content,0);
if (_content.contains("REFUSED_STREAM") && !_deleterefusedretried) { 
_deleterefusedretried = true;
_load_delete_bookmark();
 }else {
_deleterefusedretried = false;
Common.ProgressDialogHide();
if (_str_bookmark.IsInitialized() && _str_bookmark.getRefreshing()) { 
_str_bookmark.setRefreshing(false);};
toastshow._showtoast(ba,"\u062e\u0637\u0627\u060c \u0644\u0637\u0641\u0627 \u0645\u062c\u062f\u062f\u0627 \u062a\u0644\u0627\u0634 \u0641\u0631\u0645\u0627\u0626\u06cc\u062f",false);
 };
 } 
       catch (Exception e12) {
			ba.setLastException(e12);
Common.LogImpl("097386510",BA.ObjectToString(Common.LastException(ba)),0);
_load_delete_bookmark();
 };
 };
return "";
}
/**
 * Handles the deleteBookmark reply. The progress dialog and spinner are cleared before parsing. A
 * code other than 200, or a parse error, shows the error toast. With code 200 the message text
 * selects the outcome.
 */
public String  _job_delete_bookmark_onresponse(Amir_CallBack _call,Amir_RetrofitResponse _response,Amir_ResponseBody _body) throws Exception{
_deleterefusedretried = false;
String _content = "";
JSONParser _json = null;
Map _root = null;
Map _result = null;
Common.ProgressDialogHide();
if (_str_bookmark.IsInitialized() && _str_bookmark.getRefreshing()) { 
_str_bookmark.setRefreshing(false);};
try { 
if (_response.isSuccessful()) { 
_content = _body.getString();
 }else {
_content = _response.ErrorBody().getString();
 };
_json = new JSONParser();
_json.Initialize(_content);
_root = _json.NextObject();
_result = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map)(_root.Get("result")));
if ((int)(BA.ObjectToNumber(_result.Get("code")))==200) { 
// "done", "fail" and "user" map to cases 0, 1 and 2; any other message shows nothing.
switch (BA.switchObjectToInt(BA.ObjectToString(_result.Get("message")),"done","fail","user")) {
case 0:
toastshow._showtoastlong(ba,"\u0628\u0627 \u0645\u0648\u0641\u0642\u06cc\u062a \u062d\u0630\u0641 \u06af\u0631\u062f\u06cc\u062f",false);
// The refresh clears the lists and reloads from page 1, so the deleted item disappears.
_str_bookmark_refresh();
 break;
case 1:
toastshow._showtoast(ba,"\u062e\u0637\u0627\u060c \u0644\u0637\u0641\u0627 \u0645\u062c\u062f\u062f\u0627 \u062a\u0644\u0627\u0634 \u0641\u0631\u0645\u0627\u0626\u06cc\u062f",false);
 break;
case 2:
toastshow._showtoast(ba,"\u06a9\u0627\u0631\u0628\u0631\u06cc \u06cc\u0627\u0641\u062a \u0646\u0634\u062f",false);
// The stored UserToken is overwritten with "0" when the server reports the user.
library._savesetting(ba,"UserToken",BA.NumberToString(0));
 break;
}
;
 }else {
toastshow._showtoast(ba,"\u062e\u0637\u0627\u060c \u0644\u0637\u0641\u0627 \u0645\u062c\u062f\u062f\u0627 \u062a\u0644\u0627\u0634 \u0641\u0631\u0645\u0627\u0626\u06cc\u062f",false);
 };
 } 
       catch (Exception e35) {
			ba.setLastException(e35);
toastshow._showtoast(ba,"\u062e\u0637\u0627\u060c \u0644\u0637\u0641\u0627 \u0645\u062c\u062f\u062f\u0627 \u062a\u0644\u0627\u0634 \u0641\u0631\u0645\u0627\u0626\u06cc\u062f",false);
Common.LogImpl("097321005",BA.ObjectToString(Common.LastException(ba)),0);
 };
return "";
}
public String  _lb_delete_all_continue_click() throws Exception{
library._hidekeyboard(ba);
_showdeletealldialog();
return "";
}
/**
 * The tag holds the full id entry; only the part before the first comma is kept, so
 * "87,123,1,text" gives "87".
 */
public String  _lb_delete_bookmark_click() throws Exception{
LabelWrapper _btn = null;
_btn = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView)(Common.Sender(ba)));
_index_delete_bookmark = Regex.Split(",",BA.ObjectToString(_btn.getTag()))[0];
_msg_delete_bookmark();
return "";
}
/**
 * The tag was set in the bind step to the first three dash-separated parts of the entry.
 */
public String  _lb_delete_continue_click() throws Exception{
LabelWrapper _btn = null;
_btn = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView)(Common.Sender(ba)));
_index_delete_continue = BA.ObjectToString(_btn.getTag());
library._hidekeyboard(ba);
_showdeletecontinuedialog();
return "";
}
/**
 * Hands the click to the menu module's lb_menu_Click.
 */
public String  _lb_menu_click() throws Exception{
Common.CallSubNew(ba,menu.getObject(),"lb_menu_Click");
return "";
}
/**
 * Bookmarks load asynchronously through Retrofit, while the continue list is read synchronously
 * from the database before this returns.
 */
public String  _loaddata() throws Exception{
_load_bookmark();
_load_continue();
return "";
}
/**
 * Sends one bookmark page request for _page1_bookmark; the reply arrives at
 * _job_bookmark_onresponse or _job_bookmark_onfailure through the "job_bookmark" event prefix.
 */
public String  _load_bookmark() throws Exception{
Map _params_map = null;
Map _map_root_multi = null;
JSONParser.JSONGenerator _json = null;
RequestBodyCreate _body = null;
// The pull spinner is started only when the paging overlay is hidden, so paging and pull refresh
// each show one indicator.
if (!_p_loading.getVisible() && _str_bookmark.IsInitialized() && !_str_bookmark.getRefreshing()) { 
_str_bookmark.setRefreshing(true);};
_params_map = new Map();
_map_root_multi = new Map();
_map_root_multi.Initialize();
_params_map.Initialize();
// Body shape: {"request_params":{"page":..,"tokenuser":..,"which_os":..}}, sent as
// application/json.
_params_map.Put("page",_page1_bookmark);
// The token is read again for each request, so a token reset by a delete reply applies to the next
// page.
_params_map.Put("tokenuser",library._readvaluefile(ba,"UserToken"));
_params_map.Put("which_os",main._os_app);
_map_root_multi.Put("request_params",_params_map.getObject());
_json = new JSONParser.JSONGenerator();
_json.Initialize(_map_root_multi);
_body = new RequestBodyCreate();
// The new call replaces _call_cancell, so only this request can be canceled by _fragment_onstop.
_call_cancell = _job_new.CallBack().PostBody(allurl.buildUrl(ba,"listBookmark"),_body.WithString("application/json",_json.ToString()));
_call_cancell.Enqueue(ba,"job_bookmark",Common.Null);
return "";
}
/**
 * Reads the continue list from the local table, newest row first (id desc). It appends without
 * clearing, so callers that reload must clear the five lists first, as
 * _refresh_onrefreshstartcontinue does. An empty table or a query error shows the empty panel; rows hide it.
 */
public String  _load_continue() throws Exception{
int _i = 0;
String _id_film = "";
String _link = "";
String _onvan = "";
String _image = "";
String _time_id = "";
String _total_time = "";
// The spinner is shown while rows are read and turned off after the read, including after a failed
// query.
if (_str_continue.IsInitialized() && !_str_continue.getRefreshing()) { 
_str_continue.setRefreshing(true);};
try { 
// The cursor field is replaced and then closed at the end whenever it is initialized, even after
// an error.
_cursor = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _database.ExecQuery("select * from tb_time_film order by id desc"));
if (_cursor.getRowCount()>0) { 
_p_error_continue.setVisible(false);
{
final int step8 = 1;
final int limit8 = (int) (_cursor.getRowCount()-1);
_i = (int) (0) ;
for (;(step8 > 0 && _i <= limit8) || (step8 < 0 && _i >= limit8) ;_i = ((int)(0 + _i + step8))  ) {
_cursor.setPosition(_i);
_id_film = _cursor.GetString("id_film");
_link = _cursor.GetString("link");
_onvan = _cursor.GetString("onvan");
_image = _cursor.GetString("image");
_time_id = _cursor.GetString("time_id");
_total_time = _cursor.GetString("total_time");
// Binding and clicks split this by "-" and read parts 0 to 3: parts 0 to 2 as the film id and part
// 3 as the file name. The stored id_film and link must therefore give at least four parts
// together.
_listid1_continue.Add(_id_film+"-"+_link);
_listimg1_continue.Add(_image);
_listonvan1_continue.Add(_onvan);
_listtime_continue.Add(_time_id);
_listtotal_continue.Add(_total_time);
 }
};
// The adapter is notified only when rows were added; an empty table just shows the panel.
_recycler_continue.getAdapter2().NotifyDataSetChanged();
 }else {
_p_error_continue.setVisible(true);
 };
 } 
       catch (Exception e32) {
			ba.setLastException(e32);
_p_error_continue.setVisible(true);
Common.LogImpl("097648676",BA.ObjectToString(Common.LastException(ba)),0);
 };
if (_str_continue.IsInitialized() && _str_continue.getRefreshing()) { 
_str_continue.setRefreshing(false);};
if (_cursor.IsInitialized()) { 
_cursor.Close();};
return "";
}
/**
 * Order matters: the rows are deleted, then positions are reset from the in-memory list while it
 * is still filled, then the refresh clears the lists and reloads an empty table, which shows the
 * empty panel.
 */
public String  _load_delete_all_continue() throws Exception{
_database.ExecNonQuery("delete from tb_time_film");
_delete_pos_all_continue();
toastshow._showtoastlong(ba,"\u0628\u0627 \u0645\u0648\u0641\u0642\u06cc\u062a \u062d\u0630\u0641 \u06af\u0631\u062f\u06cc\u062f",false);
Common.ProgressDialogHide();
_str_continue_refresh();
return "";
}
/**
 * Same body shape as the page request, with the bookmark id in place of page; the reply goes to
 * the job_delete_bookmark handlers.
 */
public String  _load_delete_bookmark() throws Exception{
Map _params_map = null;
Map _map_root_multi = null;
JSONParser.JSONGenerator _json = null;
RequestBodyCreate _body = null;
_params_map = new Map();
_map_root_multi = new Map();
_map_root_multi.Initialize();
_params_map.Initialize();
_params_map.Put("id",_index_delete_bookmark);
_params_map.Put("tokenuser",library._readvaluefile(ba,"UserToken"));
_params_map.Put("which_os",main._os_app);
_map_root_multi.Put("request_params",_params_map.getObject());
_json = new JSONParser.JSONGenerator();
_json.Initialize(_map_root_multi);
_body = new RequestBodyCreate();
_call_cancell = _job_new.CallBack().PostBody(allurl.buildUrl(ba,"deleteBookmark"),_body.WithString("application/json",_json.ToString()));
_call_cancell.Enqueue(ba,"job_delete_bookmark",Common.Null);
return "";
}
/**
 * Deletes only rows whose id_film equals the tapped tag, using a bound parameter, then resets that
 * film's saved positions before refreshing.
 */
public String  _load_delete_continue() throws Exception{
List _args = new List();
_args.Initialize();
_args.Add(_index_delete_continue);
_database.ExecNonQuery2("delete from tb_time_film where id_film = ?",_args);
_delete_pos_continue();
toastshow._showtoastlong(ba,"\u0628\u0627 \u0645\u0648\u0641\u0642\u06cc\u062a \u062d\u0630\u0641 \u06af\u0631\u062f\u06cc\u062f",false);
Common.ProgressDialogHide();
_str_continue_refresh();
return "";
}
/**
 * Builds the hidden empty panel for the bookmark page: a 20%x image centered at 40%x, 10%y from
 * the top, then two labels stacked below it, each sized to its measured text height.
 */
public String  _load_error_bookmark() throws Exception{
_p_error_bookmark.Initialize(ba,"p_error_bookmark");
_pv1panel.AddView(_p_error_bookmark.getObject(),0,0,Common.PerXToCurrent(100.0F,ba),_viewpager.getHeight());
_p_error_bookmark.setVisible(false);
_img_error_bookmark.Initialize(ba,"img_error_bookmark");
_p_error_bookmark.AddView(_img_error_bookmark.getObject(),Common.PerXToCurrent(40.0F,ba),Common.PerYToCurrent(10.0F,ba),Common.PerXToCurrent(20.0F,ba),Common.PerXToCurrent(20.0F,ba));
_img_error_bookmark.setGravity(Gravity.FILL);
_img_error_bookmark.setBitmap(Common.LoadBitmap(File.getDirAssets(),"no_fav.png").getObject());
_lb_error_bookmark1.Initialize(ba,"lb_error_bookmark1");
_p_error_bookmark.AddView(_lb_error_bookmark1.getObject(),Common.PerXToCurrent(5.0F,ba),_img_error_bookmark.getHeight()+_img_error_bookmark.getTop()+Common.PerXToCurrent(2.0F,ba),Common.PerXToCurrent(90.0F,ba),Common.PerXToCurrent(10.0F,ba));
_lb_error_bookmark1.setGravity(Bit.Or(Gravity.CENTER,Gravity.CENTER_VERTICAL));
_lb_error_bookmark1.setText(BA.ObjectToCharSequence("\u0627\u06cc\u0646\u062c\u0627 \u062e\u0627\u0644\u06cc\u0647 \u0648 \u062e\u0628\u0631\u06cc \u0646\u06cc\u0633\u062a"));
_lb_error_bookmark1.setTextColor(Colors.White);
_lb_error_bookmark1.setTextSize(14.0F);
_lb_error_bookmark1.setTypeface(library._getfont(ba,true).getObject());
_lb_error_bookmark1.setHeight(library._measuretextheight(ba,_lb_error_bookmark1,_lb_error_bookmark1.getText()));
_lb_error_bookmark2.Initialize(ba,"lb_error_bookmark2");
_p_error_bookmark.AddView(_lb_error_bookmark2.getObject(),Common.PerXToCurrent(5.0F,ba),_lb_error_bookmark1.getHeight()+_lb_error_bookmark1.getTop()+Common.PerXToCurrent(1.0F,ba),Common.PerXToCurrent(90.0F,ba),Common.PerXToCurrent(10.0F,ba));
_lb_error_bookmark2.setGravity(Bit.Or(Gravity.CENTER,Gravity.CENTER_VERTICAL));
_lb_error_bookmark2.setText(BA.ObjectToCharSequence("\u062a\u0627 \u0627\u0644\u0627\u0646 \u0641\u06cc\u0644\u0645 \u06cc\u0627 \u0633\u0631\u06cc\u0627\u0644\u06cc \u0631\u0627 \u0646\u0634\u0627\u0646\u0647\u200c\u06af\u0630\u0627\u0631\u06cc \u0646\u06a9\u0631\u062f\u0647\u200c\u0627\u06cc\u062f"));
_lb_error_bookmark2.setTextColor(Colors.LightGray);
_lb_error_bookmark2.setTextSize(13.0F);
_lb_error_bookmark2.setTypeface(library._getfont(ba,true).getObject());
_lb_error_bookmark2.setHeight(library._measuretextheight(ba,_lb_error_bookmark2,_lb_error_bookmark2.getText()));
// Panel height is fitted to the content: second label bottom plus 2%x.
_p_error_bookmark.setHeight(_lb_error_bookmark2.getHeight()+_lb_error_bookmark2.getTop()+Common.PerXToCurrent(2.0F,ba));
// Vertical placement is 30%y minus half the panel height minus 112dip; with 30%y = 600px, height
// 300 and density 1 that gives 600 - 150 - 112 = 338.
_p_error_bookmark.setTop((int) (Common.PerYToCurrent(30.0F,ba)-_p_error_bookmark.getHeight()/2.0-(double)(Common.DipToCurrent(56)*2)));
return "";
}
/**
 * Same layout and placement as the bookmark empty panel, in pv12 and with the no_watch.png asset.
 */
public String  _load_error_continue() throws Exception{
_p_error_continue.Initialize(ba,"p_error_continue");
_pv12panel.AddView(_p_error_continue.getObject(),0,0,Common.PerXToCurrent(100.0F,ba),_viewpager.getHeight());
_p_error_continue.setVisible(false);
_img_error_continue.Initialize(ba,"img_error_continue");
_p_error_continue.AddView(_img_error_continue.getObject(),Common.PerXToCurrent(40.0F,ba),Common.PerYToCurrent(10.0F,ba),Common.PerXToCurrent(20.0F,ba),Common.PerXToCurrent(20.0F,ba));
_img_error_continue.setGravity(Gravity.FILL);
_img_error_continue.setBitmap(Common.LoadBitmap(File.getDirAssets(),"no_watch.png").getObject());
_lb_error_continue1.Initialize(ba,"lb_error_continue1");
_p_error_continue.AddView(_lb_error_continue1.getObject(),Common.PerXToCurrent(5.0F,ba),_img_error_continue.getHeight()+_img_error_continue.getTop()+Common.PerXToCurrent(2.0F,ba),Common.PerXToCurrent(90.0F,ba),Common.PerXToCurrent(10.0F,ba));
_lb_error_continue1.setGravity(Bit.Or(Gravity.CENTER,Gravity.CENTER_VERTICAL));
_lb_error_continue1.setText(BA.ObjectToCharSequence("\u0627\u06cc\u0646\u062c\u0627 \u062e\u0627\u0644\u06cc\u0647 \u0648 \u062e\u0628\u0631\u06cc \u0646\u06cc\u0633\u062a"));
_lb_error_continue1.setTextColor(Colors.White);
_lb_error_continue1.setTextSize(14.0F);
_lb_error_continue1.setTypeface(library._getfont(ba,true).getObject());
_lb_error_continue1.setHeight(library._measuretextheight(ba,_lb_error_continue1,_lb_error_continue1.getText()));
_lb_error_continue2.Initialize(ba,"lb_error_continue2");
_p_error_continue.AddView(_lb_error_continue2.getObject(),Common.PerXToCurrent(5.0F,ba),_lb_error_continue1.getHeight()+_lb_error_continue1.getTop()+Common.PerXToCurrent(1.0F,ba),Common.PerXToCurrent(90.0F,ba),Common.PerXToCurrent(10.0F,ba));
_lb_error_continue2.setGravity(Bit.Or(Gravity.CENTER,Gravity.CENTER_VERTICAL));
_lb_error_continue2.setText(BA.ObjectToCharSequence("\u062a\u0627 \u0627\u0644\u0627\u0646 \u0641\u06cc\u0644\u0645 \u06cc\u0627 \u0633\u0631\u06cc\u0627\u0644\u06cc \u0631\u0627 \u0645\u0634\u0627\u0647\u062f\u0647 \u0646\u06a9\u0631\u062f\u0647\u200c\u0627\u06cc\u062f"));
_lb_error_continue2.setTextColor(Colors.LightGray);
_lb_error_continue2.setTextSize(13.0F);
_lb_error_continue2.setTypeface(library._getfont(ba,true).getObject());
_lb_error_continue2.setHeight(library._measuretextheight(ba,_lb_error_continue2,_lb_error_continue2.getText()));
_p_error_continue.setHeight(_lb_error_continue2.getHeight()+_lb_error_continue2.getTop()+Common.PerXToCurrent(2.0F,ba));
_p_error_continue.setTop((int) (Common.PerYToCurrent(30.0F,ba)-_p_error_continue.getHeight()/2.0-(double)(Common.DipToCurrent(56)*2)));
return "";
}
/**
 * Shows the holder_pic.png asset, sets fill gravity and alpha, then asks the image helper to load
 * the url. If that call throws, the error is only logged and the placeholder stays.
 */
public String  _load_pic_asli(String _url,ImageViewWrapper _img,float _alp) throws Exception{
_img.setBitmap(Common.LoadBitmap(File.getDirAssets(),"holder_pic.png").getObject());
_img.setGravity(Gravity.FILL);
library._setalpha(ba,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) _img.getObject()),_alp);
try { 
_glidehelper._glidenoneradiis(_url,_img);
 } 
       catch (Exception e4) {
			ba.setLastException(e4);
Common.LogImpl("098762759",BA.ObjectToString(Common.LastException(ba)),0);
 };
return "";
}
/**
 * Loads a local file path through the same path as remote posters at full alpha; errors are
 * logged.
 */
public String  _load_pic_file(String _file_name,ImageViewWrapper _img) throws Exception{
try { 
_load_pic_asli(_file_name,_img,1.0F);
 } 
       catch (Exception e5) {
			ba.setLastException(e5);
Common.LogImpl("098697220",BA.ObjectToString(Common.LastException(ba)),0);
 };
return "";
}
/**
 * The dialog is created only once, and its "DialogDeleteBookmark" prefix routes buttons to
 * _dialogdeletebookmark_buttonpressed. It is shown only when not already visible, so repeated taps
 * do not open it again.
 */
public String  _msg_delete_bookmark() throws Exception{
if (!_dialogdeletebookmark.IsInitialized()) { 
_dialogdeletebookmark = new mpdialogmsg()._initialize(ba,this,"DialogDeleteBookmark",_parent_activity,"\u062a\u0648\u062c\u0647","\u0622\u06cc\u0627 \u0642\u0635\u062f \u062d\u0630\u0641 \u0627\u06cc\u0646 \u0639\u0646\u0648\u0627\u0646 \u0631\u0627 \u062f\u0627\u0631\u06cc\u062f\u061f","\u0628\u0644\u0647","\u0627\u0646\u0635\u0631\u0627\u0641","");
 };
if (_dialogdeletebookmark.IsInitialized() && !_dialogdeletebookmark.isDialogVisible()) { 
_dialogdeletebookmark.setDialogVisible(true);
 };
return "";
}
/**
 * Lazily created confirmation for clearing the whole continue table; buttons go to
 * _dialogdeleteallcontinue_buttonpressed.
 */
public String  _showdeletealldialog() throws Exception{
if (!_dialogdeleteallcontinue.IsInitialized()) { 
_dialogdeleteallcontinue = new mpdialogmsg()._initialize(ba,this,"DialogDeleteAllContinue",_parent_activity,"\u062a\u0648\u062c\u0647","\u0622\u06cc\u0627 \u0642\u0635\u062f \u062d\u0630\u0641 \u06a9\u0627\u0645\u0644 \u0644\u06cc\u0633\u062a \u062a\u0645\u0627\u0634\u0627 \u0631\u0627 \u062f\u0627\u0631\u06cc\u062f\u061f","\u0628\u0644\u0647","\u0627\u0646\u0635\u0631\u0627\u0641","");
 };
if (_dialogdeleteallcontinue.IsInitialized() && !_dialogdeleteallcontinue.isDialogVisible()) { 
_dialogdeleteallcontinue.setDialogVisible(true);
 };
return "";
}
/**
 * Lazily created confirmation for one continue entry; buttons go to
 * _dialogdeletecontinue_buttonpressed.
 */
public String  _showdeletecontinuedialog() throws Exception{
if (!_dialogdeletecontinue.IsInitialized()) { 
_dialogdeletecontinue = new mpdialogmsg()._initialize(ba,this,"DialogDeleteContinue",_parent_activity,"\u062a\u0648\u062c\u0647","\u0622\u06cc\u0627 \u0642\u0635\u062f \u062d\u0630\u0641 \u0627\u06cc\u0646 \u0639\u0646\u0648\u0627\u0646 \u0631\u0627 \u062f\u0627\u0631\u06cc\u062f\u061f","\u0628\u0644\u0647","\u0627\u0646\u0635\u0631\u0627\u0641","");
 };
if (_dialogdeletecontinue.IsInitialized() && !_dialogdeletecontinue.isDialogVisible()) { 
_dialogdeletecontinue.setDialogVisible(true);
 };
return "";
}
/**
 * Click on a bookmark cell; the tag is the full "id,id_film,type,description" entry.
 */
public String  _p_grid_asli_click() throws Exception{
ConcreteViewWrapper _parent = null;
String[] _arr2 = null;
_parent = (ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(Common.Sender(ba))));
_arr2 = new String[(int) (0)];
Arrays.fill(_arr2,"");
_arr2 = Regex.Split(",",BA.ObjectToString(_parent.getTag()));
// The type part is parsed as a number, so "4" and "4.0" both return without action, and text that
// is not a number throws.
if (4==(double)(Double.parseDouble(_arr2[(int) (2)]))) { 
if (true) return "";}
if (3==(double)(Double.parseDouble(_arr2[(int) (2)]))) { 
// Type 3 opens part 3, the first comma-separated piece of the description, as a link.
library._openlink(ba,_arr2[(int) (3)]);
 }else {
// Other types store the film id and type and open the showfilm activity.
library._savesetting(ba,"IDFilm",_arr2[(int) (1)]);
library._savesetting(ba,"TypeFilm",_arr2[(int) (2)]);
library._savesetting(ba,"IsSearchFilm","false");
startactivity3._startactivity(ba,"showfilm");
 };
return "";
}
/**
 * Click on a continue cell; the tag is the full "id_film-link" entry, from which part 3 is saved
 * as IDFilm and part 2 as TypeFilm before showfilm opens.
 */
public String  _p_grid_continue_click() throws Exception{
ConcreteViewWrapper _parent = null;
String[] _arr3 = null;
_parent = (ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(Common.Sender(ba))));
_arr3 = new String[(int) (0)];
Arrays.fill(_arr3,"");
_arr3 = Regex.Split("-",BA.ObjectToString(_parent.getTag()));
library._savesetting(ba,"IDFilm",_arr3[(int) (3)]);
library._savesetting(ba,"TypeFilm",_arr3[(int) (2)]);
library._savesetting(ba,"IsSearchFilm","false");
startactivity3._startactivity(ba,"showfilm");
return "";
}
public String  _p_loading_touch(int _action,float _x,float _y) throws Exception{
return "";
}
/**
 * The count comes from the id list alone, which holds only while all six lists stay the same
 * length.
 */
public int  _recycler_bookmark_getitemcount() throws Exception{
return _listid1_bookmark.getSize();
}
/**
 * Once the last page is loaded, the last item hides the footer spinner and gets 60dip of bottom
 * space.
 */
public String  _recycler_bookmark_getitemoffsets(CanvasWrapper.RectWrapper _outrect,Object _view,int _position) throws Exception{
if (_page1_bookmark==_lastpage_bookmark && _position==_recycler_bookmark.getAdapter2().getItemCount()-1) { 
_hidefooterloading();
_outrect.setBottom(Common.DipToCurrent(60));
 };
return "";
}
/**
 * Fills a reused cell for a position. Children are fetched by index, so the order of AddView calls
 * in _recycler_bookmark_oncreateviewholder (0 to 8 here) must stay in step with these GetView
 * indexes.
 */
public String  _recycler_bookmark_onbindviewholder(PanelWrapper _p_main,int _position) throws Exception{
PanelWrapper _p_grid = null;
String[] _arr = null;
PanelWrapper _p_grid_asli = null;
ImageViewWrapper _img_gird_asli = null;
PanelWrapper _p_grid_blur = null;
ImageViewWrapper _img_grid_blur = null;
PanelWrapper _p_grid_panel_onvan = null;
ImageViewWrapper _img_onvan = null;
LabelWrapper _lb_year_bookmark = null;
PanelWrapper _p_imdb_bookmark = null;
ImageViewWrapper _img_imdb_bookmark = null;
LabelWrapper _lb_imdb_bookmark = null;
LabelWrapper _lb_icon_bookmark = null;
LabelWrapper _lb_dubl_bookmark = null;
LabelWrapper _lb_onvan_bookmark = null;
LabelWrapper _lb_delete_bookmark = null;
_p_grid = (PanelWrapper)(AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup)(_p_main.GetView(0).getObject())));
_p_grid.setTag(_listid1_bookmark.Get(_position));
_arr = Regex.Split(",",BA.ObjectToString(_listid1_bookmark.Get(_position)));
library._setelevation(ba,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(_p_grid.getObject())),0);
_p_grid_asli = (PanelWrapper)(AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup)(_p_grid.GetView(0).getObject())));
_img_gird_asli = (ImageViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(), (ImageView)(_p_grid_asli.GetView(0).getObject())));
_p_grid_blur = (PanelWrapper)(AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup)(_p_grid.GetView(1).getObject())));
_img_grid_blur = (ImageViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(), (ImageView)(_p_grid_blur.GetView(0).getObject())));
_p_grid_panel_onvan = (PanelWrapper)(AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup)(_p_grid.GetView(2).getObject())));
_img_onvan = (ImageViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(), (ImageView)(_p_grid_panel_onvan.GetView(0).getObject())));
_lb_year_bookmark = (LabelWrapper)(AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView)(_p_grid.GetView(3).getObject())));
_p_imdb_bookmark = (PanelWrapper)(AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup)(_p_grid.GetView(4).getObject())));
_img_imdb_bookmark = (ImageViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(), (ImageView)(_p_imdb_bookmark.GetView(0).getObject())));
_lb_imdb_bookmark = (LabelWrapper)(AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView)(_p_imdb_bookmark.GetView(1).getObject())));
_lb_icon_bookmark = (LabelWrapper)(AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView)(_p_grid.GetView(5).getObject())));
_lb_dubl_bookmark = (LabelWrapper)(AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView)(_p_grid.GetView(6).getObject())));
_lb_onvan_bookmark = (LabelWrapper)(AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView)(_p_grid.GetView(7).getObject())));
_lb_delete_bookmark = (LabelWrapper)(AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView)(_p_grid.GetView(8).getObject())));
// Whatever the type part holds, the two image panels collapse to height 0 and the poster panel
// moves up to 40dip.
if (_arr[(int) (2)].equals(BA.NumberToString(1))) { 
_p_grid_asli.setHeight(0);
_p_grid_blur.setHeight(0);
_p_grid_panel_onvan.setTop(Common.DipToCurrent(40));
 }else {
_p_grid_asli.setHeight(0);
_p_grid_blur.setHeight(0);
_p_grid_panel_onvan.setTop(Common.DipToCurrent(40));
 };
library._setcliptooutline(ba,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(_p_grid_panel_onvan.getObject())),true);
library._setroundedbackground(ba,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(_p_grid_panel_onvan.getObject())),Colors.Black,Common.DipToCurrent(5));
_p_grid_panel_onvan.setTag(_listid1_bookmark.Get(_position));
// The poster url from the parallel image list loads into the poster image.
_load_pic_asli(BA.ObjectToString(_listimg1_bookmark.Get(_position)),_img_onvan,1.0F);
String _lb_year_bookmark_txt = BA.ObjectToString(_listyear1_bookmark.Get(_position));
_lb_year_bookmark.setGravity(Bit.Or(Gravity.CENTER,Gravity.CENTER_VERTICAL));
_lb_year_bookmark.setText(BA.ObjectToCharSequence(_lb_year_bookmark_txt));
_lb_year_bookmark.setTextColor(Colors.White);
_lb_year_bookmark.setTextSize(9.0F);
_lb_year_bookmark.setTypeface(library._getfont(ba,false).getObject());
// A corner radius of half the label height gives pill-shaped ends.
library._setroundedbackground(ba,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(_lb_year_bookmark.getObject())),library._withalpha(ba,library._getbackgroundcolor(ba),90),(int) (_lb_year_bookmark.getHeight()/2.0));
// "0" is what the response handler stores for a missing year, so such cells hide the year label.
if (!_lb_year_bookmark_txt.equals(BA.NumberToString(0)) && !_lb_year_bookmark_txt.equals("0")) { 
_lb_year_bookmark.setVisible(true);
 }else {
_lb_year_bookmark.setVisible(false);
 };
library._setroundedbackground(ba,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(_p_imdb_bookmark.getObject())),library._withalpha(ba,library._getbackgroundcolor(ba),88),(int) (_p_imdb_bookmark.getHeight()/2.0));
_img_imdb_bookmark.setGravity(Gravity.FILL);
_img_imdb_bookmark.setBitmap(Common.LoadBitmap(File.getDirAssets(),"imdb.png").getObject());
_lb_imdb_bookmark.setGravity(Bit.Or(Gravity.CENTER,Gravity.CENTER_VERTICAL));
_lb_imdb_bookmark.setText(BA.ObjectToCharSequence(_listimdb1_bookmark.Get(_position)));
_lb_imdb_bookmark.setTextColor(Colors.White);
_lb_imdb_bookmark.setTextSize(9.0F);
_lb_imdb_bookmark.setTypeface(library._getfont(ba,false).getObject());
_lb_icon_bookmark.setGravity(Bit.Or(Gravity.CENTER,Gravity.CENTER_VERTICAL));
_lb_icon_bookmark.setText(BA.ObjectToCharSequence(Character.valueOf(Common.Chr(57416))));
_lb_icon_bookmark.setTextColor(Colors.White);
_lb_icon_bookmark.setTextSize(11.0F);
_lb_icon_bookmark.setTypeface(TypefaceWrapper.getMATERIALICONS());
library._setroundedbackground(ba,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(_lb_icon_bookmark.getObject())),library._withalpha(ba,library._getbackgroundcolor(ba),88),(int) (_lb_icon_bookmark.getHeight()/2.0));
String _lb_dubl_bookmark_txt = BA.ObjectToString(_listdubl1_bookmark.Get(_position));
_lb_dubl_bookmark.setGravity(Bit.Or(Gravity.CENTER,Gravity.CENTER_VERTICAL));
_lb_dubl_bookmark.setText(BA.ObjectToCharSequence(Character.valueOf(Common.Chr(57385))));
_lb_dubl_bookmark.setTextColor(Colors.White);
_lb_dubl_bookmark.setTextSize(11.0F);
_lb_dubl_bookmark.setTypeface(TypefaceWrapper.getMATERIALICONS());
library._setroundedbackground(ba,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(_lb_dubl_bookmark.getObject())),library._withalpha(ba,library._getbackgroundcolor(ba),88),(int) (_lb_dubl_bookmark.getHeight()/2.0));
// The dubbed icon shows only for "1" or for "true" after trimming, in any case; every other value
// hides it.
if (!_lb_dubl_bookmark_txt.equals("1") && !_lb_dubl_bookmark_txt.equals(BA.NumberToString(1)) && !_lb_dubl_bookmark_txt.equals(BA.ObjectToString(true)) && !_lb_dubl_bookmark_txt.toLowerCase(Common.stringLocale).trim().equals("true")) { 
_lb_dubl_bookmark.setVisible(false);
 }else {
_lb_dubl_bookmark.setVisible(true);
 };
// The title starts 5dip below the poster panel's bottom.
_lb_onvan_bookmark.setTop(_p_grid_panel_onvan.getHeight()+_p_grid_panel_onvan.getTop()+Common.DipToCurrent(5));
_lb_onvan_bookmark.setGravity(Bit.Or(Gravity.CENTER,Gravity.CENTER_VERTICAL));
_lb_onvan_bookmark.setText(BA.ObjectToCharSequence(_listonvan1_bookmark.Get(_position)));
_lb_onvan_bookmark.setTextColor(Colors.LightGray);
_lb_onvan_bookmark.setTextSize(12.0F);
_lb_onvan_bookmark.setTypeface(library._getfont(ba,false).getObject());
_lb_onvan_bookmark.setHeight(library._measuretextheight(ba,_lb_onvan_bookmark,_lb_onvan_bookmark.getText()));
_lb_delete_bookmark.setGravity(Bit.Or(Gravity.CENTER,Gravity.CENTER_VERTICAL));
_lb_delete_bookmark.setText(BA.ObjectToCharSequence("\u062d\u0630\u0641"));
_lb_delete_bookmark.setTextColor(Colors.White);
_lb_delete_bookmark.setTextSize(13.0F);
_lb_delete_bookmark.setTypeface(library._getfont(ba,false).getObject());
library._setroundedbackground(ba,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(_lb_delete_bookmark.getObject())),-5567733,Common.DipToCurrent(5));
// The delete label carries the full id entry; its click keeps only the server id.
_lb_delete_bookmark.setTag(_listid1_bookmark.Get(_position));
// Cell height ends at the title's bottom, and the row adds 15dip below it.
_p_grid.setHeight(_lb_onvan_bookmark.getHeight()+_lb_onvan_bookmark.getTop());
_p_main.setHeight(_p_grid.getHeight()+Common.DipToCurrent(15));
return "";
}
/**
 * Creates the widgets of a bookmark cell in a fixed order that the bind step reads by index. The
 * cell's "p_grid_asli" event name routes its clicks to _p_grid_asli_click.
 */
public String  _recycler_bookmark_oncreateviewholder(PanelWrapper _p_main,int _viewtype) throws Exception{
PanelWrapper _p_grid = null;
PanelWrapper _p_grid_asli = null;
ImageViewWrapper _img_gird_asli = null;
PanelWrapper _p_grid_blur = null;
ImageViewWrapper _img_grid_blur = null;
PanelWrapper _p_grid_panel_onvan = null;
ImageViewWrapper _img_onvan = null;
LabelWrapper _lb_year_bookmark = null;
PanelWrapper _p_imdb = null;
ImageViewWrapper _img_imdb_bookmark = null;
LabelWrapper _lb_imdb_bookmark = null;
LabelWrapper _lb_icon_bookmark = null;
LabelWrapper _lb_dubl_bookmark = null;
LabelWrapper _lb_onvan_bookmark = null;
LabelWrapper _lb_delete_bookmark = null;
_p_grid = new PanelWrapper();
_p_grid.Initialize(ba,"p_grid_asli");
// Each cell is 31%x wide with a 1.5%x left inset, so three columns use 97.5%x; the 37%y height is
// replaced during binding.
_p_main.AddView(_p_grid.getObject(),Common.PerXToCurrent(1.5F,ba),Common.DipToCurrent(10),Common.PerXToCurrent(31.0F,ba),Common.PerYToCurrent(37.0F,ba));
_p_grid_asli = new PanelWrapper();
_p_grid_asli.Initialize(ba,"");
_p_grid.AddView(_p_grid_asli.getObject(),Common.DipToCurrent(10),Common.DipToCurrent(45),Common.PerXToCurrent(31.0F,ba)-Common.DipToCurrent(20),Common.PerXToCurrent(46.5F,ba)-Common.DipToCurrent(20));
_img_gird_asli = new ImageViewWrapper();
_img_gird_asli.Initialize(ba,"");
_p_grid_asli.AddView(_img_gird_asli.getObject(),0,0,_p_grid_asli.getWidth(),_p_grid_asli.getHeight());
_p_grid_blur = new PanelWrapper();
_p_grid_blur.Initialize(ba,"");
_p_grid.AddView(_p_grid_blur.getObject(),Common.DipToCurrent(5),Common.DipToCurrent(50),Common.PerXToCurrent(31.0F,ba)-Common.DipToCurrent(10),Common.PerXToCurrent(46.5F,ba)-Common.DipToCurrent(10));
_img_grid_blur = new ImageViewWrapper();
_img_grid_blur.Initialize(ba,"");
_p_grid_blur.AddView(_img_grid_blur.getObject(),0,0,_p_grid_blur.getWidth(),_p_grid_blur.getHeight());
_p_grid_panel_onvan = new PanelWrapper();
_p_grid_panel_onvan.Initialize(ba,"");
// The poster panel is 31%x by 46.5%x, a 2:3 ratio; binding moves its top to 40dip.
_p_grid.AddView(_p_grid_panel_onvan.getObject(),0,Common.DipToCurrent(55),Common.PerXToCurrent(31.0F,ba),Common.PerXToCurrent(46.5F,ba));
_img_onvan = new ImageViewWrapper();
_img_onvan.Initialize(ba,"");
_p_grid_panel_onvan.AddView(_img_onvan.getObject(),0,0,_p_grid_panel_onvan.getWidth(),_p_grid_panel_onvan.getHeight());
_lb_year_bookmark = new LabelWrapper();
_lb_year_bookmark.Initialize(ba,"");
// The year label sits 5dip from the cell's right edge, 8%x wide and 4%x high.
_p_grid.AddView(_lb_year_bookmark.getObject(),Common.PerXToCurrent(31.0F,ba)-Common.PerXToCurrent(8.0F,ba)-Common.DipToCurrent(5),Common.DipToCurrent(50),Common.PerXToCurrent(8.0F,ba),Common.PerXToCurrent(4.0F,ba));
_p_imdb = new PanelWrapper();
_p_imdb.Initialize(ba,"");
// The rating panel's top is 46.5%x + 40dip - 5%x - 5dip, so its bottom sits 5dip above the poster
// bottom once binding moves the poster to 40dip.
_p_grid.AddView(_p_imdb.getObject(),Common.PerXToCurrent(31.0F,ba)-Common.PerXToCurrent(10.0F,ba)-Common.DipToCurrent(5),Common.PerXToCurrent(46.5F,ba)+Common.DipToCurrent(40)-Common.PerXToCurrent(5.0F,ba)-Common.DipToCurrent(5),Common.PerXToCurrent(10.0F,ba),Common.PerXToCurrent(5.0F,ba));
_img_imdb_bookmark = new ImageViewWrapper();
_img_imdb_bookmark.Initialize(ba,"");
_p_imdb.AddView(_img_imdb_bookmark.getObject(),Common.PerXToCurrent(6.5F,ba),Common.PerXToCurrent(1.0F,ba),Common.PerXToCurrent(3.0F,ba),Common.PerXToCurrent(3.0F,ba));
_lb_imdb_bookmark = new LabelWrapper();
_lb_imdb_bookmark.Initialize(ba,"");
_p_imdb.AddView(_lb_imdb_bookmark.getObject(),0,0,Common.PerXToCurrent(6.5F,ba),Common.PerXToCurrent(5.0F,ba));
_lb_icon_bookmark = new LabelWrapper();
_lb_icon_bookmark.Initialize(ba,"");
// The icon label takes the same bottom row at the left, and the dubbed label follows 5dip to its
// right.
_p_grid.AddView(_lb_icon_bookmark.getObject(),Common.DipToCurrent(5),Common.PerXToCurrent(46.5F,ba)+Common.DipToCurrent(40)-Common.PerXToCurrent(5.0F,ba)-Common.DipToCurrent(5),Common.PerXToCurrent(5.0F,ba),Common.PerXToCurrent(5.0F,ba));
_lb_dubl_bookmark = new LabelWrapper();
_lb_dubl_bookmark.Initialize(ba,"");
_p_grid.AddView(_lb_dubl_bookmark.getObject(),_lb_icon_bookmark.getLeft()+_lb_icon_bookmark.getWidth()+Common.DipToCurrent(5),Common.PerXToCurrent(46.5F,ba)+Common.DipToCurrent(40)-Common.PerXToCurrent(5.0F,ba)-Common.DipToCurrent(5),Common.PerXToCurrent(5.0F,ba),Common.PerXToCurrent(5.0F,ba));
_lb_onvan_bookmark = new LabelWrapper();
_lb_onvan_bookmark.Initialize(ba,"");
_p_grid.AddView(_lb_onvan_bookmark.getObject(),Common.PerXToCurrent(0.5F,ba),Common.PerYToCurrent(25.0F,ba)+Common.DipToCurrent(5),_p_grid.getWidth()-Common.PerXToCurrent(1.0F,ba),Common.PerYToCurrent(7.0F,ba));
_lb_delete_bookmark = new LabelWrapper();
_lb_delete_bookmark.Initialize(ba,"lb_delete_bookmark");
// The delete label's "lb_delete_bookmark" event routes taps to _lb_delete_bookmark_click.
_p_grid.AddView(_lb_delete_bookmark.getObject(),Common.PerXToCurrent(8.0F,ba),0,Common.PerXToCurrent(15.0F,ba),Common.DipToCurrent(35));
return "";
}
/**
 * Loads the next page when scrolling stops at the bottom of the grid.
 */
public String  _recycler_bookmark_onscrollstatechanged(int _newstate) throws Exception{
JavaObject _jo = null;
_jo = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _recycler_bookmark.getObject());
// canScrollVertically(1) is false at the bottom of the list, and state 0 is idle; no request is
// made once the page reaches _lastpage_bookmark.
if (!BA.ObjectToBoolean(_jo.RunMethod("canScrollVertically",new Object[]{1})) && _newstate==0 && _page1_bookmark<_lastpage_bookmark) { 
_showloading();
_page1_bookmark = (int) (_page1_bookmark+1);
// With a first page of 18, page 2 sets the total to 36, so the totals no longer match and
// _addloadingfooter does not add the footer again.
_number1_bookmark = (int) (_number1_bookmark+_number12_bookmark);
_load_bookmark();
 };
return "";
}
/**
 * Row count comes from the continue id list.
 */
public int  _recycler_continue_getitemcount() throws Exception{
return _listid1_continue.getSize();
}
/**
 * The last continue item gets bottom space equal to the navigation bar plus the menu bar height,
 * so it is not hidden behind them.
 */
public String  _recycler_continue_getitemoffsets(CanvasWrapper.RectWrapper _outrect,Object _view,int _position) throws Exception{
if ((_position==_recycler_continue.getAdapter2().getItemCount()-1)) { 
_outrect.setBottom(library._getnavigationbarheight(ba)+menu._navheight);
 };
return "";
}
/**
 * Fills a continue cell. Children are read by the indexes 0 to 5 that
 * _recycler_continue_oncreateviewholder creates.
 */
public String  _recycler_continue_onbindviewholder(PanelWrapper _p_main,int _position) throws Exception{
PanelWrapper _p_grid = null;
String[] _arr = null;
String _path = "";
PanelWrapper _p_grid_asli = null;
ImageViewWrapper _img_gird_asli = null;
PanelWrapper _p_grid_blur = null;
ImageViewWrapper _img_grid_blur = null;
PanelWrapper _p_grid_panel_onvan = null;
ImageViewWrapper _img_onvan = null;
LabelWrapper _lb_onvan_continue = null;
PanelWrapper _p_time_item = null;
LabelWrapper _lb_time_item = null;
LabelWrapper _lb_delete_continue = null;
_p_grid = (PanelWrapper)(AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup)(_p_main.GetView(0).getObject())));
_p_grid.setTag(_listid1_continue.Get(_position));
// For "12_5-2-9-ep1" the film id is "12_5-2-9" and the path is "ep1".
_arr = Regex.Split("-",BA.ObjectToString(_listid1_continue.Get(_position)));
String _arr_id_film = _arr[(int) (0)]+"-"+_arr[(int) (1)]+"-"+_arr[(int) (2)];
_path = _arr[(int) (3)];
_p_grid_asli = (PanelWrapper)(AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup)(_p_grid.GetView(0).getObject())));
_img_gird_asli = (ImageViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(), (ImageView)(_p_grid_asli.GetView(0).getObject())));
_p_grid_blur = (PanelWrapper)(AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup)(_p_grid.GetView(1).getObject())));
_img_grid_blur = (ImageViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(), (ImageView)(_p_grid_blur.GetView(0).getObject())));
_p_grid_panel_onvan = (PanelWrapper)(AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup)(_p_grid.GetView(2).getObject())));
_img_onvan = (ImageViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(), (ImageView)(_p_grid_panel_onvan.GetView(0).getObject())));
_lb_onvan_continue = (LabelWrapper)(AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView)(_p_grid.GetView(3).getObject())));
_p_time_item = (PanelWrapper)(AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup)(_p_grid.GetView(4).getObject())));
_lb_time_item = (LabelWrapper)(AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView)(_p_time_item.GetView(0).getObject())));
_lb_delete_continue = (LabelWrapper)(AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView)(_p_grid.GetView(5).getObject())));
// Whatever the second part holds, the image panels collapse and the poster moves to 40dip, as in
// the bookmark grid.
if (_arr[(int) (1)].equals(BA.NumberToString(1))) { 
_p_grid_asli.setHeight(0);
_p_grid_blur.setHeight(0);
_p_grid_panel_onvan.setTop(Common.DipToCurrent(40));
 }else {
_p_grid_asli.setHeight(0);
_p_grid_blur.setHeight(0);
_p_grid_panel_onvan.setTop(Common.DipToCurrent(40));
 };
library._setcliptooutline(ba,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(_p_grid_panel_onvan.getObject())),true);
library._setroundedbackground(ba,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(_p_grid_panel_onvan.getObject())),Colors.Black,Common.DipToCurrent(5));
try { 
// A saved image named after the path inside the film id's internal folder is preferred; when it is
// missing or the check throws, the stored poster url is loaded.
if (File.Exists(File.Combine(File.getDirInternal(),_arr_id_film),_path+".png")) { 
_load_pic_file(File.Combine(File.getDirInternal()+"/"+_arr_id_film,_path+".png"),_img_onvan);
 }else {
_load_pic_asli(BA.ObjectToString(_listimg1_continue.Get(_position)),_img_onvan,1.0F);
 };
 } 
       catch (Exception e62) {
			ba.setLastException(e62);
_load_pic_asli(BA.ObjectToString(_listimg1_continue.Get(_position)),_img_onvan,1.0F);
Common.LogImpl("097779752",BA.ObjectToString(Common.LastException(ba)),0);
 };
_lb_onvan_continue.setTop(_p_grid_panel_onvan.getHeight()+_p_grid_panel_onvan.getTop()+Common.DipToCurrent(5));
_lb_onvan_continue.setGravity(Bit.Or(Gravity.CENTER,Gravity.CENTER_VERTICAL));
_lb_onvan_continue.setText(BA.ObjectToCharSequence(_listonvan1_continue.Get(_position)));
_lb_onvan_continue.setTextColor(Colors.LightGray);
_lb_onvan_continue.setTextSize(12.0F);
_lb_onvan_continue.setTypeface(library._getfont(ba,false).getObject());
_lb_onvan_continue.setHeight(library._measuretextheight(ba,_lb_onvan_continue,_lb_onvan_continue.getText()));
String _time_continue = BA.ObjectToString(_listtime_continue.Get(_position));
// Remaining value is total minus position, both parsed as doubles; text that is not a number
// throws out of the bind.
String _total_continue_int = BA.NumberToString(Double.parseDouble(BA.ObjectToString(_listtotal_continue.Get(_position)))-Double.parseDouble(_time_continue));
_p_time_item.setTop(Common.PerXToCurrent(46.5F,ba)+_p_grid_panel_onvan.getTop()-Common.PerXToCurrent(6.0F,ba));
library._setroundedbackground(ba,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(_p_time_item.getObject())),library._getthemecolor(ba,3),Common.DipToCurrent(5));
_lb_time_item.setGravity(Bit.Or(Gravity.CENTER,Gravity.CENTER_VERTICAL));
// A negative remainder gets a fixed message; otherwise the remainder is divided by 60 and rounded,
// so total 5400 and position 1800 show 60.
if (Double.parseDouble(_total_continue_int)<0.0) { 
_lb_time_item.setText(BA.ObjectToCharSequence("\u0647\u0646\u0648\u0632 \u0634\u0631\u0648\u0639 \u0646\u06a9\u0631\u062f\u0647\u200c\u0627\u06cc\u062f"));
 }else {
_lb_time_item.setText(BA.ObjectToCharSequence(BA.NumberToString(Common.Round(Double.parseDouble(_total_continue_int)/60.0))+" \u062f\u0642\u06cc\u0642\u0647 \u062a\u0627 \u067e\u0627\u06cc\u0627\u0646"));
 };
_lb_time_item.setTextColor(Colors.Black);
_lb_time_item.setTextSize(10.0F);
_lb_time_item.setTypeface(library._getfont(ba,false).getObject());
_lb_delete_continue.setGravity(Bit.Or(Gravity.CENTER,Gravity.CENTER_VERTICAL));
_lb_delete_continue.setText(BA.ObjectToCharSequence("\u062d\u0630\u0641"));
_lb_delete_continue.setTextColor(Colors.White);
_lb_delete_continue.setTextSize(13.0F);
_lb_delete_continue.setTypeface(library._getfont(ba,false).getObject());
library._setroundedbackground(ba,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(_lb_delete_continue.getObject())),-5567733,Common.DipToCurrent(5));
// Only the three-part film id goes on the delete label; that is the value _load_delete_continue
// matches against id_film.
_lb_delete_continue.setTag(_arr_id_film);
_p_grid.setHeight(_lb_onvan_continue.getHeight()+_lb_onvan_continue.getTop());
_p_main.setHeight(_p_grid.getHeight()+Common.DipToCurrent(15));
return "";
}
/**
 * Creates the continue cell widgets in the order the bind step reads them; "p_grid_continue"
 * routes cell clicks to _p_grid_continue_click.
 */
public String  _recycler_continue_oncreateviewholder(PanelWrapper _p_main,int _viewtype) throws Exception{
PanelWrapper _p_grid = null;
PanelWrapper _p_grid_asli = null;
ImageViewWrapper _img_gird_asli = null;
PanelWrapper _p_grid_blur = null;
ImageViewWrapper _img_grid_blur = null;
PanelWrapper _p_grid_panel_onvan = null;
ImageViewWrapper _img_onvan = null;
LabelWrapper _lb_onvan_continue = null;
PanelWrapper _p_time_item = null;
LabelWrapper _lb_time_item = null;
LabelWrapper _lb_delete_continue = null;
_p_grid = new PanelWrapper();
_p_grid.Initialize(ba,"p_grid_continue");
_p_main.AddView(_p_grid.getObject(),Common.PerXToCurrent(1.5F,ba),Common.DipToCurrent(10),Common.PerXToCurrent(31.0F,ba),Common.PerYToCurrent(37.0F,ba));
_p_grid_asli = new PanelWrapper();
_p_grid_asli.Initialize(ba,"");
_p_grid.AddView(_p_grid_asli.getObject(),Common.DipToCurrent(10),Common.DipToCurrent(45),Common.PerXToCurrent(31.0F,ba)-Common.DipToCurrent(20),Common.PerXToCurrent(46.5F,ba)-Common.DipToCurrent(20));
_img_gird_asli = new ImageViewWrapper();
_img_gird_asli.Initialize(ba,"");
_p_grid_asli.AddView(_img_gird_asli.getObject(),0,0,_p_grid_asli.getWidth(),_p_grid_asli.getHeight());
_p_grid_blur = new PanelWrapper();
_p_grid_blur.Initialize(ba,"");
_p_grid.AddView(_p_grid_blur.getObject(),Common.DipToCurrent(5),Common.DipToCurrent(50),Common.PerXToCurrent(31.0F,ba)-Common.DipToCurrent(10),Common.PerXToCurrent(46.5F,ba)-Common.DipToCurrent(10));
_img_grid_blur = new ImageViewWrapper();
_img_grid_blur.Initialize(ba,"");
_p_grid_blur.AddView(_img_grid_blur.getObject(),0,0,_p_grid_blur.getWidth(),_p_grid_blur.getHeight());
_p_grid_panel_onvan = new PanelWrapper();
_p_grid_panel_onvan.Initialize(ba,"");
_p_grid.AddView(_p_grid_panel_onvan.getObject(),0,Common.DipToCurrent(55),Common.PerXToCurrent(31.0F,ba),Common.PerXToCurrent(46.5F,ba));
_img_onvan = new ImageViewWrapper();
_img_onvan.Initialize(ba,"");
_p_grid_panel_onvan.AddView(_img_onvan.getObject(),0,0,_p_grid_panel_onvan.getWidth(),_p_grid_panel_onvan.getHeight());
_lb_onvan_continue = new LabelWrapper();
_lb_onvan_continue.Initialize(ba,"");
_p_grid.AddView(_lb_onvan_continue.getObject(),Common.PerXToCurrent(0.5F,ba),Common.PerYToCurrent(25.0F,ba)+Common.DipToCurrent(5),_p_grid.getWidth()-Common.PerXToCurrent(1.0F,ba),Common.PerYToCurrent(7.0F,ba));
_p_time_item = new PanelWrapper();
_p_time_item.Initialize(ba,"p_time_item");
// The time strip runs along the poster's bottom 6%x; binding repositions it relative to the poster
// panel's top.
_p_grid.AddView(_p_time_item.getObject(),0,Common.PerXToCurrent(46.5F,ba)+_img_onvan.getTop()-Common.PerXToCurrent(6.0F,ba),_p_grid.getWidth(),Common.PerXToCurrent(6.0F,ba));
_lb_time_item = new LabelWrapper();
_lb_time_item.Initialize(ba,"lb_time_item");
_p_time_item.AddView(_lb_time_item.getObject(),Common.DipToCurrent(5),0,_p_time_item.getWidth()-Common.DipToCurrent(10),_p_time_item.getHeight());
_lb_delete_continue = new LabelWrapper();
_lb_delete_continue.Initialize(ba,"lb_delete_continue");
_p_grid.AddView(_lb_delete_continue.getObject(),Common.PerXToCurrent(8.0F,ba),0,Common.PerXToCurrent(15.0F,ba),Common.DipToCurrent(35));
return "";
}
/**
 * Clears all six lists together, removes the footer and restarts at page 1 before requesting, so
 * the counters and lists start from scratch.
 */
public String  _refresh_bookmark_onrefreshstart() throws Exception{
_listid1_bookmark.Clear();
_listimg1_bookmark.Clear();
_listonvan1_bookmark.Clear();
_listdubl1_bookmark.Clear();
_listyear1_bookmark.Clear();
_listimdb1_bookmark.Clear();
// The footer is removed so that _addloadingfooter can add it again once page 1 arrives.
_removeloadingfooter();
_page1_bookmark = (int) (1);
if (_recycler_bookmark.IsInitialized()) { 
_recycler_bookmark.getAdapter2().NotifyDataSetChanged();
 };
_load_bookmark();
return "";
}
/**
 * Clearing first is required because _load_continue only appends.
 */
public String  _refresh_onrefreshstartcontinue() throws Exception{
_listid1_continue.Clear();
_listimg1_continue.Clear();
_listonvan1_continue.Clear();
_listtime_continue.Clear();
_listtotal_continue.Clear();
if (_recycler_continue.IsInitialized()) { 
_recycler_continue.getAdapter2().NotifyDataSetChanged();
 };
_load_continue();
return "";
}
/**
 * Hides the footer panel and detaches it from the header adapter.
 */
public String  _removeloadingfooter() throws Exception{
if (_p_lb_loading.IsInitialized()) { 
_p_lb_loading.setVisible(false);};
_rvheader.RemoveFooter(_p_lb_loading.getObject());
return "";
}
/**
 * Only hides the footer; it stays attached.
 */
public String  _hidefooterloading() throws Exception{
if (_p_lb_loading.IsInitialized()) { 
_p_lb_loading.setVisible(false);
 };
return "";
}
/**
 * The footer is added only while both totals are equal, which is after page 1 and before any extra
 * page is requested.
 */
public String  _addloadingfooter() throws Exception{
if (_number1_bookmark==_number12_bookmark) { 
if (_p_lb_loading.IsInitialized()) { 
_p_lb_loading.setVisible(true);};
_rvheader.AddFooter(_p_lb_loading.getObject());
 };
return "";
}
public String  _showloading() throws Exception{
if (_p_loading.IsInitialized()) { 
_p_loading.setVisible(true);};
return "";
}
/**
 * Wraps an adapter that raises the Recycler_bookmark events in a header adapter that can carry a
 * footer. The footer panel holds a 40dip spinner centered at 50%x. The header adapter then
 * replaces the recycler's default adapter. _p_loading and _p_lb_loading are initialized here,
 * which the IsInitialized guards elsewhere rely on.
 */
public String  _setuprecycler() throws Exception{
Amir_RVAdapter _adaptor = null;
_adaptor = new Amir_RVAdapter();
_adaptor.Initialize(ba,"Recycler_bookmark",_adaptor.LOOP_NEVER);
_p_loading.Initialize(ba,"p_loading");
_p_loading.setVisible(false);
_p_lb_loading.Initialize(ba,"p_lb_loading");
_dl_loading.Initialize(ba,32);
_dl_loading.setIndicatorColor(library._getaccentcolor(ba));
_p_lb_loading.AddView(_dl_loading.getObject(),Common.PerXToCurrent(50.0F,ba)-Common.DipToCurrent(20),Common.DipToCurrent(8),Common.DipToCurrent(40),Common.DipToCurrent(40));
_rvheader.Initialize((RecyclerView.Adapter)(_adaptor.getObject()));
// Footers span the full width and are 56dip high.
_rvheader.SetAllFootersSize(Common.PerXToCurrent(100.0F,ba),Common.DipToCurrent(56));
_rvheader.NotifiAuto(false);
_recycler_bookmark.setAdapter((RecyclerView.Adapter)(_rvheader.getObject()));
return "";
}
/**
 * Pull-to-refresh event for bookmarks; the delete reply also calls it to reload.
 */
public String  _str_bookmark_refresh() throws Exception{
_refresh_bookmark_onrefreshstart();
return "";
}
/**
 * Pull-to-refresh event for the continue grid; the delete methods call it after changing the
 * table.
 */
public String  _str_continue_refresh() throws Exception{
_refresh_onrefreshstartcontinue();
return "";
}
/**
 * The flag is set before GotoPage, so the page change it triggers leaves the tab selection as it
 * is.
 */
public String  _tab1_tabclicked(int _index) throws Exception{
_bol_vp = true;
_viewpager.GotoPage(_index,true);
return "";
}
public String  _vp_pagechanged(int _position) throws Exception{
// the tab is only synced when the page change did not come from a tab click
if (!_bol_vp) { 
_segmentedtab.setSelectedIndex(_position);};
// Cleared after every change, so a swipe that follows a tab click syncs the tab again.
_bol_vp = false;
// The delete-all label shows only on page 0, the continue grid.
if (_position==0) { 
if (_lb_delete_all_continue.IsInitialized()) { 
_lb_delete_all_continue.setVisible(true);};
 }else {
if (_lb_delete_all_continue.IsInitialized()) { 
_lb_delete_all_continue.setVisible(false);};
 };
return "";
}
/**
 * Directly dispatches only LB_MENU_CLICK; any other name returns SubNotFound.
 */
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
if (BA.fastSubCompare(sub, "LB_MENU_CLICK")) {
return _lb_menu_click();
}
return BA.SubDelegator.SubNotFound;
}
}
