/*
 * Shows a message dialog with up to three buttons (positive, negative, neutral) in one of two
 * modes and reports the pressed button back to a caller. _initialize picks the mode from state in
 * main. initDialog then stores the texts and either builds a hidden overlay of panels and labels
 * on the given parent or, when asked, opens a native async message box. setDialogVisible shows or
 * hides the overlay, or in native mode rebuilds and opens the message box from the stored texts.
 * Label clicks and the message box result both end in a delayed call to eventName plus
 * _ButtonPressed on callbackModule, passing this instance and a button name. Call _initialize
 * before any other method, since it creates the BA context and resets every field.
 */
package com.garbelio.jemmovie;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;

import b4a.example.dateutils;

import com.sylavio.activity.StartActivity2;

/**
 * Each instance holds one dialog. Calling _initialize again resets every field through
 * _class_globals, and in overlay mode it adds a new overlay to the parent.
 */
public class mpdialogmsg extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Shared by all instances: the first instance to initialize fills it with this class's subs
     * via loadHtSubs, and later instances hand the filled map to their own BA.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    /**
     * Runs at the start of every _initialize. The BA is created only on the first call, but the
     * globals run again on each call, so earlier views and texts are dropped.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.garbelio.jemmovie.mpdialogmsg");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // In shell mode _class_globals is called by reflection; otherwise the class_globals event
        // is raised through the BA. Either way the fields below get their start values.
        if (BA.isShellModeRuntimeCheck(ba))
			this.getClass().getMethod("_class_globals", com.garbelio.jemmovie.mpdialogmsg.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public PanelWrapper _p_asli_dialog = null;
public PanelWrapper _p_dialog = null;
public LabelWrapper _lb_dialog = null;
public LabelWrapper _lb_cont_dialog = null;
public LabelWrapper _lb_positive_dialog = null;
public LabelWrapper _lb_negative_dialog = null;
public LabelWrapper _lb_neutral_dialog = null;
/**
 * The module that receives the ButtonPressed callback; paired with eventName to form the sub name
 * that is looked up.
 */
public Object callbackModule = null;
/**
 * Prefix of the callback sub: with eventName "Dlg" the sub looked up is "dlg" plus
 * "_ButtonPressed", since the prefix is lowercased with stringLocale.
 */
public String eventName = "";
public PanelWrapper parentPanel = null;
/**
 * These texts and parentPanel are stored by initDialog so setDialogVisible can rebuild the native
 * message box later with the same content.
 */
public String titleText = "";
public String messageText = "";
public String positiveText = "";
public String negativeText = "";
public String neutralText = "";
/**
 * True selects the overlay built from panels and labels; false selects the native message box. It
 * is set only in _initialize.
 */
public boolean useCustomDialog = false;
public StartActivity2 startActivity2 = null;
public dateutils dateUtils = null;
public main mainScreen = null;
public menu menuScreen = null;
public showfilm showFilmScreen = null;
public addreq addRequestScreen = null;
public addsupport addSupportScreen = null;
public advsearch advSearchScreen = null;
public allurl allUrlScreen = null;
public editprofile editProfileScreen = null;
public firebasemessaging firebaseMessagingScreen = null;
public forgetpass forgetPassScreen = null;
public freepay freePayScreen = null;
public historypay historyPayScreen = null;
public library libraryModule = null;
public listactor listActorScreen = null;
public listcategory listCategoryScreen = null;
public listcountry listCountryScreen = null;
public listgenre listGenreScreen = null;
public listsupport listSupportScreen = null;
public listtopimdb listTopImdbScreen = null;
public listwebview listWebViewScreen = null;
public login loginScreen = null;
public pay payScreen = null;
public playertv playerTvScreen = null;
public registor registorScreen = null;
public showbookmark showBookmarkScreen = null;
public showboxoffice showBoxOfficeScreen = null;
public showfaq showFaqScreen = null;
public showhistorysee showHistorySeeScreen = null;
public showlist showListScreen = null;
public shownotification showNotificationScreen = null;
public showreq showReqScreen = null;
public showsupport showSupportScreen = null;
public startactivity3 startActivity3Screen = null;
public starter starterModule = null;
public test testModule = null;
public toastshow toastShowModule = null;
public xuiviewsutils xuiViewsUtilsModule = null;
public playerfilmserial playerFilmSerialModule = null;
public httputils2service httpUtils2Module = null;
/**
 * Gives every field its start value: views get new unattached wrappers and texts become empty, so
 * it must run before initDialog adds views.
 */
