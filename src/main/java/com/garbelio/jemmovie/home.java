/*
 * Runs the home page of the app: it builds a pull-to-refresh scroll view under a see-through
 * action bar, posts a paged JSON request for home content, and lays each returned group out as a
 * block inside the scroll panel. A request is sent from four places: Fragment_onCreateView on
 * first show, str_refresh, the error dialog's retry, and sv_scrollchanged near the bottom. Replies
 * reach job_new_onresponse, which hands the group list to fillhomelist, while job_new_onfailure
 * retries a refused stream once and then shows the error dialog. Layout counters live in fields
 * shared across pages, chiefly _top_farsi, _currentpage, _max_page and _init_position, so
 * str_refresh must reset them before page 1 is loaded again. Tapped cards carry an "id,type,link"
 * tag that chooser_item splits to pick the next screen, and after each page rtl_sv runs delayed to
 * scroll the new horizontal rows and release the next-page guard.
 */
package com.garbelio.jemmovie;

import sylavio.retrofit.Amir_CallBack;
import sylavio.retrofit.Amir_ResponseBody;
import sylavio.retrofit.Amir_RetrofitResponse;
import sylavio.retrofit.DownloadOptions;
import sylavio.retrofit.RequestBodyCreate;
import sylavio.retrofit.Retrofit;

import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.keywords.Bit;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.HorizontalScrollViewWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.collections.JSONParser;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.GradientDrawable;
import anywheresoftware.b4a.objects.streams.File;

import b4a.example.dateutils;

import com.sylavio.activity.StartActivity2;
import com.sylavio.rv.Amir_RecyclerViewPager;
import com.sylavio.rv.utils.DividerP;

import de.amberhome.strefresh.AHSwipeToRefresh;
import de.donmanfred.AVLoadingIndicatorViewWrapper;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * One instance owns one home page view tree and its request state. View events are raised by name
 * through the BA object made in innerInitialize, and callSub gives three of those names a direct
 * route.
 */
public class home extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so it is shared by every instance: the first instance fills it from its class
     * through loadHtSubs, and later instances pass the filled table to their BA so the lookup is
     * built only once.
     */
    private static HashMap<String, Method> htSubs;
    /**
     * Creates the BA event context only on the first call; later calls keep it. class_globals runs
     * on every call and replaces every view wrapper and counter with a fresh object, so a second
     * call drops the current layout state.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.garbelio.jemmovie.home");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // In shell mode the sub is found and invoked through reflection; otherwise raiseEvent2
        // dispatches the "class_globals" name through the BA sub table.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", com.garbelio.jemmovie.home.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }
 
    public Common __c = null;
    public PanelWrapper _parent_activity = null;
    public PanelWrapper _pnlactionbar = null;
    public LabelWrapper _lb_onvan = null;
    public LabelWrapper _lb_onvan2 = null;
    public LabelWrapper _lb_onvan3 = null;
    public LabelWrapper _lb_search = null;
    public LabelWrapper _lb_menu = null;
    /**
     * Page width in pixels, taken from main when the view is created.
     */
    public int _pagewidth = 0;
    /**
     * HTTP client for the home request; onCreateView sets it up through library._initretrofit
     * before the first job_new_background call.
     */
    public Retrofit _job_new = null;
    /**
     * Holds only the most recent enqueued call, since job_new_background replaces it each time, so
     * cancelcall can cancel nothing older than the newest request.
     */
    public Amir_CallBack _call_cancell = null;
    /**
     * Vertical scroll view whose inner panel holds every block; its "sv" event prefix routes
     * scroll positions to sv_scrollchanged.
     */
    public ScrollViewWrapper _sv = null;
    /**
     * Pull-to-refresh container that wraps _sv; it is set up with the "STR" event prefix, and its
     * spinner state is checked before and after each request.
     */
    public AHSwipeToRefresh _str = null;
    /**
     * Page number sent as "page", starting at 1. sv_scrollchanged raises it before a next-page
     * request, and restorependingpage lowers it again when that request does not land.
     */
    public int _currentpage = 0;
    /**
     * Banner slider built by fillhomelist for a type 1 group; it reads its rows from
     * _list_up_banner through the recyclervp_* callbacks.
     */
    public Amir_RecyclerViewPager _recyclervp = null;
    /**
     * Index of the banner now shown; set by recyclervp_onpagechanged and stepped by _t_time1_tick.
     */
    public int _pb_currentitem = 0;
    /**
     * Number of banners, taken from _list_up_banner once the slider group is read; 1 suppresses
     * the page indicator.
     */
    public int _pb_count = 0;
    /**
     * One map per banner with the keys type, id, title, image and link, read by
     * recyclervp_onbindviewholder.
     */
    public List _list_up_banner = null;
    /**
     * Overlay drawn over each banner image behind its title; set up once in onCreateView and
     * shared by every slider page.
     */
    public GradientDrawable _gradientdrawable = null;
    public int[] _gradientcolors = null;
    /**
     * Slider height in pixels, set equal to _pagewidth so the slider is square; every block below
     * it is offset by this value.
     */
    public int _int_size_hi_slider = 0;
    /**
     * True while a next-page request is pending. It stops sv_scrollchanged from sending a second
     * request and tells restorependingpage to roll _currentpage back; rtl_sv clears it once a page
     * is laid out.
     */
    public boolean _init_position = false;
    /** This is set while a refused request has been resent once. */
    public boolean _refusedretried = false;
    /**
     * Second client made in onCreateView with streaming download options; no request is sent
     * through it in the code shown.
     */
    public Retrofit _job_download_poster = null;
    /**
     * Loading row shown below the last block while the next page loads; it exists only after a
     * slider group has been laid out.
     */
    public PanelWrapper _p_lb_loading = null;
    public AVLoadingIndicatorViewWrapper _dl_loading = null;
    /**
     * X position for the next card in the horizontal row being built; each card moves it on by its
     * width plus 10dip.
     */
    public int _left_film1 = 0;
    /**
     * Running height of every block placed below the slider, gaps included, so the next block's
     * top is slider height plus 10dip plus this value.
     */
    public int _top_farsi = 0;
    /**
     * Height of the card just built in a horizontal row, measured down to its title.
     */
    public int _last_heigth = 0;
    /**
     * Tallest card height seen so far in the current row; reset to 0 after each row.
     */
    public int _first_heigth = 0;
    /**
     * Last page number reported by the server; sv_scrollchanged only asks for more while
     * _currentpage is below it.
     */
    public int _max_page = 0;
    /**
     * Error dialog built on first use by msg_error; its button presses reach
     * dialogerror_buttonpressed.
     */
    public mpdialogmsg _dialogerror = null;
    public PanelWrapper _p_item_asli = null;
    public PanelWrapper _div_item_asli = null;
    public LabelWrapper _lb_name_item = null;
    public LabelWrapper _lb_name_go_item = null;
    public LabelWrapper _lb_name_go_item2 = null;
    public HorizontalScrollViewWrapper _hoz_item = null;
    public PanelWrapper _p_item_film = null;
    public LabelWrapper _lb_name_item_film = null;
    public LabelWrapper _lb_name_item_years = null;
    public PanelWrapper _p_imdb_item_film = null;
    public ImageViewWrapper _img_imdb_item_film = null;
    public LabelWrapper _lb_imdb_item_film = null;
    public LabelWrapper _lb_sub_item_film = null;
    public LabelWrapper _lb_dub_item_film = null;
    /**
     * Read from the reply's message map on each successful response.
     */
    public String _last_id_notific = "";
    /**
     * Count from the reply; a value above zero sets _bol_show_badget.
     */
    public String _count_support_see = "";
    /**
     * When true, fillhomelist queues msgNotific after laying out the page.
     */
    public boolean _bol_show_badget = false;
    /**
     * Bottom sheet built by msgnotific; both of its close labels and its open label carry it as
     * their tag.
     */
    public asdraggablebottomcard _p_modal_notification = null;
    /**
     * Image loader that fills every poster and banner; it is given the app context in
     * onCreateView.
     */
    public glide _imageloader = null;
    public StartActivity2 _startactivity2 = null;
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
 * Direct dispatch for three event names; the sender is stored first so Common.Sender works inside
 * the handler. Any other name returns SubNotFound for the caller to handle.
 */
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
if (BA.fastSubCompare(sub, "LB_MENU_CLICK")) {
return _lb_menu_click();
}
if (BA.fastSubCompare(sub, "MSGNOTIFIC")) {
return _msgnotific();
}
if (BA.fastSubCompare(sub, "RTL_SV")) {
return _rtl_sv();
}
        return BA.SubDelegator.SubNotFound;
    }
/**
 * Cancels the newest request only. Any exception from the cancel is logged and swallowed so
 * Fragment_onStop always completes; a cancelled call that reaches job_new_onfailure is only logged
 * there.
 */
public String  _cancelcall() throws Exception{
try {
_call_cancell.Cancel();
 } 
       catch (Exception e) {
			ba.setLastException(e);
Common.LogImpl("071106564", BA.ObjectToString(Common.LastException(ba)), 0);
 };
return "";
}
/**
 * Shared tap handler for slider pages and content cards. The sender's tag is split on commas, so
 * tag "57,1,x" gives id 57, type 1 and link "x", and a link that itself has a comma is cut at that
 * comma. The type is parsed as a number, so "3" and "3.0" match alike and non-numeric text throws.
 */
public String  _chooser_item() throws Exception{
ConcreteViewWrapper _lb_g = null;
String[] _b = null;
_lb_g = (ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(Common.Sender(ba))));
// tag holds "id,type,link"
_b = Regex.Split(",",BA.ObjectToString(_lb_g.getTag()));
// Type 4 items take no action on tap.
if (4==Double.parseDouble(_b[1])) {
return "";
 }
if (3==Double.parseDouble(_b[1])) {
// Type 3 items open their link instead of a film page.
library._openlink(ba,_b[2]);
 }else {
// Settings hand the chosen film to showfilm, so they are written before that screen is started by
// name.
library._savesetting(ba,"IDFilm",_b[0]);
library._savesetting(ba,"TypeFilm",_b[1]);
library._savesetting(ba,"IsSearchFilm","false");
startactivity3._startactivity(ba,"showfilm");
 };
return "";
}
/**
 * Gives every field a fresh wrapper, zero or empty string. The wrappers made here still need
 * Initialize before use, which onCreateView, fillhomelist and msgnotific do.
 */
