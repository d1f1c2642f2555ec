package com.garbelio.jemmovie;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.RippleDrawable;
import android.net.Uri;
import android.text.Html;
import android.text.InputFilter;
import android.text.Layout;
import android.text.StaticLayout;
import android.util.TypedValue;
import android.view.HapticFeedbackConstants;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.HorizontalScrollViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.TextViewWrapper;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.sql.SQL;

import java.util.regex.Pattern;

import sylavio.retrofit.Retrofit;

// The app's code module of shared helpers: settings, colours, fonts, view styling, text measuring, keyboard, links, input checks, the local database and the HTTP client.
public class library {
    public Common __c = null;
    /** The app's palette: 0 background, 1 text, 2 secondary text, 3 accent. */
    private static final int[] themeColors = new int[] {0xFF121212, Colors.White, 0xFF9E9E9E, 0xFFF5C518};
    private static final Pattern emailPattern = Pattern.compile("[A-Za-z0-9._%+-]+@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*\\.[A-Za-z]{2,}");

    public static Object getObject() {
        throw new RuntimeException("Code module does not support this method.");
    }

    // ---- settings: one store, the shared preferences "settings" ----

    private static SharedPreferences settings() {
        return BA.applicationContext.getSharedPreferences("settings", Context.MODE_PRIVATE);
    }

    /** Reads a setting; a setting that was never written reads as "0", the app's value for "none". */
    public static String _readvaluefile(BA _ba, String _key) throws Exception {
        return settings().getString(_key, "0");
    }

    public static String _savesetting(BA _ba, String _key, String _value) throws Exception {
        settings().edit().putString(_key, _value).commit();
        return "";
    }

    // ---- colours ----

    public static int _getbackgroundcolor(BA _ba) throws Exception {
        return themeColors[0];
    }

    public static int _gettextcolor(BA _ba) throws Exception {
        return themeColors[1];
    }

    /** A colour of the palette: 0 background, 1 text, 2 secondary text, 3 accent. */
    public static int _getthemecolor(BA _ba, int _index) throws Exception {
        return themeColors[_index];
    }

    /** The accent (loading indicators, the filled bookmark star). */
    public static int _getaccentcolor(BA _ba) throws Exception {
        return _getthemecolor(_ba, 3);
    }

    /** The four colours of a pull-to-refresh spinner. */
    public static int[] _getrefreshcolors(BA _ba) throws Exception {
        return new int[] {_getaccentcolor(_ba), Colors.White, _getaccentcolor(_ba), Colors.White};
    }

    /** The colour with an opacity given in percent (0 transparent, 100 opaque). */
    public static int _withalpha(BA _ba, int _color, int _percent) throws Exception {
        int alpha = Math.round(Math.max(0, Math.min(100, _percent)) * 255 / 100f);
        return (alpha << 24) | (_color & 0x00FFFFFF);
    }

    /** The colour with an opacity from 0 (transparent) to 255 (opaque); note the alpha comes first. */
    public static int _alphacolor(BA _ba, int _alpha, int _color) throws Exception {
        return ((_alpha & 0xFF) << 24) | (_color & 0x00FFFFFF);
    }

    /** "#RRGGBB" or "#AARRGGBB" to a colour. */
    public static int _parsecolor(BA _ba, String _color) throws Exception {
        return Color.parseColor(_color.trim());
    }

    // ---- system bars (the screens draw under them) ----

    public static int _getstatusbarheight(BA _ba) throws Exception {
        return systemDimension("status_bar_height");
    }

    public static int _getnavigationbarheight(BA _ba) throws Exception {
        return systemDimension("navigation_bar_height");
    }

    private static int systemDimension(String name) {
        Resources r = BA.applicationContext.getResources();
        int id = r.getIdentifier(name, "dimen", "android");
        return id == 0 ? 0 : r.getDimensionPixelSize(id);
    }

    // ---- fonts from the assets ----