public String _class_globals() throws Exception{
		_p_asli_dialog = new PanelWrapper();
		_p_dialog = new PanelWrapper();
		_lb_dialog = new LabelWrapper();
		_lb_cont_dialog = new LabelWrapper();
		_lb_positive_dialog = new LabelWrapper();
		_lb_negative_dialog = new LabelWrapper();
		_lb_neutral_dialog = new LabelWrapper();
		callbackModule = new Object();
		eventName = "";
		parentPanel = new PanelWrapper();
		titleText = "";
		messageText = "";
		positiveText = "";
		negativeText = "";
		neutralText = "";
		useCustomDialog = false;
		return "";
	}
/**
 * Hides the overlay first, which has no effect in native mode. Then, only if callbackModule has a
 * sub named by the lowercased eventName plus _ButtonPressed, it queues that sub with this instance
 * and the button name. The delayed call runs after the current click handler returns, and with no
 * matching sub the press is dropped without error.
 */
public String  raiseButtonPressed(String buttonName) throws Exception{
		_p_asli_dialog_click();
		if (Common.SubExists(ba, callbackModule, eventName.toLowerCase(Common.stringLocale)+"_ButtonPressed"))
		Common.CallSubDelayed3(ba, callbackModule, eventName.toLowerCase(Common.stringLocale)+"_ButtonPressed", this, (Object)(buttonName));
		return "";
	}
/**
 * Hides the overlay without raising any callback, so closing the dialog this way reports nothing.
 */
public String  onOverlayClick() throws Exception{
		_p_asli_dialog_click();
		return "";
	}
/**
 * Reports the overlay's visibility. In native mode it answers false whether or not a message box
 * is open, because no state tracks that box.
 */
public boolean  isDialogVisible() throws Exception{
		if (useCustomDialog) {
			return _p_asli_dialog.getVisible();
		} else {
			return false;
		}
	}
/**
 * Wraps text in a CSBuilder with the library's regular font. Titles also get centred alignment,
 * which is why that branch pops two styles before PopAll while the other branch pops one.
 */
public CSBuilder  buildStyledText(String text,boolean isTitle) throws Exception{
		CSBuilder csb = new CSBuilder();
		csb.Initialize();
		if (isTitle) {
			csb.Typeface(library._getfont(ba,false).getObject()).Alignment(BA.getEnumFromString(android.text.Layout.Alignment.class,"ALIGN_CENTER")).Append(BA.ObjectToCharSequence(text)).Pop().Pop().PopAll();
		}else{
			csb.Typeface(library._getfont(ba,false).getObject()).Append(BA.ObjectToCharSequence(text)).Pop().PopAll();
		};
		return csb;
	}
/**
 * Entry point: sets up the BA and globals, fixes the dialog mode, then stores the texts. It passes
 * false as the last argument, so in native mode nothing is shown until setDialogVisible is called;
 * in overlay mode the overlay is built but left hidden.
 */
public mpdialogmsg _initialize(BA ba,Object _callbackmodule,String _eventname,PanelWrapper _parentpanel,String _title,String _message,String _positivetext,String _negativetext,String _neutraltext) throws Exception{
innerInitialize(ba);
 // The mode is chosen once per initialization from main state. Every later call follows the
 // value stored here.
 if (main._str_type_tvv==1 && main.mainFlag==false) {
			useCustomDialog = true;
		}else{
			useCustomDialog = false;
		};
		return initDialog(_callbackmodule,_eventname,_parentpanel,_title,_message,_positivetext,_negativetext,_neutraltext,false);
	}