public String  _class_globals() throws Exception{
_parent_activity = new PanelWrapper();
_pnlactionbar = new PanelWrapper();
_lb_onvan = new LabelWrapper();
_lb_onvan2 = new LabelWrapper();
_lb_onvan3 = new LabelWrapper();
_lb_search = new LabelWrapper();
_lb_menu = new LabelWrapper();
_pagewidth = 0;
_job_new = new Retrofit();
_call_cancell = new Amir_CallBack();
_sv = new ScrollViewWrapper();
_str = new AHSwipeToRefresh();
_currentpage = 0;
_recyclervp = new Amir_RecyclerViewPager();
_pb_currentitem = 0;
_pb_count = 0;
_list_up_banner = new List();
_gradientdrawable = new GradientDrawable();
// Sized to nine entries; onCreateView replaces the array with its own nine colors before the
// gradient is built.
_gradientcolors = new int[9];
_int_size_hi_slider = 0;
_init_position = false;
_job_download_poster = new Retrofit();
_p_lb_loading = new PanelWrapper();
_dl_loading = new AVLoadingIndicatorViewWrapper();
_left_film1 = 0;
_top_farsi = 0;
_last_heigth = 0;
_first_heigth = 0;
_max_page = 0;
_dialogerror = new mpdialogmsg();
_p_item_asli = new PanelWrapper();
_div_item_asli = new PanelWrapper();
_lb_name_item = new LabelWrapper();
_lb_name_go_item = new LabelWrapper();
_lb_name_go_item2 = new LabelWrapper();
_hoz_item = new HorizontalScrollViewWrapper();
_p_item_film = new PanelWrapper();
_lb_name_item_film = new LabelWrapper();
_lb_name_item_years = new LabelWrapper();
_p_imdb_item_film = new PanelWrapper();
_img_imdb_item_film = new ImageViewWrapper();
_lb_imdb_item_film = new LabelWrapper();
_lb_sub_item_film = new LabelWrapper();
_lb_dub_item_film = new LabelWrapper();
_last_id_notific = "";
_count_support_see = "";
_bol_show_badget = false;
_p_modal_notification = new asdraggablebottomcard();
_imageloader = new glide();
return "";
}
/**
 * Handler for the error dialog's buttons, matched through the "DialogError" event name set in
 * msg_error. It runs as a resumable sub so it can pause with Sleep before reloading.
 */
public void  _dialogerror_buttonpressed(mpdialogmsg _d,String _action) throws Exception{
ResumableSub_DialogError_ButtonPressed rsub = new ResumableSub_DialogError_ButtonPressed(this,_d,_action);
rsub.resume(ba, null);
    }
/**
 * State machine for the dialog handler: each resume call continues from the saved state, -1 ends
 * it, and Sleep returns out of resume until the timer resumes it at the state stored just before.
 */
public static class ResumableSub_DialogError_ButtonPressed extends BA.ResumableSub {
public ResumableSub_DialogError_ButtonPressed(com.garbelio.jemmovie.home parent,mpdialogmsg _d,String _action) {
this.parent = parent;
this._d = _d;
this._action = _action;
}
com.garbelio.jemmovie.home parent;
mpdialogmsg _d;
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
this.state = 16;
// Only "POSITIVE" reloads; any other action restores the pending page state and ends.
if ((_action).equals("POSITIVE")) { 
this.state = 3;
} else {
parent._restorependingpage();
}
break;

case 3:
this.state = 4;
break;

// The scroll reset happens only when the scroll view exists, so a retry before the layout is built
// skips it.
case 4:
this.state = 9;
if (parent._sv.IsInitialized()) { 
this.state = 6;
}
break;

case 6:
this.state = 9;
// FullScroll(false) moves the page back to the top before the reload clears it.
parent._sv.FullScroll(false);
break;

case 9:
this.state = 10;
break;

case 10:
this.state = 15;
// The spinner is turned on unless it is already spinning, so the reload is visible to the user.
if (parent._str.IsInitialized() && !parent._str.getRefreshing()) { 
this.state = 12;
}
break;

case 12:
this.state = 15;
parent._str.setRefreshing(true);
break;

case 15:
this.state = 16;
// Waits 400 ms, then resumes at state 17; resume returns right after so nothing else runs
// meanwhile.
Common.Sleep(ba,this,400);
this.state = 17;
return;

case 16:
this.state = -1;
break;

case 17:
this.state = 16;
// str_refresh clears all blocks and counters and requests page 1 again.
parent._str_refresh();
break;
            }
        }
    }
}
/**
 * Only logs the fragment name.
 */
public String  _fragment_oncreate(String _name) throws Exception{
Common.LogImpl("071172097", _name+" Created", 0);
return "";
}
/**
 * Builds the page by running the resumable sub below; it returns at the first Sleep, so the layout
 * finishes after this call returns.
 */
public void  _fragment_oncreateview(PanelWrapper _parent) throws Exception{
ResumableSub_Fragment_onCreateView rsub = new ResumableSub_Fragment_onCreateView(this,_parent);
rsub.resume(ba, null);
}
/**
 * Lays out the view tree once, then starts the refresh spinner and sends the first request.
 */
public static class ResumableSub_Fragment_onCreateView extends BA.ResumableSub {
public ResumableSub_Fragment_onCreateView(com.garbelio.jemmovie.home parent,PanelWrapper _parent) {
this.parent = parent;
this._parent = _parent;
}
com.garbelio.jemmovie.home parent;
PanelWrapper _parent;
Reflection _r = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
// Sleep(0) yields once to the message queue. The layout below runs on a later pass and reads
// main._str_wight_home_tvv only then.
Common.Sleep(ba,this,0);
this.state = 7;
return;

case 7:
this.state = 1;
// Every later size, the slider, blocks and cards, derives from _pagewidth, so it must be read
// before anything is added.
parent._pagewidth = main._str_wight_home_tvv;
_parent.setWidth(parent._pagewidth);
_parent.setHeight(Common.PerYToCurrent(100.0F,ba));
parent._parent_activity = _parent;
parent._parent_activity.setColor(library._getbackgroundcolor(ba));
parent._str.Initialize(ba,"STR");
// The refresh view fills the screen height minus the menu's navigation bar and the status bar.
parent._parent_activity.AddView(parent._str.getObject(),0,0,parent._pagewidth,Common.PerYToCurrent(100.0F,ba)-menu._navheight-library._getstatusbarheight(ba));
// The pull spinner starts below the status bar rather than under it.
parent._str.SetProgressViewOffset(false,0,library._getstatusbarheight(ba));
parent._str.SetColorScheme2(library._getrefreshcolors(ba));
// The scroll view is made as tall as the screen, with the "sv" event prefix, and then placed
// inside the refresh view.
parent._sv.Initialize2(ba,Common.PerYToCurrent(100.0F,ba),"sv");
parent._str.AddView(parent._sv.getObject());
library._stylescrollview(ba,parent._sv);
parent._pnlactionbar.Initialize(ba,"ActionBar");
// Action bar strip is 56dip plus the status bar high and starts at alpha 0; sv_scrollchanged
// raises its alpha as the page scrolls.
parent._parent_activity.AddView(parent._pnlactionbar.getObject(),0,0,parent._pagewidth,Common.DipToCurrent(56)+library._getstatusbarheight(ba));
parent._pnlactionbar.setColor(-16777216);
library._setalpha(ba,(ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(parent._pnlactionbar.getObject()))),0.0F);
parent._lb_onvan.Initialize(ba,"lb_onvan");
// Three title labels with the same text, font and event name are placed at the same spot, below
// the status bar.
parent._parent_activity.AddView(parent._lb_onvan.getObject(),0,library._getstatusbarheight(ba),parent._pagewidth,Common.DipToCurrent(56));
parent._lb_onvan.setGravity(Bit.Or(17,16));
parent._lb_onvan.setText(BA.ObjectToCharSequence(main._apptitle));
parent._lb_onvan.setTextColor(-1);
parent._lb_onvan.setTextSize(20.0F);
parent._lb_onvan.setTypeface(TypefaceWrapper.LoadFromAssets("archistico.ttf"));
parent._lb_onvan2.Initialize(ba,"lb_onvan");
parent._parent_activity.AddView(parent._lb_onvan2.getObject(),0,library._getstatusbarheight(ba),parent._pagewidth,Common.DipToCurrent(56));
parent._lb_onvan2.setGravity(Bit.Or(17,16));
parent._lb_onvan2.setText(BA.ObjectToCharSequence(main._apptitle));
parent._lb_onvan2.setTextColor(-1);
parent._lb_onvan2.setTextSize(20.0F);
parent._lb_onvan2.setTypeface(TypefaceWrapper.LoadFromAssets("archistico.ttf"));
parent._lb_onvan3.Initialize(ba,"lb_onvan");
parent._parent_activity.AddView(parent._lb_onvan3.getObject(),0,library._getstatusbarheight(ba),parent._pagewidth,Common.DipToCurrent(56));
parent._lb_onvan3.setGravity(Bit.Or(17,16));
parent._lb_onvan3.setText(BA.ObjectToCharSequence(main._apptitle));
parent._lb_onvan3.setTextColor(-1);
parent._lb_onvan3.setTextSize(20.0F);
parent._lb_onvan3.setTypeface(TypefaceWrapper.LoadFromAssets("archistico.ttf"));
parent._lb_search.Initialize(ba,"lb_search");
// Search icon sits at the left end of the bar in a 56dip square.
parent._parent_activity.AddView(parent._lb_search.getObject(),0,library._getstatusbarheight(ba),Common.DipToCurrent(56),Common.DipToCurrent(56));
parent._lb_search.setGravity(Bit.Or(17,16));
parent._lb_search.setText(BA.ObjectToCharSequence(Character.valueOf(Common.Chr(59574))));
parent._lb_search.setTextColor(-1);
parent._lb_search.setTextSize(26.0F);
parent._lb_search.setTypeface(TypefaceWrapper.CreateNew(TypefaceWrapper.getMATERIALICONS(),1));
library._setclickeffect(ba,(ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(parent._lb_search.getObject()))),true);
parent._lb_menu.Initialize(ba,"lb_menu");
// Menu icon sits at the right end: x is 100%X minus 56dip, so it fills the last 56dip of the bar.
parent._parent_activity.AddView(parent._lb_menu.getObject(),Common.PerXToCurrent(100.0F,ba)-Common.DipToCurrent(56),library._getstatusbarheight(ba),Common.DipToCurrent(56),Common.DipToCurrent(56));
parent._lb_menu.setGravity(Bit.Or(17,16));
parent._lb_menu.setText(BA.ObjectToCharSequence(Character.valueOf(Common.Chr(59666))));
parent._lb_menu.setTextColor(-1);
parent._lb_menu.setTextSize(26.0F);
parent._lb_menu.setTypeface(library._geticonfont(ba,true).getObject());
// The menu glyph is turned 270 degrees.
library._setrotation(ba,(ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(parent._lb_menu.getObject()))),270.0F);
library._setclickeffect(ba,(ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(parent._lb_menu.getObject()))),true);
library._initretrofit(ba,parent._job_new);
// The slider is made square, with height equal to the page width.
parent._int_size_hi_slider = parent._pagewidth;
parent._bol_show_badget = false;
// Requests start at page 1.
parent._currentpage = 1;
parent._list_up_banner.Initialize();
_r = new Reflection();
parent._imageloader._initialize(ba,_r.GetContext(ba));
// Set up with streaming download options.
parent._job_download_poster.Initialize3(ba);
DownloadOptions _options = parent._job_download_poster.SetDownloadOptions();
_options.Streaming(true).Build();
// fade from the background color, used behind slider titles
parent._gradientcolors = new int[]{library._getbackgroundcolor(ba),library._alphacolor(ba,220,library._getbackgroundcolor(ba)),library._alphacolor(ba,200,library._getbackgroundcolor(ba)),library._alphacolor(ba,150,library._getbackgroundcolor(ba)),library._alphacolor(ba,100,library._getbackgroundcolor(ba)),0,0,library._alphacolor(ba,150,library._getbackgroundcolor(ba)),library._getbackgroundcolor(ba)};
// BOTTOM_TOP puts the first array color at the bottom, so the overlay is the full background color
// at the bottom edge, clear through the middle, and back to the full background color at the top.
parent._gradientdrawable.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"BOTTOM_TOP"),parent._gradientcolors);
parent._init_position = false;
library._initretrofit(ba,parent._job_new);
break;