    /** The app's text font, regular or bold. */
    public static TypefaceWrapper _getfont(BA _ba, boolean _bold) throws Exception {
        return (TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(),
                TypefaceWrapper.LoadFromAssets(_bold ? "iranyekan_bold.ttf" : "iranyekan.ttf"));
    }

    /** The icon font (the menu glyph U+E912). */
    public static TypefaceWrapper _geticonfont(BA _ba, boolean _bold) throws Exception {
        Typeface t = TypefaceWrapper.LoadFromAssets("feather.ttf");
        return (TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(),
                _bold ? TypefaceWrapper.CreateNew(t, TypefaceWrapper.STYLE_BOLD) : t);
    }

    // ---- view styling ----

    /** The theme's ripple on press, drawn over the view; borderless spreads beyond its bounds. */
    public static String _setclickeffect(BA _ba, ConcreteViewWrapper _view, boolean _borderless) throws Exception {
        View v = _view.getObject();
        TypedValue tv = new TypedValue();
        v.getContext().getTheme().resolveAttribute(_borderless ? android.R.attr.selectableItemBackgroundBorderless
                : android.R.attr.selectableItemBackground, tv, true);
        v.setForeground(v.getContext().getDrawable(tv.resourceId));
        return "";
    }

    /** A light ripple of the given radius on press. */
    public static String _showhandcursor(BA _ba, ConcreteViewWrapper _view, int _radius) throws Exception {
        return _showhandcursorwithcolor(_ba, _view, _radius, 0x40FFFFFF);
    }

    /** A ripple of the given radius and colour on press. */
    public static String _showhandcursorwithcolor(BA _ba, ConcreteViewWrapper _view, int _radius, int _color) throws Exception {
        RippleDrawable ripple = new RippleDrawable(ColorStateList.valueOf(_color), null, null);
        ripple.setRadius(_radius);
        _view.getObject().setForeground(ripple);
        return "";
    }

    /** A short vibration, as for a key press. */
    public static String _clickfeedback(BA _ba) throws Exception {
        if (_ba.activity != null)
            _ba.activity.getWindow().getDecorView().performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
        return "";
    }

    /** A solid background with rounded corners (radius in pixels). */
    public static String _setroundedbackground(BA _ba, ConcreteViewWrapper _view, int _color, int _radius) throws Exception {
        GradientDrawable g = new GradientDrawable();
        g.setColor(_color);
        g.setCornerRadius(_radius);
        _view.getObject().setBackground(g);
        return "";
    }

    /** A rounded background with a border. */
    public static String _setroundedborder(BA _ba, ConcreteViewWrapper _view, int _color, int _radius, int _borderwidth, int _bordercolor) throws Exception {
        GradientDrawable g = new GradientDrawable();
        g.setColor(_color);
        g.setCornerRadius(_radius);
        g.setStroke(_borderwidth, _bordercolor);
        _view.getObject().setBackground(g);
        return "";
    }

    /** Sets each corner's radii (x and y of top-left, top-right, bottom-right, bottom-left) on the view's background. */
    public static String _setcornerradii(BA _ba, ConcreteViewWrapper _view, float _topleftx, float _toplefty, float _toprightx,
                                         float _toprighty, float _bottomrightx, float _bottomrighty, float _bottomleftx, float _bottomlefty) throws Exception {
        View v = _view.getObject();
        Drawable d = v.getBackground();
        GradientDrawable g;
        if (d instanceof GradientDrawable) {
            g = (GradientDrawable) d.mutate();
        } else {
            g = new GradientDrawable();
            if (d instanceof ColorDrawable)
                g.setColor(((ColorDrawable) d).getColor());
            v.setBackground(g);
        }
        g.setCornerRadii(new float[] {_topleftx, _toplefty, _toprightx, _toprighty, _bottomrightx, _bottomrighty, _bottomleftx, _bottomlefty});
        return "";
    }