// Builds the in-app dialog overlay, or shows a native message box when _isbjl is set.
public mpdialogmsg  initDialog(Object _callbackmodule,String _eventname,PanelWrapper _parentpanel,String _title,String _message,String _positivetext,String _negativetext,String _neutraltext,boolean _isbjl) throws Exception{
// Stored before the mode branch, so both modes keep the texts for later callbacks and rebuilds.
eventName = _eventname;
callbackModule = _callbackmodule;
parentPanel = _parentpanel;
titleText = _title;
messageText = _message;
positiveText = _positivetext;
negativeText = _negativetext;
neutralText = _neutraltext;
if (useCustomDialog) { 
// The event name ties clicks on this full-screen overlay to _p_asli_dialog_click, which hides it.
_p_asli_dialog.Initialize(ba,"p_asli_dialog");
// Covers the whole parent, 100%x by 100%y from its top-left corner, so it catches taps around the
// dialog box.
_parentpanel.AddView((android.view.View)(_p_asli_dialog.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),ba));
// The fixed ARGB fill and BringToFront put the overlay above views already on the parent.
_p_asli_dialog.setColor((int) (0x96000000));
_p_asli_dialog.BringToFront();
// Built hidden; setDialogVisible(true) fades it in.
_p_asli_dialog.setVisible(anywheresoftware.b4a.keywords.Common.False);
_p_dialog.Initialize(ba,"p_dialog");
// Starts 90%x wide at 5%x from the left. The top and the 40%x height are provisional and are
// replaced once the buttons are laid out. On a screen 1080 pixels wide and 1920 tall this gives
// left 54, top 960 minus 54 = 906, width 972 and height 432.
_p_asli_dialog.AddView((android.view.View)(_p_dialog.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),ba),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (50),ba)-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),ba),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (90),ba),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (40),ba));
// Rounded border styling from the library helper, with black and gray colours and sizes of 8dip
// and 1dip.
library._setroundedborder(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_p_dialog.getObject()))),anywheresoftware.b4a.keywords.Common.Colors.Black,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),anywheresoftware.b4a.keywords.Common.Colors.Gray);
_lb_dialog.Initialize(ba,"lb_dialog");
// The title spans the full dialog width at 3%x from the top and is 40dip tall, so the message
// label below can be placed from its top and height.
_p_dialog.AddView((android.view.View)(_lb_dialog.getObject()),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),ba),_p_dialog.getWidth(),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_lb_dialog.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_lb_dialog.setText(BA.ObjectToCharSequence(_title));
_lb_dialog.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_lb_dialog.setTextSize((float) (17));
// The title passes true to library._getfont while every other text in this class passes false.
_lb_dialog.setTypeface(library._getfont(ba,true).getObject());
_lb_dialog.setPadding(new int[]{anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),(int) (0)});
_lb_cont_dialog.Initialize(ba,"lb_cont_dialog");
// The message sits 1%x below the title and is inset 2%x on each side, so its width is the dialog
// width minus 4%x. Its 20%x height is replaced next by the measured height of its text.
_p_dialog.AddView((android.view.View)(_lb_cont_dialog.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),ba),_lb_dialog.getHeight()+_lb_dialog.getTop()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),ba),(int) (_p_dialog.getWidth()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),ba)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),ba));
_lb_cont_dialog.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_lb_cont_dialog.setText(BA.ObjectToCharSequence(_message));
_lb_cont_dialog.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_lb_cont_dialog.setTextSize((float) (15));
_lb_cont_dialog.setTypeface(library._getfont(ba,false).getObject());
// Sizing the label to its text lets the button row, and through it the dialog height, follow the
// length of the message.
_lb_cont_dialog.setHeight(library._measuretextheight(ba,_lb_cont_dialog,_lb_cont_dialog.getText()));
float _lb_positive_dialog_width = 0f;
// Button width is the measured width of its text at size 15 in the regular font, or 30%x for a
// blank label, and is then raised to at least 30%x. On a screen 1080 pixels wide, 30%x is 324, so
// a measured 200 becomes 324 while 400 stays 400.
if (_positivetext.trim().equals("")==anywheresoftware.b4a.keywords.Common.False) { 
_lb_positive_dialog_width = library._measuretextwidth(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_parentpanel.getObject()))),_positivetext,library._getfont(ba,false),(float) (15));
 }else {
_lb_positive_dialog_width = (float) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),ba));
 };
