/*
 * Builds and runs a two-page live-channel screen inside a panel the caller hands in, driven by
 * event subs that B4A finds by each view's event-name prefix. Page 1 shows channels fetched by a
 * JSON POST whose reply carries an encoded channel array; _showsatellite unpacks it into parallel
 * lists that share _allitems' order, and the search box narrows them through filteredItems. Page 0
 * shows bookmarks read from the tb_satellite table into a second set of parallel lists, which
 * _stroff_refresh clears and _load_off refills. Star taps insert or delete table rows, and row
 * taps store the channel's fields as settings before starting playertv. _initialize must run
 * first: the resumable onCreateView initializes the lists and opens the database, and only then
 * loads bookmarks and sends the request.
 */
package com.garbelio.jemmovie;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import sylavio.retrofit.Amir_CallBack;
import sylavio.retrofit.Retrofit;
import sylavio.retrofit.Amir_ResponseBody;
import sylavio.retrofit.Amir_RetrofitResponse;
import sylavio.retrofit.RequestBodyCreate;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.agraham.byteconverter.ByteConverter;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.keywords.Bit;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.StringUtils;
import anywheresoftware.b4a.objects.collections.JSONParser;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.sql.SQL;

import b4a.example.dateutils;

import com.sylavio.activity.StartActivity2;
import com.sylavio.rv.Amir_RecyclerView;

import de.amberhome.objects.appcompat.ACEditTextWrapper;
import de.amberhome.strefresh.AHSwipeToRefresh;
import de.amberhome.viewpager.AHPageContainer;
import de.amberhome.viewpager.AHViewPager;

import java.lang.reflect.Method;
import java.util.HashMap;

public class tvshow extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Sub-name to method table shared by every instance; the first instance fills it in
     * innerInitialize and later instances pass it to their BA so it is not loaded again.
     */
    private static HashMap<String, Method> htSubs;
    public Common __c = null;
    public PanelWrapper _parent_activity = null;
    public Amir_RecyclerView recyclerView = null;
    public AHSwipeToRefresh _swiperefresh = null;
    public PanelWrapper mainPanel = null;
    public LabelWrapper _lb_onvan = null;
    public LabelWrapper _lb_menu = null;
    /**
     * Holds the page width in pixels, copied from main in onCreateView; the action bar and its
     * title use it as their width.
     */
    public int pageIndex = 0;
    public AHViewPager viewPager = null;
    public AHPageContainer pageContainer = null;
    public assegmentedtab segmentedTab = null;
    // True while a page change was started by a tab click, so the tab selection is not set back
    public boolean _bol_vp = false;
    /** This is set while a refused request has been resent once. */
    public boolean _refusedretried = false;
    public PanelWrapper panelContent = null;
    public PanelWrapper panelBottom = null;
    /**
     * Ids of the online channels. _lst_channel_url, _lst_channel_image, _n, _f_hd,
     * _lst_channel_hls, _lst_channel_gll, _lst_channel_subname and _origs are filled beside it in
     * one loop in _showsatellite, so one index reads the same channel from all of them.
     */
    public List _allitems = null;
    public List _lst_channel_url = null;
    public List _lst_channel_image = null;
    public List _n = null;
    public List _f_hd = null;
    public List _lst_channel_hls = null;
    public List _lst_channel_gll = null;
    public List _lst_channel_subname = null;
    public List _origs = null;
    /**
     * What the online list shows: the normalised names that match the search text; its size is the
     * adapter's item count.
     */
    public List filteredItems = null;
    /**
     * Normalised channel names in _allitems order; binding finds a shown name here to get the
     * index into the parallel lists.
     */
    public List searchSourceItems = null;
    public PanelWrapper _p_search = null;
    public ACEditTextWrapper _edit_search = null;
    public LabelWrapper _lb_show_search = null;
    /**
     * Opened on the "pasand" database in onCreateView before the first _load_off; every bookmark
     * query and change goes through it.
     */
    public SQL _sql = null;
    /**
     * Reused by each _load_off call, which replaces and closes it.
     */
    public SQL.CursorWrapper _cursor = null;
    /**
     * The bookmark list on page 0 (events "RecyclerOff"), separate from recyclerView, which shows
     * the online channels on page 1.
     */
    public Amir_RecyclerView _recyclerview = null;
    public AHSwipeToRefresh _satelliteswiperefresh = null;
    /**
     * Bookmark ids in table order (newest first). The other _satellite* lists, _ttitle and _flags
     * are appended beside it in _load_off and cleared together in _stroff_refresh, so they stay
     * aligned by index.
     */
    public List _satelliteids = null;
    public List _satelliteurls = null;
    public List _satelliteimages = null;
    public List _ttitle = null;
    /**
     * Each entry is the name twice, split by a newline; _load_off normalises these into
     * _normalizednames.
     */
    public List _satellitetitles = null;
    public List _flags = null;
    public List _satellitehls = null;
    public List _satellitegll = null;
    public List _satellitesuffixes = null;
    /**
     * Keys the bookmark adapter counts and binds; _load_off fills it with every normalised name,
     * so no filter applies to this list.
     */
    public List _items = null;
    /**
     * Normalised bookmark titles in table order; binding maps an item of _items back to its index
     * through this list.
     */
    public List _normalizednames = null;
    public PanelWrapper _p_error_null_off = null;
    public ImageViewWrapper _img_error_null_off = null;
    public LabelWrapper _lb_error_null_off1 = null;
    public LabelWrapper _lb_error_null_off2 = null;
    /**
     * HTTP client whose replies are raised as "job_new" events, i.e. _job_new_onresponse and
     * _job_new_onfailure; library._initretrofit sets it up in onCreateView.
     */
    public Retrofit _job_new = null;
    /**
     * The latest enqueued call; each request replaces it, so _cleanup can cancel only the most
     * recent one.
     */
    public Amir_CallBack _call_cancell = null;
    /**
     * Initialised with the context in onCreateView before any row is bound; _load_pic_asli loads
     * every row picture through it.
     */
    public glide _glide = null;
    public StartActivity2 startActivity2Helper = null;
    public dateutils dateUtils = null;
    public com.garbelio.jemmovie.main main2Activity = null;
    public com.garbelio.jemmovie.menu menuScreen = null;
    public com.garbelio.jemmovie.showfilm showFilmScreen = null;
    public com.garbelio.jemmovie.addreq addRequestScreen = null;
    public com.garbelio.jemmovie.addsupport addSupportScreen = null;
    public com.garbelio.jemmovie.advsearch advSearchScreen = null;
    public com.garbelio.jemmovie.allurl allUrlScreen = null;
    public com.garbelio.jemmovie.editprofile editProfileScreen = null;
    public com.garbelio.jemmovie.firebasemessaging firebaseMessagingScreen = null;
    public com.garbelio.jemmovie.forgetpass forgetPassScreen = null;
    public com.garbelio.jemmovie.freepay freePayScreen = null;
    public com.garbelio.jemmovie.historypay historyPayScreen = null;
    public com.garbelio.jemmovie.library libraryScreen = null;
    public com.garbelio.jemmovie.listactor listActorScreen = null;
    public com.garbelio.jemmovie.listcategory listCategoryScreen = null;
    public com.garbelio.jemmovie.listcountry listCountryScreen = null;
    public com.garbelio.jemmovie.listgenre listGenreScreen = null;
    public com.garbelio.jemmovie.listsupport listSupportScreen = null;
    public com.garbelio.jemmovie.listtopimdb listTopImdbScreen = null;
    public com.garbelio.jemmovie.listwebview listWebViewScreen = null;
    public com.garbelio.jemmovie.login loginScreen = null;
    public com.garbelio.jemmovie.pay payScreen = null;
    public com.garbelio.jemmovie.playertv playerTvScreen = null;
    public com.garbelio.jemmovie.registor registorScreen = null;
    public com.garbelio.jemmovie.showbookmark showBookmarkScreen = null;
    public com.garbelio.jemmovie.showboxoffice showBoxOfficeScreen = null;
    public com.garbelio.jemmovie.showfaq showFaqScreen = null;
    public com.garbelio.jemmovie.showhistorysee showHistorySeeScreen = null;
    public com.garbelio.jemmovie.showlist showListScreen = null;
    public com.garbelio.jemmovie.shownotification showNotificationScreen = null;
    public com.garbelio.jemmovie.showreq showRequestScreen = null;
    public com.garbelio.jemmovie.showsupport showSupportScreen = null;
    public com.garbelio.jemmovie.startactivity3 startActivity3Screen = null;
    public com.garbelio.jemmovie.starter starterScreen = null;
    public com.garbelio.jemmovie.test testScreen = null;
    public com.garbelio.jemmovie.toastshow toastShowScreen = null;
    public com.garbelio.jemmovie.xuiviewsutils xuiViewsUtilsScreen = null;
    public com.garbelio.jemmovie.playerfilmserial playerFilmSerialScreen = null;
    public com.garbelio.jemmovie.httputils2service httpUtils2Service = null;

    // Creates the BA instance, loads the sub table once and runs class_globals
    private void innerInitialize(BA ba) throws Exception {
        if (this.ba == null) {
            this.ba = new BA(ba, this, htSubs, "com.garbelio.jemmovie.tvshow");
            if (htSubs == null) {
                this.ba.loadHtSubs(getClass());
                htSubs = this.ba.htSubs;
            }
        }
        // In shell mode class_globals is invoked through reflection on this class; otherwise it is
        // raised as an ordinary sub through the BA.
        if (BA.isShellModeRuntimeCheck(this.ba)) {
            getClass().getMethod("_class_globals", tvshow.class).invoke(this, new Object[]{null});
            return;
        }
        this.ba.raiseEvent2(null, true, "class_globals", false);
    }

