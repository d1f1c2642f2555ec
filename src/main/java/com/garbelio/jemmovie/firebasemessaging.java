/*
 * Receives Firebase push intents, turns each incoming message into a system notification, and
 * saves push tokens to settings. On the first receive, onReceive builds the shared processBA and
 * runs the app's process-global setup. Every receive is then passed to _receiver_receive, which
 * hands the intent to _messagewrapper; that wrapper raises the fm_ events handled below. A message
 * with an image URL goes through an asynchronous picture download, which ends in
 * _picture_dl_success or _picture_dl_error. State is shared through static fields: the last
 * message's text, processBA and mostCurrent.
 */
package com.garbelio.jemmovie;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.FirebaseNotificationsService;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.NotificationWrapper;
import anywheresoftware.b4a.objects.ReceiverHelper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

import b4a.example.dateutils;

import com.sylavio.activity.StartActivity2;

import uk.co.martinpearman.b4a.squareup.picasso.DefaultTarget;
import uk.co.martinpearman.b4a.squareup.picasso.Picasso;

public class firebasemessaging extends BroadcastReceiver {
    /**
     * Refilled from the data map on every arriving message and cleared only by _process_globals,
     * so they always hold the latest message.
     */
    public static boolean _bol_resive;
    public static String _str_body = "";
    public static String _str_id = "";
    public static String _str_title = "";
    public static String _str_type = "";
    /**
     * Replaced on every onReceive; the static methods reach _main and _library through it.
     */
    static firebasemessaging mostCurrent;
	public static BA processBA;
    /**
     * True only until the first onReceive in this process finishes, so the wrapper is set up
     * exactly once.
     */
    private static boolean firstTime = true;
    private ReceiverHelper _receiver;

    public static Class<?> getObject() {
        return firebasemessaging.class;
    }

        /**
         * Setup runs only while processBA is null. A failure in initializeProcessGlobals is
         * rethrown, so the receive stops rather than going on with unset globals.
         */
        @Override
    public void onReceive(Context context, Intent intent) {
        mostCurrent = this;
		if (processBA == null) {
            if (BA.isShellModeRuntimeCheck(processBA = new BA(context, null, null, BA.SharedProcessBA.ModuleType.RECEIVER, "com.garbelio.jemmovie.firebasemessaging"))) {
				processBA.raiseEvent2(null, true, "SHELL", false);	
			}
			try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals", null).invoke(null, null);			
			} catch (Exception e) {
				throw new RuntimeException(e);
			}			
			 // Registers this class's methods so that raiseEvent can find _receiver_receive and
			 // the fm_ handlers by name.
			 processBA.loadHtSubs(this.getClass());			
		}
        // A fresh helper is made on every receive, even though processBA is kept.
        _receiver = new ReceiverHelper(this);
        if (BA.isShellModeRuntimeCheck(processBA)) {
            processBA.raiseEvent2(null, true, "CREATE", true, "com.garbelio.jemmovie.firebasemessaging", processBA, _receiver, Common.Density);

		}
        processBA.setActivityPaused(false);
        BA.LogInfo("*** Receiver (firebasemessaging) Receive " + (firstTime ? "(first time)" : "") + " ***");
        IntentWrapper iw = new IntentWrapper();
        iw.setObject(intent);
		// Goes to _receiver_receive; firstTime is cleared only after that call has seen it.
		processBA.raiseEvent(null, "receiver_receive", firstTime, iw);
		firstTime = false;
		
    }
    public Common __c = null;
/**
 * Created in _process_globals and initialized with the "fm" prefix on the first receive.
 */
public static FirebaseNotificationsService.FirebaseMessageWrapper _messagewrapper;
public ReceiverHelper _receiverhelper = null;
public StartActivity2 _startactivity2 = null;
public dateutils _dateutils = null;
/**
 * Of these module fields, only _main (the target opened from a notification) and _library (used to
 * save settings) are read here, through mostCurrent.
 */
public com.garbelio.jemmovie.main _main = null;
public com.garbelio.jemmovie.menu _menu = null;
public com.garbelio.jemmovie.showfilm _showfilm = null;
public com.garbelio.jemmovie.addreq _addreq = null;
public com.garbelio.jemmovie.addsupport _addsupport = null;
public com.garbelio.jemmovie.advsearch _advsearch = null;
public com.garbelio.jemmovie.allurl _allurl = null;
public com.garbelio.jemmovie.editprofile _editprofile = null;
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
 * Reads five keys from the data map. Each path then builds one notification, shown either at once
 * or after the picture download finishes.
 */
