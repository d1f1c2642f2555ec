// Replaces the B4X library class NB6 (compiled into the app package): a notification builder on a
// channel, with big-text or big-picture style, whose notification opens an activity when tapped.
package com.garbelio.jemmovie;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Icon;
import android.os.Build;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.NotificationWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

import java.lang.reflect.Method;
import java.util.HashMap;

public class nb6 extends B4AClass.ImplB4AClass implements BA.SubDelegator{
private static HashMap<String, Method> htSubs;
public anywheresoftware.b4a.keywords.Common __c = null;
public Context _ctxt = null;
public Notification.Builder _nbuilder = null;
public String _channelid = "";
public int _requestcode = 0;
private static int _lastrequestcode = 0;

private void innerInitialize(BA _ba) throws Exception{
if (this.ba == null) {
this.ba = new BA(_ba, this, htSubs, "com.garbelio.jemmovie.nb6");
if (htSubs == null) {
this.ba.loadHtSubs(this.getClass());
htSubs = this.ba.htSubs;
}
}
if (BA.isShellModeRuntimeCheck(this.ba)) {
this.getClass().getMethod("_class_globals", com.garbelio.jemmovie.nb6.class).invoke(this, new Object[] {null});
}
else
this.ba.raiseEvent2(null, true, "class_globals", false);
}

public String  _class_globals() throws Exception{
_ctxt = null;
_nbuilder = null;
_channelid = "";
_requestcode = 0;
return "";
}
/**
 * Starts a notification on channel _channelid (created with _channelname when it does not exist
 * yet) of importance _importance: "MIN", "LOW", "DEFAULT" or "HIGH".
 */
public nb6  _initialize(BA _ba,String _channelid,String _channelname,String _importance) throws Exception{
innerInitialize(_ba);
_ctxt = _ba.context.getApplicationContext();
this._channelid = _channelid;
int _level = NotificationManager.IMPORTANCE_DEFAULT;
int _priority = Notification.PRIORITY_DEFAULT;
switch (_importance.toUpperCase(BA.cul)) {
case "MIN":
_level = NotificationManager.IMPORTANCE_MIN;
_priority = Notification.PRIORITY_MIN;
break;
case "LOW":
_level = NotificationManager.IMPORTANCE_LOW;
_priority = Notification.PRIORITY_LOW;
break;
case "HIGH":
_level = NotificationManager.IMPORTANCE_HIGH;
_priority = Notification.PRIORITY_HIGH;
break;
}
if (Build.VERSION.SDK_INT >= 26) {
NotificationManager _nm = (NotificationManager) _ctxt.getSystemService(Context.NOTIFICATION_SERVICE);
if (_nm.getNotificationChannel(_channelid) == null) {
_nm.createNotificationChannel(new NotificationChannel(_channelid,_channelname,_level));
}
_nbuilder = new Notification.Builder(_ctxt,_channelid);
}
else {
_nbuilder = new Notification.Builder(_ctxt);
_nbuilder.setPriority(_priority);
}
_nbuilder.setSmallIcon(_ctxt.getApplicationInfo().icon);
_nbuilder.setWhen(System.currentTimeMillis());
_nbuilder.setShowWhen(true);
return this;
}
/** Whether a tap removes the notification. */
public nb6  SetAutoCancel(boolean _autocancel) throws Exception{
_nbuilder.setAutoCancel(_autocancel);
return this;
}
/** The small icon (from Android 6 on; before, the app's icon stays). */
public nb6  SetSmallIcon(CanvasWrapper.BitmapWrapper _icon) throws Exception{
if (Build.VERSION.SDK_INT >= 23) {
_nbuilder.setSmallIcon(Icon.createWithBitmap(_icon.getObject()));
}
return this;
}
/** Big-text style: _title and the whole _text when expanded, with _summary under them if any. */
public nb6  SetInfo(String _title,String _summary,String _text) throws Exception{
Notification.BigTextStyle _style = new Notification.BigTextStyle();
_style.setBigContentTitle(_title);
_style.bigText(_text);
if (_summary.length()>0) {
_style.setSummaryText(_summary);
}
_nbuilder.setStyle(_style);
return this;
}
/** Big-picture style: _picture when expanded, _largeicon beside _title and _text. */
public nb6  SetInfoWithPicture(CanvasWrapper.BitmapWrapper _largeicon,CanvasWrapper.BitmapWrapper _picture,String _title,String _text) throws Exception{
_nbuilder.setLargeIcon(_largeicon.getObject());
Notification.BigPictureStyle _style = new Notification.BigPictureStyle();
_style.setBigContentTitle(_title);
_style.setSummaryText(_text);
_style.bigPicture(_picture.getObject());
_nbuilder.setStyle(_style);
return this;
}
/**
 * Builds the notification, showing _title and _content, that opens _activity (a module's class or
 * name) when tapped; the activity's intent carries _tag as the extra "Notification_Tag".
 */
public NotificationWrapper  CreateNotification(String _title,String _content,String _tag,Object _activity) throws Exception{
Class<?> _cls = _activity instanceof Class ? (Class<?>) _activity : Class.forName(BA.packageName+"."+String.valueOf(_activity).toLowerCase(BA.cul));
Intent _in = new Intent(_ctxt,_cls);
_in.putExtra("Notification_Tag",_tag);
int _flags = PendingIntent.FLAG_UPDATE_CURRENT;
if (Build.VERSION.SDK_INT >= 23) {
_flags |= PendingIntent.FLAG_IMMUTABLE;
}
_requestcode = ++_lastrequestcode;
_nbuilder.setContentIntent(PendingIntent.getActivity(_ctxt,_requestcode,_in,_flags));
_nbuilder.setContentTitle(_title);
_nbuilder.setContentText(_content);
return (NotificationWrapper) AbsObjectWrapper.ConvertToWrapper(new NotificationWrapper(), _nbuilder.build());
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
