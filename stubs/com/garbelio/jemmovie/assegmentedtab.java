// Replaces the B4X library class ASSegmentedTab (compiled into the app package): a bar of equal
// segments with a coloured panel behind the selected one; a tap selects a segment and raises
// <event>_TabClicked(index).
package com.garbelio.jemmovie;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

import java.lang.reflect.Method;
import java.util.HashMap;

public class assegmentedtab extends B4AClass.ImplB4AClass implements BA.SubDelegator{
private static HashMap<String, Method> htSubs;
public anywheresoftware.b4a.keywords.Common __c = null;
public Object _mcallback = null;
public String _meventname = "";
public PanelWrapper _mbase = null;
public PanelWrapper _xpnl_selection = null;
public List _tabs = null;
public _assegmentedtab_itemtextproperties _itemtextproperties = null;
public _assegmentedtab_theme _theme = null;
public int _paddingselectionpanel = 0;
public int _itemspacing = 0;
public int _itempadding = 0;
public int _selectedindex = 0;

/** The font of the segments' text. */
public static class _assegmentedtab_itemtextproperties{
public boolean IsInitialized;
public B4XViewWrapper.B4XFont TextFont;
public void Initialize() {
IsInitialized = true;
TextFont = new B4XViewWrapper.B4XFont();
}
}
/** The colours of the bar. */
public static class _assegmentedtab_theme{
public boolean IsInitialized;
public int BackgroundColor;
public int SelectionColor;
public int TextColor;
public int SelectionTextColor;
public void Initialize() {
IsInitialized = true;
BackgroundColor = 0;
SelectionColor = 0;
TextColor = 0;
SelectionTextColor = 0;
}
}
/** One segment: its label, its value, its icon. */
public static class _assegmentedtab_tab{
public boolean IsInitialized;
public LabelWrapper Label;
public Object Value;
public B4XViewWrapper.B4XBitmapWrapper Icon;
public void Initialize() {
IsInitialized = true;
Label = new LabelWrapper();
Value = new Object();
Icon = new B4XViewWrapper.B4XBitmapWrapper();
}
}

private void innerInitialize(BA _ba) throws Exception{
if (this.ba == null) {
this.ba = new BA(_ba, this, htSubs, "com.garbelio.jemmovie.assegmentedtab");
if (htSubs == null) {
this.ba.loadHtSubs(this.getClass());
htSubs = this.ba.htSubs;
}
}
if (BA.isShellModeRuntimeCheck(this.ba)) {
this.getClass().getMethod("_class_globals", com.garbelio.jemmovie.assegmentedtab.class).invoke(this, new Object[] {null});
}
else
this.ba.raiseEvent2(null, true, "class_globals", false);
}

public String  _class_globals() throws Exception{
_mcallback = new Object();
_meventname = "";
_mbase = new PanelWrapper();
_xpnl_selection = new PanelWrapper();
_tabs = new List();
_tabs.Initialize();
_itemtextproperties = new _assegmentedtab_itemtextproperties();
_itemtextproperties.Initialize();
_theme = new _assegmentedtab_theme();
_theme.Initialize();
_paddingselectionpanel = 0;
_itemspacing = 0;
_itempadding = 0;
_selectedindex = 0;
return "";
}
public String  _initialize(BA _ba,Object _callback,String _eventname) throws Exception{
innerInitialize(_ba);
_mcallback = _callback;
_meventname = _eventname;
return "";
}
/**
 * Creates the bar in _parent (a ViewGroup) at the given place. _props gives the colours
 * (BackgroundColor, SelectionColor, TextColor, SelectionTextColor) and PaddingSelectionPanel, the
 * gap in pixels between a segment's edge and the selection panel.
 */
public String  initSegments(Object _parent,Map _props,int _left,int _top,int _width,int _height) throws Exception{
_theme.BackgroundColor = (int) BA.ObjectToNumber(_props.GetDefault("BackgroundColor",(Object)(_theme.BackgroundColor)));
_theme.SelectionColor = (int) BA.ObjectToNumber(_props.GetDefault("SelectionColor",(Object)(_theme.SelectionColor)));
_theme.TextColor = (int) BA.ObjectToNumber(_props.GetDefault("TextColor",(Object)(_theme.TextColor)));
_theme.SelectionTextColor = (int) BA.ObjectToNumber(_props.GetDefault("SelectionTextColor",(Object)(_theme.SelectionTextColor)));
_paddingselectionpanel = (int) BA.ObjectToNumber(_props.GetDefault("PaddingSelectionPanel",(Object)(0)));
_mbase.Initialize(ba,"");
((ViewGroup) _parent).addView((View)(_mbase.getObject()),new BALayout.LayoutParams(_left,_top,_width,_height));
_xpnl_selection.Initialize(ba,"");
_mbase.AddView((View)(_xpnl_selection.getObject()),0,0,0,0);
_refresh();
return "";
}
public _assegmentedtab_itemtextproperties  getItemTextProperties() throws Exception{
return _itemtextproperties;
}
/** Gap in pixels between two segments. */
public String  setItemSpacing(int _spacing) throws Exception{
_itemspacing = _spacing;
_refresh();
return "";
}
/** Padding in pixels around a segment's text. */
public String  setItemPadding(int _padding) throws Exception{
_itempadding = _padding;
_refresh();
return "";
}
/** Adds a segment with _text (and _icon above it when the icon is set); _value is kept with it. */
public String  addTab(String _text,B4XViewWrapper.B4XBitmapWrapper _icon,Object _value) throws Exception{
final _assegmentedtab_tab _tab = new _assegmentedtab_tab();
_tab.Initialize();
_tab.Value = _value;
_tab.Icon = _icon;
_tab.Label.Initialize(ba,"");
_tab.Label.setText(BA.ObjectToCharSequence(_text));
_tab.Label.setGravity(Common.Gravity.CENTER);
_tab.Label.setSingleLine(true);
if (_icon != null && _icon.IsInitialized()) {
((TextView) _tab.Label.getObject()).setCompoundDrawablesWithIntrinsicBounds(null,new BitmapDrawable(ba.context.getResources(),_icon.getObject()),null,null);
}
final int _index = _tabs.getSize();
_tab.Label.getObject().setOnClickListener(new View.OnClickListener() {
public void onClick(View v) {
try {
_tab_click(_index);
} catch (Exception e) {
throw new RuntimeException(e);
}
}
});
_mbase.AddView((View)(_tab.Label.getObject()),0,0,0,0);
_tabs.Add((Object)(_tab));
_refresh();
return "";
}
/** The colours that initSegments was given. */
public _assegmentedtab_theme  _gettheme_custom() throws Exception{
_assegmentedtab_theme _t = new _assegmentedtab_theme();
_t.Initialize();
_t.BackgroundColor = _theme.BackgroundColor;
_t.SelectionColor = _theme.SelectionColor;
_t.TextColor = _theme.TextColor;
_t.SelectionTextColor = _theme.SelectionTextColor;
return _t;
}
public String  setTheme(_assegmentedtab_theme _t) throws Exception{
_theme = _t;
_refresh();
return "";
}
/** Selects segment _index without raising TabClicked. */
public String  setSelectedIndex(int _index) throws Exception{
_selectedindex = _index;
_refresh();
return "";
}
public int  getTabTop() throws Exception{
return _mbase.getTop();
}
public int  getTabHeight() throws Exception{
return _mbase.getHeight();
}
/** A tap on segment _index selects it and raises <event>_TabClicked(index). */
public String  _tab_click(int _index) throws Exception{
_selectedindex = _index;
_refresh();
if (Common.SubExists(ba,_mcallback,_meventname+"_TabClicked")) {
Common.CallSubNew2(ba,_mcallback,_meventname+"_TabClicked",(Object)(_index));
}
return "";
}
/** Lays the segments out in equal widths and colours them and the selection panel. */
public String  _refresh() throws Exception{
if (!_mbase.IsInitialized()) {
return "";
}
_mbase.setColor(_theme.BackgroundColor);
int _n = _tabs.getSize();
int _w = _mbase.getWidth();
int _h = _mbase.getHeight();
int _itemw = _n == 0 ? 0 : (_w-_itemspacing*(_n-1))/_n;
for (int _i = 0; _i < _n; _i++) {
_assegmentedtab_tab _tab = (_assegmentedtab_tab) _tabs.Get(_i);
_tab.Label.SetLayout(_i*(_itemw+_itemspacing),0,_itemw,_h);
_tab.Label.setPadding(new int[]{_itempadding,_itempadding,_itempadding,_itempadding});
_tab.Label.setTextColor(_i == _selectedindex ? _theme.SelectionTextColor : _theme.TextColor);
if (_itemtextproperties.TextFont.IsInitialized()) {
_tab.Label.setTypeface(_itemtextproperties.TextFont.getObject());
_tab.Label.setTextSize(_itemtextproperties.TextFont.getSize());
}
}
GradientDrawable _gd = new GradientDrawable();
_gd.setColor(_theme.SelectionColor);
_gd.setCornerRadius(Common.DipToCurrent(8));
_xpnl_selection.setBackground(_gd);
if (_selectedindex >= 0 && _selectedindex < _n) {
int _p = _paddingselectionpanel;
// This stub puts the selection panel straight into place, unlike the library class, which slides
// it across to the chosen segment.
_xpnl_selection.SetLayout(_selectedindex*(_itemw+_itemspacing)+_p,_p,Math.max(0,_itemw-2*_p),Math.max(0,_h-2*_p));
_xpnl_selection.setVisible(true);
}
else {
_xpnl_selection.setVisible(false);
}
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