public String  _getemptytext() throws Exception{
return "";
}
/**
 * Runs once for each online row that is bound, so every visible star costs one query on
 * tb_satellite; any matching row counts as bookmarked.
 */
public boolean  _check_satellite_exist(String _id) throws Exception{
try {
new SQL.CursorWrapper();
SQL.CursorWrapper wrapper = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
        _sql.ExecQuery2("select * from tb_satellite where id_satellite = ?", new String[]{_id}));
if (wrapper.getRowCount()>0) { 
wrapper.Close();
return true;
 }
wrapper.Close();
return false;
 } 
       catch (Exception e) {
			// A query error is logged and reported as not bookmarked, so the row shows the empty
			// star.
			ba.setLastException(e);
Common.LogImpl("0123797514",BA.ObjectToString(Common.LastException(ba)),0);
return false;
 }
}

	/**
	 * Creates fresh but uninitialized wrappers; the Lists stay uninitialized until onCreateView
	 * calls Initialize on them, which _vp_pagechanged1 checks through IsInitialized.
	 */
	public String _class_globals() throws Exception {
		_parent_activity = new PanelWrapper();
		recyclerView = new Amir_RecyclerView();
		_swiperefresh = new AHSwipeToRefresh();
		mainPanel = new PanelWrapper();
		_lb_onvan = new LabelWrapper();
		_lb_menu = new LabelWrapper();
		pageIndex = 0;
		viewPager = new AHViewPager();
		pageContainer = new AHPageContainer();
		segmentedTab = new assegmentedtab();
		_bol_vp = false;
		panelContent = new PanelWrapper();
		panelBottom = new PanelWrapper();
		_allitems = new List();
		_lst_channel_url = new List();
		_lst_channel_image = new List();
		_n = new List();
		_f_hd = new List();
		_lst_channel_hls = new List();
		_lst_channel_gll = new List();
		_lst_channel_subname = new List();
		_origs = new List();
		filteredItems = new List();
		searchSourceItems = new List();
		_p_search = new PanelWrapper();
		_edit_search = new ACEditTextWrapper();
		_lb_show_search = new LabelWrapper();
		_sql = new SQL();
		_cursor = new SQL.CursorWrapper();
		_recyclerview = new Amir_RecyclerView();
		_satelliteswiperefresh = new AHSwipeToRefresh();
		_satelliteids = new List();
		_satelliteurls = new List();
		_satelliteimages = new List();
		_ttitle = new List();
		_satellitetitles = new List();
		_flags = new List();
		_satellitehls = new List();
		_satellitegll = new List();
		_satellitesuffixes = new List();
		_items = new List();
		_normalizednames = new List();
		_p_error_null_off = new PanelWrapper();
		_img_error_null_off = new ImageViewWrapper();
		_lb_error_null_off1 = new LabelWrapper();
		_lb_error_null_off2 = new LabelWrapper();
		_job_new = new Retrofit();
		_call_cancell = new Amir_CallBack();
		_glide = new glide();
		return "";
	}

	// Decodes a Base64 string into UTF-8 text.
	public String decodeBase64(String s) throws Exception {
		// Errors from bad Base64 or byte conversion are not caught here; through
		// _normalizesatellite they reach the catch in _job_new_onresponse, which shows the error
		// toast.
		StringUtils utils = new StringUtils();
		return new ByteConverter().StringFromBytes(utils.DecodeBase64(s), "UTF-8");
	}

	// Restores the replaced markers, then decodes the text three times.
	public String decodeLayered(String s) throws Exception {
		// The two replacements run on the raw text before the first decode, in this order; the
		// output of each decode is fed into the next, and the third one's text is returned.
		return decodeBase64(decodeBase64(decodeBase64(s.replace("Bncdaz", "cxR").replace("Sgrty", "paY"))));
	}

/**
 * Refills filteredItems from searchSourceItems for the new text and redraws the online list;
 * _showsatellite also calls it with the current box text after every reload.
 */