case 1:
this.state = 6;
// The spinner is turned on for the first load unless it is already running.
if (parent._str.IsInitialized() && !parent._str.getRefreshing()) { 
this.state = 3;
}
break;

case 3:
this.state = 6;
parent._str.setRefreshing(true);
break;

case 6:
this.state = -1;
// Sends page 1; the reply reaches job_new_onresponse or job_new_onfailure.
parent._job_new_background();
break;
            }
        }
    }
}
/**
 * Only logs the fragment name.
 */
public String  _fragment_onpause(String _name) throws Exception{
Common.LogImpl("071237633", _name+" Paused", 0);
return "";
}
/**
 * Cancels the pending request first, so no reply lays out views on a stopped page, then logs and
 * runs the pause log as well.
 */
public String  _fragment_onstop(String _name) throws Exception{
_cancelcall();
Common.LogImpl("071303170", _name+" Stop", 0);
_fragment_onpause(_name);
return "";
}
/**
 * Only logs the fragment name.
 */
public String  _fragment_resume(String _name) throws Exception{
Common.LogImpl("071368705", _name+" Resumed", 0);
return "";
}
/**
 * Entry point: sets up the BA context and then builds the view. The parent panel becomes
 * _parent_activity, the root of every view added here.
 */
public String  _initialize(BA _ba,PanelWrapper _parent) throws Exception{
innerInitialize(_ba);
_fragment_oncreateview(_parent);
return "";
}
/**
 * Failure callback for "job_new" requests. A cancelled call is only logged; any other error either
 * retries or shows the error dialog.
 */
public String  _job_new_onfailure(Amir_CallBack _callback,String _error) throws Exception{
if (_callback.isCanceled()) { 
Common.LogImpl("069599234", "isCanceled", 0);
 }else {
 try {
Common.LogImpl("069599237", _error, 0);
// A refused stream is retried once. Example: the first REFUSED_STREAM sets the flag and resends; a
// second one finds the flag set, clears it, stops the spinner and shows the dialog. A response in
// between also clears it.
if (_error.contains("REFUSED_STREAM") && !_refusedretried) { 
_refusedretried = true;
_job_new_background();
 }else {
_refusedretried = false;
_hideloading();
if (_str.IsInitialized() && _str.getRefreshing()) { 
_str.setRefreshing(false);
 };
_msg_error();
 };
 } 
       catch (Exception e) {
			ba.setLastException(e);
Common.LogImpl("069599246", BA.ObjectToString(Common.LastException(ba)), 0);
_job_new_background();
 };
 };
return "";
}
/**
 * Success callback for "job_new" requests; it parses the reply and lays out the page, or rolls
 * back the page number on error.
 */
public String  _job_new_onresponse(Amir_CallBack _callback,Amir_RetrofitResponse _response,Amir_ResponseBody _buffer) throws Exception{
// Any reply ends the refused-stream retry cycle.
_refusedretried = false;
String _str_m = "";
JSONParser _p = null;
Map _jm = null;
Map _work = null;
// Progress dialog, spinner and loading row are hidden before parsing, so the UI settles even if
// parsing throws.
Common.ProgressDialogHide();
if (_str.IsInitialized() && _str.getRefreshing()) { 
_str.setRefreshing(false);
 };
_hideloading();
try {
// A non-2xx reply still has its error body read and parsed, so the server's result.code decides
// what happens.
_str_m = _response.isSuccessful() ? _buffer.getString() : _response.ErrorBody().getString();
_p = new JSONParser();
_p.Initialize(_str_m);
_jm = _p.NextObject();
// The reply must look like {"result":{"code":...,"message":...}}; a missing "result" throws and
// lands in the catch below.
_work = (Map)(AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map)(_jm.Get("result"))));
if ((int) BA.ObjectToNumber(_work.Get("code"))==200) { 
// With code 200, a map message is page content, while the plain string "user" means the account
// was not found.
if (_work.Get("message") instanceof java.util.Map) { 
Map _message = (Map)(AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map)(_work.Get("message"))));
library._savesetting(ba,"LinkAi",BA.ObjectToString(_message.Get("ai_link")));
_last_id_notific = BA.ObjectToString(_message.Get("last_id_notific"));
_count_support_see = BA.ObjectToString(_message.Get("count_support_see"));
// count_support_see is parsed as a number, so non-numeric text throws into the catch; a value
// above zero sets the badge flag that makes fillhomelist queue msgNotific.
if (Double.parseDouble(_count_support_see)>0) { 
_bol_show_badget = true;
 };
// The "listFilm" list holds the groups that fillhomelist lays out below the blocks already placed.
_fillhomelist((List)(AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List)(_message.Get("listFilm")))));
}else if(BA.switchObjectToInt(BA.ObjectToString(_work.Get("message")),"user")==0) { 
toastshow._showtoast(ba,"\u06a9\u0627\u0631\u0628\u0631\u06cc \u06cc\u0627\u0641\u062a \u0646\u0634\u062f",false);
// The stored user token is reset to "0" after the toast.
library._savesetting(ba,"UserToken",BA.NumberToString(0));
 };
 }else {
// Any other code undoes a pending next-page step so the same page is asked for again.
_restorependingpage();
toastshow._showtoast(ba,"\u062e\u0637\u0627\u060c \u0644\u0637\u0641\u0627 \u0645\u062c\u062f\u062f\u0627 \u062a\u0644\u0627\u0634 \u0641\u0631\u0645\u0627\u0626\u06cc\u062f",false);
 };
 } 
       catch (Exception e) {
			ba.setLastException(e);
_restorependingpage();
toastshow._showtoast(ba,"\u062e\u0637\u0627\u060c \u0644\u0637\u0641\u0627 \u0645\u062c\u062f\u062f\u0627 \u062a\u0644\u0627\u0634 \u0641\u0631\u0645\u0627\u0626\u06cc\u062f",false);
Common.LogImpl("069533758", BA.ObjectToString(Common.LastException(ba)), 0);
 };
return "";
}
/**
 * Closes the notification sheet and then asks the menu module to run LoadFragment with 5 and true.
 */
public String  _lb_go_noti_click() throws Exception{
_p_modal_notification._setshown(false);
Common.CallSubNew3(ba,menu.getObject(),"LoadFragment",5,true);
return "";
}
/**
 * Shared by both close labels in the sheet, the header icon and the body button, since both use
 * the "lb_heade_notific_close" event name.
 */
public String  _lb_heade_notific_close_click() throws Exception{
LabelWrapper _p3 = null;
// The sender is taken from Common.Sender, so this works only as a view event.
_p3 = (LabelWrapper)(AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView)(Common.Sender(ba))));
// the label's tag holds the bottom card to close
((asdraggablebottomcard) _p3.getTag())._setshown(false);
return "";
}
/**
 * Forwards the tap to the menu module's own lb_menu_Click.
 */
public String  _lb_menu_click() throws Exception{
Common.CallSubNew(ba,menu.getObject(),"lb_menu_Click");
return "";
}
/**
 * Handler for a row's "see all" text and its small icon. The tag is "idMain,typeShow,nameMain"
 * from fillhomelist, saved for showlist, and a group name with a comma is cut at the first comma.
 */
public String  _lb_name_go_item_click() throws Exception{
ConcreteViewWrapper _lb_g = null;
String[] _b = null;
_lb_g = (ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(Common.Sender(ba))));
_b = Regex.Split(",",BA.ObjectToString(_lb_g.getTag()));
library._savesetting(ba,"idShowList",_b[0]);
library._savesetting(ba,"typeShowList",_b[1]);
library._savesetting(ba,"nameShowList",_b[2]);
startactivity3._startactivity(ba,"showlist");
return "";
}
/**
 * Opens advanced search with the saved search string set to "0".
 */
public String  _lb_search_click() throws Exception{
library._savesetting(ba,"strSearch","0");
startactivity3._startactivity(ba,"advsearch");
return "";
}
/**
 * Builds and posts the request for _currentpage. The body is
 * {"request_params":{"page","token_push","re_token_push","tokenuser","which_os"}} as JSON.
 */
public String  _job_new_background() throws Exception{
Map _map = null;
Map _jm = null;
// tokenpush returns at its first Sleep, so the request below is built at once with whatever
// TokenPush holds now.
_tokenpush();
_map = new Map();
_jm = new Map();
_map.Initialize();
_jm.Initialize();
_jm.Put("page",_currentpage);
_jm.Put("token_push",library._readvaluefile(ba,"TokenPush"));
_jm.Put("re_token_push",library._readvaluefile(ba,"TokenRefreshPush"));
_jm.Put("tokenuser",library._readvaluefile(ba,"UserToken"));
_jm.Put("which_os",main._os_app);
_map.Put("request_params",_jm.getObject());
JSONParser.JSONGenerator _jg = new JSONParser.JSONGenerator();
_jg.Initialize(_map);
RequestBodyCreate _rc = new RequestBodyCreate();
// The new call replaces _call_cancell, so cancelcall acts on this request.
_call_cancell = _job_new.CallBack().PostBody(allurl.buildUrl(ba,"home"),_rc.WithString("application/json",_jg.ToString()));
// The "job_new" prefix routes the reply to job_new_onresponse or job_new_onfailure.
_call_cancell.Enqueue(ba,"job_new",Common.Null);
return "";
}
/**
 * Shows a placeholder from assets at once, sets the alpha _ff, then starts the real load. Errors
 * are logged so one bad image does not stop the row being built.
 */
public String  _load_pic_asli(String _pic,ImageViewWrapper _img,float _ff) throws Exception{
_img.setBitmap(Common.LoadBitmap(File.getDirAssets(),"holder_pic.png").getObject());
_img.setGravity(119);
library._setalpha(ba,(ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(_img.getObject()))),_ff);
try {
_imageloader._glidenoneradiis(_pic,_img);
 } 
       catch (Exception e) {
			ba.setLastException(e);
Common.LogImpl("070451207", BA.ObjectToString(Common.LastException(ba)), 0);
 };
return "";
}
/**
 * Wraps load_pic_slider in its own catch and log.
 */
public String  _load_pic_down(String _pic,ImageViewWrapper _img) throws Exception{
try {
_load_pic_slider(_pic,_img);
 } 
       catch (Exception e) {
			ba.setLastException(e);
Common.LogImpl("070320132", BA.ObjectToString(Common.LastException(ba)), 0);
 };
return "";
}
/**
 * Loads the image into the view through _imageloader; any exception is logged, not thrown.
 */
public String  _load_pic_slider(String _pic,ImageViewWrapper _img) throws Exception{
try {
_imageloader._glidenoneradiis(_pic,_img);
 } 
       catch (Exception e) {
			ba.setLastException(e);
Common.LogImpl("070385668", BA.ObjectToString(Common.LastException(ba)), 0);
 };
return "";
}
/**
 * Builds the error dialog once with "DialogError" as event name and this page as target. Later
 * calls reuse it and show it only when hidden, so repeated failures never stack dialogs.
 */
public String  _msg_error() throws Exception{
if (!_dialogerror.IsInitialized()) { 
_dialogerror = new mpdialogmsg()._initialize(ba,this,"DialogError",_parent_activity,"\u062a\u0648\u062c\u0647","\u0644\u0637\u0641\u0627 \u0627\u062a\u0635\u0627\u0644 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a \u062e\u0648\u062f \u0631\u0627 \u0628\u0631\u0631\u0633\u06cc \u0646\u0645\u0627\u0626\u06cc\u062f.","\u062a\u0644\u0627\u0634 \u0645\u062c\u062f\u062f","\u0628\u0633\u062a\u0646","");
 };
if (_dialogerror.IsInitialized() && !_dialogerror.isDialogVisible()) { 
_dialogerror.setDialogVisible(true);
 };
return "";
}
/**
 * Builds and opens the notice sheet once. Both settings must equal "0"; the first is overwritten
 * at once, so the next call finds it changed and does nothing.
 */