if (_lb_positive_dialog_width<anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),ba)) { 
_lb_positive_dialog_width = (float) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),ba));};
// The event name routes clicks to _lb_positive_dialog_click.
_lb_positive_dialog.Initialize(ba,"lb_positive_dialog");
// All three buttons share this top, 5%x below the message, and the 40dip height. The left set here
// is only a start value and is replaced in the layout below for each button that is shown.
_p_dialog.AddView((android.view.View)(_lb_positive_dialog.getObject()),(int) ((_p_dialog.getWidth()/(double)2)-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),ba)),_lb_cont_dialog.getHeight()+_lb_cont_dialog.getTop()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),ba),(int) (_lb_positive_dialog_width),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_lb_positive_dialog.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_lb_positive_dialog.setText(BA.ObjectToCharSequence(_positivetext));
_lb_positive_dialog.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_lb_positive_dialog.setTextSize((float) (14));
_lb_positive_dialog.setTypeface(library._getfont(ba,false).getObject());
// Positive gets theme colour 3 as both colour arguments, with 8dip and 1dip sizes, and black text.
library._setroundedborder(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_lb_positive_dialog.getObject()))),library._getthemecolor(ba,(int) (3)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),library._getthemecolor(ba,(int) (3)));
// Every button starts hidden; the layout below shows only those whose text is not blank.
_lb_positive_dialog.setVisible(anywheresoftware.b4a.keywords.Common.False);
float _lb_negative_dialog_width = 0f;
// Same sizing rule as the positive button, applied to the negative text.
if (_negativetext.trim().equals("")==anywheresoftware.b4a.keywords.Common.False) { 
_lb_negative_dialog_width = library._measuretextwidth(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_parentpanel.getObject()))),_negativetext,library._getfont(ba,false),(float) (15));
 }else {
_lb_negative_dialog_width = (float) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),ba));
 };
if (_lb_negative_dialog_width<anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),ba)) { 
_lb_negative_dialog_width = (float) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),ba));};
_lb_negative_dialog.Initialize(ba,"lb_negative_dialog");
_p_dialog.AddView((android.view.View)(_lb_negative_dialog.getObject()),(int) ((_p_dialog.getWidth()/(double)2)-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),ba)),_lb_cont_dialog.getHeight()+_lb_cont_dialog.getTop()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),ba),(int) (_lb_negative_dialog_width),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_lb_negative_dialog.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_lb_negative_dialog.setText(BA.ObjectToCharSequence(_negativetext));
_lb_negative_dialog.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_lb_negative_dialog.setTextSize((float) (14));
_lb_negative_dialog.setTypeface(library._getfont(ba,false).getObject());
// Negative uses a fixed colour and gray with white text, unlike the theme-coloured positive
// button.
library._setroundedborder(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_lb_negative_dialog.getObject()))),(int) (-15329770),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),anywheresoftware.b4a.keywords.Common.Colors.Gray);
_lb_negative_dialog.setVisible(anywheresoftware.b4a.keywords.Common.False);
float _lb_neutral_dialog_width = 0f;
// Same sizing rule again, for the neutral text.
if (_neutraltext.trim().equals("")==anywheresoftware.b4a.keywords.Common.False) { 
_lb_neutral_dialog_width = library._measuretextwidth(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_parentpanel.getObject()))),_neutraltext,library._getfont(ba,false),(float) (15));
 }else {
_lb_neutral_dialog_width = (float) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),ba));
 };