public String  _edit_search_textchanged(String OldTxt,String NewTxt) throws Exception{
// Text can change before onCreateView has built the list or given it an adapter; both checks
// return without touching filteredItems.
if (recyclerView.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
if (true) return "";
 };
if (recyclerView.getAdapter()== null) { 
if (true) return "";
 };
filteredItems.Clear();
// Empty text shows every channel, in searchSourceItems order.
if (NewTxt.length()==0) { 
filteredItems.AddAll(searchSourceItems);
 }else {
// Typed text gets the same normalising as the stored keys, e.g. "  ABC " becomes "abc"; both sides
// also fold alef-madda to alef.
final String _txt = NewTxt.trim().toLowerCase(Common.stringLocale).replace("آ","ا");
// The recycler's search utility is given searchSourceItems, and Contains with the normalised text
// picks the matching keys, which are copied into filteredItems.
filteredItems.AddAll((List) AbsObjectWrapper.ConvertToWrapper(new List(), recyclerView.getUtils().FilterSearchList("",(java.util.List)(searchSourceItems.getObject())).Contains(BA.ObjectToCharSequence(_txt))));
 };
// filteredItems was cleared above, so the adapter must be told even when nothing matches.
recyclerView.getAdapter2().NotifyDataSetChanged();
return "";
}

    // Builds the hidden "nothing found" panel shown when the bookmark list is empty.
    public String _error_null_off(PanelWrapper parent, String message) throws Exception {
        // Builds the empty-state panel on the bookmark page; onCreateView calls it after adding
        // _satelliteswiperefresh, whose height sizes the panel here, and before _load_off, which
        // shows or hides it.
        _p_error_null_off.Initialize(this.ba, "p_error_null_Off");
        parent.AddView(_p_error_null_off.getObject(), 0, 0, Common.PerXToCurrent(100.0F, this.ba),
                _satelliteswiperefresh.getHeight());
        _p_error_null_off.setVisible(false);
        _img_error_null_off.Initialize(this.ba, "img_error_null_Off");
        _p_error_null_off.AddView(_img_error_null_off.getObject(), Common.PerXToCurrent(40.0F, this.ba),
                Common.PerYToCurrent(10.0F, this.ba), Common.PerXToCurrent(20.0F, this.ba),
                Common.PerXToCurrent(20.0F, this.ba));
        _img_error_null_off.setGravity(Gravity.FILL);
        _img_error_null_off.setBitmap(Common.LoadBitmap(File.getDirAssets(), "no_fav.png").getObject());
        _lb_error_null_off1.Initialize(this.ba, "lb_error_null_Off1");
        _p_error_null_off.AddView(_lb_error_null_off1.getObject(), Common.PerXToCurrent(5.0F, this.ba),
                _img_error_null_off.getHeight() + _img_error_null_off.getTop() + Common.PerXToCurrent(2.0F, this.ba),
                Common.PerXToCurrent(90.0F, this.ba), Common.PerXToCurrent(10.0F, this.ba));
        // Each label is placed below the one before: its top is the previous view's top plus its
        // height plus a small gap in percent of the screen width.
        _lb_error_null_off1.setGravity(Bit.Or(Gravity.CENTER, Gravity.CENTER_VERTICAL));
        _lb_error_null_off1.setText(BA.ObjectToCharSequence("\u0645\u0648\u0631\u062f\u06cc \u06cc\u0627\u0641\u062a \u0646\u0634\u062f"));
        _lb_error_null_off1.setTextColor(Colors.White);
        _lb_error_null_off1.setTextSize(14.0F);
        _lb_error_null_off1.setTypeface(library._getfont(this.ba, true).getObject());
        // The height is measured from the text, so a wrapped line pushes the second label and the
        // panel's bottom down.
        _lb_error_null_off1.setHeight(library._measuretextheight(this.ba, _lb_error_null_off1, _lb_error_null_off1.getText()));
        _lb_error_null_off2.Initialize(this.ba, "lb_error_null_Off2");
        _p_error_null_off.AddView(_lb_error_null_off2.getObject(), Common.PerXToCurrent(5.0F, this.ba),
                _lb_error_null_off1.getHeight() + _lb_error_null_off1.getTop() + Common.PerXToCurrent(1.0F, this.ba),
                Common.PerXToCurrent(90.0F, this.ba), Common.PerXToCurrent(10.0F, this.ba));
        _lb_error_null_off2.setGravity(Bit.Or(Gravity.CENTER, Gravity.CENTER_VERTICAL));
        _lb_error_null_off2.setText(BA.ObjectToCharSequence("\u062a\u0627 \u0627\u0644\u0627\u0646 \u0634\u0628\u06a9\u0647\u200c\u0627\u06cc \u0631\u0627 \u0628\u0647 \u0644\u06cc\u0633\u062a \u0646\u0634\u0627\u0646\u0647\u200c\u06af\u0630\u0627\u0631\u06cc\u200c\u0647\u0627 \u0627\u0636\u0627\u0641\u0647 \u0646\u06a9\u0631\u062f\u0647\u200c\u0627\u06cc\u062f"));
        _lb_error_null_off2.setTextColor(Colors.LightGray);
        _lb_error_null_off2.setTextSize(13.0F);
        _lb_error_null_off2.setTypeface(library._getfont(this.ba, true).getObject());
        _lb_error_null_off2.setHeight(library._measuretextheight(this.ba, _lb_error_null_off2, _lb_error_null_off2.getText()));
        // The panel ends 2% of the screen width below the second label, so its height follows the
        // measured text.
        _p_error_null_off.setHeight(_lb_error_null_off2.getHeight() + _lb_error_null_off2.getTop()
                + Common.PerXToCurrent(2.0F, this.ba));
        // Centre the panel around 30% of the screen height, minus two 56dip bars.
        double center = Common.PerYToCurrent(30.0F, this.ba);
        double panelHeight = _p_error_null_off.getHeight();
        double bars = Common.DipToCurrent(56) * 2;
        // Example: on a 2000 px high screen at density 3, a 400 px panel gives 600 - 200 - 336 =
        // 64 px as the top.
        _p_error_null_off.setTop((int) (center - panelHeight / 2.0 - bars));
        return "";
    }

    // Toggles the tapped channel in the tb_satellite bookmark table and updates the star icon.
    public String _fastar_click() throws Exception {
        // The tapped star label is the event sender; its tag is the row index set by
        // _recycler_onbindviewholder.
        LabelWrapper star = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                (TextView) Common.Sender(ba));
        String tag = BA.ObjectToString(star.getTag());
        // The tag comes back as text from an int, so it is parsed as a double and truncated, e.g.
        // "4" gives 4, which indexes all the online lists.
        int index = (int) Double.parseDouble(tag);
        String id = BA.ObjectToString(_allitems.Get(index));
        String name = BA.ObjectToString(_n.Get(index));
        String image = BA.ObjectToString(_lst_channel_image.Get(index));
        String url = BA.ObjectToString(_lst_channel_url.Get(index));
        String vpn = BA.ObjectToString(_f_hd.Get(index));
        String hls = BA.ObjectToString(_lst_channel_hls.Get(index));
        String gll = BA.ObjectToString(_lst_channel_gll.Get(index));
        // Name and subname are stored joined by '#', e.g. "A#B"; _load_off splits the name back on
        // the same character.
        String fullName = name + "#"
                + BA.ObjectToString(_lst_channel_subname.Get(index));
        SQL.CursorWrapper cursor = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
                _sql.ExecQuery2("select * from tb_satellite where id_satellite = ?", new String[]{id}));
        // A row for this id means the channel is bookmarked, so the tap removes it; otherwise a
        // row with all seven fields is inserted.
        if (cursor.getRowCount() > 0) {
            _sql.ExecNonQuery2("delete from tb_satellite where id_satellite = ?", Common.ArrayToList(new Object[]{id}));
            toastshow._showtoast(ba,
                    "\u0627\u0632 \u0644\u06cc\u0633\u062a \u0646\u0634\u0627\u0646\u0647\u200c\u06af\u0630\u0627\u0631\u06cc\u200c\u0647\u0627 \u067e\u0627\u06a9 \u0634\u062f",
                    false);
            // Only the tapped label is changed here: it gets the empty glyph in white on delete
            // and the filled glyph in the accent colour on insert, the same pair
            // _recycler_onbindviewholder uses.
            star.setText(BA.ObjectToCharSequence(Character.valueOf(Common.Chr(59450))));
            star.setTextColor(Colors.White);
        } else {
            star.setText(BA.ObjectToCharSequence(Character.valueOf(Common.Chr(59448))));
            star.setTextColor(library._getaccentcolor(ba));
            _sql.ExecNonQuery2("INSERT INTO tb_satellite(id_satellite,name,image,url,vpn,hls,gll) VALUES (?,?,?,?,?,?,?)",
                    Common.ArrayToList(new Object[]{id, fullName, image, url, vpn, hls, gll}));
            toastshow._showtoast(ba,
                    "\u0628\u0647 \u0644\u06cc\u0633\u062a \u0646\u0634\u0627\u0646\u0647\u200c\u06af\u0630\u0627\u0631\u06cc\u200c\u0647\u0627 \u0627\u0636\u0627\u0641\u0647 \u0634\u062f",
                    false);
        }
        // Closed after both branches, since neither one closes it.
        cursor.Close();
        return "";
    }

    // Same toggle for the bookmark list itself; afterwards the list is reloaded.
    public String _fastarf_click() throws Exception {
        String tag = BA.ObjectToString(((LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                (TextView) Common.Sender(ba))).getTag());
        // Index from the FaStarF label's tag, set against the bookmark lists' order in
        // _recycleroff_onbindviewholder.
        int index = (int) Double.parseDouble(tag);
        String id = BA.ObjectToString(_satelliteids.Get(index));
        String name = BA.ObjectToString(_ttitle.Get(index));
        String image = BA.ObjectToString(_satelliteimages.Get(index));
        String url = BA.ObjectToString(_satelliteurls.Get(index));
        String vpn = BA.ObjectToString(_flags.Get(index));
        String hls = BA.ObjectToString(_satellitehls.Get(index));
        String gll = BA.ObjectToString(_satellitegll.Get(index));
        // The stored name is rebuilt from the split title and suffix, so a re-insert keeps the
        // "name#suffix" form that _load_off splits.
        String fullName = name + "#"
                + BA.ObjectToString(_satellitesuffixes.Get(index));
        SQL.CursorWrapper cursor = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
                _sql.ExecQuery2("select * from tb_satellite where id_satellite = ?", new String[]{id}));
        // Unlike _fastar_click, this does not touch the star's text or colour. The redraws below
        // set it instead.
        if (cursor.getRowCount() > 0) {
            _sql.ExecNonQuery2("delete from tb_satellite where id_satellite = ?", Common.ArrayToList(new Object[]{id}));
            toastshow._showtoast(ba,
                    "\u0627\u0632 \u0644\u06cc\u0633\u062a \u0646\u0634\u0627\u0646\u0647\u200c\u06af\u0630\u0627\u0631\u06cc\u200c\u0647\u0627 \u067e\u0627\u06a9 \u0634\u062f",
                    false);
        } else {
            _sql.ExecNonQuery2("INSERT INTO tb_satellite(id_satellite,name,image,url,vpn,hls,gll) VALUES (?,?,?,?,?,?,?)",
                    Common.ArrayToList(new Object[]{id, fullName, image, url, vpn, hls, gll}));
            toastshow._showtoast(ba,
                    "\u0628\u0647 \u0644\u06cc\u0633\u062a \u0646\u0634\u0627\u0646\u0647\u200c\u06af\u0630\u0627\u0631\u06cc\u200c\u0647\u0627 \u0627\u0636\u0627\u0641\u0647 \u0634\u062f",
                    false);
        }
        cursor.Close();
        // Reload so the list and its row tags match the table after the delete or insert; the
        // channels list binds its stars again from the table.
        recyclerView.getAdapter2().NotifyDataSetChanged();
        _stroff_refresh();
        return "";
    }

    public String _fragment_oncreate(String typ) throws Exception {
        Common.LogImpl("0124911617", typ + " Created", 0);
        return "";
    }

    public void _fragment_oncreateview(PanelWrapper parent) throws Exception {
        // The resumable sub sleeps once before building the page, so this returns before any view
        // exists.
        new ResumableSub_Fragment_onCreateView(this, parent).resume(ba, null);
    }

    public String _fragment_onpause(String typ) throws Exception {
        Common.LogImpl("0124977153", typ + " Paused", 0);
        return "";
    }

    public String _fragment_onstop(String typ) throws Exception {
        // The pending request is cancelled first; its failure callback then sees isCanceled and
        // only logs.
        _cleanup();
        Common.LogImpl("0125042690", typ + " Stop", 0);
        _fragment_onpause(typ);
        return "";
    }