public String  _msgnotific() throws Exception{
if ((library._readvaluefile(ba,"ShowToastNotifi").equals(BA.NumberToString(0)) || library._readvaluefile(ba,"ShowToastNotifi").equals("0")) && (library._readvaluefile(ba,"checkAutoNotifi").equals(BA.NumberToString(0)) || library._readvaluefile(ba,"checkAutoNotifi").equals("0"))) { 
// any value other than "0" marks the notice as shown
library._savesetting(ba,"ShowToastNotifi","sample user");
// Sheet body height is 220dip plus the menu's navigation bar plus the system navigation bar, so
// the content stays above both.
int _hg = Common.DipToCurrent(220)+menu._navheight+library._getnavigationbarheight(ba);
_p_modal_notification._initialize(ba,this,"p_modal_notification");
// The sheet gets a 70dip header and spans the full width.
_p_modal_notification._setupsheet((B4XViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _parent_activity.getObject())),(float) _hg,(float) _hg,Common.DipToCurrent(70),Common.PerXToCurrent(100.0F,ba),_p_modal_notification._orientation_middle());
PanelWrapper _p_heade_notific = new PanelWrapper();
PanelWrapper _p_heade_notific_ti = new PanelWrapper();
LabelWrapper _lb_heade_notific_shep = new LabelWrapper();
LabelWrapper _lb_heade_notific_name = new LabelWrapper();
LabelWrapper _lb_heade_notific_close = new LabelWrapper();
_p_heade_notific.Initialize(ba,"p_heade_notific");
_p_heade_notific.setColor(0);
_p_modal_notification._getheaderpanel().AddView(_p_heade_notific.getObject(),0,0,Common.PerXToCurrent(100.0F,ba),Common.DipToCurrent(70));
PanelWrapper _lb_div_heade_notific_ti = new PanelWrapper();
_lb_div_heade_notific_ti.Initialize(ba,"lb_div_heade_notific_ti");
_p_heade_notific.AddView(_lb_div_heade_notific_ti.getObject(),Common.PerXToCurrent(37.5F,ba),Common.DipToCurrent(2),Common.PerXToCurrent(25.0F,ba),Common.DipToCurrent(6));
// Corner radius is half the 6dip height, which rounds the small handle into a pill.
library._setroundedbackground(ba,(ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(_lb_div_heade_notific_ti.getObject()))),-1,(int)(_lb_div_heade_notific_ti.getHeight()/2.0));
_p_heade_notific_ti.Initialize(ba,"p_heade_notific_ti");
_p_heade_notific.AddView(_p_heade_notific_ti.getObject(),0,Common.DipToCurrent(14),Common.PerXToCurrent(100.0F,ba),Common.DipToCurrent(56));
// Title panel runs from 14dip to 70dip with 5dip rounded corners.
library._setroundedbackground(ba,(ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(_p_heade_notific_ti.getObject()))),library._getbackgroundcolor(ba),Common.DipToCurrent(5));
PanelWrapper _lb_div_col_p_heade_notific_ti = new PanelWrapper();
_lb_div_col_p_heade_notific_ti.Initialize(ba,"lb_div_col_p_heade_notific_ti");
_lb_div_col_p_heade_notific_ti.setColor(library._getbackgroundcolor(ba));
// A plain strip in the background color covers the title panel from 35dip to 70dip, so only its
// top corners look rounded.
_p_heade_notific.AddView(_lb_div_col_p_heade_notific_ti.getObject(),0,Common.DipToCurrent(35),Common.PerXToCurrent(100.0F,ba),Common.DipToCurrent(35));
_lb_heade_notific_shep.Initialize(ba,"lb_heade_notific_shep");
// Icon at the right end of the header in a 56dip square.
_p_heade_notific.AddView(_lb_heade_notific_shep.getObject(),Common.PerXToCurrent(100.0F,ba)-Common.DipToCurrent(56),Common.DipToCurrent(14),Common.DipToCurrent(56),Common.DipToCurrent(56));
_lb_heade_notific_shep.setGravity(Bit.Or(17,16));
_lb_heade_notific_shep.setText(BA.ObjectToCharSequence(Character.valueOf(Common.Chr(59535))));
_lb_heade_notific_shep.setTextColor(-1);
_lb_heade_notific_shep.setTextSize(25.0F);
_lb_heade_notific_shep.setTypeface(TypefaceWrapper.getMATERIALICONS());
_lb_heade_notific_name.Initialize(ba,"lb_heade_notific_name");
// Name label sits between the two 56dip icons: its width is 100%X minus 112dip.
_p_heade_notific.AddView(_lb_heade_notific_name.getObject(),Common.DipToCurrent(56),Common.DipToCurrent(14),Common.PerXToCurrent(100.0F,ba)-Common.DipToCurrent(56)*2,Common.DipToCurrent(56));
_lb_heade_notific_name.setGravity(Bit.Or(5,16));
_lb_heade_notific_name.setText(BA.ObjectToCharSequence("\u0627\u0639\u0644\u0627\u0646 \u0646\u062e\u0648\u0627\u0646\u062f\u0647"));
_lb_heade_notific_name.setTextColor(-1);
_lb_heade_notific_name.setTextSize(15.0F);
_lb_heade_notific_name.setTypeface(library._getfont(ba,false).getObject());
_lb_heade_notific_name.setSingleLine(true);
_lb_heade_notific_name.setEllipsize("END");
_lb_heade_notific_close.Initialize(ba,"lb_heade_notific_close");
// Header close icon at the left end; its tag is the sheet, which the close handler reads.
_p_heade_notific.AddView(_lb_heade_notific_close.getObject(),0,Common.DipToCurrent(14),Common.DipToCurrent(56),Common.DipToCurrent(56));
_lb_heade_notific_close.setGravity(Bit.Or(17,16));
_lb_heade_notific_close.setText(BA.ObjectToCharSequence(Character.valueOf(Common.Chr(58829))));
_lb_heade_notific_close.setTextColor(-1);
_lb_heade_notific_close.setTextSize(25.0F);
_lb_heade_notific_close.setTypeface(TypefaceWrapper.getMATERIALICONS());
_lb_heade_notific_close.setTag(_p_modal_notification);
PanelWrapper _pa_modal_no_subscription = new PanelWrapper();
_pa_modal_no_subscription.Initialize(ba,"pa_modal_no_subscription");
_p_modal_notification._getbodypanel().AddView(_pa_modal_no_subscription.getObject(),0,0,Common.PerXToCurrent(100.0F,ba),_hg);
_pa_modal_no_subscription.setColor(library._getbackgroundcolor(ba));
LabelWrapper _lb_shape_modal_no_subscription = new LabelWrapper();
_lb_shape_modal_no_subscription.Initialize(ba,"lb_shape_modal_no_subscription");
_pa_modal_no_subscription.AddView(_lb_shape_modal_no_subscription.getObject(),0,0,Common.PerXToCurrent(100.0F,ba),Common.DipToCurrent(50));
_lb_shape_modal_no_subscription.setGravity(Bit.Or(17,16));
_lb_shape_modal_no_subscription.setText(BA.ObjectToCharSequence(Character.valueOf(Common.Chr(61553))));
_lb_shape_modal_no_subscription.setTextColor(-65536);
_lb_shape_modal_no_subscription.setTextSize(30.0F);
_lb_shape_modal_no_subscription.setTypeface(TypefaceWrapper.getFONTAWESOME());
LabelWrapper _lb_modal_no_subscription = new LabelWrapper();
_lb_modal_no_subscription.Initialize(ba,"lb_modal_no_subscription");
// Message text is placed right below the 50dip icon row.
_pa_modal_no_subscription.AddView(_lb_modal_no_subscription.getObject(),Common.PerXToCurrent(2.0F,ba),_lb_shape_modal_no_subscription.getHeight()+_lb_shape_modal_no_subscription.getTop(),Common.PerXToCurrent(96.0F,ba),Common.DipToCurrent(90));
_lb_modal_no_subscription.setGravity(Bit.Or(17,16));
_lb_modal_no_subscription.setText(BA.ObjectToCharSequence("\u0634\u0645\u0627 \u067e\u06cc\u063a\u0627\u0645 \u0646\u062e\u0648\u0627\u0646\u062f\u0647 \u0634\u062f\u0647 \u062f\u0627\u0631\u06cc\u062f\n\n\u0647\u0645\u200c\u0627\u06a9\u0646\u0648\u0646 \u067e\u06cc\u063a\u0627\u0645 \u0631\u0627 \u0645\u0634\u0627\u0647\u062f\u0647 \u0646\u0645\u0627\u0626\u06cc\u062f"));
_lb_modal_no_subscription.setTextColor(-1);
_lb_modal_no_subscription.setTextSize(14.0F);
_lb_modal_no_subscription.setTypeface(library._getfont(ba,false).getObject());
LabelWrapper _lb_go_noti = new LabelWrapper();
// The variable is reused for a second close control, the body button, with the same event name and
// tag.
_lb_heade_notific_close = new LabelWrapper();
_lb_heade_notific_close.Initialize(ba,"lb_heade_notific_close");
// The two buttons are 45.5%X wide: one starts at 3%X and ends at 48.5%X, the other starts at
// 51.5%X and ends at 97%X, which leaves 3%X at each side and between them.
_pa_modal_no_subscription.AddView(_lb_heade_notific_close.getObject(),Common.PerXToCurrent(3.0F,ba),_lb_modal_no_subscription.getHeight()+_lb_modal_no_subscription.getTop()+Common.DipToCurrent(5),Common.PerXToCurrent(45.5F,ba),Common.DipToCurrent(45));
_lb_heade_notific_close.setGravity(Bit.Or(17,16));
_lb_heade_notific_close.setText(BA.ObjectToCharSequence("\u0628\u0633\u062a\u0646"));
_lb_heade_notific_close.setTextColor(-1);
_lb_heade_notific_close.setTextSize(14.0F);
_lb_heade_notific_close.setTypeface(library._getfont(ba,false).getObject());
_lb_heade_notific_close.setTag(_p_modal_notification);
library._setroundedborder(ba,(ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(_lb_heade_notific_close.getObject()))),-15329770,Common.DipToCurrent(8),Common.DipToCurrent(1),-7829368);
_lb_go_noti.Initialize(ba,"lb_go_noti");
// The open button reaches lb_go_noti_click through its "lb_go_noti" event name.
_pa_modal_no_subscription.AddView(_lb_go_noti.getObject(),Common.PerXToCurrent(51.5F,ba),_lb_modal_no_subscription.getHeight()+_lb_modal_no_subscription.getTop()+Common.DipToCurrent(5),Common.PerXToCurrent(45.5F,ba),Common.DipToCurrent(45));
_lb_go_noti.setGravity(Bit.Or(17,16));
_lb_go_noti.setText(BA.ObjectToCharSequence("\u0645\u0634\u0627\u0647\u062f\u0647"));
_lb_go_noti.setTextColor(-16777216);
_lb_go_noti.setTextSize(14.0F);
_lb_go_noti.setTypeface(library._getfont(ba,false).getObject());
_lb_go_noti.setTag(_p_modal_notification);
library._setroundedborder(ba,(ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(_lb_go_noti.getObject()))),library._getthemecolor(ba,3),Common.DipToCurrent(8),Common.DipToCurrent(1),library._getthemecolor(ba,3));
// The sheet is opened only after all of its content has been added.
_p_modal_notification._setopen(false);
 };
