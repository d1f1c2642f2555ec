package com.garbelio.jemmovie;

import sylavio.retrofit.Amir_CallBack;
import sylavio.retrofit.Amir_ResponseBody;
import sylavio.retrofit.Amir_RetrofitResponse;
import sylavio.retrofit.RequestBodyCreate;
import sylavio.retrofit.Retrofit;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.JSONParser;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.sql.SQL;
import com.sylavio.rv.Amir_RecyclerView;
import de.amberhome.strefresh.AHSwipeToRefresh;

// Satellite list screen: network callbacks, menu and search handlers, the satellite request
// and filling the list from the local database.
public class tvshow extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    public AHSwipeToRefresh _swiperefresh = null;
    public SQL _database = null;
    public SQL.CursorWrapper _cursor = null;
    public Amir_RecyclerView _recyclerview = null;
    public AHSwipeToRefresh _satelliteswiperefresh = null;
    public List _satelliteids = null;
    public List _satelliteurls = null;
    public List _satelliteimages = null;
    public List _satellitenames = null;
    public List _satellitetitles = null;
    public List _satellitevpns = null;
    public List _satellitehls = null;
    public List _satellitegll = null;
    public List _satellitesuffixes = null;
    public List _searchkeys = null;
    public List _normalizednames = null;
    public PanelWrapper _p_error_null_off = null;
    public Retrofit _job_new = null;
    public Amir_CallBack _call_cancell = null;

    public String _fragment_resume(String _fragmentname) throws Exception {
        Common.LogImpl("0125108225",_fragmentname+" Resumed",0);
        return "";
    }
    public String _initialize(BA _ba,PanelWrapper _pnlview) throws Exception {
        innerInitialize(_ba);
        _fragment_oncreateview(_pnlview);
        return "";
    }
    /**
     * A cancelled call only logs. Any other failure either sends the request again or shows the
     * error toast and stops the spinners.
     */
    public String _job_new_onfailure(Amir_CallBack _call,String _exception) throws Exception {
        if (_call.isCanceled()) { 
            Common.LogImpl("0123273218","isCanceled",0);
        }
        else {
            try {
                Common.LogImpl("0123273221",_exception,0);
                // The server refused the stream: send the request again
                if (_exception.contains("REFUSED_STREAM")) { 
                    _requestsatellites();
                }
                else {
                    toastshow._showtoast(ba,"\u062e\u0637\u0627\u060c \u0644\u0637\u0641\u0627 \u0645\u062c\u062f\u062f\u0627 \u062a\u0644\u0627\u0634 \u0641\u0631\u0645\u0627\u0626\u06cc\u062f",Common.False);
                    if (_swiperefresh.IsInitialized() && _swiperefresh.getRefreshing()) {
                        _swiperefresh.setRefreshing(Common.False);
                    };
                    Common.ProgressDialogHide();
                };
            } 
            catch (Exception e230) {
                ba.setLastException(e230);
                // A failure while handling the failure also sends the request again.
                Common.LogImpl("0123273230",BA.ObjectToString(Common.LastException(ba)),0);
                _requestsatellites();
            };
        };
        return "";
    }
    /**
     * The spinners stop before parsing, so they end even when the body cannot be read.
     */
    public String _job_new_onresponse(Amir_CallBack _call,Amir_RetrofitResponse _response,Amir_ResponseBody _responsebody) throws Exception {
        String _json = "";
        JSONParser _parser = null;
        Map _map = null;
        Map _result = null;
        Map _m = null;
        String _satellite = "";
        String _url = "";
        Common.ProgressDialogHide();
        if (_swiperefresh.IsInitialized() && _swiperefresh.getRefreshing()) {
            _swiperefresh.setRefreshing(Common.False);
        };
        try {
            if (_response.isSuccessful()) { 
                _json = _responsebody.getString();
            }
            else {
                // A non-success HTTP reply is parsed the same way, so an error body can still
                // carry result.code and message.
                _json = _response.ErrorBody().getString();
            };
            _parser = new JSONParser();
            _parser.Initialize(_json);
            _map = _parser.NextObject();
            _result = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _map.Get("result"));
            // Any code other than 200 shows the generic error toast.
            if ((int) BA.ObjectToNumber(_result.Get("code"))==200) {
                // "message" is either an object with the satellite data or an error keyword
                if (_result.Get("message") instanceof java.util.Map) { 
                    _m = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _result.Get("message"));
                    _satellite = BA.ObjectToString(_m.Get("satellite"));
                    _url = BA.ObjectToString(_m.Get("url_image"));
                    _showsatellite(_normalizesatellite(_satellite),_url);
                }
                else {
                    // Only the "user" keyword is handled. Other keywords are ignored without
                    // feedback.
                    switch (BA.switchObjectToInt(BA.ObjectToString(_result.Get("message")),"user")) {
                        case 0: {
                            toastshow._showtoast(ba,"\u06a9\u0627\u0631\u0628\u0631\u06cc \u06cc\u0627\u0641\u062a \u0646\u0634\u062f",Common.False);
                            // Stores "0" as the token, which the next request sends as tokenuser.
                            library._savesetting(ba,"UserToken",BA.NumberToString(0));
                            break; }
                    }
                };
            }
            else {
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
        Common.CallSubNew(ba,menu.getObject(),"lb_menu_Click");
        return "";
    }
    public String _lb_show_search_click() throws Exception {
        library._hidekeyboard(ba);
        return "";
    }
    /**
     * Builds the body {"request_params":{"page":"satellitepost","tokenuser":…,"which_os":…}}. The
     * token may be "0" after a "user" reply. Results arrive in job_new_onresponse or
     * job_new_onfailure through the "job_new" prefix.
     */
    public String _requestsatellites() throws Exception {
        Map _request_params = null;
        Map _data = null;
        JSONParser.JSONGenerator _generator = null;
        RequestBodyCreate _body = null;
        _request_params = new Map();
        _data = new Map();
        _data.Initialize();
        _request_params.Initialize();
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
    /**
     * Reads every stored satellite, newest id first, and appends one entry per row to each list.
     * All nine satellite lists grow together, so one index refers to the same row in each. The
     * swipe spinner shows while this runs on the calling thread.
     */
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
        if (_satelliteswiperefresh.IsInitialized() && _satelliteswiperefresh.getRefreshing()==Common.False) {
            _satelliteswiperefresh.setRefreshing(Common.True);
        };
        _cursor = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _database.ExecQuery("select * from tb_satellite order by id desc"));
        // With no rows, the lists stay unchanged and the empty panel is shown.
        if (_cursor.getRowCount()>0) { 
            _p_error_null_off.setVisible(Common.False);
            {
                final int step73 = 1;
                final int limit73 = (int) (_cursor.getRowCount()-1);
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
                    // "A#B" gives name "A" and suffix "B". "A#B#C" gives name "A" and suffix "B",
                    // and "C" is dropped.
                    if (_parts.length>1) { 
                        _suffix = _parts[(int) (1)];
                        _name = _parts[(int) (0)];
                    };
                    // Removes a '#' that Split left behind. For example, "A#" splits to the single
                    // part "A#", which becomes "A".
                    _name = _name.replace("#","");
                    // The title is the name on two lines, for example "A\nA".
                    _title = _name+"\n"+_name;
                    _satelliteids.Add((Object)(_id));
                    _satelliteurls.Add((Object)(_link));
                    _satelliteimages.Add((Object)(_image));
                    _satellitenames.Add((Object)(_name));
                    _satellitetitles.Add((Object)(_title));
                    _satellitevpns.Add((Object)(_vpn));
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
        // The search keys receive a copy of every normalized name on each call.
        _searchkeys.AddAll(_normalizednames);
        // The adapter is told about the change only after all lists are filled.
        _recyclerview.getAdapter2().NotifyItemInserted((int) (0));
        if (_satelliteswiperefresh.IsInitialized() && _satelliteswiperefresh.getRefreshing()) {
            _satelliteswiperefresh.setRefreshing(Common.False);
        };
        return "";
    }
}