// Satellite list screen: network callbacks, menu and search handlers, the satellite request
// and filling the list from the local database.
    public String _fragment_resume(String _fragmentname) throws Exception {
        Common.LogImpl("0125108225",_fragmentname+" Resumed",0);
        return "";
    }
    public String _initialize(BA _ba,PanelWrapper _pnlview) throws Exception {
        // Must come first: it sets this.ba, which every other sub here passes to the views and the
        // library.
        innerInitialize(_ba);
        _fragment_oncreateview(_pnlview);
        return "";
    }
    public String _job_new_onfailure(Amir_CallBack _call,String _exception) throws Exception {
        // A call cancelled by _cleanup lands here and is only logged, with no toast or retry.
        if (_call.isCanceled()) { 
            Common.LogImpl("0123273218","isCanceled",0);
        }
        else {
            try {
                Common.LogImpl("0123273221",_exception,0);
                // The server refused the stream: send the request again
                if (_exception.contains("REFUSED_STREAM") && !_refusedretried) { 
                    // The flag limits the resend to one: a second refused stream in a row takes
                    // the else branch and resets it.
                    _refusedretried = true;
                    _requestsatellites();
                }
                else {
                    // Every other error, or a repeated refusal, ends the load: the flag is reset,
                    // a toast shows and both the spinner and any progress dialog are hidden.
                    _refusedretried = false;
                    toastshow._showtoast(ba,"\u062e\u0637\u0627\u060c \u0644\u0637\u0641\u0627 \u0645\u062c\u062f\u062f\u0627 \u062a\u0644\u0627\u0634 \u0641\u0631\u0645\u0627\u0626\u06cc\u062f",Common.False);
                    if (_swiperefresh.IsInitialized() && _swiperefresh.getRefreshing()) {
                        _swiperefresh.setRefreshing(Common.False);
                    };
                    Common.ProgressDialogHide();
                };
            } 
            catch (Exception e230) {
                // If the handling above throws, the exception is logged and the request is sent
                // again without touching the flag.
                ba.setLastException(e230);
                Common.LogImpl("0123273230",BA.ObjectToString(Common.LastException(ba)),0);
                _requestsatellites();
            };
        };
        return "";
    }
    public String _job_new_onresponse(Amir_CallBack _call,Amir_RetrofitResponse _response,Amir_ResponseBody _responsebody) throws Exception {
        // Any reply, success or error, resets the retry flag, so a later refused stream gets one
        // resend again.
        _refusedretried = false;
        String _json = "";
        JSONParser _parser = null;
        Map _map = null;
        Map _result = null;
        Map _m = null;
        String _satellite = "";
        String _url = "";
        // Progress and spinner stop before parsing, so they end on every path below, including the
        // catch.
        Common.ProgressDialogHide();
        if (_swiperefresh.IsInitialized() && _swiperefresh.getRefreshing()) {
            _swiperefresh.setRefreshing(Common.False);
        };
        try {
            // A non-success reply is still parsed, from its error body, since the server sends the
            // same JSON shape there.
            if (_response.isSuccessful()) { 
                _json = _responsebody.getString();
            }
            else {
                _json = _response.ErrorBody().getString();
            };
            _parser = new JSONParser();
            _parser.Initialize(_json);
            _map = _parser.NextObject();
            // The reply must be an object with a "result" object; if it is missing, the cast or
            // the Get calls throw into the catch below.
            _result = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _map.Get("result"));
            // The code is turned into a number before the test, so 200 and 200.0 both match; any
            // other code shows the error toast.
            if ((int) BA.ObjectToNumber(_result.Get("code"))==200) {
                // "message" is either an object with the satellite data or an error keyword
                if (_result.Get("message") instanceof java.util.Map) { 
                    _m = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _result.Get("message"));
                    _satellite = BA.ObjectToString(_m.Get("satellite"));
                    _url = BA.ObjectToString(_m.Get("url_image"));
                    // "satellite" holds the layered channel array and "url_image" the prefix that
                    // _showsatellite puts before each image name.
                    _showsatellite(_normalizesatellite(_satellite),_url);
                }
                else {
                    // A text message is matched against the one case; switchObjectToInt gives 0
                    // for "user", and any other text does nothing.
                    switch (BA.switchObjectToInt(BA.ObjectToString(_result.Get("message")),"user")) {
                        case 0: {
                            toastshow._showtoast(ba,"\u06a9\u0627\u0631\u0628\u0631\u06cc \u06cc\u0627\u0641\u062a \u0646\u0634\u062f",Common.False);
                            // The stored user token is set to "0", so the next request sends that
                            // value as tokenuser.
                            library._savesetting(ba,"UserToken",BA.NumberToString(0));
                            break; }
                    }
                };
            }
            else {
                // Error toast for a parsed reply whose code is not 200.
                toastshow._showtoast(ba,"\u062e\u0637\u0627\u060c \u0644\u0637\u0641\u0627 \u0645\u062c\u062f\u062f\u0627 \u062a\u0644\u0627\u0634 \u0641\u0631\u0645\u0627\u0626\u06cc\u062f",Common.False);
            };
        } 
        catch (Exception e89) {
            ba.setLastException(e89);
            toastshow._showtoast(ba,"\u062e\u0637\u0627\u060c \u0644\u0637\u0641\u0627 \u0645\u062c\u062f\u062f\u0627 \u062a\u0644\u0627\u0634 \u0641\u0631\u0645\u0627\u0626\u06cc\u062f",Common.False);
            Common.LogImpl("0123207733",BA.ObjectToString(Common.LastException(ba)),0);
        };
        return "";
    }
    public String _lb_menu_click() throws Exception {
        // Forwards the tap to the menu module's own lb_menu_Click sub.
        Common.CallSubNew(ba,menu.getObject(),"lb_menu_Click");
        return "";
    }
    public String _lb_show_search_click() throws Exception {
        // Tapping the search glyph only closes the keyboard; filtering already follows each text
        // change.
        library._hidekeyboard(ba);
        return "";
    }
    public String _requestsatellites() throws Exception {
        Map _request_params = null;
        Map _data = null;
        JSONParser.JSONGenerator _generator = null;
        RequestBodyCreate _body = null;
        _request_params = new Map();
        _data = new Map();
        _data.Initialize();
        _request_params.Initialize();
        // The body sent is
        // {"request_params":{"page":"satellitepost","tokenuser":...,"which_os":...}}, with the
        // token read from the saved settings file.
        _request_params.Put("page","satellitepost");
        _request_params.Put("tokenuser",library._readvaluefile(ba,"UserToken"));
        _request_params.Put("which_os",main._os_app);
        _data.Put("request_params",_request_params.getObject());
        _generator = new JSONParser.JSONGenerator();
        _generator.Initialize(_data);
        _body = new RequestBodyCreate();
        // The call is kept so that it can be cancelled later
        (_call_cancell = _job_new.CallBack().PostBody(allurl.buildUrl(ba,"listSatellite"),_body.WithString("application/json",_generator.ToString()))).Enqueue(ba,"job_new",Common.Null);
        return "";
    }
    public String _load_off() throws Exception {
        String _id = "";
        String _image = "";
        String _name = "";
        String _link = "";
        String _hls = "";
        String _vpn = "";
        String _gll = "";
        String _suffix = "";
        String[] _parts = null;
        String _title = "";
        int _i = 0;
        // Shows the spinner while the table is read, unless it is already spinning.
        if (_satelliteswiperefresh.IsInitialized() && _satelliteswiperefresh.getRefreshing()==Common.False) {
            _satelliteswiperefresh.setRefreshing(Common.True);
        };
        // Newest bookmarks come first, so list index 0 is the row with the highest id.
        _cursor = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _sql.ExecQuery("select * from tb_satellite order by id desc"));
        // With no rows, only the empty-state panel is shown; the lists stay as they are, so
        // callers must clear them first, as _stroff_refresh does.
        if (_cursor.getRowCount()>0) { 
            _p_error_null_off.setVisible(Common.False);
            {
                final int step73 = 1;
                final int limit73 = (int) (_cursor.getRowCount()-1);
                // Runs i from 0 to rowCount - 1, moving the cursor to each row and appending its
                // fields to every bookmark list at the same index.
                for (_i = 0 ; (step73 > 0 && _i <= limit73) || (step73 < 0 && _i >= limit73) ; _i = ((int)(0 + _i + step73)) ) {
                    _cursor.setPosition(_i);
                    _id = _cursor.GetString("id_satellite");
                    _image = _cursor.GetString("image");
                    _name = _cursor.GetString("name");
                    _link = _cursor.GetString("url");
                    _hls = _cursor.GetString("hls");
                    _vpn = _cursor.GetString("vpn");
                    _gll = _cursor.GetString("gll");
                    _suffix = BA.ObjectToString(Common.Null);
                    // A name may carry a suffix after '#'
                    _parts = Regex.Split("#",_name);
                    // Example: "A#B" splits into name "A" and suffix "B"; a name without '#' keeps
                    // the suffix set above.
                    if (_parts.length>1) { 
                        _suffix = _parts[(int) (1)];
                        _name = _parts[(int) (0)];
                    };
                    // Strips any '#' still left in the name after the split.
                    _name = _name.replace("#","");
                    // The title key holds the name twice; _normalizednames is built from it, and
                    // binding maps each item back through that list.
                    _title = _name+"\n"+_name;
                    _satelliteids.Add((Object)(_id));
                    _satelliteurls.Add((Object)(_link));
                    _satelliteimages.Add((Object)(_image));
                    _ttitle.Add((Object)(_name));
                    _satellitetitles.Add((Object)(_title));
                    _flags.Add((Object)(_vpn));
                    _satellitehls.Add((Object)(_hls));
                    _satellitegll.Add((Object)(_gll));
                    _satellitesuffixes.Add((Object)(_suffix));
                }
            }
            ;
        }
        else {
            _p_error_null_off.setVisible(Common.True);
        };
        _cursor.Close();
        // Logs how many bookmarks are now held.
        Common.LogImpl("0124125231",BA.NumberToString(_satelliteids.getSize()),0);
        // Lower-cased titles with alef-madda folded to alef, used for searching
        {
            final int step92 = 1;
            final int limit92 = (int) (_satellitetitles.getSize()-1);
            for (_i = 0 ; (step92 > 0 && _i <= limit92) || (step92 < 0 && _i >= limit92) ; _i = ((int)(0 + _i + step92)) ) {
                _normalizednames.Add((Object)(BA.ObjectToString(_satellitetitles.Get(_i)).trim().toLowerCase(Common.stringLocale).replace("\u0622","\u0627")));
            }
        }
        ;
        // Every normalised title goes to _items, so the bookmark list shows all rows.
        _items.AddAll(_normalizednames);
        // Redraws after the lists are complete, so binding reads filled, aligned lists.
        _recyclerview.getAdapter2().NotifyDataSetChanged();
        // Stops the spinner started at the top of this method.
        if (_satelliteswiperefresh.IsInitialized() && _satelliteswiperefresh.getRefreshing()) {
            _satelliteswiperefresh.setRefreshing(Common.False);
        };
        return "";
    }

	public String _load_pic_asli(String _url_p, ImageViewWrapper _p) throws Exception {
		// placeholder first, then the real picture is loaded over it
		_p.setBitmap(Common.LoadBitmap(File.getDirAssets(), "holder_pic2.png").getObject());
		_p.setGravity(Gravity.FILL);
		try {
			// An error thrown while starting the load is logged, and the placeholder stays on the
			// row.
			_glide._glidenoneradiis(_url_p, _p);
		} catch (Exception e) {
			ba.setLastException(e);
			Common.LogImpl("0124715014", BA.ObjectToString(Common.LastException(ba)), 0);
		}
		return "";
	}

	/**
	 * Row tap on the online list: the row panel's tag is the index set in
	 * _recycler_onbindviewholder.
	 */
	public String _p_grid_asli_click() throws Exception {
		library._hidekeyboard(ba);
		String _click_index = BA.ObjectToString(((PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
				(ViewGroup) Common.Sender(ba))).getTag());
		// The tag comes back as text from an int, so it is parsed as a double and truncated, e.g.
		// "7" gives 7. _lst_channel_hls, _n, _lst_channel_url, _lst_channel_gll and _origs must all share _allitems' order.
		String _hilink = BA.ObjectToString(_lst_channel_hls.Get((int) Double.parseDouble(_click_index)));
		String _nam = BA.ObjectToString(_n.Get((int) Double.parseDouble(_click_index)));
		String _lnk = BA.ObjectToString(_lst_channel_url.Get((int) Double.parseDouble(_click_index)));
		String _flg = BA.ObjectToString(_lst_channel_gll.Get((int) Double.parseDouble(_click_index)));
		String _orig = BA.ObjectToString(_origs.Get((int) Double.parseDouble(_click_index)));
		// The channel's fields are stored under the setting keys before playertv starts, so they
		// are saved when the player opens.
		library._savesetting(ba, "LinkShow", _lnk);
		library._savesetting(ba, "NameShow", _nam);
		library._savesetting(ba, "HlssShow", _hilink);
		library._savesetting(ba, "HlssShow", _hilink);
		library._savesetting(ba, "GlllShow", _flg);
		library._savesetting(ba, "OrigShow", _orig);
		// Starts the player activity; this page stays as it is.
		Common.StartActivity(ba, playertv.getObject());
		return "";
	}

	public String _p_grid_aslif_click() throws Exception {
		library._hidekeyboard(ba);
		String _click_index = BA.ObjectToString(((PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
				(ViewGroup) Common.Sender(ba))).getTag());
		// Same tag handling as above, but these lists are the bookmark set, so the tag must have been
		// set against that set's order.
		String _hilink = BA.ObjectToString(_satellitehls.Get((int) Double.parseDouble(_click_index)));
		String _nam = BA.ObjectToString(_ttitle.Get((int) Double.parseDouble(_click_index)));
		String _lnk = BA.ObjectToString(_satelliteurls.Get((int) Double.parseDouble(_click_index)));
		String _flg = BA.ObjectToString(_satellitegll.Get((int) Double.parseDouble(_click_index)));
		// tb_satellite keeps no origin header: "0" is none.
		String _orig = "0";
		library._savesetting(ba, "LinkShow", _lnk);
		library._savesetting(ba, "NameShow", _nam);
		library._savesetting(ba, "HlssShow", _hilink);
		library._savesetting(ba, "HlssShow", _hilink);
		library._savesetting(ba, "GlllShow", _flg);
		library._savesetting(ba, "OrigShow", _orig);
		Common.StartActivity(ba, playertv.getObject());
		return "";
	}

	public int _recycler_getitemcount() throws Exception {
		// The online list shows only the current search matches, not every channel.
		return filteredItems.getSize();
	}

	public String _recycler_getitemoffsets(CanvasWrapper.RectWrapper _output, Object _item, int _index) throws Exception {
		// extra bottom space after the last item so it is not hidden behind the navigation bar
		if (_index == recyclerView.getAdapter2().getItemCount() - 1) {
			// The bottom gap is menu._navheight plus 76dip, placed under the last row only.
			_output.setBottom(menu._navheight + Common.DipToCurrent(20) + Common.DipToCurrent(56));
		}
		return "";
	}

	public String _recycler_onbindviewholder(PanelWrapper _viewholder, int _index) throws Exception {
		// Each item of filteredItems is looked up in searchSourceItems, and the position found indexes every parallel
		// list. IndexOf gives -1 when the item is absent, and the Get calls below would then fail.
		int _temp_index = searchSourceItems.IndexOf(filteredItems.Get(_index));
		PanelWrapper _item = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
				(ViewGroup) _viewholder.GetView(0).getObject());
		// The row's tag is the index into the parallel lists, which _p_grid_asli_click reads back.
		_item.setTag(_temp_index);
		library._setroundedbackground(ba,
				(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
				(View) _item.getObject()), -13487566, Common.DipToCurrent(8));
		PanelWrapper _p1 = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
				(ViewGroup) _item.GetView(0).getObject());
		ImageViewWrapper _icon = (ImageViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(),
				(ImageView) _p1.GetView(0).getObject());
		LabelWrapper _title = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
				(TextView) _item.GetView(1).getObject());
		LabelWrapper _sat = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
				(TextView) _item.GetView(2).getObject());
		library._setcliptooutline(ba,
				(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
				(View) _p1.getObject()), true);
		// round picture frame
		library._setroundedbackground(ba,
				(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
				(View) _p1.getObject()), Colors.Black, (int) (_p1.getHeight() / 2.0));
		// The picture panel carries the channel id; the picture is loaded from the image list at
		// the same index.
		_p1.setTag(_allitems.Get(_temp_index));
		_load_pic_asli(BA.ObjectToString(_lst_channel_image.Get(_temp_index)), _icon);
		_title.setGravity(Bit.Or(Gravity.RIGHT, Gravity.CENTER_VERTICAL));
		// The flag counts as set when it is "1", a number equal to 1, boolean true or "true"; "0",
		// 0, false or any other value gives the plain one-line title.
		if (!_f_hd.Get(_temp_index).equals("1")
				&& !(_f_hd.Get(_temp_index) instanceof Number && 1.0 == ((Number) _f_hd.Get(_temp_index)).doubleValue())
				&& !_f_hd.Get(_temp_index).equals(true)
				&& !_f_hd.Get(_temp_index).equals("true")) {
			_title.setText(BA.ObjectToCharSequence(_n.Get(_temp_index)));
			_title.setTextColor(Colors.White);
			_title.setTextSize(14.0F);
		} else {
			// flagged items get a second line saying a VPN is needed
			CSBuilder _csb = new CSBuilder();
			_csb.Initialize();
			CSBuilder _csb2 = _csb.Color(Colors.White).Size(14)
					.Append(BA.ObjectToCharSequence(_n.Get(_temp_index)))
					.Pop().Pop();
			_csb2.Color(Colors.LightGray).Size(11)
					.Append(BA.ObjectToCharSequence("\n(\u0646\u06cc\u0627\u0632 \u0628\u0647 \u0631\u0648\u0634\u0646 \u0628\u0648\u062f\u0646 \u0641\u06cc\u0644\u062a\u0631\u0634\u06a9\u0646)"))
					.Pop().Pop().PopAll();
			_title.setText(BA.ObjectToCharSequence(_csb.getObject()));
		}
		_title.setTypeface(library._getfont(ba, true).getObject());
		_sat.setGravity(Bit.Or(Gravity.CENTER, Gravity.CENTER_VERTICAL));
		// The star shows the table's current state for this id, so redrawing after a bookmark
		// change updates it.
		if (_check_satellite_exist(BA.ObjectToString(_allitems.Get(_temp_index)))) {
			_sat.setText(BA.ObjectToCharSequence(Character.valueOf(Common.Chr(59448))));
			_sat.setTextColor(library._getaccentcolor(ba));
		} else {
			_sat.setText(BA.ObjectToCharSequence(Character.valueOf(Common.Chr(59450))));
			_sat.setTextColor(Colors.White);
		}
		_sat.setTextSize(30.0F);
		_sat.setTypeface(TypefaceWrapper.getMATERIALICONS());
		_sat.setTag(_temp_index);
		// The title was made as high as the row, so the row keeps its created height; the holder
		// adds 10dip, matching the 10dip top offset the row gets in its holder.
		_item.setHeight(_title.getHeight() + _title.getTop());
		_viewholder.setHeight(_item.getHeight() + Common.DipToCurrent(10));
		return "";
	}

