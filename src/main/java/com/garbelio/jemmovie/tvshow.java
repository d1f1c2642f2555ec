package com.garbelio.jemmovie;

import sylavio.retrofit.Amir_CallBack;
import sylavio.retrofit.Retrofit;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.List;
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
     * Static, so the sub lookup table is built once and shared by every tvshow instance.
     */
    private static HashMap<String, Method> htSubs;
    public Common __c = null;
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
    public PanelWrapper panelContent = null;
    public PanelWrapper panelBottom = null;
    public List allItems = null;
    public List itemList1 = null;
    public List itemList2 = null;
    public List itemList3 = null;
    public List itemList4 = null;
    public List itemList5 = null;
    public List itemList6 = null;
    public List itemList7 = null;
    public List itemList8 = null;
    public List itemList9 = null;
    public List itemList10 = null;
    public PanelWrapper _p_search = null;
    public ACEditTextWrapper _edit_search = null;
    public LabelWrapper _lb_show_search = null;
    public SQL database = null;
    public SQL.CursorWrapper cursorWrapper = null;
    public Amir_RecyclerView recyclerView2 = null;
    public AHSwipeToRefresh swipeRefresh2 = null;
    public List itemList11 = null;
    public List itemList12 = null;
    public List itemList13 = null;
    public List itemList14 = null;
    public List itemList15 = null;
    public List itemList16 = null;
    public List itemList17 = null;
    public List itemList18 = null;
    public List itemList19 = null;
    public List itemList20 = null;
    public List itemList21 = null;
    public PanelWrapper _p_error_null_off = null;
    public ImageViewWrapper _img_error_null_off = null;
    public LabelWrapper _lb_error_null_off1 = null;
    public LabelWrapper _lb_error_null_off2 = null;
    public Retrofit _job_new = null;
    public Amir_CallBack _call_cancell = null;
    public glide glideHelper = null;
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
        // A BA is created only on the first initialize. Later calls reuse it but still fall
        // through and rerun class_globals, which resets the fields.
        if (this.ba == null) {
            this.ba = new BA(ba, this, htSubs, "com.garbelio.jemmovie.tvshow");
            // The first instance fills the table by reflection over this class. Later instances
            // hand the cached table to the BA constructor instead.
            if (htSubs == null) {
                this.ba.loadHtSubs(getClass());
                htSubs = this.ba.htSubs;
            }
        }
        // In shell mode _class_globals is called directly by reflection. The return stops the
        // event below from running it a second time.
        if (BA.isShellModeRuntimeCheck(this.ba)) {
            getClass().getMethod("_class_globals", tvshow.class).invoke(this, new Object[]{null});
            return;
        }
        // In normal mode the globals sub runs as the "class_globals" event raised through the BA.
        this.ba.raiseEvent2(null, true, "class_globals", false);
    }

public String  _getemptytext() throws Exception{
return "";
}
/**
 * Returns true when tb_satellite has at least one row whose id_satellite equals _id, however many
 * rows match. Any exception also yields false, so callers cannot tell "not found" from "query
 * failed".
 */
public boolean  _check_satellite_exist(String _id) throws Exception{
try {
new SQL.CursorWrapper();
SQL.CursorWrapper wrapper = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
        database.ExecQuery2("select * from tb_satellite where id_satellite = ?", new String[]{_id}));
// Only the row count matters here; the cursor is closed on both the true and the false path before
// returning.
if (wrapper.getRowCount()>0) { 
wrapper.Close();
return true;
 }
wrapper.Close();
return false;
 } 
       catch (Exception e) {
			// The exception is stored on the BA first so that LastException(ba) returns it for the
			// log line below.
			ba.setLastException(e);
Common.LogImpl("0123797514",BA.ObjectToString(Common.LastException(ba)),0);
return false;
 }
}
}