    /** Clips the view's content to its background's outline (so rounded corners clip an image). */
    public static String _setcliptooutline(BA _ba, ConcreteViewWrapper _view, boolean _clip) throws Exception {
        _view.getObject().setClipToOutline(_clip);
        return "";
    }

    public static String _setalpha(BA _ba, ConcreteViewWrapper _view, float _alpha) throws Exception {
        _view.getObject().setAlpha(_alpha);
        return "";
    }

    public static String _setrotation(BA _ba, ConcreteViewWrapper _view, float _degrees) throws Exception {
        _view.getObject().setRotation(_degrees);
        return "";
    }

    public static String _setelevation(BA _ba, ConcreteViewWrapper _view, float _elevation) throws Exception {
        _view.getObject().setElevation(_elevation);
        return "";
    }

    /** A shadow under the view (an elevation of 4dip), or none. */
    public static String _setshadow(BA _ba, ConcreteViewWrapper _view, boolean _shadow) throws Exception {
        _view.getObject().setElevation(_shadow ? Common.DipToCurrent(4) : 0);
        return "";
    }

    /** Line spacing as a multiple of the font's line height. */
    public static String _setlinespacing(BA _ba, LabelWrapper _label, float _multiplier) throws Exception {
        _label.getObject().setLineSpacing(0, _multiplier);
        return "";
    }

    /** The text size (in sp) of the label's style. */
    public static String _settextstyle(BA _ba, LabelWrapper _label, int _size) throws Exception {
        _label.getObject().setTextSize(TypedValue.COMPLEX_UNIT_SP, _size);
        return "";
    }

    /** Limits the number of characters that can be typed. */
    public static String _setmaxlength(BA _ba, TextViewWrapper<? extends TextView> _edit, int _max) throws Exception {
        _edit.getObject().setFilters(new InputFilter[] {new InputFilter.LengthFilter(_max)});
        return "";
    }

    /** No scroll bar and no over-scroll glow. */
    public static String _stylescrollview(BA _ba, ScrollViewWrapper _scrollview) throws Exception {
        _scrollview.getObject().setVerticalScrollBarEnabled(false);
        _scrollview.getObject().setOverScrollMode(View.OVER_SCROLL_NEVER);
        return "";
    }

    /** No scroll bar and no over-scroll glow. */
    public static String _stylehorizontalscroll(BA _ba, HorizontalScrollViewWrapper _scrollview) throws Exception {
        _scrollview.getObject().setHorizontalScrollBarEnabled(false);
        _scrollview.getObject().setOverScrollMode(View.OVER_SCROLL_NEVER);
        return "";
    }

    // ---- text ----

    /** The height the label needs to show the text, wrapped at the label's width, in its font and size. */
    public static int _measuretextheight(BA _ba, LabelWrapper _label, CharSequence _text) throws Exception {
        TextView tv = _label.getObject();
        int width = Math.max(0, _label.getWidth() - tv.getPaddingLeft() - tv.getPaddingRight());
        StaticLayout layout = StaticLayout.Builder.obtain(_text, 0, _text.length(), tv.getPaint(), width)
                .setLineSpacing(tv.getLineSpacingExtra(), tv.getLineSpacingMultiplier())
                .setIncludePad(tv.getIncludeFontPadding()).build();
        return layout.getHeight() + tv.getPaddingTop() + tv.getPaddingBottom();
    }