public String _recycler_oncreateviewholder(PanelWrapper _parent, int _viewtype) throws Exception {
// Event name "p_grid_asli" routes row taps to _p_grid_asli_click.
PanelWrapper _root = new PanelWrapper();
_root.Initialize(ba, "p_grid_asli");
_parent.AddView(_root.getObject(), Common.PerXToCurrent(3.0F, ba), Common.DipToCurrent(10),
        Common.PerXToCurrent(94.0F, ba), Common.PerXToCurrent(20.0F, ba));
// square image panel on the right side of the row
PanelWrapper _p_sub = new PanelWrapper();
_p_sub.Initialize(ba, "p_img");
// Example on a 1000 px wide screen: the row is 940 x 200 and the margin 25, so the square is 150
// px at left 765, leaving 25 px on the right and at the top.
_root.AddView(_p_sub.getObject(),
        _root.getWidth() - (_root.getHeight() - Common.PerXToCurrent(2.5F, ba)),
        Common.PerXToCurrent(2.5F, ba), _root.getHeight() - Common.PerXToCurrent(2.5F, ba) * 2,
        _root.getHeight() - Common.PerXToCurrent(2.5F, ba) * 2);
ImageViewWrapper _ima = new ImageViewWrapper();
_ima.Initialize(ba, "img");
_p_sub.AddView(_ima.getObject(), 0, 0, _p_sub.getWidth(), _p_sub.getHeight());
LabelWrapper _tx = new LabelWrapper();
_tx.Initialize(ba, "");
// The title runs from 1% of the width up to 3% before the picture, e.g. from 10 to 735 px; its
// empty event name raises no events.
_root.AddView(_tx.getObject(), Common.PerXToCurrent(1.0F, ba), 0,
        _p_sub.getLeft() - Common.PerXToCurrent(3.0F, ba), _root.getHeight());
// star icon, vertically centered on the left
LabelWrapper _faa = new LabelWrapper();
_faa.Initialize(ba, "FaStar");
// A 60dip square at the row's left edge, its top at half the row height minus 30dip; the "FaStar"
// event name routes taps to _fastar_click.
_root.AddView(_faa.getObject(), 0, (int) (_root.getHeight() / 2.0 - Common.DipToCurrent(60) / 2.0),
        Common.DipToCurrent(60), Common.DipToCurrent(60));
return "";
}
public int _recycleroff_getitemcount() throws Exception {
// Every bookmark is counted, since _items holds all of them.
return _items.getSize();
}
public String _recycleroff_getitemoffsets(CanvasWrapper.RectWrapper _outrect, Object _item, int _position) throws Exception {
// extra bottom space below the last item
if (_position == _recyclerview.getAdapter2().getItemCount() - 1) {
_outrect.setBottom(menu._navheight + Common.DipToCurrent(20) + Common.DipToCurrent(56));
}
return "";
}
public String _recycleroff_onbindviewholder(PanelWrapper _holder, int _position) throws Exception {
// _items holds keys and every one must appear in _normalizednames, since the resulting _index reads all the
// parallel lists (_satelliteids, _satelliteimages, _ttitle, _flags).
int _index = _normalizednames.IndexOf(_items.Get(_position));
PanelWrapper _root = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
        (ViewGroup) _holder.GetView(0).getObject());