return "";
}
/**
 * Slider pages and their gradient overlays both use the "p_grid_asli" event name, so either tap
 * lands here.
 */
public String  _p_grid_asli_click() throws Exception{
_chooser_item();
return "";
}
/**
 * Content card taps go through the same tag parsing as slider taps.
 */
public String  _p_item_film_click() throws Exception{
_chooser_item();
return "";
}
public String  _p_lb_loading_touch(int _action,float _x,float _y) throws Exception{
return "";
}
/**
 * Banner count for the pager; it is 0 after str_refresh until a slider group is read.
 */
public int  _recyclervp_getitemcount() throws Exception{
return _list_up_banner.getSize();
}
/**
 * Fills a recycled slider page for one banner. Child indices must match the add order in
 * recyclervp_oncreateviewholder: image 0, gradient overlay 1, title label 2.
 */
public String  _recyclervp_onbindviewholder(PanelWrapper _page,int _position) throws Exception{
Map _p = null;
PanelWrapper _p_grid_asli = null;
ImageViewWrapper _img_baner1 = null;
LabelWrapper _lb1 = null;
PanelWrapper _p_lb_imag = null;
String _tg = "";
_p = (Map)(AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map)(_list_up_banner.Get(_position))));
// Tag format matches chooser_item's "id,type,link".
_tg = BA.ObjectToString(_p.Get("id"))+","+BA.ObjectToString(_p.Get("type"))+","+BA.ObjectToString(_p.Get("link"));
_p_grid_asli = (PanelWrapper)(AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup)(_page.GetView(0).getObject())));
_p_grid_asli.setTag(_tg);
_img_baner1 = (ImageViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(), (ImageView)(_p_grid_asli.GetView(0).getObject())));
_img_baner1.setGravity(119);
_load_pic_slider(BA.ObjectToString(_p.Get("image")),_img_baner1);
// A title that is null, the text "null" or blank counts as missing and leaves the label empty.
if (_p.Get("title")!= null && !BA.ObjectToString(_p.Get("title")).trim().toLowerCase(Common.stringLocale).equals("null") && !BA.ObjectToString(_p.Get("title")).trim().toLowerCase(Common.stringLocale).equals("")) { 
_lb1 = (LabelWrapper)(AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView)(_p_grid_asli.GetView(2).getObject())));
_lb1.setGravity(Bit.Or(17,16));
_lb1.setText(BA.ObjectToCharSequence(_p.Get("title")));
_lb1.setTextColor(-1);
_lb1.setTextSize(14.0F);
_lb1.setTypeface(library._getfont(ba,false).getObject());
_lb1.setHeight(library._measuretextheight(ba,_lb1,_lb1.getText()));
// Title sits 20dip above the slider bottom: with a 1080px slider and a 60px label, top is 1020px
// minus 20dip.
_lb1.setTop(_int_size_hi_slider-_lb1.getHeight()-Common.DipToCurrent(20));
 }else {
_lb1 = (LabelWrapper)(AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView)(_p_grid_asli.GetView(2).getObject())));
// The label is cleared because a recycled page may still show the previous banner's title.
_lb1.setText(BA.ObjectToCharSequence(""));
 };
_p_lb_imag = (PanelWrapper)(AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup)(_p_grid_asli.GetView(1).getObject())));
_p_lb_imag.setBackground(_gradientdrawable.getObject());
// The overlay covers the image and takes the taps, so it needs the same tag.
_p_lb_imag.setTag(_tg);
_page.setWidth(_pagewidth);
_page.setHeight(_int_size_hi_slider);
return "";
}
/**
 * Makes the three stacked layers of a slider page, each the full page size, in the order
 * onbindviewholder reads them.
 */
public String  _recyclervp_oncreateviewholder(PanelWrapper _page,int _position) throws Exception{
PanelWrapper _p_grid_asli = null;
ImageViewWrapper _img_baner1 = null;
PanelWrapper _p_lb_imag = null;
LabelWrapper _lb1 = null;
_p_grid_asli = new PanelWrapper();
_p_grid_asli.Initialize(ba,"p_grid_asli");
_page.AddView(_p_grid_asli.getObject(),0,0,_pagewidth,_int_size_hi_slider);
_img_baner1 = new ImageViewWrapper();
_img_baner1.Initialize(ba,"img_baner1");
_p_grid_asli.AddView(_img_baner1.getObject(),0,0,_p_grid_asli.getWidth(),_p_grid_asli.getHeight());
_p_lb_imag = new PanelWrapper();
_p_lb_imag.Initialize(ba,"p_grid_asli");
_p_grid_asli.AddView(_p_lb_imag.getObject(),0,0,_p_grid_asli.getWidth(),_p_grid_asli.getHeight());
_lb1 = new LabelWrapper();
_lb1.Initialize(ba,"lb1");
_p_grid_asli.AddView(_lb1.getObject(),0,0,_p_grid_asli.getWidth(),_p_grid_asli.getHeight());
return "";
}
/**
 * Keeps _pb_currentitem in step with the page the user swiped to.
 */
public String  _recyclervp_onpagechanged(int _oldpage,int _newpage) throws Exception{
_pb_currentitem = _newpage;
return "";
}
/**
 * Does nothing until showloading_str has created the loading row.
 */
public String  _hideloading() throws Exception{
if (_p_lb_loading.IsInitialized()) { 
_p_lb_loading.setVisible(false);};
return "";
}
/**
 * If a next-page request is pending, moves the page counter back and clears the flag.
 */
public String  _restorependingpage() throws Exception{
// Only a pending next-page step is undone; a failed page 1 leaves the counter alone.
if (_init_position) {
_currentpage = _currentpage-1;
_init_position = false;
}
return "";
}
/**
 * Walks every view under the page. A horizontal scroller with no tag is tagged "FullScroll" and
 * scrolled to its right end once, and the tag keeps later pages from scrolling it again; scrollers
 * tagged "hoz_film_actor" are scrolled every time.
 */
public String  _rtl_sv() throws Exception{
ConcreteViewWrapper _v = null;
HorizontalScrollViewWrapper _sv2 = null;
try {
BA.IterableList _li = _parent_activity.GetAllViewsRecursive();
final int _size = _li.getSize();
for (int _i = 0; _i < _size; _i++) {
_v = (ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(_li.Get(_i))));
if (_v.getObjectOrNull() instanceof HorizontalScrollView) { 
_sv2 = (HorizontalScrollViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new HorizontalScrollViewWrapper(), (HorizontalScrollView)(_v.getObject())));
if (_sv2.getTag()== null) { 
_sv2.setTag("FullScroll");
_sv2.FullScroll(true);
 }else if(_sv2.getTag().equals("hoz_film_actor")) { 
_sv2.FullScroll(true);
 };
 };
 }
 } 
       catch (Exception e) {
			ba.setLastException(e);
Common.LogImpl("070909966", BA.ObjectToString(Common.LastException(ba)), 0);
 };
// Clears the pending flag after the new page is laid out, so the next scroll near the bottom may
// ask for another page.
_init_position = false;
return "";
}
/**
 * Lays out each group in order, choosing by typeMain: 1 slider, 4 titled image, 5 text cards, 6
 * wide image, 2 or 3 horizontal card row; any other type is skipped. Each block starts at slider
 * height plus 10dip plus _top_farsi and then adds its height plus 10dip to _top_farsi.
 */
public String  _fillhomelist(List _ml) throws Exception{
Map _p = null;
Map _f = null;
List _filmmain = null;
String _namemain = "";
String _typeshow = "";
String _idmain = "";
String _typemain = "";
final int _groupsize = _ml.getSize();
for (int _index = 0; _index < _groupsize; _index++) {
_p = (Map)(AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map)(_ml.Get(_index))));
// Every group carries lastPage; the value from the last group is the one kept.
_max_page = (int)(BA.ObjectToNumber(_p.Get("lastPage")));
_namemain = BA.ObjectToString(_p.Get("nameMain"));
_typeshow = BA.ObjectToString(_p.Get("typeShow"));
_idmain = BA.ObjectToString(_p.Get("idMain"));
_typemain = BA.ObjectToString(_p.Get("typeMain"));
_filmmain = (List)(AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List)(_p.Get("filmMain"))));
if ((_typemain).equals(BA.NumberToString(1)) || (_typemain).equals("1")) { 
// top banner slider
_showloading_str();
final int _filmcount = _filmmain.getSize();
for (int _i = 0; _i < _filmcount; _i++) {
_f = (Map)(AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map)(_filmmain.Get(_i))));
String _idfilm = BA.ObjectToString(_f.Get("id"));
String _typefilm = BA.ObjectToString(_f.Get("type_film"));
String _title = BA.ObjectToString(_f.Get("title"));
String _imgfilm = BA.ObjectToString(_f.Get("image"));
String _linkfilm = BA.ObjectToString(_f.Get("link"));
// Titles pass through library._formattitle before storage.
_list_up_banner.Add(Common.createMap(new Object[]{"type",_typefilm,"id",_idfilm,"title",library._formattitle(ba,_title),"image",_imgfilm,"link",_linkfilm}).getObject());
 }
_pb_currentitem = 0;
_pb_count = _list_up_banner.getSize();
// Horizontal pager with snapping, added at the top of the scroll panel as a square of page width.
_recyclervp.Initializer(ba,"RecyclerVP").SmoothScrollbarEnabled(true).StackFromEnd(true).SnapMode(3).Horizontal().Build();
_sv.getPanel().AddView(_recyclervp.getObject(),0,0,_pagewidth,_int_size_hi_slider);
_recyclervp.setVisible(true);
_recyclervp.setLayoutDirection(_recyclervp.LAYOUT_DIRECTION_LTR);
// Indicator dots are added whenever the count is not 1, so an empty list still gets them.
if (_pb_count!=1) { 
DividerP _indicator = _recyclervp.Indicator();
_indicator.Color(-3355444).IndicatorItemLength(Common.DipToCurrent(10)).IndicatorHeight(Common.DipToCurrent(10)).IndicatorItemPadding(Common.DipToCurrent(7)).Padding(0).ActiveColor(library._getthemecolor(ba,3)).Build();
 };