if (_lb_neutral_dialog_width<anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),ba)) { 
_lb_neutral_dialog_width = (float) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),ba));};
_lb_neutral_dialog.Initialize(ba,"lb_neutral_dialog");
_p_dialog.AddView((android.view.View)(_lb_neutral_dialog.getObject()),(int) ((_p_dialog.getWidth()/(double)2)-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),ba)),_lb_cont_dialog.getHeight()+_lb_cont_dialog.getTop()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),ba),(int) (_lb_neutral_dialog_width),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_lb_neutral_dialog.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_lb_neutral_dialog.setText(BA.ObjectToCharSequence(_neutraltext));
_lb_neutral_dialog.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_lb_neutral_dialog.setTextSize((float) (14));
_lb_neutral_dialog.setTypeface(library._getfont(ba,false).getObject());
// Neutral gets only a rounded background from a different library call, with no border.
library._setroundedbackground(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_lb_neutral_dialog.getObject()))),(int) (-1774169931),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8)));
_lb_neutral_dialog.setVisible(anywheresoftware.b4a.keywords.Common.False);
// Show and position only the buttons that have text.
if (_positivetext.trim().equals("")==anywheresoftware.b4a.keywords.Common.False) { 
// Eight cases follow from which of the three trimmed texts are non-blank; a text of only spaces
// counts as blank.
if (_negativetext.trim().equals("")==anywheresoftware.b4a.keywords.Common.False) { 
if (_neutraltext.trim().equals("")==anywheresoftware.b4a.keywords.Common.False) { 
// With three buttons the offsets are the negative and neutral widths. With a dialog 972 wide and
// all widths 324, negative left is 486 minus 162 = 324, and positive left is 324 + 324 + 32.4,
// truncated to 680.
float _gap = 0f;
float _gap2 = 0f;
_gap = _lb_negative_dialog_width;
_gap2 = _lb_neutral_dialog_width;
_lb_positive_dialog.setVisible(anywheresoftware.b4a.keywords.Common.True);
_lb_negative_dialog.setVisible(anywheresoftware.b4a.keywords.Common.True);
_lb_neutral_dialog.setVisible(anywheresoftware.b4a.keywords.Common.True);
// With three buttons, the negative one is the anchor and starts gap/2 left of centre. Positive is
// placed gap plus 3%x to its right, and neutral gap2 plus 3%x to its left.
_lb_negative_dialog.setLeft((int) ((_p_dialog.getWidth()/(double)2)-(_gap/(double)2)));
_lb_positive_dialog.setLeft((int) (_lb_negative_dialog.getLeft()+_gap+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),ba)));
_lb_neutral_dialog.setLeft((int) (_lb_negative_dialog.getLeft()-_gap2-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),ba)));
 }else {
_lb_positive_dialog.setVisible(anywheresoftware.b4a.keywords.Common.True);
_lb_negative_dialog.setVisible(anywheresoftware.b4a.keywords.Common.True);
// Two buttons sit either side of the centre with a 3%x gap: positive starts 1.5%x right of centre
// and negative ends 1.5%x left of it. At 972 wide, where 1.5%x is 16.2, and with a negative width
// of 324, positive left is 502 and negative left is 145.
_lb_positive_dialog.setLeft((int) ((_p_dialog.getWidth()/(double)2)+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1.5),ba)));
_lb_negative_dialog.setLeft((int) ((_p_dialog.getWidth()/(double)2)-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1.5),ba)-_lb_negative_dialog_width));
 };
 }else {
if (_neutraltext.trim().equals("")==anywheresoftware.b4a.keywords.Common.False) { 
_lb_positive_dialog.setVisible(anywheresoftware.b4a.keywords.Common.True);
_lb_neutral_dialog.setVisible(anywheresoftware.b4a.keywords.Common.True);
// Same split, with neutral taking the left slot.
_lb_positive_dialog.setLeft((int) ((_p_dialog.getWidth()/(double)2)+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1.5),ba)));
_lb_neutral_dialog.setLeft((int) ((_p_dialog.getWidth()/(double)2)-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1.5),ba)-_lb_neutral_dialog_width));
 }else {
_lb_positive_dialog.setVisible(anywheresoftware.b4a.keywords.Common.True);
// A single button is centred: at 972 wide and width 324, its left is 486 minus 162 = 324.
_lb_positive_dialog.setLeft((int) ((_p_dialog.getWidth()/(double)2)-(_lb_positive_dialog_width/(double)2)));
 };
 };
 }else {
if (_negativetext.trim().equals("")==anywheresoftware.b4a.keywords.Common.False) { 
if (_neutraltext.trim().equals("")==anywheresoftware.b4a.keywords.Common.False) { 
_lb_negative_dialog.setVisible(anywheresoftware.b4a.keywords.Common.True);
_lb_neutral_dialog.setVisible(anywheresoftware.b4a.keywords.Common.True);
// With positive blank, negative takes the right slot and neutral the left.
_lb_negative_dialog.setLeft((int) ((_p_dialog.getWidth()/(double)2)+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1.5),ba)));
_lb_neutral_dialog.setLeft((int) ((_p_dialog.getWidth()/(double)2)-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1.5),ba)-_lb_neutral_dialog_width));
 }else {
_lb_negative_dialog.setVisible(anywheresoftware.b4a.keywords.Common.True);
_lb_negative_dialog.setLeft((int) ((_p_dialog.getWidth()/(double)2)-(_lb_negative_dialog_width/(double)2)));
 };
 }else {
if (_neutraltext.trim().equals("")==anywheresoftware.b4a.keywords.Common.False) { 
_lb_neutral_dialog.setVisible(anywheresoftware.b4a.keywords.Common.True);
// Only neutral: centred as in the single positive case.
_lb_neutral_dialog.setLeft((int) ((_p_dialog.getWidth()/(double)2)-(_lb_neutral_dialog_width/(double)2)));
 }else {
// No labels: every button stays hidden, yet the dialog height below still reserves the button row.
_lb_positive_dialog.setVisible(anywheresoftware.b4a.keywords.Common.False);
_lb_negative_dialog.setVisible(anywheresoftware.b4a.keywords.Common.False);
_lb_neutral_dialog.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
 };
 };