// The tag is the bookmark index that _p_grid_aslif_click reads back.
_root.setTag(_index);
library._setroundedbackground(ba,
        (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
        (View) _root.getObject()), -13487566, Common.DipToCurrent(8));
PanelWrapper _p_sub = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
        (ViewGroup) _root.GetView(0).getObject());
ImageViewWrapper _ima = (ImageViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(),
        (ImageView) _p_sub.GetView(0).getObject());
LabelWrapper _tx = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
        (TextView) _root.GetView(1).getObject());
LabelWrapper _faa = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
        (TextView) _root.GetView(2).getObject());
library._setcliptooutline(ba,
        (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
        (View) _p_sub.getObject()), true);
// round black background for the image panel
library._setroundedbackground(ba,
        (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
        (View) _p_sub.getObject()), -16777216, (int) (_p_sub.getHeight() / 2.0));
_p_sub.setTag(_satelliteids.Get(_index));
_load_pic_asli(BA.ObjectToString(_satelliteimages.Get(_index)), _ima);
// right | center vertical
_tx.setGravity(Bit.Or(5, 16));
// Same flag test as the online list, read from the vpn column stored in the table.
if (!_flags.Get(_index).equals("1") && !(_flags.Get(_index) instanceof Number && 1.0 == ((Number) _flags.Get(_index)).doubleValue())
        && !_flags.Get(_index).equals(true)
        && !_flags.Get(_index).equals("true")) {
_tx.setText(BA.ObjectToCharSequence(_ttitle.Get(_index)));
_tx.setTextColor(-1);
_tx.setTextSize(14.0F);
}else {
// flagged item: title followed by a smaller notice line
CSBuilder _csbuilder1 = new CSBuilder();
_csbuilder1.Initialize();
CSBuilder _csbuilder2 = _csbuilder1.Color(-1).Size(14)
        .Append(BA.ObjectToCharSequence(_ttitle.Get(_index)))
        .Pop().Pop();
_csbuilder2.Color(-3355444).Size(11)
        .Append(BA.ObjectToCharSequence("\n(\u0646\u06cc\u0627\u0632 \u0628\u0647 \u0631\u0648\u0634\u0646 \u0628\u0648\u062f\u0646 \u0641\u06cc\u0644\u062a\u0631\u0634\u06a9\u0646)"))
        .Pop().Pop().PopAll();
_tx.setText(BA.ObjectToCharSequence(_csbuilder1.getObject()));
}
_tx.setTypeface(library._getfont(ba, true).getObject());
// center | center vertical
_faa.setGravity(Bit.Or(17, 16));
// The filled glyph in the accent colour is set on every row, since each row here comes from the
// bookmark table.
_faa.setText(BA.ObjectToCharSequence(Common.Chr(59448)));
_faa.setTextColor(library._getaccentcolor(ba));
_faa.setTextSize(30.0F);
_faa.setTypeface(TypefaceWrapper.getMATERIALICONS());
_faa.setTag(_index);
// Height comes from the title label, as in the online list, plus the 10dip gap on the holder.
_root.setHeight(_tx.getHeight() + _tx.getTop());
_holder.setHeight(_root.getHeight() + Common.DipToCurrent(10));
return "";
}
public String _recycleroff_oncreateviewholder(PanelWrapper _parent, int _viewtype) throws Exception {
PanelWrapper _root = new PanelWrapper();
// Same layout as the online rows; the "p_grid_asliF" and "FaStarF" names route taps to the
// bookmark handlers.
_root.Initialize(ba, "p_grid_asliF");
_parent.AddView(_root.getObject(), Common.PerXToCurrent(3.0F, ba), Common.DipToCurrent(10),
        Common.PerXToCurrent(94.0F, ba), Common.PerXToCurrent(20.0F, ba));
// square image panel on the right side of the row
PanelWrapper _p_sub = new PanelWrapper();
_p_sub.Initialize(ba, "p_img");
_root.AddView(_p_sub.getObject(),
        _root.getWidth() - (_root.getHeight() - Common.PerXToCurrent(2.5F, ba)),
        Common.PerXToCurrent(2.5F, ba), _root.getHeight() - Common.PerXToCurrent(2.5F, ba) * 2,
        _root.getHeight() - Common.PerXToCurrent(2.5F, ba) * 2);
ImageViewWrapper _ima = new ImageViewWrapper();
_ima.Initialize(ba, "img");
_p_sub.AddView(_ima.getObject(), 0, 0, _p_sub.getWidth(), _p_sub.getHeight());
LabelWrapper _tx = new LabelWrapper();
_tx.Initialize(ba, "");
_root.AddView(_tx.getObject(), Common.PerXToCurrent(1.0F, ba), 0,
        _p_sub.getLeft() - Common.PerXToCurrent(3.0F, ba), _root.getHeight());
// star icon, vertically centered on the left
LabelWrapper _faa = new LabelWrapper();
_faa.Initialize(ba, "FaStarF");
_root.AddView(_faa.getObject(), 0, (int) (_root.getHeight() / 2.0 - Common.DipToCurrent(60) / 2.0),
        Common.DipToCurrent(60), Common.DipToCurrent(60));
return "";
}