public static String  _fm_messagearrived(FirebaseNotificationsService.RemoteMessageWrapper _message) throws Exception{
NotificationWrapper _no = null;
nb6 _n = null;
String _ur = "";
try {
_bol_resive = Common.True;
_str_title = BA.ObjectToString(_message.GetData().Get((Object)("title")));
_str_body = BA.ObjectToString(_message.GetData().Get((Object)("body")));
// Id and type are only kept in static fields; this class does not read them again.
_str_id = BA.ObjectToString(_message.GetData().Get((Object)("id_film")));
_str_type = BA.ObjectToString(_message.GetData().Get((Object)("type_film")));
// A key missing from the map comes back as the string "null". So a message with no "image" entry,
// or one of " NULL ", takes the text-only branch below.
_ur = BA.ObjectToString(_message.GetData().Get((Object)("image")));
// Without an image URL the notification is shown as text only
if ((_ur.toLowerCase(Common.stringLocale).trim().equals("null") || _ur== null)) { 
_n = new nb6();
// Uses the "default" channel named after the app's label, at "HIGH" importance. Auto-cancel
// removes the notification once it is tapped.
_n._initialize(processBA,"default",Common.Application.getLabelName(),"HIGH").SetAutoCancel(Common.True).SetSmallIcon(Common.Application.getIcon());
// Title and body are prefixed with a right-to-left mark
_n.SetInfo(BA.ObjectToString(Common.Chr((int) (0x200f)))+_str_title,"",BA.ObjectToString(Common.Chr((int) (0x200f)))+_str_body);
_no = new NotificationWrapper();
// A tap opens the main module.
_no = _n.CreateNotification(BA.ObjectToString(Common.Chr((int) (0x200f)))+_str_title,BA.ObjectToString(Common.Chr((int) (0x200f)))+_str_body,"tag",mostCurrent._main.getObject());
// Every path here notifies with id 1, so each new notification takes the place of the one shown
// before.
_no.Notify((int) (1));
 }else {
// The picture is fetched asynchronously. Title and body are handed to the download as its tag, so
// picture_dl_success shows the text of the message that started it.
_downloadpicture(_ur);
 };
} 
       catch (Exception e44) {
			// Fallback if building the notification throws: a plain notification with the raw
			// title and body, without the right-to-left mark, so the message is still shown.
			processBA.setLastException(e44);
_no = new NotificationWrapper();
_no.Initialize2((int) (4));
_no.setIcon("icon");
_no.SetInfoNew(processBA,BA.ObjectToCharSequence(_message.GetData().Get((Object)("title"))),BA.ObjectToCharSequence(_message.GetData().Get((Object)("body"))),mostCurrent._main.getObject());
_no.Notify((int) (1));
Common.LogImpl("064487462",BA.ObjectToString(Common.LastException(processBA)),0);
 };
return "";
}
/**
 * The two saves sit in separate try blocks, so a failure in one does not skip the other. The new
 * token goes under "TokenRefreshPush" and the wrapper's current token under "TokenPush".
 */
public static String  _fm_tokenrefresh(String _token) throws Exception{
try {
mostCurrent._library._savesetting(processBA,"TokenRefreshPush",_token);
} 
       catch (Exception e7) {
			processBA.setLastException(e7);
Common.LogImpl("064552964",BA.ObjectToString(Common.LastException(processBA)),0);
 };
try {
mostCurrent._library._savesetting(processBA,"TokenPush",_messagewrapper.getToken());
} 
       catch (Exception e12) {
			processBA.setLastException(e12);
Common.LogImpl("064552969",BA.ObjectToString(Common.LastException(processBA)),0);
 };
return "";
}
/**
 * Stores the wrapper's current token under "TokenPush", the same key _fm_tokenrefresh writes.
 */
public static String  _gettoken() throws Exception{
try {
mostCurrent._library._savesetting(processBA,"TokenPush",_messagewrapper.getToken());
} 
       catch (Exception e7) {
			processBA.setLastException(e7);
Common.LogImpl("064618500",BA.ObjectToString(Common.LastException(processBA)),0);
 };
return "";
}
/**
 * The tag array is built from the static fields at call time. A later message that overwrites
 * _str_title and _str_body therefore does not change the text of a download already under way.
 */
