/*
 * Builds request URLs with static helpers: _process_globals fills urlPath, then buildUrl joins the
 * main URL held on the shared mostCurrent instance, urlPath and a caller's path, while
 * buildRatingsUrl puts an IMDb title id into a fixed ratings address. The many module fields are
 * not read by these helpers, apart from main.
 */
package com.garbelio.jemmovie;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

import b4a.example.dateutils;

import com.sylavio.activity.StartActivity2;

public class allurl {
	/**
	 * Single shared instance whose main field supplies the base URL for buildUrl.
	 */
	private static allurl mostCurrent = new allurl();
	/**
	 * Starts empty, so buildUrl joins only the main URL and the path until _process_globals runs.
	 */
	public static String urlPath = "";
	public Common __c = null;
	public StartActivity2 startActivity = null;
	public dateutils dateUtils = null;
	public main main = null;
	public menu menu = null;
	public showfilm showFilm = null;
	public addreq addReq = null;
	public addsupport addSupport = null;
	public advsearch advSearch = null;
	public editprofile editProfile = null;
	public firebasemessaging firebaseMessaging = null;
	public forgetpass forgetPass = null;
	public freepay freePay = null;
	public historypay historyPay = null;
	public library library = null;
	public listactor listActor = null;
	public listcategory listCategory = null;
	public listcountry listCountry = null;
	public listgenre listGenre = null;
	public listsupport listSupport = null;
	public listtopimdb listTopImdb = null;
	public listwebview listWebView = null;
	public login login = null;
	public pay pay = null;
	public playertv playerTv = null;
	public registor registor = null;
	public showbookmark showBookmark = null;
	public showboxoffice showBoxOffice = null;
	public showfaq showFaq = null;
	public showhistorysee showHistorySee = null;
	public showlist showList = null;
	public shownotification showNotification = null;
	public showreq showReq = null;
	public showsupport showSupport = null;
	public startactivity3 startActivity3 = null;
	public starter starter = null;
	public test test = null;
	public toastshow toastShow = null;
	public xuiviewsutils xuiViewsUtils = null;
	public playerfilmserial playerFilmSerial = null;
	public httputils2service httpUtils2Service = null;
	/**
	 * Always throws, so callers can't get an instance object through this module.
	 */
	public static Object getObject() {
		throw new RuntimeException("Code module does not support this method.");
	}
/**
 * Plain concatenation with no separator added: with a main URL of "A", urlPath "B" and _url "c",
 * the result is "ABc".
 */
public static String buildUrl(BA _ba,String _url) throws Exception{
return mostCurrent.main._url_main+urlPath+_url;
}
/**
 * The id is placed unchecked between a fixed prefix and suffix, and a null id becomes the text
 * "null".
 */
public static String buildRatingsUrl(BA _ba, String _imdbid) throws Exception{
return "https://p.media-imdb.com/static-content/documents/v1/title/"+_imdbid+ "/ratings%3Fjsonp=imdb.rating.run:imdb.api.title.ratings/data.json?u=ur00000000&s=p4";}
public static String _process_globals() throws Exception{
// Path placed between the main URL and each request path
urlPath = com.garbelio.jemmovie.main.decodeString(new byte[]{}, 529259);
return "";
}
}
