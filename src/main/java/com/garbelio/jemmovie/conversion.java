/*
 * Turns numbers and times into display text in English or in a second language. It spells numbers
 * as words, swaps the digit set, formats whole and shortened numbers and builds a relative "time
 * ago" phrase. _setlanguage must run before _numbertowords or _timeago, because it fills the
 * shared word tables (_units, _tens, _hundreds, _bigunits, _andword) and sets _curr_lang, which
 * _timeago reads. _numbertowords splits a number by magnitude and recurses on the parts, using
 * _padspaces around scale words. The B4A runtime sets up an instance through _initialize, which
 * wires the BA object and then runs _class_globals to reset the tables.
 */
package com.garbelio.jemmovie;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import java.lang.reflect.Method;
import java.util.HashMap;

public class conversion extends B4AClass.ImplB4AClass implements BA.SubDelegator{
/**
 * Static, so every instance shares one map of subs; the first instance to initialize fills it by
 * reflection and the rest reuse it.
 */
private static HashMap<String, Method> htSubs;
public anywheresoftware.b4a.keywords.Common __c = null;
public String _andword = "";
/**
 * Holds the words for 0 to 19, indexed by value; _tens is indexed by the tens digit (slots 0 and 1
 * stay empty because values below 20 come from _units), _hundreds by the hundreds digit, and
 * _bigunits slots 0, 1 and 2 serve the thousand, million and billion ranges.
 */
public String[] _units = null;
public String[] _tens = null;
public String[] _hundreds = null;
public String[] _bigunits = null;
/**
 * Set by _setlanguage; _timeago returns English text only when this is non-empty and not "fa", so
 * the empty default gives the second-language text.
 */
public String _curr_lang = "";
/**
 * These module references are declared without values, and no method in this class reads them.
 */
public com.sylavio.activity.StartActivity2 _startactivity2;
public b4a.example.dateutils _dateutilsmodule;
public com.garbelio.jemmovie.main _mainmodule;
public com.garbelio.jemmovie.menu _menumodule;
public com.garbelio.jemmovie.showfilm _showfilm;
public com.garbelio.jemmovie.addreq _addrequest;
public com.garbelio.jemmovie.addsupport _addsupportmodule;
public com.garbelio.jemmovie.advsearch _advsearch;
public com.garbelio.jemmovie.allurl _allurlmodule;
public com.garbelio.jemmovie.editprofile _editprofilemodule;
public com.garbelio.jemmovie.firebasemessaging _firebasemessagingmodule;
public com.garbelio.jemmovie.forgetpass _forgetpassmodule;
public com.garbelio.jemmovie.freepay _freepaymodule;
public com.garbelio.jemmovie.historypay _historypaymodule;
public com.garbelio.jemmovie.library _librarymodule;
public com.garbelio.jemmovie.listactor _listactormodule;
public com.garbelio.jemmovie.listcategory _listcategorymodule;
public com.garbelio.jemmovie.listcountry _listcountrymodule;
public com.garbelio.jemmovie.listgenre _listgenremodule;
public com.garbelio.jemmovie.listsupport _listsupportmodule;
public com.garbelio.jemmovie.listtopimdb _listtopimdbmodule;
public com.garbelio.jemmovie.listwebview _listwebviewmodule;
public com.garbelio.jemmovie.login _loginmodule;
public com.garbelio.jemmovie.pay _paymodule;
public com.garbelio.jemmovie.playertv _playertvmodule;
public com.garbelio.jemmovie.registor _registormodule;
public com.garbelio.jemmovie.showbookmark _showbookmarkmodule;
public com.garbelio.jemmovie.showboxoffice _showboxofficemodule;
public com.garbelio.jemmovie.showfaq _showfaqmodule;
public com.garbelio.jemmovie.showhistorysee _showhistoryseemodule;
public com.garbelio.jemmovie.showlist _showlistmodule;
public com.garbelio.jemmovie.shownotification _shownotificationmodule;
public com.garbelio.jemmovie.showreq _showrequest;
public com.garbelio.jemmovie.showsupport _showsupportmodule;
public com.garbelio.jemmovie.startactivity3 _startactivity3;
public com.garbelio.jemmovie.starter _starter;
public com.garbelio.jemmovie.test _testmodule;
public com.garbelio.jemmovie.toastshow _toastmodule;
public com.garbelio.jemmovie.xuiviewsutils _xuiviewsutilsmodule;
public com.garbelio.jemmovie.playerfilmserial _playerfilmserial;
public com.garbelio.jemmovie.httputils2service _httputils2service;

public conversion() {}
private void innerInitialize(BA _ba) throws Exception{
// The BA wrapper is built only on the first call for this instance, so calling _initialize again
// keeps the existing one.
if (this.ba == null) {
this.ba = new BA(_ba, this, htSubs, "com.garbelio.jemmovie.conversion");
// The sub map is loaded only once per process and then stored in the static field, so later
// instances skip the reflection scan.
if (htSubs == null) {
this.ba.loadHtSubs(getClass());
htSubs = this.ba.htSubs;
}
}
// In shell mode _class_globals is invoked directly by reflection and the event is not raised, so
// globals are reset exactly once on either path.
if (BA.isShellModeRuntimeCheck(this.ba)) {
getClass().getMethod("_class_globals", conversion.class).invoke(this, new Object[]{null});
return;
}
this.ba.raiseEvent2(null, true, "class_globals", false);
}
public String  _class_globals() throws Exception{
_andword = "";
// The arrays start with zero length, so a _numbertowords call made before _setlanguage indexes an
// empty array and throws ArrayIndexOutOfBoundsException.
_units = new String[(int) (0)];
java.util.Arrays.fill(_units,"");
_tens = new String[(int) (0)];
java.util.Arrays.fill(_tens,"");
_hundreds = new String[(int) (0)];
java.util.Arrays.fill(_hundreds,"");
_bigunits = new String[(int) (0)];
java.util.Arrays.fill(_bigunits,"");
_curr_lang = "";
return "";
}
public String  _convertdigits(String _input,boolean _togerman) throws Exception{
// When _togerman is true, each ASCII digit 0 to 9 becomes the code point U+06F0 to U+06F9 with the
// same digit value; false maps those code points back. All other characters pass through
// unchanged, so "a1" becomes "a" followed by U+06F1.
if (_togerman) { 
_input = _input.replace("0","\u06f0").replace("1","\u06f1").replace("2","\u06f2").replace("3","\u06f3").replace("4","\u06f4").replace("5","\u06f5").replace("6","\u06f6").replace("7","\u06f7").replace("8","\u06f8").replace("9","\u06f9");
 }else {
_input = _input.replace("\u06f0","0").replace("\u06f1","1").replace("\u06f2","2").replace("\u06f3","3").replace("\u06f4","4").replace("\u06f5","5").replace("\u06f6","6").replace("\u06f7","7").replace("\u06f8","8").replace("\u06f9","9");
 };
return _input;
}
public String  _formatdouble(double _n) throws Exception{
// Zero fraction digits, so the value is rounded to a whole number, with grouping separators; for
// example 1234.6 gives "1,235".
return anywheresoftware.b4a.keywords.Common.NumberFormat(_n,(int) (0),(int) (0));
}
public String  _formatshortnumber(float _input) throws Exception{
String _suffix = "";
_suffix = "";
// The checks run from the larger bound down, so 2,000,000 takes "M" and not "k"; values below 1000
// keep no suffix, so 999 gives "999".
if (_input>=1000000) { 
_input = (float) (_input/(double)1000000);
_suffix = "M";
 }else if(_input>=1000) { 
_input = (float) (_input/(double)1000);
_suffix = "k";
 };
// At most two fraction digits are kept and at least one integer digit: 1500 becomes 1.5 and gives
// "1.5k", and 12,340 gives "12.34k".
return anywheresoftware.b4a.keywords.Common.NumberFormat(_input,(int) (1),(int) (2))+_suffix;
}
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
return "";
}
public String  _numbertowords(String _n_number) throws Exception{
int _number = 0;
int _remainder = 0;
// The text is parsed as a double and cast, which truncates toward zero, so "1.5" becomes 1. The
// recursive calls below depend on this, because they pass an unrounded quotient such as 1500/1000
// as text.
_number = (int) (Double.parseDouble(_n_number));
if (_number<20) { 
return _units[(int)(Double.parseDouble(_n_number))];
 }else if(_number<100) { 
_remainder = (int) (_number%10);
if (_remainder>0) { 
// 47 has remainder 7, so the result is _tens[4] + _andword + the words for 7; with "en" that is
// "forty and seven".
return _tens[(int) (_number/(double)10)]+_andword+_numbertowords(BA.NumberToString(_remainder));
 }else {
return _tens[(int) (_number/(double)10)];
 }
 }else if(_number<1000) { 
_remainder = (int) (_number%100);
if (_remainder>0) { 
// 305 has remainder 5, so the result is _hundreds[3] + _andword + the words for 5.
return _hundreds[(int) (_number/(double)100)]+_andword+_numbertowords(BA.NumberToString(_remainder));
 }else {
return _hundreds[(int) (_number/(double)100)];
 }
 }else if(_number<1000000) { 
_remainder = (int) (_number%1000);
if (_remainder>0) { 
// For 1500 the remainder is 500 and the leading call gets "1.5", which truncates to 1. The result
// is _units[1], then " thousand " from _padspaces, then " and ", then _hundreds[5].
return _numbertowords(BA.NumberToString(_number/(double)1000))+_padspaces(_bigunits[(int) (0)])+_andword+_numbertowords(BA.NumberToString(_remainder));
 }else {
return _numbertowords(BA.NumberToString(_number/(double)1000))+_padspaces(_bigunits[(int) (0)]);
 }
 }else if(_number<1000000000) { 
_remainder = (int) (_number%1000000);
if (_remainder>0) { 
// The million range works the same way: 2,000,005 gives the words for 2, then " million ", then
// _andword, then the words for 5.
return _numbertowords(BA.NumberToString(_number/(double)1000000))+_padspaces(_bigunits[(int) (1)])+_andword+_numbertowords(BA.NumberToString(_remainder));
 }else {
return _numbertowords(BA.NumberToString(_number/(double)1000000))+_padspaces(_bigunits[(int) (1)]);
 }
 }else {
_remainder = (int) (_number%1000000000);
if (_remainder>0) { 
return _numbertowords(BA.NumberToString(_number/(double)1000000000))+_padspaces(_bigunits[(int) (2)])+_andword+_numbertowords(BA.NumberToString(_remainder));
 }else {
return _numbertowords(BA.NumberToString(_number/(double)1000000000))+_padspaces(_bigunits[(int) (2)]);
 }
 }
}
public String  _padspaces(String _input) throws Exception{
// Spaces on both sides keep the scale word apart from the words placed before and after it.
return " "+_input+" ";
}
public String  _setlanguage(String _la) throws Exception{
_curr_lang = _la;
// Only the exact code "en" selects the English tables; every other code, including "fa" or an
// empty string, loads the second table set.
if ((_la).equals("en")) { 
_units = new String[]{"zero","One","two","three","four","five","six","seven","eight","nine","ten","eleven","twelve","thirteen","fourteen","fifteen","sixteen","seventeen","eighteen","nineteen"};
_tens = new String[]{"","","twenty","thirty","forty","fifty","sixty","seventy","eighty","ninety"};
_hundreds = new String[]{"","a hundred","two hundred","three hundred","four hundred","five hundred","six hundred","seven hundred","eight hundred","nine hundred"};
_bigunits = new String[]{"thousand","million","billion","trillion","cadillion","quinteelion","sexstyle","spriteleon","ecotourion","noniLion","decillion"};
_andword = " and ";
 }else {
_units = new String[]{"\u0635\u0641\u0631","\u06cc\u06a9","\u062f\u0648","\u0633\u0647","\u0686\u0647\u0627\u0631","\u067e\u0646\u062c","\u0634\u0634","\u0647\u0641\u062a","\u0647\u0634\u062a","\u0646\u0647","\u062f\u0647","\u06cc\u0627\u0632\u062f\u0647","\u062f\u0648\u0627\u0632\u062f\u0647","\u0633\u06cc\u0632\u062f\u0647","\u0686\u0647\u0627\u0631\u062f\u0647","\u067e\u0627\u0646\u0632\u062f\u0647","\u0634\u0627\u0646\u0632\u062f\u0647","\u0647\u0641\u062f\u0647","\u0647\u062c\u062f\u0647","\u0646\u0648\u0632\u062f\u0647"};
_tens = new String[]{"","","\u0628\u06cc\u0633\u062a","\u0633\u06cc","\u0686\u0647\u0644","\u067e\u0646\u062c\u0627\u0647","\u0634\u0635\u062a","\u0647\u0641\u062a\u0627\u062f","\u0647\u0634\u062a\u0627\u062f","\u0646\u0648\u062f"};
_hundreds = new String[]{"","\u0635\u062f","\u062f\u0648\u06cc\u0633\u062a","\u0633\u06cc\u0635\u062f","\u0686\u0647\u0627\u0631\u0635\u062f","\u067e\u0627\u0646\u0635\u062f","\u0634\u0634\u0635\u062f","\u0647\u0641\u062a\u0635\u062f","\u0647\u0634\u062a\u0635\u062f","\u0646\u0647\u0635\u062f"};
_bigunits = new String[]{"\u0647\u0632\u0627\u0631","\u0645\u06cc\u0644\u06cc\u0648\u0646","\u0645\u06cc\u0644\u06cc\u0627\u0631\u062f","\u062a\u0631\u06cc\u0644\u06cc\u0648\u0646","\u06a9\u0627\u062f\u0631\u06cc\u0644\u06cc\u0648\u0646","\u06a9\u0648\u06cc\u0646\u062a\u0631\u06cc\u0644\u06cc\u0648\u0646","\u0633\u06a9\u0633\u062a\u0631\u06cc\u0644\u06cc\u0648\u0646","\u0633\u067e\u062a\u0631\u06cc\u0644\u06cc\u0648\u0646","\u0627\u06a9\u062a\u0631\u06cc\u0644\u06cc\u0648\u0646","\u0646\u0648\u0646\u06cc\u0644\u06cc\u0648\u0646","\u062f\u0633\u06cc\u0644\u06cc\u0648\u0646"};
_andword = " \u0648 ";
 };
return "";
}
public String  _timeago(String _ip) throws Exception{
String[] _parts = null;
String[] _date = null;
String[] _time = null;
String _addz = "";
double _now = 0;
double _seconds = 0;
double _minutes = 0;
double _hours = 0;
double _days = 0;
double _years = 0;
_parts = new String[(int) (0)];
java.util.Arrays.fill(_parts,"");
_date = new String[(int) (0)];
java.util.Arrays.fill(_date,"");
_time = new String[(int) (0)];
java.util.Arrays.fill(_time,"");
_addz = "";
// Numeric input is treated as a tick count in milliseconds; anything else must be text with a date
// and a time separated by one space.
if ((anywheresoftware.b4a.keywords.Common.IsNumber(_ip)==anywheresoftware.b4a.keywords.Common.False)) { 
// "date time" text: split into its date part and its time part
_parts = anywheresoftware.b4a.keywords.Common.Regex.Split(" ",_ip);
// Separators are tested in the order "-", "/", backslash across the whole string. If none is
// present, _date stays empty and the indexing below throws. If there is no time part, _parts[1]
// throws.
if (_ip.indexOf("-")>-1) { 
_date = anywheresoftware.b4a.keywords.Common.Regex.Split("-",_parts[(int) (0)]);
_time = anywheresoftware.b4a.keywords.Common.Regex.Split(":",_parts[(int) (1)]);
 }else if(_ip.indexOf("/") > -1) { 
_date = anywheresoftware.b4a.keywords.Common.Regex.Split("/",_parts[(int) (0)]);
_time = anywheresoftware.b4a.keywords.Common.Regex.Split(":",_parts[(int) (1)]);
 }else if(_ip.indexOf("\\") > -1) { 
// The Java literal "\\\\" is the regex \\, which matches a single backslash.
_date = anywheresoftware.b4a.keywords.Common.Regex.Split("\\\\",_parts[(int) (0)]);
_time = anywheresoftware.b4a.keywords.Common.Regex.Split(":",_parts[(int) (1)]);
 };
// The date fields are passed as year, month and day, and the time fields as hours, minutes and
// seconds. The date text must therefore be in year-first order, and fractional fields are
// truncated by the int cast.
_addz = BA.NumberToString(b4a.example.dateutils._setdateandtime(getActivityBA(),(int) (Double.parseDouble(_date[(int) (0)])),(int) (Double.parseDouble(_date[(int) (1)])),(int) (Double.parseDouble(_date[(int) (2)])),(int) (Double.parseDouble(_time[(int) (0)])),(int) (Double.parseDouble(_time[(int) (1)])),(int) (Double.parseDouble(_time[(int) (2)]))));
 }else {
_addz = _ip;
 };
_now = anywheresoftware.b4a.keywords.Common.DateTime.getNow();
// elapsed time in seconds, minutes, hours, days and years
_seconds = anywheresoftware.b4a.keywords.Common.Abs((long) (_now-Double.parseDouble(_addz)))/(double)1000;
_minutes = _seconds/(double)60;
_hours = _minutes/(double)60;
_days = _hours/(double)24;
_years = _days/(double)365;
// The branches run from smallest to largest span, and the first match wins; for example, 1800
// seconds fails both seconds tests and gives minutes 30, which returns "30 minute ago".
if (_seconds<45) { 
if (!(_curr_lang).equals("") && !(_curr_lang).equals("fa")) { 
return "Moments ago";
 }else {
return "\u0644\u062d\u0638\u0627\u062a\u06cc \u0642\u0628\u0644";
 }
 }else if (_seconds<90) { 
if (!(_curr_lang).equals("") && !(_curr_lang).equals("fa")) { 
return "A minute ago";
 }else {
return "\u06cc\u06a9 \u062f\u0642\u06cc\u0642\u0647 \u0642\u0628\u0644";
 }
 }else if (_minutes<45) { 
if (!(_curr_lang).equals("") && !(_curr_lang).equals("fa")) { 
return BA.NumberToString(anywheresoftware.b4a.keywords.Common.Round(_minutes))+" minute ago";
 }else {
return BA.NumberToString(anywheresoftware.b4a.keywords.Common.Round(_minutes))+" \u062f\u0642\u06cc\u0642\u0647 \u0642\u0628\u0644";
 }
 }else if (_minutes<90) { 
if (!(_curr_lang).equals("") && !(_curr_lang).equals("fa")) { 
return "An hour ago";
 }else {
return "\u06cc\u06a9 \u0633\u0627\u0639\u062a \u0642\u0628\u0644";
 }
 }else if (_hours<24) { 
if (!(_curr_lang).equals("") && !(_curr_lang).equals("fa")) { 
return BA.NumberToString(anywheresoftware.b4a.keywords.Common.Round(_hours))+" hour ago";
 }else {
return BA.NumberToString(anywheresoftware.b4a.keywords.Common.Round(_hours))+" \u0633\u0627\u0639\u062a \u0642\u0628\u0644";
 }
 }else if (_hours<42) { 
if (!(_curr_lang).equals("") && !(_curr_lang).equals("fa")) { 
return "A day ago";
 }else {
return "\u06cc\u06a9 \u0631\u0648\u0632 \u0642\u0628\u0644";
 }
 }else if (_days<30) { 
if (!(_curr_lang).equals("") && !(_curr_lang).equals("fa")) { 
return BA.NumberToString(anywheresoftware.b4a.keywords.Common.Round(_days))+" day ago";
 }else {
return BA.NumberToString(anywheresoftware.b4a.keywords.Common.Round(_days))+" \u0631\u0648\u0632 \u0642\u0628\u0644";
 }
 }else if (_days<45) { 
if (!(_curr_lang).equals("") && !(_curr_lang).equals("fa")) { 
return "One month ago";
 }else {
return "\u06cc\u06a9 \u0645\u0627\u0647 \u0642\u0628\u0644";
 }
 }else if (_days<365) { 
if (!(_curr_lang).equals("") && !(_curr_lang).equals("fa")) { 
// A month counts as 30 days here, so 100 days gives Round(3.33), which is "3 month ago".
return BA.NumberToString(anywheresoftware.b4a.keywords.Common.Round(_days/(double)30))+" month ago";
 }else {
return BA.NumberToString(anywheresoftware.b4a.keywords.Common.Round(_days/(double)30))+" \u0645\u0627\u0647 \u0642\u0628\u0644";
 }
 }else if (_years<1.5) { 
if (!(_curr_lang).equals("") && !(_curr_lang).equals("fa")) { 
return "A year ago";
 }else {
return "\u06cc\u06a9 \u0633\u0627\u0644 \u0642\u0628\u0644";
 }
 }
// This runs only when every branch above fails: 800 days is 2.19 years, which rounds to "2 year
// ago".
if (!(_curr_lang).equals("") && !(_curr_lang).equals("fa")) { 
return BA.NumberToString(anywheresoftware.b4a.keywords.Common.Round(_years))+" year ago";
 }else {
return BA.NumberToString(anywheresoftware.b4a.keywords.Common.Round(_years))+" \u0633\u0627\u0644 \u0642\u0628\u0644";
 }
}
@Override
public Object callSub(String _sub, Object _sender, Object[] _args) throws Exception{
// The sender is recorded, but this method resolves no sub name itself and returns SubNotFound for
// every call.
BA.senderHolder.set(_sender);
return BA.SubDelegator.SubNotFound;
}
}