public static String  _downloadpicture(String _path) throws Exception{
Picasso _picasso_obj = null;
DefaultTarget _default_im = null;
// The result arrives in picture_dl_Success
_default_im = new DefaultTarget();
// The "picture_dl" prefix ties the download result to picture_dl_success. The message title and body
// are passed as the tag.
_default_im.Initialize(processBA,"picture_dl",new String[]{_str_title,_str_body});
_picasso_obj = new Picasso();
_picasso_obj.Initialize(processBA);
// Fetch only loads the image into the target; nothing is shown until one of the picture_dl_
// handlers runs.
_picasso_obj.LoadUrl(_path).Fetch(_default_im.getObject());
return "";
}
/**
 * _tag is the array made in _downloadpicture: index 0 holds the title and index 1 the body.
 */
public static String  _picture_dl_success(CanvasWrapper.BitmapWrapper _b,Object _tag) throws Exception{
nb6 _n = null;
NotificationWrapper _no = null;
_n = new nb6();
_n._initialize(processBA,"default",Common.Application.getLabelName(),"HIGH").SetAutoCancel(Common.True).SetSmallIcon(Common.Application.getIcon());
String[] _txt = (String[]) _tag;
// The same bitmap is passed for both image arguments.
_n.SetInfoWithPicture(_b,_b,BA.ObjectToString(Common.Chr((int) (0x200f)))+_txt[0],BA.ObjectToString(Common.Chr((int) (0x200f)))+_txt[1]);
_no = new NotificationWrapper();
_no = _n.CreateNotification(BA.ObjectToString(Common.Chr((int) (0x200f)))+_txt[0],BA.ObjectToString(Common.Chr((int) (0x200f)))+_txt[1],"tag",mostCurrent._main.getObject());
_no.Notify((int) (1));
return "";
}
// A picture that cannot be fetched leaves the message its text notification.
public static String  _picture_dl_error(Object _tag) throws Exception{
nb6 _n = null;
NotificationWrapper _no = null;
_n = new nb6();
_n._initialize(processBA,"default",Common.Application.getLabelName(),"HIGH").SetAutoCancel(Common.True).SetSmallIcon(Common.Application.getIcon());
// Uses the same tag layout as the success path and builds the text-only notification that
// _fm_messagearrived shows when there is no image.
String[] _txt = (String[]) _tag;
_n.SetInfo(BA.ObjectToString(Common.Chr((int) (0x200f)))+_txt[0],"",BA.ObjectToString(Common.Chr((int) (0x200f)))+_txt[1]);
_no = new NotificationWrapper();
_no = _n.CreateNotification(BA.ObjectToString(Common.Chr((int) (0x200f)))+_txt[0],BA.ObjectToString(Common.Chr((int) (0x200f)))+_txt[1],"tag",mostCurrent._main.getObject());
_no.Notify((int) (1));
return "";
}
/**
 * Resets all shared message state and makes a new wrapper, which stays uninitialized until the
 * first receive.
 */
public static String  _process_globals() throws Exception{
_messagewrapper = new FirebaseNotificationsService.FirebaseMessageWrapper();
_str_title = "";
_str_body = "";
_str_type = "";
_str_id = "";
_bol_resive = false;
return "";
}
/**
 * Initialize with "fm" runs only on the first receive, so the wrapper's events go to
 * _fm_messagearrived and _fm_tokenrefresh. Every intent, including the first, is then handed to
 * HandleIntent.
 */
public static String  _receiver_receive(boolean _firsttime,IntentWrapper _intent) throws Exception{
if (_firsttime) { 
_messagewrapper.Initialize(processBA,"fm");};
_messagewrapper.HandleIntent((Intent)(_intent.getObject()));
return "";
}
/**
 * Each element is converted to a string and subscribed in order; an empty array subscribes to
 * nothing.
 */
public static String  _subscribetotopics(Object[] _topics) throws Exception{
String _s = "";
for (Object _topic : _topics){
_s = BA.ObjectToString(_topic);
_messagewrapper.SubscribeToTopic(_s);
 }
return "";
}
}