public String  _stroff_refresh() throws Exception{
// Every bookmark list is emptied, because _load_off only appends.
_satelliteids.Clear();
_satelliteurls.Clear();
_satelliteimages.Clear();
_ttitle.Clear();
_satellitetitles.Clear();
_flags.Clear();
_satellitehls.Clear();
_satellitegll.Clear();
_satellitesuffixes.Clear();
_items.Clear();
_normalizednames.Clear();
// Redrawing with _items empty makes the adapter count 0 before the lists are refilled; the check
// covers a call before the list is built.
if (_recyclerview.IsInitialized()) {
_recyclerview.getAdapter2().NotifyDataSetChanged();
 };
// Reads the table again and redraws; also the handler for pull-to-refresh on the bookmark page
// (events "STROff").
_load_off();
return "";
}
public String  _tab1_tabclicked(int position) throws Exception{
// Marks the coming page change as caused by the tab, so _vp_pagechanged does not set the tab's
// selection back.
_bol_vp = true;
viewPager.GotoPage(position,true);
return "";
}
public String  _vp_pagechanged(int position) throws Exception{
// A swipe moves the tab to match the page; after a tab tap the flag skips this, and it is cleared
// each time.
if (!_bol_vp) { 
segmentedTab.setSelectedIndex(position);
};
_bol_vp = false;
_vp_pagechanged1(position);
return "";
}
public String  _vp_pagechanged1(int position) throws Exception{
// Only page 0 refreshes, and only once _satelliteids is initialized.
if (position==0 && _satelliteids.IsInitialized()) { 
// Page 0 is reloaded each time it is shown, so stars toggled on the online page appear in the
// bookmark list.
library._hidekeyboard(ba);
_stroff_refresh();
 };
return "";
}

@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
		BA.senderHolder.set(sender);
		// Only the menu tap is dispatched directly here; every other name returns SubNotFound,
		// which leaves the lookup to BA.
		if (BA.fastSubCompare(sub, "LB_MENU_CLICK")) {
			return _lb_menu_click();
		}
		return BA.SubDelegator.SubNotFound;
	}
/**
 * Cancels the pending channel request; called when the page stops. A call that is already over, or
 * none, only logs.
 */
public String  _cleanup() throws Exception{
try {
// Cancels only the call last stored by _requestsatellites.
_call_cancell.Cancel();
 } 
       catch (Exception e1) {
			ba.setLastException(e1);
Common.LogImpl("0125042691",BA.ObjectToString(Common.LastException(ba)),0);
 };
return "";
}
/**
 * The server sends its channel list in layered form (see decodeLayered); this gives back the JSON
 * text of the list.
 */
public String  _normalizesatellite(String _satellite) throws Exception{
return decodeLayered(_satellite);
}
/**
 * Fills the online lists from the channel list, a JSON array of channels (id, name, subname, url,
 * image under _url_image, vpn, hls, gll, origin), then shows them through the search box's filter,
 * which also tells the adapter.
 */
public String  _showsatellite(String _data,String _url_image) throws Exception{
JSONParser _parser = new JSONParser();
_parser.Initialize(_data);
// The decoded text must be a JSON array of channel objects; any other shape throws into
// _job_new_onresponse's catch.
List _channels = _parser.NextArray();
// All online lists and the search keys are emptied together, so refilled entries line up from
// index 0.
_allitems.Clear();
_lst_channel_url.Clear();
_lst_channel_image.Clear();
_n.Clear();
_f_hd.Clear();
_lst_channel_hls.Clear();
_lst_channel_gll.Clear();
_lst_channel_subname.Clear();
_origs.Clear();
searchSourceItems.Clear();
for (int _i = 0; _i < _channels.getSize(); _i++) {
Map _m = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _channels.Get(_i));
String _name = BA.ObjectToString(_m.Get("name"));
_allitems.Add((Object)(BA.ObjectToString(_m.Get("id"))));
_lst_channel_url.Add((Object)(BA.ObjectToString(_m.Get("url"))));
// The image address is the prefix joined to the name, e.g. "p/" and "a.png" give "p/a.png".
_lst_channel_image.Add((Object)(_url_image+BA.ObjectToString(_m.Get("image"))));
_n.Add((Object)(_name));
// The vpn value is kept as sent, not turned into text, so the bind test can match a number, a
// boolean or a string.
_f_hd.Add(_m.Get("vpn"));
_lst_channel_hls.Add((Object)(BA.ObjectToString(_m.Get("hls"))));
_lst_channel_gll.Add((Object)(BA.ObjectToString(_m.Get("gll"))));
_lst_channel_subname.Add((Object)(BA.ObjectToString(_m.Get("subname"))));
_origs.Add((Object)(BA.ObjectToString(_m.Get("origin"))));
// The search key is the name the way the search box normalises what is typed.
searchSourceItems.Add((Object)(_name.trim().toLowerCase(Common.stringLocale).replace("\u0622","\u0627")));
}
// The filter runs again with the box's current text, so a reload keeps the user's search and
// redraws the list.
_edit_search_textchanged("",_edit_search.getText());
return "";
}
/**
 * Pull-to-refresh of the online list: asks the server for the channels again.
 */
public String  _str_refresh() throws Exception{
_requestsatellites();
return "";
}

/**
 * Builds the page in two steps: state 0 sleeps for 0 ms and returns, and the later resume runs
 * state 1, which builds everything and sets -1 so the sub ends.
 */