// Rows are then supplied through the recyclervp_* callbacks.
_recyclervp.DefaultAdapter();
 }else if ((_typemain).equals(BA.NumberToString(4)) || (_typemain).equals("4")) { 
// single titled image
_f = (Map)(AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map)(_filmmain.Get(0))));
String _idfilm = BA.ObjectToString(_f.Get("id"));
String _typefilm = BA.ObjectToString(_f.Get("type_film"));
String _imgfilm = BA.ObjectToString(_f.Get("image"));
String _linkfilm = BA.ObjectToString(_f.Get("link"));
_p_item_asli.Initialize(ba,"p_item_asli");
// Added with a full-screen height that is cut down to the card's real height once it is built.
_sv.getPanel().AddView(_p_item_asli.getObject(),0,_int_size_hi_slider+Common.DipToCurrent(10)+_top_farsi,_pagewidth,Common.PerYToCurrent(100.0F,ba));
_p_item_asli.setColor(library._getbackgroundcolor(ba));
_p_item_asli.setTag("p_item_asli");
_p_item_film.Initialize(ba,"p_item_film");
_p_item_asli.AddView(_p_item_film.getObject(),0,0,_pagewidth,Common.PerXToCurrent(50.0F,ba));
_p_item_film.setTag(_idfilm+","+_typefilm+","+_linkfilm);
_lb_name_item.Initialize(ba,"lb_name_item");
_p_item_film.AddView(_lb_name_item.getObject(),Common.DipToCurrent(15),0,Common.PerXToCurrent(100.0F,ba)-Common.DipToCurrent(30),Common.DipToCurrent(40));
_lb_name_item.setGravity(Bit.Or(5,16));
_lb_name_item.setTextColor(-1);
_lb_name_item.setText(BA.ObjectToCharSequence(_namemain));
_lb_name_item.setTextSize(15.0F);
_lb_name_item.setTypeface(library._getfont(ba,true).getObject());
// Title height is measured from its text, with 40dip as the least.
_lb_name_item.setHeight(library._measuretextheight(ba,_lb_name_item,_lb_name_item.getText()));
if (_lb_name_item.getHeight()<Common.DipToCurrent(40)) { 
_lb_name_item.setHeight(Common.DipToCurrent(40));
 };
PanelWrapper _p_img_item_film1 = new PanelWrapper();
_p_img_item_film1.Initialize(ba,"p_img_item_film1");
// Image box sits 5dip below the title, page width minus 30dip wide and 50%X tall.
_p_item_film.AddView(_p_img_item_film1.getObject(),Common.DipToCurrent(15),_lb_name_item.getHeight()+_lb_name_item.getTop()+Common.DipToCurrent(5),_p_item_film.getWidth()-Common.DipToCurrent(30),Common.PerXToCurrent(50.0F,ba));
library._setcliptooutline(ba,(ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(_p_img_item_film1.getObject()))),true);
library._setroundedbackground(ba,(ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(_p_img_item_film1.getObject()))),-16777216,Common.DipToCurrent(5));
ImageViewWrapper _img_item_film1 = new ImageViewWrapper();
_img_item_film1.Initialize(ba,"img_item_film1");
_p_img_item_film1.AddView(_img_item_film1.getObject(),0,0,_p_img_item_film1.getWidth(),_p_img_item_film1.getHeight());
_load_pic_down(_imgfilm,_img_item_film1);
_p_item_film.setHeight(_p_img_item_film1.getHeight()+_p_img_item_film1.getTop()+Common.DipToCurrent(10));
_p_item_asli.setHeight(_p_item_film.getHeight());
// Example: with _top_farsi at 0, a 700px block moves it to 700px plus 10dip.
_top_farsi = _top_farsi+_p_item_asli.getHeight()+Common.DipToCurrent(10);
 }else if ((_typemain).equals(BA.NumberToString(5)) || (_typemain).equals("5")) { 
// text-only items
final int _filmcount = _filmmain.getSize();
for (int _i = 0; _i < _filmcount; _i++) {
_f = (Map)(AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map)(_filmmain.Get(_i))));
String _idfilm = BA.ObjectToString(_f.Get("id"));
String _typefilm = BA.ObjectToString(_f.Get("type_film"));
String _title = BA.ObjectToString(_f.Get("title"));
String _linkfilm = BA.ObjectToString(_f.Get("link"));
// The same field wrapper is set up again for each entry, so after the loop it refers only to the
// last card; earlier cards stay in the panel.
_p_item_film.Initialize(ba,"p_item_film");
// Cards are inset 10dip at both sides, so their width is page width minus 20dip.
_sv.getPanel().AddView(_p_item_film.getObject(),Common.DipToCurrent(10),_int_size_hi_slider+Common.DipToCurrent(10)+_top_farsi,_pagewidth-Common.DipToCurrent(20),Common.PerYToCurrent(100.0F,ba));
library._setroundedborder(ba,(ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(_p_item_film.getObject()))),-14474461,Common.DipToCurrent(10),Common.DipToCurrent(1),-12303292);
_p_item_film.setTag(_idfilm+","+_typefilm+","+_linkfilm);
_lb_name_item.Initialize(ba,"lb_name_item");
// Text width leaves room for the 5dip accent strip and 2%X padding at each side.
_p_item_film.AddView(_lb_name_item.getObject(),Common.PerXToCurrent(2.0F,ba),Common.PerXToCurrent(2.0F,ba),_p_item_film.getWidth()-Common.DipToCurrent(5)-Common.PerXToCurrent(4.0F,ba),Common.DipToCurrent(40));
_lb_name_item.setGravity(Bit.Or(5,16));
_lb_name_item.setTextColor(-1);
_lb_name_item.setText(BA.ObjectToCharSequence(_title));
_lb_name_item.setTextSize(14.0F);
_lb_name_item.setTypeface(library._getfont(ba,false).getObject());
library._setlinespacing(ba,_lb_name_item,1.3F);
_lb_name_item.setHeight(library._measuretextheight(ba,_lb_name_item,_lb_name_item.getText()));
// Measured height is scaled by 1.3 to allow for the line spacing set above: 100px becomes 130px.
_lb_name_item.setHeight((int) (_lb_name_item.getHeight()*1.3));
_p_item_film.setHeight(_lb_name_item.getHeight()+_lb_name_item.getTop()+Common.PerXToCurrent(2.0F,ba));
_lb_name_go_item.Initialize(ba,"");
// A 5dip strip in the theme color runs down the card's right edge at full card height; its empty
// event name gives it no handler.
_p_item_film.AddView(_lb_name_go_item.getObject(),_p_item_film.getWidth()-Common.DipToCurrent(5),0,Common.DipToCurrent(5),_p_item_film.getHeight());
_lb_name_go_item.setColor(library._getthemecolor(ba,3));
library._setcliptooutline(ba,(ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(_p_item_film.getObject()))),true);
_top_farsi = _top_farsi+_p_item_film.getHeight()+Common.DipToCurrent(10);
 }
 }else if ((_typemain).equals(BA.NumberToString(6)) || (_typemain).equals("6")) { 
// single wide image
_f = (Map)(AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map)(_filmmain.Get(0))));
String _idfilm = BA.ObjectToString(_f.Get("id"));
String _typefilm = BA.ObjectToString(_f.Get("type_film"));
String _imgfilm = BA.ObjectToString(_f.Get("image"));
String _linkfilm = BA.ObjectToString(_f.Get("link"));
_p_item_asli.Initialize(ba,"p_item_asli");
_sv.getPanel().AddView(_p_item_asli.getObject(),0,_int_size_hi_slider+Common.DipToCurrent(10)+_top_farsi,_pagewidth,Common.PerYToCurrent(100.0F,ba));
_p_item_asli.setColor(library._getbackgroundcolor(ba));
_p_item_asli.setTag("p_item_asli");
_p_item_film.Initialize(ba,"p_item_film");
_p_item_asli.AddView(_p_item_film.getObject(),0,0,_pagewidth,Common.PerXToCurrent(20.0F,ba));
_p_item_film.setTag(_idfilm+","+_typefilm+","+_linkfilm);
PanelWrapper _p_img_item_film1 = new PanelWrapper();
_p_img_item_film1.Initialize(ba,"p_img_item_film1");
_p_item_film.AddView(_p_img_item_film1.getObject(),Common.DipToCurrent(15),0,_p_item_film.getWidth()-Common.DipToCurrent(30),Common.PerXToCurrent(20.0F,ba));
library._setcliptooutline(ba,(ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(_p_img_item_film1.getObject()))),true);
library._setroundedbackground(ba,(ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(_p_img_item_film1.getObject()))),-16777216,Common.DipToCurrent(5));
ImageViewWrapper _img_item_film1 = new ImageViewWrapper();
_img_item_film1.Initialize(ba,"img_item_film1");
_p_img_item_film1.AddView(_img_item_film1.getObject(),0,0,_p_img_item_film1.getWidth(),_p_img_item_film1.getHeight());
_load_pic_down(_imgfilm,_img_item_film1);
_p_item_film.setHeight(_p_img_item_film1.getHeight()+_p_img_item_film1.getTop()+Common.DipToCurrent(10));
_p_item_asli.setHeight(_p_item_film.getHeight());
_top_farsi = _top_farsi+_p_item_asli.getHeight()+Common.DipToCurrent(10);
 }else if ((_typemain).equals(BA.NumberToString(2)) || (_typemain).equals("2") || (_typemain).equals(BA.NumberToString(3)) || (_typemain).equals("3")) { 
// titled horizontal list of films
_p_item_asli.Initialize(ba,"p_item_asli");
_sv.getPanel().AddView(_p_item_asli.getObject(),0,_int_size_hi_slider+Common.DipToCurrent(10)+_top_farsi,_pagewidth,Common.PerYToCurrent(100.0F,ba));
_p_item_asli.setColor(library._getbackgroundcolor(ba));
_p_item_asli.setTag("p_item_asli");
_div_item_asli.Initialize(ba,"div_item_asli");
// The 1dip divider crosses the header at 19dip; the two text labels are painted in the background
// color over it so the line shows only between them.
_p_item_asli.AddView(_div_item_asli.getObject(),Common.DipToCurrent(40),Common.DipToCurrent(19),Common.PerXToCurrent(100.0F,ba)-Common.DipToCurrent(80),Common.DipToCurrent(1));
_div_item_asli.setColor(library._getthemecolor(ba,3));
_lb_name_item.Initialize(ba,"lb_name_item");
_p_item_asli.AddView(_lb_name_item.getObject(),Common.PerXToCurrent(40.0F,ba),0,Common.PerXToCurrent(60.0F,ba)-Common.DipToCurrent(15),Common.DipToCurrent(40));
_lb_name_item.setGravity(Bit.Or(5,16));
_lb_name_item.setTextColor(-1);
_lb_name_item.setText(BA.ObjectToCharSequence(_namemain));
_lb_name_item.setTextSize(15.0F);
_lb_name_item.setTypeface(library._getfont(ba,true).getObject());
// Width is measured at 18 and the label is right-aligned 15dip from the edge: left is 100%X minus
// that width minus 15dip.
_lb_name_item.setWidth((int) library._measuretextwidth(ba,(ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(_str.getObject()))),_lb_name_item.getText(),(TypefaceWrapper)(AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), _lb_name_item.getTypeface())),18.0F));
_lb_name_item.setLeft(Common.PerXToCurrent(100.0F,ba)-_lb_name_item.getWidth()-Common.DipToCurrent(15));
_lb_name_item.setColor(library._getbackgroundcolor(ba));
_lb_name_go_item.Initialize(ba,"lb_name_go_item");
_p_item_asli.AddView(_lb_name_go_item.getObject(),Common.DipToCurrent(30),0,Common.PerXToCurrent(40.0F,ba)-Common.DipToCurrent(30),Common.DipToCurrent(40));
_lb_name_go_item.setGravity(Bit.Or(3,16));
_lb_name_go_item.setText(BA.ObjectToCharSequence("\u0645\u0634\u0627\u0647\u062f\u0647 \u0647\u0645\u0647"));
_lb_name_go_item.setTextColor(-1);
_lb_name_go_item.setTextSize(13.0F);
_lb_name_go_item.setTypeface(library._getfont(ba,false).getObject());
// Tag is "idMain,typeShow,nameMain", read by lb_name_go_item_click.
_lb_name_go_item.setTag(_idmain+","+_typeshow+","+_namemain);
_lb_name_go_item.setWidth((int) library._measuretextwidth(ba,(ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(_str.getObject()))),_lb_name_go_item.getText(),(TypefaceWrapper)(AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), _lb_name_go_item.getTypeface())),16.0F));
_lb_name_go_item.setLeft(Common.DipToCurrent(40));
_lb_name_go_item.setColor(library._getbackgroundcolor(ba));
// A small icon next to the "see all" text uses the same event name and tag, so it opens the same
// list.
_lb_name_go_item2.Initialize(ba,"lb_name_go_item");
_p_item_asli.AddView(_lb_name_go_item2.getObject(),Common.DipToCurrent(10),Common.DipToCurrent(10),Common.DipToCurrent(20),Common.DipToCurrent(20));
_lb_name_go_item2.setGravity(Bit.Or(17,16));
_lb_name_go_item2.setText(BA.ObjectToCharSequence(Character.valueOf(Common.Chr(61700))));
_lb_name_go_item2.setTextColor(-1);
_lb_name_go_item2.setTextSize(18.0F);
_lb_name_go_item2.setTypeface(TypefaceWrapper.getFONTAWESOME());
_lb_name_go_item2.setTag(_idmain+","+_typeshow+","+_namemain);
library._setroundedbackground(ba,(ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(_lb_name_go_item2.getObject()))),-14474461,Common.DipToCurrent(3));
// Scroller is page width minus 20dip wide; its height is reset to the tallest card as cards are
// added.
_hoz_item.Initialize(ba,_pagewidth-Common.DipToCurrent(20),"hoz_item");
_p_item_asli.AddView(_hoz_item.getObject(),Common.DipToCurrent(10),_lb_name_item.getTop()+_lb_name_item.getHeight()+Common.DipToCurrent(5),_pagewidth-Common.DipToCurrent(20),Common.PerYToCurrent(38.0F,ba));
library._stylehorizontalscroll(ba,_hoz_item);
// Each row starts its cards at x 0.
_left_film1 = 0;
final int _filmcount = _filmmain.getSize();
for (int _i = 0; _i < _filmcount; _i++) {
_f = (Map)(AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map)(_filmmain.Get(_i))));
String _idfilm = BA.ObjectToString(_f.Get("id"));
String _typefilm = BA.ObjectToString(_f.Get("type_film"));
String _imgfilm = BA.ObjectToString(_f.Get("image"));
String _posterfilm = BA.ObjectToString(_f.Get("poster"));
String _tfa = BA.ObjectToString(_f.Get("title"));
String _ten = BA.ObjectToString(_f.Get("enName"));
BA.ObjectToString(_f.Get("faName"));
String _linkfilm = BA.ObjectToString(_f.Get("link"));
String _yearfilm = BA.ObjectToString(_f.Get("year"));
String _imdb = BA.ObjectToString(_f.Get("imdbRate"));
String _dubbed = BA.ObjectToString(_f.Get("dubbed"));
// A blank, "null" or "n/a" year becomes "0", which hides the year badge below.
if ((_yearfilm.trim()).equals("") || _yearfilm== null || _yearfilm.toLowerCase(Common.stringLocale).trim().equals("null") || _yearfilm.toLowerCase(Common.stringLocale).trim().equals("n/a")) { 
_yearfilm = BA.NumberToString(0);
 };