// Dialog height ends 5%x below the positive button's bottom. All buttons share one top and height,
// so this holds whichever buttons are shown.
_p_dialog.setHeight((int) (_lb_positive_dialog.getHeight()+_lb_positive_dialog.getTop()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),ba)));
// Recentres the box vertically: with a height of 454 on a screen 1920 pixels tall, the top is 960
// minus 227 = 733.
_p_dialog.setTop((int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (50),ba)-(_p_dialog.getHeight()/(double)2)));
 }else 
{
// Native mode opens a box only when _isbjl is true, which setDialogVisible passes; a call from
// _initialize shows nothing here.
if (_isbjl==anywheresoftware.b4a.keywords.Common.True) { 
if (_positivetext.trim().equals("")==anywheresoftware.b4a.keywords.Common.False) { 
if (_negativetext.trim().equals("")==anywheresoftware.b4a.keywords.Common.False) { 
if (_neutraltext.trim().equals("")==anywheresoftware.b4a.keywords.Common.False) { 
// Message and title are passed as styled text. The button labels go in positive, middle, negative
// order, with neutral in the middle slot that answers DialogResponse.CANCEL, and the box is
// cancelable. Blank labels are passed as empty strings in their slots.
anywheresoftware.b4a.keywords.Common.Msgbox2Async(BA.ObjectToCharSequence(buildStyledText(_message,anywheresoftware.b4a.keywords.Common.False).getObject()),BA.ObjectToCharSequence(buildStyledText(_title,anywheresoftware.b4a.keywords.Common.True).getObject()),BA.ObjectToString(buildStyledText(_positivetext,anywheresoftware.b4a.keywords.Common.False)),BA.ObjectToString(buildStyledText(_neutraltext,anywheresoftware.b4a.keywords.Common.False)),BA.ObjectToString(buildStyledText(_negativetext,anywheresoftware.b4a.keywords.Common.False)),(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), (android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null))),ba,true);
 }else {
anywheresoftware.b4a.keywords.Common.Msgbox2Async(BA.ObjectToCharSequence(buildStyledText(_message,anywheresoftware.b4a.keywords.Common.False).getObject()),BA.ObjectToCharSequence(buildStyledText(_title,anywheresoftware.b4a.keywords.Common.True).getObject()),BA.ObjectToString(buildStyledText(_positivetext,anywheresoftware.b4a.keywords.Common.False)),"",BA.ObjectToString(buildStyledText(_negativetext,anywheresoftware.b4a.keywords.Common.False)),(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), (android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null))),ba,true);
 };
 }else {
if (_neutraltext.trim().equals("")==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.Msgbox2Async(BA.ObjectToCharSequence(buildStyledText(_message,anywheresoftware.b4a.keywords.Common.False).getObject()),BA.ObjectToCharSequence(buildStyledText(_title,anywheresoftware.b4a.keywords.Common.True).getObject()),BA.ObjectToString(buildStyledText(_positivetext,anywheresoftware.b4a.keywords.Common.False)),BA.ObjectToString(buildStyledText(_neutraltext,anywheresoftware.b4a.keywords.Common.False)),"",(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), (android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null))),ba,true);
 }else {
anywheresoftware.b4a.keywords.Common.Msgbox2Async(BA.ObjectToCharSequence(buildStyledText(_message,anywheresoftware.b4a.keywords.Common.False).getObject()),BA.ObjectToCharSequence(buildStyledText(_title,anywheresoftware.b4a.keywords.Common.True).getObject()),BA.ObjectToString(buildStyledText(_positivetext,anywheresoftware.b4a.keywords.Common.False)),"","",(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), (android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null))),ba,true);
 };
 };
 }else {
if (_negativetext.trim().equals("")==anywheresoftware.b4a.keywords.Common.False) { 
if (_neutraltext.trim().equals("")==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.Msgbox2Async(BA.ObjectToCharSequence(buildStyledText(_message,anywheresoftware.b4a.keywords.Common.False).getObject()),BA.ObjectToCharSequence(buildStyledText(_title,anywheresoftware.b4a.keywords.Common.True).getObject()),"",BA.ObjectToString(buildStyledText(_neutraltext,anywheresoftware.b4a.keywords.Common.False)),BA.ObjectToString(buildStyledText(_negativetext,anywheresoftware.b4a.keywords.Common.False)),(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), (android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null))),ba,true);
 }else {
anywheresoftware.b4a.keywords.Common.Msgbox2Async(BA.ObjectToCharSequence(buildStyledText(_message,anywheresoftware.b4a.keywords.Common.False).getObject()),BA.ObjectToCharSequence(buildStyledText(_title,anywheresoftware.b4a.keywords.Common.True).getObject()),"","",BA.ObjectToString(buildStyledText(_negativetext,anywheresoftware.b4a.keywords.Common.False)),(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), (android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null))),ba,true);
 };
 }else {
if (_neutraltext.trim().equals("")==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.Msgbox2Async(BA.ObjectToCharSequence(buildStyledText(_message,anywheresoftware.b4a.keywords.Common.False).getObject()),BA.ObjectToCharSequence(buildStyledText(_title,anywheresoftware.b4a.keywords.Common.True).getObject()),"",BA.ObjectToString(buildStyledText(_neutraltext,anywheresoftware.b4a.keywords.Common.False)),"",(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), (android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null))),ba,true);
 }else {
// With no labels all three button slots are empty strings.
anywheresoftware.b4a.keywords.Common.Msgbox2Async(BA.ObjectToCharSequence(buildStyledText(_message,anywheresoftware.b4a.keywords.Common.False).getObject()),BA.ObjectToCharSequence(buildStyledText(_title,anywheresoftware.b4a.keywords.Common.True).getObject()),"","","",(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), (android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null))),ba,true);
 };
 };
 };
 };
 };