    /** The width in pixels of the text in the font at the given size (in sp, as a label's text size). */
    public static float _measuretextwidth(BA _ba, ConcreteViewWrapper _view, String _text, TypefaceWrapper _font, float _size) throws Exception {
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setTypeface(_font.getObject());
        p.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, _size, _view.getObject().getResources().getDisplayMetrics()));
        return p.measureText(_text);
    }

    /** The text in the app's font (for progress dialogs). */
    public static CSBuilder _styledtext(BA _ba, String _text) throws Exception {
        CSBuilder cs = new CSBuilder();
        cs.Initialize();
        cs.Typeface(_getfont(_ba, false).getObject()).Append(_text).PopAll();
        return cs;
    }

    /** The text in the app's font for a message box: a title is bold and centred. */
    public static CSBuilder _styletext(BA _ba, String _text, boolean _title) throws Exception {
        CSBuilder cs = new CSBuilder();
        cs.Initialize();
        if (_title)
            cs.Typeface(_getfont(_ba, true).getObject()).Alignment(Layout.Alignment.ALIGN_CENTER).Append(_text).PopAll();
        else
            cs.Typeface(_getfont(_ba, false).getObject()).Append(_text).PopAll();
        return cs;
    }

    /** A title as the server sends it (HTML entities, stray spaces) made ready to show. */
    public static String _formattitle(BA _ba, String _title) throws Exception {
        if (_title == null)
            return "";
        return Html.fromHtml(_title, Html.FROM_HTML_MODE_LEGACY).toString().replaceAll("\\s+", " ").trim();
    }

    /** A phone number as typed, with Persian or Arabic digits, made plain: ASCII digits, no spaces. */
    public static String _formatphone(BA _ba, String _phone) throws Exception {
        StringBuilder sb = new StringBuilder();
        for (char c : _phone.toCharArray()) {
            if (c >= '\u06F0' && c <= '\u06F9')
                sb.append((char) ('0' + (c - '\u06F0')));
            else if (c >= '\u0660' && c <= '\u0669')
                sb.append((char) ('0' + (c - '\u0660')));
            else if (!Character.isWhitespace(c))
                sb.append(c);
        }
        return sb.toString();
    }

    /** Whether the text is an e-mail address (name@domain.tld, nothing around it). */
    public static boolean _isvalidemail(BA _ba, String _email) throws Exception {
        return _email != null && emailPattern.matcher(_email).matches();
    }

    // ---- keyboard and links ----

    public static String _hidekeyboard(BA _ba) throws Exception {
        Activity a = _ba.activity;
        if (a == null)
            return "";
        View v = a.getCurrentFocus() != null ? a.getCurrentFocus() : a.getWindow().getDecorView();
        ((InputMethodManager) a.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(v.getWindowToken(), 0);
        return "";
    }

    /** Opens the link in the browser (or the app that handles it). */
    public static String _openlink(BA _ba, String _url) throws Exception {
        Context c = _ba.activity != null ? _ba.activity : BA.applicationContext;
        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(_url.trim()));
        if (!(c instanceof Activity))
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            c.startActivity(i);
        } catch (ActivityNotFoundException e) {
            BA.LogInfo("No app opens " + _url);
        }
        return "";
    }

    // ---- the local database and the HTTP client ----

    /**
     * Opens the database (name + ".db" in the internal folder) and makes the tables the app keeps
     * where they are missing: tb_time_film (watched films and where they stopped) and tb_satellite
     * (bookmarked channels).
     */
    public static String _opendatabase(BA _ba, SQL _sql, String _name) throws Exception {
        if (!_sql.IsInitialized())
            _sql.Initialize(File.getDirInternal(), _name + ".db", true);
        _sql.ExecNonQuery("CREATE TABLE IF NOT EXISTS tb_time_film (id INTEGER PRIMARY KEY AUTOINCREMENT, id_film TEXT, link TEXT, "
                + "onvan TEXT, image TEXT, time_id TEXT, total_time TEXT)");
        _sql.ExecNonQuery("CREATE TABLE IF NOT EXISTS tb_satellite (id INTEGER PRIMARY KEY AUTOINCREMENT, id_satellite TEXT, name TEXT, "
                + "image TEXT, url TEXT, vpn TEXT, hls TEXT, gll TEXT)");
        return "";
    }

    /** Prepares the module's HTTP client before its first call. */
    public static String _initretrofit(BA _ba, Retrofit _job) throws Exception {
        _job.Initialize3(_ba);
        return "";
    }

    public static String _process_globals() throws Exception {
        return "";
    }
}