// A missing rating shows as "-".
if ((_imdb.trim()).equals("") || _imdb== null || _imdb.toLowerCase(Common.stringLocale).trim().equals("null") || _imdb.toLowerCase(Common.stringLocale).trim().equals("n/a")) { 
_imdb = "-";
 };
// A missing image falls back to the poster field.
if (_imgfilm.toLowerCase(Common.stringLocale).trim().equals("") || _imgfilm.toLowerCase(Common.stringLocale).trim().equals("null") || _imgfilm.toLowerCase(Common.stringLocale).trim().equals("n/a")) { 
_imgfilm = _posterfilm;
 };
// A missing title falls back to the English name.
if (_tfa.toLowerCase(Common.stringLocale).trim().equals("") || _tfa.toLowerCase(Common.stringLocale).trim().equals("null") || _tfa.toLowerCase(Common.stringLocale).trim().equals("n/a")) { 
_tfa = _ten;
 };
String _strtitle = library._formattitle(ba,_tfa);
int _h1;
int _img_w;
int _img_h;
// Type 3 cards are wide, 50%X by 28.15%X for the image, about 16:9. Type 2 cards are 28%X by 42%X,
// a 2:3 portrait.
if ((_typemain).equals(BA.NumberToString(3)) || (_typemain).equals("3")) { 
_h1 = Common.PerYToCurrent(33.0F,ba);
_img_h = Common.PerXToCurrent(28.15F,ba);
_img_w = Common.PerXToCurrent(50.0F,ba);
 }else {
_h1 = Common.PerYToCurrent(38.0F,ba);
_img_h = Common.PerXToCurrent(42.0F,ba);
_img_w = Common.PerXToCurrent(28.0F,ba);
 };
_p_item_film.Initialize(ba,"p_item_film");
library._setelevation(ba,(ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(_p_item_film.getObject()))),0);
_p_item_film.setTag(_idfilm+","+_typefilm+","+_linkfilm);
// Cards go left to right; with a 300px card and 10dip of 30px they start at 0, 330 and 660.
_hoz_item.getPanel().AddView(_p_item_film.getObject(),_left_film1,0,_img_w,_h1);
_left_film1 = _left_film1+_p_item_film.getWidth()+Common.DipToCurrent(10);
ImageViewWrapper _img_item_film1 = new ImageViewWrapper();
PanelWrapper _p_img_item_film1 = new PanelWrapper();
ImageViewWrapper _img_item_film12 = new ImageViewWrapper();
PanelWrapper _p_img_item_film12 = new PanelWrapper();
ImageViewWrapper _img_item_film13 = new ImageViewWrapper();
PanelWrapper _p_img_item_film13 = new PanelWrapper();
if ((_typefilm).equals(BA.NumberToString(2)) || (_typefilm).equals("2")) { 
// series: two faded layers stacked behind the cover
_p_img_item_film13.Initialize(ba,"p_img_item_film13");
// Layer geometry: the back layer is inset 10dip per side at top 0 with alpha 0.4, the middle one
// inset 5dip at top 5dip with alpha 0.6, and the cover sits at top 10dip at full width, so the two
// back layers peek out above the cover.
_p_item_film.AddView(_p_img_item_film13.getObject(),Common.DipToCurrent(10),0,_img_w-Common.DipToCurrent(20),_img_h-Common.DipToCurrent(20));
library._setcliptooutline(ba,(ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(_p_img_item_film13.getObject()))),true);
library._setroundedbackground(ba,(ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(_p_img_item_film13.getObject()))),0,Common.DipToCurrent(5));
_img_item_film12.Initialize(ba,"img_item_film12");
_p_img_item_film13.AddView(_img_item_film12.getObject(),0,0,_img_w-Common.DipToCurrent(20),_img_h-Common.DipToCurrent(20));
_load_pic_asli(_imgfilm,_img_item_film12,0.4F);
_p_img_item_film12.Initialize(ba,"p_img_item_film12");
_p_item_film.AddView(_p_img_item_film12.getObject(),Common.DipToCurrent(5),Common.DipToCurrent(5),_img_w-Common.DipToCurrent(10),_img_h-Common.DipToCurrent(10));
library._setcliptooutline(ba,(ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(_p_img_item_film12.getObject()))),true);
library._setroundedbackground(ba,(ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(_p_img_item_film12.getObject()))),0,Common.DipToCurrent(5));
_img_item_film13.Initialize(ba,"img_item_film13");
_p_img_item_film12.AddView(_img_item_film13.getObject(),0,0,_img_w-Common.DipToCurrent(10),_img_h-Common.DipToCurrent(10));
_load_pic_asli(_imgfilm,_img_item_film13,0.6F);
_p_img_item_film1.Initialize(ba,"p_img_item_film1");
// The cover starts at 10dip in both branches, so everything below is placed from _img_h plus
// 10dip.
_p_item_film.AddView(_p_img_item_film1.getObject(),0,Common.DipToCurrent(10),_img_w,_img_h);
library._setcliptooutline(ba,(ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(_p_img_item_film1.getObject()))),true);
library._setroundedbackground(ba,(ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(_p_img_item_film1.getObject()))),-16777216,Common.DipToCurrent(5));
_img_item_film1.Initialize(ba,"img_item_film1");
_p_img_item_film1.AddView(_img_item_film1.getObject(),0,0,_img_w,_img_h);
_load_pic_asli(_imgfilm,_img_item_film1,1.0F);
 }else {
_p_img_item_film1.Initialize(ba,"p_img_item_film1");
_p_item_film.AddView(_p_img_item_film1.getObject(),0,Common.DipToCurrent(10),_img_w,_img_h);
library._setcliptooutline(ba,(ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(_p_img_item_film1.getObject()))),true);
library._setroundedbackground(ba,(ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(_p_img_item_film1.getObject()))),-16777216,Common.DipToCurrent(5));
_img_item_film1.Initialize(ba,"img_item_film1");
_p_img_item_film1.AddView(_img_item_film1.getObject(),0,0,_img_w,_img_h);
_load_pic_asli(_imgfilm,_img_item_film1,1.0F);
 };
_lb_name_item_years.Initialize(ba,"lb_name_item_years");
// Year badge sits in the cover's top-right corner: left is _img_w minus 8%X minus 5dip, top 15dip.
_p_item_film.AddView(_lb_name_item_years.getObject(),_img_w-Common.PerXToCurrent(8.0F,ba)-Common.DipToCurrent(5),Common.DipToCurrent(15),Common.PerXToCurrent(8.0F,ba),Common.PerXToCurrent(4.0F,ba));
_lb_name_item_years.setGravity(Bit.Or(17,16));
_lb_name_item_years.setText(BA.ObjectToCharSequence(_yearfilm));
_lb_name_item_years.setTextColor(-1);
_lb_name_item_years.setTextSize(9.0F);
_lb_name_item_years.setTypeface(library._getfont(ba,false).getObject());
// Radius is half the badge height, which gives it round ends.
library._setroundedbackground(ba,(ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(_lb_name_item_years.getObject()))),library._withalpha(ba,library._getbackgroundcolor(ba),90),(int)(_lb_name_item_years.getHeight()/2.0));
if (!(_yearfilm).equals(BA.NumberToString(0)) && !(_yearfilm).equals("0")) { 
_lb_name_item_years.setVisible(true);
 }else {
_lb_name_item_years.setVisible(false);
 };