// Returns this instance, so callers can keep the reference from _initialize.
return this;
}
/**
 * Reached through the lb_negative_dialog event name; it reports "NEGATIVE".
 */
public String  _lb_negative_dialog_click() throws Exception{
raiseButtonPressed("NEGATIVE");
return "";
}
/**
 * Reached through the lb_neutral_dialog event name; it reports "NEUTRAL".
 */
public String  _lb_neutral_dialog_click() throws Exception{
raiseButtonPressed("NEUTRAL");
return "";
}
/**
 * Reached through the lb_positive_dialog event name; it reports "POSITIVE".
 */
public String  _lb_positive_dialog_click() throws Exception{
raiseButtonPressed("POSITIVE");
return "";
}
/**
 * Maps the native box's response to the names the overlay buttons use: POSITIVE and NEGATIVE map
 * directly, and CANCEL maps to NEUTRAL because neutral text fills the cancel slot. Any other code
 * leaves the name empty, and the callback is still raised with "". Unlike raiseButtonPressed, it
 * does not touch the overlay.
 */
public String  _msgbox_result(int _result) throws Exception{
String _buttonname = "";
_buttonname = "";
switch (BA.switchObjectToInt(_result,anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE,anywheresoftware.b4a.keywords.Common.DialogResponse.NEGATIVE,anywheresoftware.b4a.keywords.Common.DialogResponse.CANCEL)) {
case 0:
_buttonname = "POSITIVE";
 break;
case 1:
_buttonname = "NEGATIVE";
 break;
case 2:
_buttonname = "NEUTRAL";
 break;
}
;
// Same lookup and delayed call as raiseButtonPressed.
if (anywheresoftware.b4a.keywords.Common.SubExists(ba,callbackModule,eventName.toLowerCase(anywheresoftware.b4a.keywords.Common.stringLocale)+"_ButtonPressed")) { 
anywheresoftware.b4a.keywords.Common.CallSubDelayed3(ba,callbackModule, eventName.toLowerCase(anywheresoftware.b4a.keywords.Common.stringLocale)+"_ButtonPressed",this,(Object)(_buttonname));};
return "";
}
/**
 * Fades the overlay out over 300 ms; in native mode it does nothing.
 */
public String  _p_asli_dialog_click() throws Exception{
if (useCustomDialog) { 
_p_asli_dialog.SetVisibleAnimated((int) (300),anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
/**
 * In overlay mode it fades in or out over 300 ms. In native mode the argument is not read: each
 * call re-runs initDialog with the stored texts and true, opening a new message box, so it must
 * follow _initialize.
 */
public String  setDialogVisible(boolean _visible) throws Exception{
if (useCustomDialog) { 
_p_asli_dialog.SetVisibleAnimated((int) (300),_visible);
 }else {
initDialog(callbackModule,eventName,parentPanel,titleText,messageText,positiveText,negativeText,neutralText,anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
