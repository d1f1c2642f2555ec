// Replaces the B4X library class ASDraggableBottomCard (compiled into the app package): a bottom
// sheet over a dimmed overlay, with a header (drag it down to close) and a body panel.
package com.garbelio.jemmovie;

import android.view.MotionEvent;
import android.view.View;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;

import java.lang.reflect.Method;
import java.util.HashMap;

public class asdraggablebottomcard extends B4AClass.ImplB4AClass implements BA.SubDelegator{
private static HashMap<String, Method> htSubs;
public anywheresoftware.b4a.keywords.Common __c = null;
public Object _mcallback = null;
public String _meventname = "";
public B4XViewWrapper _mparent = null;
public PanelWrapper _xpnl_overlay = null;
public PanelWrapper _xpnl_card = null;
public PanelWrapper _xpnl_header = null;
public PanelWrapper _xpnl_body = null;
public int _cardtop = 0;
public int _shownheight = 0;
public boolean _open = false;
public float _dragstarty = 0f;
public static final int _slide_duration = 250;

private void innerInitialize(BA _ba) throws Exception{
if (this.ba == null) {
this.ba = new BA(_ba, this, htSubs, "com.garbelio.jemmovie.asdraggablebottomcard");
if (htSubs == null) {
this.ba.loadHtSubs(this.getClass());
htSubs = this.ba.htSubs;
}
}
if (BA.isShellModeRuntimeCheck(this.ba)) {
this.getClass().getMethod("_class_globals", com.garbelio.jemmovie.asdraggablebottomcard.class).invoke(this, new Object[] {null});
}
else
this.ba.raiseEvent2(null, true, "class_globals", false);
}

public String  _class_globals() throws Exception{
_mcallback = new Object();
_meventname = "";
_mparent = new B4XViewWrapper();
_xpnl_overlay = new PanelWrapper();
_xpnl_card = new PanelWrapper();
_xpnl_header = new PanelWrapper();
_xpnl_body = new PanelWrapper();
_cardtop = 0;
_shownheight = 0;
_open = false;
_dragstarty = 0f;
return "";
}
public String  _initialize(BA _ba,Object _callback,String _eventname) throws Exception{
innerInitialize(_ba);
_mcallback = _callback;
_meventname = _eventname;
return "";
}
/** The card centred across the parent (the one orientation the callers use). */
public String  _orientation_middle() throws Exception{
return "Middle";
}
/**
 * Builds the closed card in _parent: a dimmed overlay over the whole parent and, above it, the
 * card of _width: a header of _headerheight over a body of _bodyheight. Opened, the card shows the
 * header and _firstheight of the body, at the bottom of the parent.
 */
public String  _setupsheet(B4XViewWrapper _parent,float _bodyheight,float _firstheight,int _headerheight,int _width,String _orientation) throws Exception{
_mparent = _parent;
int _pw = _parent.getWidth();
int _ph = _parent.getHeight();
// a parent that fills its own parent (no size of its own yet) is taken as the screen
if (_pw <= 0) {
_pw = anywheresoftware.b4a.keywords.Common.PerXToCurrent(100f,ba);
}
if (_ph <= 0) {
_ph = anywheresoftware.b4a.keywords.Common.PerYToCurrent(100f,ba);
}
_xpnl_overlay.Initialize(ba,"");
_parent.AddView((View)(_xpnl_overlay.getObject()),0,0,_pw,_ph);
_xpnl_overlay.setColor(0x80000000);
_xpnl_overlay.setVisible(false);
// a tap on the dimmed part closes the card
_xpnl_overlay.getObject().setOnClickListener(new View.OnClickListener() {
public void onClick(View v) {
try {
_setshown(false);
} catch (Exception e) {
throw new RuntimeException(e);
}
}
});
_shownheight = (int) (_headerheight+_firstheight);
_cardtop = _ph-_shownheight;
int _left = _orientation.equals(_orientation_middle()) ? (_pw-_width)/2 : 0;
_xpnl_card.Initialize(ba,"");
_parent.AddView((View)(_xpnl_card.getObject()),_left,_cardtop,_width,(int) (_headerheight+_bodyheight));
_xpnl_card.setVisible(false);
_xpnl_header.Initialize(ba,"");
_xpnl_card.AddView((View)(_xpnl_header.getObject()),0,0,_width,_headerheight);
_xpnl_body.Initialize(ba,"");
_xpnl_card.AddView((View)(_xpnl_body.getObject()),0,_headerheight,_width,(int) _bodyheight);
_xpnl_header.getObject().setOnTouchListener(new View.OnTouchListener() {
public boolean onTouch(View v, MotionEvent e) {
try {
return _header_touch(e.getAction(),e.getRawY());
} catch (Exception ex) {
throw new RuntimeException(ex);
}
}
});
return "";
}
public B4XViewWrapper  _getheaderpanel() throws Exception{
return (B4XViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _xpnl_header.getObject());
}
public B4XViewWrapper  _getbodypanel() throws Exception{
return (B4XViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _xpnl_body.getObject());
}
/** Whether the card is open. */
public boolean  isShowing() throws Exception{
return _open;
}
/** Opens the card: the overlay fades in and the card slides up (at once when _instant). */
public String  _setopen(boolean _instant) throws Exception{
if (_open) {
return "";
}
_open = true;
_xpnl_overlay.BringToFront();
_xpnl_card.BringToFront();
View _card = _xpnl_card.getObject();
_card.animate().cancel();
if (_instant) {
_xpnl_overlay.setVisible(true);
_card.setTranslationY(0);
_xpnl_card.setVisible(true);
return "";
}
_xpnl_overlay.SetVisibleAnimated(_slide_duration,true);
_card.setTranslationY(_shownheight);
_xpnl_card.setVisible(true);
_card.animate().translationY(0).setDuration(_slide_duration);
return "";
}
/** Closes the card: it slides down and the overlay fades out (at once when _instant). */
public String  _setshown(boolean _instant) throws Exception{
if (!_open) {
return "";
}
_open = false;
final View _card = _xpnl_card.getObject();
_card.animate().cancel();
if (_instant) {
_xpnl_card.setVisible(false);
_xpnl_overlay.setVisible(false);
return "";
}
_xpnl_overlay.SetVisibleAnimated(_slide_duration,false);
_card.animate().translationY(_shownheight).setDuration(_slide_duration).withEndAction(new Runnable() {
public void run() {
if (!_open) {
_card.setVisibility(View.GONE);
}
}
});
return "";
}
/** Dragging the header moves the card down with the finger; let go past a third and it closes. */
public boolean  _header_touch(int _action,float _rawy) throws Exception{
View _card = _xpnl_card.getObject();
switch (_action) {
case MotionEvent.ACTION_DOWN:
_dragstarty = _rawy;
_card.animate().cancel();
return true;
case MotionEvent.ACTION_MOVE:
_card.setTranslationY(Math.max(0f,_rawy-_dragstarty));
return true;
case MotionEvent.ACTION_UP:
case MotionEvent.ACTION_CANCEL:
if (_card.getTranslationY()>_shownheight/3f) {
_setshown(false);
}
else {
_card.animate().translationY(0).setDuration(_slide_duration);
}
return true;
}
return false;
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