_p_imdb_item_film.Initialize(ba,"p_imdb_item_film");
// Rating badge bottom edge is 5dip above the cover bottom: top is _img_h plus 10dip minus the 5%X
// badge height minus 5dip.
_p_item_film.AddView(_p_imdb_item_film.getObject(),_img_w-Common.PerXToCurrent(10.0F,ba)-Common.DipToCurrent(5),_img_h+Common.DipToCurrent(10)-Common.PerXToCurrent(5.0F,ba)-Common.DipToCurrent(5),Common.PerXToCurrent(10.0F,ba),Common.PerXToCurrent(5.0F,ba));
library._setroundedbackground(ba,(ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(_p_imdb_item_film.getObject()))),library._withalpha(ba,library._getbackgroundcolor(ba),88),(int)(_p_imdb_item_film.getHeight()/2.0));
_img_imdb_item_film.Initialize(ba,"img_imdb_item_film");
// The rating text fills the first 6.5%X and the icon sits just after it.
_p_imdb_item_film.AddView(_img_imdb_item_film.getObject(),Common.PerXToCurrent(6.5F,ba),Common.PerXToCurrent(1.0F,ba),Common.PerXToCurrent(3.0F,ba),Common.PerXToCurrent(3.0F,ba));
_img_imdb_item_film.setGravity(119);
_img_imdb_item_film.setBitmap(Common.LoadBitmap(File.getDirAssets(),"imdb.png").getObject());
_lb_imdb_item_film.Initialize(ba,"lb_imdb_item_film");
_p_imdb_item_film.AddView(_lb_imdb_item_film.getObject(),0,0,Common.PerXToCurrent(6.5F,ba),Common.PerXToCurrent(5.0F,ba));
_lb_imdb_item_film.setGravity(Bit.Or(17,16));
_lb_imdb_item_film.setText(BA.ObjectToCharSequence(_imdb));
_lb_imdb_item_film.setTextColor(-1);
_lb_imdb_item_film.setTextSize(9.0F);
_lb_imdb_item_film.setTypeface(library._getfont(ba,false).getObject());
_lb_sub_item_film.Initialize(ba,"lb_sub_item_film");
// This icon is set visible by default and nothing in the row changes that.
_p_item_film.AddView(_lb_sub_item_film.getObject(),Common.DipToCurrent(5),_img_h+Common.DipToCurrent(10)-Common.PerXToCurrent(5.0F,ba)-Common.DipToCurrent(5),Common.PerXToCurrent(5.0F,ba),Common.PerXToCurrent(5.0F,ba));
_lb_sub_item_film.setGravity(Bit.Or(17,16));
_lb_sub_item_film.setText(BA.ObjectToCharSequence(Character.valueOf(Common.Chr(57416))));
_lb_sub_item_film.setTextColor(-1);
_lb_sub_item_film.setTextSize(11.0F);
_lb_sub_item_film.setTypeface(TypefaceWrapper.getMATERIALICONS());
library._setroundedbackground(ba,(ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(_lb_sub_item_film.getObject()))),library._withalpha(ba,library._getbackgroundcolor(ba),88),(int)(_lb_sub_item_film.getHeight()/2.0));
_lb_dub_item_film.Initialize(ba,"lb_dub_item_film");
// Placed 5dip right of the previous icon on the same baseline.
_p_item_film.AddView(_lb_dub_item_film.getObject(),_lb_sub_item_film.getLeft()+_lb_sub_item_film.getWidth()+Common.DipToCurrent(5),_img_h+Common.DipToCurrent(10)-Common.PerXToCurrent(5.0F,ba)-Common.DipToCurrent(5),Common.PerXToCurrent(5.0F,ba),Common.PerXToCurrent(5.0F,ba));
_lb_dub_item_film.setGravity(Bit.Or(17,16));
_lb_dub_item_film.setText(BA.ObjectToCharSequence(Character.valueOf(Common.Chr(57385))));
_lb_dub_item_film.setTextColor(-1);
_lb_dub_item_film.setTextSize(11.0F);
_lb_dub_item_film.setTypeface(TypefaceWrapper.getMATERIALICONS());
library._setroundedbackground(ba,(ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(_lb_dub_item_film.getObject()))),library._withalpha(ba,library._getbackgroundcolor(ba),88),(int)(_lb_dub_item_film.getHeight()/2.0));
// Shown when dubbed is "1" or "true" in any case; BA.ObjectToString(true) is also "true".
if ((_dubbed).equals("1") || (_dubbed).equals(BA.NumberToString(1)) || (_dubbed).equals(BA.ObjectToString(true)) || _dubbed.toLowerCase(Common.stringLocale).trim().equals("true")) { 
_lb_dub_item_film.setVisible(true);
 }else {
_lb_dub_item_film.setVisible(false);
 };
_lb_name_item_film.Initialize(ba,"lb_name_item_film");
// Title starts 5dip below the cover.
_p_item_film.AddView(_lb_name_item_film.getObject(),Common.DipToCurrent(1),_p_img_item_film1.getHeight()+_p_img_item_film1.getTop()+Common.DipToCurrent(5),_img_w-Common.DipToCurrent(2),Common.PerXToCurrent(10.0F,ba));
_lb_name_item_film.setGravity(Bit.Or(17,16));
_lb_name_item_film.setText(BA.ObjectToCharSequence(_strtitle));
_lb_name_item_film.setTextColor(-3355444);
_lb_name_item_film.setTextSize(12.0F);
_lb_name_item_film.setTypeface(library._getfont(ba,false).getObject());
_lb_name_item_film.setHeight(library._measuretextheight(ba,_lb_name_item_film,_lb_name_item_film.getText()));
_last_heigth = _lb_name_item_film.getHeight()+_lb_name_item_film.getTop()+Common.DipToCurrent(10);
// all items in the row take the tallest height
if (_last_heigth>_first_heigth) { 
_first_heigth = _last_heigth;
 };
// The card and the scroller take the running maximum; cards placed before a taller one keep the
// smaller value they were given when added.
_p_item_film.setHeight(_first_heigth);
_hoz_item.getPanel().setHeight(_first_heigth);
_hoz_item.setHeight(_first_heigth);
 }
// Height trackers are reset so the next row starts fresh.
_last_heigth = 0;
_first_heigth = 0;
// Inner panel width is the final x, which includes the trailing 10dip gap after the last card.
_hoz_item.getPanel().setWidth(_left_film1);
// Block height ends at the scroller's bottom.
_p_item_asli.setHeight(_hoz_item.getHeight()+_hoz_item.getTop());
_top_farsi = _top_farsi+_p_item_asli.getHeight()+Common.DipToCurrent(10);
 };
 }
// The end is the slider height plus _top_farsi, the bottom of the last block of any type. More
// pages add 100dip below it, the last page 20dip.
if (_currentpage<_max_page) { 
// leave room for the next-page loading indicator
_sv.getPanel().setHeight(_int_size_hi_slider+_top_farsi+Common.DipToCurrent(20)+Common.DipToCurrent(80));
 }else {
// Last page: only 20dip of space is left under the final block.
_sv.getPanel().setHeight(_int_size_hi_slider+_top_farsi+Common.DipToCurrent(10)+Common.DipToCurrent(10));
 };
// Queued to run after this layout pass, so the scrollers have their sizes before they are scrolled
// and the pending flag is cleared.
Common.CallSubDelayed(ba,this,"rtl_sv");
if (_bol_show_badget) { 
// The notice sheet is queued only when the response set the badge flag.
Common.CallSubDelayed(ba,this,"msgNotific");
 };
return "";
}
/**
 * Moves the loading row to the given y and shows it on top of the blocks; it does nothing before
 * showloading_str has run.
 */
public String  _showloading(int _top) throws Exception{
if (_p_lb_loading.IsInitialized()) { 
_p_lb_loading.BringToFront();
_p_lb_loading.setTop(_top);
_p_lb_loading.setVisible(true);};
return "";
}
/**
 * Creates the loading row hidden at the top of the scroll panel; the 40dip indicator is centred at
 * x = width/2 minus 20dip.
 */
public String  _showloading_str() throws Exception{
_p_lb_loading.Initialize(ba,"p_lb_loading");
_sv.getPanel().AddView(_p_lb_loading.getObject(),0,0,_pagewidth,Common.DipToCurrent(56));
_p_lb_loading.setVisible(false);
_dl_loading.Initialize(ba,32);
_dl_loading.setIndicatorColor(library._getaccentcolor(ba));
_p_lb_loading.AddView(_dl_loading.getObject(),(int) (_pagewidth/2.0-Common.DipToCurrent(20)),0,Common.DipToCurrent(40),Common.DipToCurrent(40));
return "";
}
/**
 * Resets every layout counter and the page to 1, empties the banner list and the scroll panel,
 * then requests page 1. Without these resets new blocks would stack below the old offsets.
 */
public String  _str_refresh() throws Exception{
_int_size_hi_slider = _pagewidth;
_left_film1 = 0;
_top_farsi = 0;
_last_heigth = 0;
_first_heigth = 0;
_pb_currentitem = 0;
_pb_count = 0;
_bol_show_badget = false;
_currentpage = 1;
// Emptying the list drops the slider's item count back to 0.
_list_up_banner.Clear();
_hideloading();
if (_sv.IsInitialized()) { 
// Removes every block, slider and loading row from the panel before the new page arrives.
_sv.getPanel().RemoveAllViews();};
_job_new_background();
return "";
}
/**
 * Loads the next page near the bottom and fades the action bar in with scroll position.
 */
public String  _sv_scrollchanged(int _position) throws Exception{
float _val = 0f;
// near the bottom: load the next page
if (_str.getHeight()+_position>=_sv.getPanel().getHeight()-Common.DipToCurrent(56)) { 
// _init_position stays true from here until rtl_sv runs after the new page is laid out, so one
// scroll burst sends at most one page request. rtl_sv clears it, and so does a failed request.
if (_currentpage<_max_page && !_init_position) { 
_init_position = true;
// The page number is advanced before the request is sent; a failed request moves it back.
_currentpage = _currentpage+1;
// The loading row is placed 20dip under the last block, inside the space reserved at the panel
// bottom.
_showloading(_top_farsi+_int_size_hi_slider+Common.DipToCurrent(20));
_job_new_background();
 };
 };
// Alpha is the scroll position over 30%Y: 0 at the top and 1 after scrolling 30%Y; larger values
// are passed on unchanged.
_val = (float) (_position/(double)Common.PerYToCurrent(30.0F,ba));
if (_pnlactionbar.IsInitialized()) { 
library._setalpha(ba,(ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(_pnlactionbar.getObject()))),_val);
 };
return "";
}
/**
 * Steps the slider back one page per tick; from page 0 it jumps without animation to the last
 * page, other steps scroll smoothly.
 */
public String  _t_time1_tick() throws Exception{
if (_pb_currentitem==0) { 
_pb_currentitem = _pb_count-1;
_recyclervp.ScrollToPosition(_pb_currentitem);
 }else {
_pb_currentitem = _pb_currentitem-1;
_recyclervp.SmoothScrollToPosition(_pb_currentitem);
 };
return "";
}
/**
 * Starts the resumable sub below and returns at its first Sleep.
 */
public void  _tokenpush() throws Exception{
ResumableSub_TokenPush rsub = new ResumableSub_TokenPush(this);
rsub.resume(ba, null);
}
/**
 * When TokenPush is stored as "0", asks the firebasemessaging module to run getToken after the
 * current message and then waits 150 ms; nothing is read after the wait.
 */
public static class ResumableSub_TokenPush extends BA.ResumableSub {
public ResumableSub_TokenPush(com.garbelio.jemmovie.home parent) {
this.parent = parent;
}
com.garbelio.jemmovie.home parent;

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
this.state = 4;
// Any stored value other than "0" skips the token request.
if (library._readvaluefile(ba,"TokenPush").equals(BA.NumberToString(0)) || library._readvaluefile(ba,"TokenPush").equals("0")) { 
this.state = 3;
}
break;

case 3:
this.state = 4;
Common.CallSubDelayed(ba,firebasemessaging.getObject(),"getToken");
Common.Sleep(ba,this,150);
this.state = 5;
return;

case 5:
this.state = 4;
break;

case 4:
this.state = -1;
break;
            }
        }
    }
}
}