public static class ResumableSub_Fragment_onCreateView extends BA.ResumableSub {
Reflection _r = null;
Map _map1 = null;
B4XViewWrapper.XUI _xui = null;
tvshow parent;
PanelWrapper _parent;

public ResumableSub_Fragment_onCreateView(tvshow parent,PanelWrapper wrapper) {
this.parent = parent;
this._parent = wrapper;
}

/**
 * Loops on state until a case returns; a resume in state -1 returns at once.
 */
@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
// yields once before the view is built
Common.Sleep(ba,this,0);
return;

case 1:
// Set first, so a further resume ends instead of building the page twice.
this.state = -1;
// The page is as wide as main's stored width, like the other pages; pageIndex holds that width
// (its place among the globals is that of _screenwidth in mylist).
parent.pageIndex = main._str_wight_home_tvv;
// The page is as wide as that width and as high as the full screen height.
_parent.setWidth(parent.pageIndex);
_parent.setHeight(Common.PerYToCurrent(100.0F,ba));
parent._parent_activity = _parent;
parent._parent_activity.setColor(library._getbackgroundcolor(ba));
parent.mainPanel.Initialize(ba,"ActionBar");
// The bar is 56dip plus the status bar high, so its content sits below the status bar.
parent._parent_activity.AddView(parent.mainPanel.getObject(),0,0,parent.pageIndex,Common.DipToCurrent(56)+library._getstatusbarheight(ba));
parent.mainPanel.setElevation(Common.DipToCurrent(6));
parent.mainPanel.setColor(Colors.Black);
parent._lb_onvan.Initialize(ba,"lb_onvan");
// The title sits in the 56dip below the status bar, across the whole bar width.
parent.mainPanel.AddView(parent._lb_onvan.getObject(),0,library._getstatusbarheight(ba),parent.pageIndex,Common.DipToCurrent(56));
parent._lb_onvan.setText(BA.ObjectToCharSequence("\u067e\u062e\u0634 \u0632\u0646\u062f\u0647"));
parent._lb_onvan.setTypeface(library._getfont(ba,true).getObject());
parent._lb_onvan.setTextColor(Colors.White);
parent._lb_onvan.setTextSize(16.0F);
parent._lb_onvan.setGravity(Bit.Or(Gravity.CENTER,Gravity.CENTER_VERTICAL));
parent._lb_onvan.setSingleLine(true);
parent._lb_onvan.setEllipsize("END");
parent._lb_menu.Initialize(ba,"lb_menu");
// A 56dip square at the right edge of the screen, at the same top as the title.
parent.mainPanel.AddView(parent._lb_menu.getObject(),Common.PerXToCurrent(100.0F,ba)-Common.DipToCurrent(56),library._getstatusbarheight(ba),Common.DipToCurrent(56),Common.DipToCurrent(56));
parent._lb_menu.setGravity(Bit.Or(Gravity.CENTER,Gravity.CENTER_VERTICAL));
parent._lb_menu.setText(BA.ObjectToCharSequence(Character.valueOf(Common.Chr(59666))));
parent._lb_menu.setTextColor(Colors.White);
parent._lb_menu.setTextSize(26.0F);
parent._lb_menu.setTypeface(library._geticonfont(ba,true).getObject());
// The menu glyph is turned by 270 degrees and given a touch effect.
library._setrotation(ba,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) parent._lb_menu.getObject()),270.0F);
library._setclickeffect(ba,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) parent._lb_menu.getObject()),true);
// The search box sits under the action bar: the text on the right, the search key on the left.
parent._p_search.Initialize(ba,"p_search");
parent._parent_activity.AddView(parent._p_search.getObject(),Common.PerXToCurrent(3.0F,ba),parent.mainPanel.getHeight()+parent.mainPanel.getTop()+Common.PerXToCurrent(2.0F,ba),Common.PerXToCurrent(94.0F,ba),Common.DipToCurrent(46));
library._setroundedbackground(ba,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) parent._p_search.getObject()),-13487566,Common.DipToCurrent(8));
parent._lb_show_search.Initialize(ba,"lb_show_search");
// The search glyph is a square as high as the box at its left edge; the edit field fills the rest
// up to 10dip before the right edge.
parent._p_search.AddView(parent._lb_show_search.getObject(),0,0,parent._p_search.getHeight(),parent._p_search.getHeight());
parent._lb_show_search.setGravity(Bit.Or(Gravity.CENTER,Gravity.CENTER_VERTICAL));
parent._lb_show_search.setText(BA.ObjectToCharSequence(Character.valueOf(Common.Chr(59574))));
parent._lb_show_search.setTextColor(Colors.White);
parent._lb_show_search.setTextSize(24.0F);
parent._lb_show_search.setTypeface(TypefaceWrapper.getMATERIALICONS());
parent._edit_search.Initialize(ba,"edit_search");
// Event name "edit_search" routes text changes to _edit_search_textchanged.
parent._p_search.AddView(parent._edit_search.getObject(),parent._p_search.getHeight(),0,parent._p_search.getWidth()-parent._p_search.getHeight()-Common.DipToCurrent(10),parent._p_search.getHeight());
parent._edit_search.setHint("\u062c\u0633\u062a\u062c\u0648\u06cc \u0634\u0628\u06a9\u0647...");
parent._edit_search.setHintColor(Colors.Gray);
parent._edit_search.setSingleLine(true);
parent._edit_search.setWrap(false);
parent._edit_search.setForceDoneButton(true);
parent._edit_search.setTextColor(Colors.White);
parent._edit_search.setTextSize(14.0F);
parent._edit_search.setTypeface(library._getfont(ba,false).getObject());
parent._edit_search.setColor(Colors.Transparent);
parent._edit_search.setGravity(Bit.Or(Gravity.RIGHT,Gravity.CENTER_VERTICAL));
_r = new Reflection();
// Glide gets the context before any row is bound, because binding loads pictures through it.
parent._glide._initialize(ba,_r.GetContext(ba));
parent._bol_vp = false;
_map1 = new Map();
_map1.Initialize();
_map1.Put("BackgroundColor",Colors.Black);
_map1.Put("SelectionColor",library._getthemecolor(ba,3));
_map1.Put("TextColor",-7697782);
_map1.Put("SelectionTextColor",Colors.Black);
_map1.Put("PaddingSelectionPanel",Common.DipToCurrent(2));
// Tab events use the "tab1" prefix, so taps reach _tab1_tabclicked; the tabs sit 2% of the width
// below the search box.
parent.segmentedTab._initialize(ba,parent,"tab1");
parent.segmentedTab.initSegments(parent._parent_activity.getObject(),_map1,Common.PerXToCurrent(3.0F,ba),Common.PerXToCurrent(2.0F,ba)+parent._p_search.getHeight()+parent._p_search.getTop(),Common.PerXToCurrent(94.0F,ba),Common.DipToCurrent(50));
parent.segmentedTab.setItemSpacing(Common.DipToCurrent(8));
_xui = new B4XViewWrapper.XUI();
assegmentedtab._assegmentedtab_itemtextproperties _textproperties = parent.segmentedTab.getItemTextProperties();
_textproperties.TextFont = B4XViewWrapper.XUI.CreateFont(library._getfont(ba,false).getObject(),15.0F);
// Tab 0 is the bookmark page, tab 1 the channels from the server; the page numbers are the same.
parent.segmentedTab.addTab("\u0646\u0634\u0627\u0646\u200c\u0634\u062f\u0647\u200c\u0647\u0627",(B4XViewWrapper.B4XBitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper.B4XBitmapWrapper(), (Bitmap) Common.Null),0);
parent.segmentedTab.addTab("\u0647\u0645\u0647 \u0634\u0628\u06a9\u0647\u200c\u0647\u0627",(B4XViewWrapper.B4XBitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper.B4XBitmapWrapper(), (Bitmap) Common.Null),1);
parent.segmentedTab.setItemPadding(Common.DipToCurrent(8));
parent.segmentedTab.setTheme(parent.segmentedTab._gettheme_custom());
// Tab 1 starts selected, matching GotoPage(1) below, so the online channels show first.
parent.segmentedTab.setSelectedIndex(1);
parent.viewPager.Initialize(ba,"vp");
// The pager fills from below the tabs to the bottom, less the navigation bar and menu's nav
// height; its "vp" events reach _vp_pagechanged.
parent._parent_activity.AddView(parent.viewPager.getObject(),0,parent.segmentedTab.getTabTop()+parent.segmentedTab.getTabHeight(),Common.PerXToCurrent(100.0F,ba),parent._parent_activity.getHeight()-(parent.segmentedTab.getTabTop()+parent.segmentedTab.getTabHeight()+library._getnavigationbarheight(ba)+menu._navheight));
parent.pageContainer.Initialize(ba);
parent.viewPager.setPageContainer(parent.pageContainer);
parent.panelContent.Initialize(ba,"panelContent");
parent.panelBottom.Initialize(ba,"panelBottom");
// Pages are numbered by the order they are added: panelBottom is page 0 and panelContent page 1.
parent.pageContainer.AddPage(parent.panelBottom.getObject(),"");
parent.pageContainer.AddPage(parent.panelContent.getObject(),"");
parent.viewPager.GotoPage(1,false);
// The client must be ready before _requestsatellites at the end enqueues a call on it.
library._initretrofit(ba,parent._job_new);
// The lists must be initialized before the adapters are set, because the item counts read them.
parent._allitems.Initialize();
parent._lst_channel_url.Initialize();
parent._lst_channel_image.Initialize();
parent._n.Initialize();
parent._f_hd.Initialize();
parent._lst_channel_hls.Initialize();
parent._lst_channel_gll.Initialize();
parent._lst_channel_subname.Initialize();
parent._origs.Initialize();
parent.filteredItems.Initialize();
parent.searchSourceItems.Initialize();
parent._satelliteids.Initialize();
parent._satelliteurls.Initialize();
parent._satelliteimages.Initialize();
parent._ttitle.Initialize();
parent._satellitetitles.Initialize();
parent._flags.Initialize();
parent._satellitehls.Initialize();
parent._satellitegll.Initialize();
parent._satellitesuffixes.Initialize();
parent._items.Initialize();
parent._normalizednames.Initialize();
// Pull-to-refresh on the online page raises "STR" events, handled by _str_refresh.
parent._swiperefresh.Initialize(ba,"STR");
parent.panelContent.AddView(parent._swiperefresh.getObject(),0,0,Common.PerXToCurrent(100.0F,ba),parent.viewPager.getHeight());
parent._swiperefresh.SetColorScheme2(library._getrefreshcolors(ba));
// Event prefix "Recycler" connects the item count, offsets and binding to the _recycler_* subs.
parent.recyclerView.Initializer(ba,"Recycler").ListView().Vertical().Build();
parent._swiperefresh.AddView(parent.recyclerView.getObject());
parent.recyclerView.setAdapter((RecyclerView.Adapter) parent.recyclerView.DefaultAdapter().getObject());
// Pull-to-refresh on the bookmark page raises "STROff" events, handled by _stroff_refresh.
parent._satelliteswiperefresh.Initialize(ba,"STROff");
parent.panelBottom.AddView(parent._satelliteswiperefresh.getObject(),0,0,Common.PerXToCurrent(100.0F,ba),parent.viewPager.getHeight());
parent._satelliteswiperefresh.SetColorScheme2(library._getrefreshcolors(ba));
// Event prefix "RecyclerOff" connects the bookmark list to the _recycleroff_* subs.
parent._recyclerview.Initializer(ba,"RecyclerOff").ListView().Vertical().Build();
parent._satelliteswiperefresh.AddView(parent._recyclerview.getObject());
parent._recyclerview.setAdapter((RecyclerView.Adapter) parent._recyclerview.DefaultAdapter().getObject());
// Must follow adding _satelliteswiperefresh, whose height sizes the panel, and precede _load_off,
// which shows or hides it.
parent._error_null_off(parent.panelBottom,"");
// The database must be open before _load_off, which reads the bookmarks synchronously.
library._opendatabase(ba,parent._sql,"pasand");
// Bookmarks load at once from the table; the online list waits for the reply.
parent._load_off();
// The online spinner runs until the reply or the failure handler stops it.
if (parent._swiperefresh.IsInitialized() && !parent._swiperefresh.getRefreshing()) {
parent._swiperefresh.setRefreshing(true);
};
// Sent last, once the client, the lists and both adapters are ready for the reply.
parent._requestsatellites();
break;
            }
        }
    }
}
}
