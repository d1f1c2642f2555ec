/*
 * Loads remote images into Android ImageViews with Glide, always center-cropping them and,
 * depending on the entry point, rounding the corners and showing drawables while loading or on
 * error. Each B4A-facing sub takes the native view out of the caller's ImageView wrapper and
 * reaches the matching public method at the bottom of this same object through a JavaObject,
 * passing the stored context as the first argument. _initialize must run before any load, because
 * until then _module holds only a plain Object rather than the context.
 */
package com.garbelio.jemmovie;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import java.lang.reflect.Method;
import java.util.HashMap;

public class glide extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so it is shared by every instance; only the first instance to initialize fills it
     * from its class, and later ones reuse it.
     */
    private static HashMap<String, Method> htSubs;
    public anywheresoftware.b4a.keywords.Common __c = null;
    public anywheresoftware.b4a.object.XmlLayoutBuilder _xmlLayoutbuilder = null;
    /**
     * Holds the context given to _initialize and is passed as the Context argument of each native
     * Glide method.
     */
    public Object _module = null;
    public com.sylavio.activity.StartActivity2 _this = null;
    public b4a.example.dateutils _dateutils = null;
    public com.garbelio.jemmovie.main _main = null;
    public com.garbelio.jemmovie.menu _menu = null;
    public com.garbelio.jemmovie.showfilm _showfilm = null;
    public com.garbelio.jemmovie.addreq _addreq = null;
    public com.garbelio.jemmovie.addsupport _addsupport = null;
    public com.garbelio.jemmovie.advsearch _advsearch = null;
    public com.garbelio.jemmovie.allurl _allurl = null;
    public com.garbelio.jemmovie.editprofile _editprofile = null;
    public com.garbelio.jemmovie.firebasemessaging _firebasemessaging = null;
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
     * The BA is created only on the first call, but the class globals run on every call, so a
     * repeated _initialize resets the fields before they are assigned again.
     */
    private void innerInitialize(BA ba) throws Exception {
        if (this.ba == null) {
            this.ba = new BA(ba, this, htSubs, "com.garbelio.jemmovie.glide");
            if (htSubs == null) {
                this.ba.loadHtSubs(this.getClass());
                htSubs = this.ba.htSubs;
            }
        }
        if (BA.isShellModeRuntimeCheck(this.ba)) {
            this.getClass().getMethod("_class_globals", com.garbelio.jemmovie.glide.class).invoke(this, new Object[] {null});
        }
        else
            this.ba.raiseEvent2(null, true, "class_globals", false);
    }

public String  _class_globals() throws Exception{
_xmlLayoutbuilder = new anywheresoftware.b4a.object.XmlLayoutBuilder();
_module = new Object();
return "";
}
/**
 * Steps run in this order because innerInitialize runs the class globals, which put a fresh Object
 * in _module; storing the context before that call would have it overwritten.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,Object _connection) throws Exception{
innerInitialize(_ba);
 // the passed object is the context handed to Glide
_module = _connection;
return "";
}
/**
 * The int is the corner radius handed to RoundedCorners, in pixels.
 */
public String  _glidenoneplaceholder(String _url,int _radiansiz,anywheresoftware.b4a.objects.ImageViewWrapper _imageview) throws Exception{
 // calls the native method of the same name below through JavaObject
anywheresoftware.b4j.object.JavaObject _jo = (anywheresoftware.b4j.object.JavaObject)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), glide.this));
// Arguments must follow the native signature order (context, url, radius, view); the int is boxed
// and matched back by reflection.
_jo.RunMethod("glideNonePlaceholder",new Object[]{_module,(Object)(_url),(Object)(_radiansiz),(Object)(_imageview.getObject())});
return "";
}
/**
 * Center crop only, with no corner rounding, placeholder or error image.
 */
public String  _glidenoneradiis(String _url,anywheresoftware.b4a.objects.ImageViewWrapper _imageview) throws Exception{
anywheresoftware.b4j.object.JavaObject _jo = (anywheresoftware.b4j.object.JavaObject)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), glide.this));
_jo.RunMethod("glideNoneRadii",new Object[]{_module,(Object)(_url),(Object)(_imageview.getObject())});
return "";
}
public String  _glidewithplaceholder(String _url,int _radiansize,anywheresoftware.b4a.objects.ImageViewWrapper _imageview,String _placeholder,String _error) throws Exception{
 // placeholder and error are drawable resource names
anywheresoftware.b4j.object.JavaObject _jo = (anywheresoftware.b4j.object.JavaObject)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), glide.this));
// Drawable names are resolved to int resource ids here, at call time, before they reach Glide.
_jo.RunMethod("glideWithPlaceholder",new Object[]{_module,(Object)(_url),(Object)(_radiansize),(Object)(_imageview.getObject()),(Object)(_xmlLayoutbuilder.GetResourceId("drawable",_placeholder)),(Object)(_xmlLayoutbuilder.GetResourceId("drawable",_error))});
return "";
}
/**
 * Only records the sender and reports that no sub is handled, so no events are dispatched into
 * this class.
 */
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}

/**
 * Glide.with ties the request to the context's lifecycle, and into replaces any earlier request
 * pending on the same view.
 */
public void  glideNoneRadii (android.content.Context context , java.lang.String url , android.widget.ImageView imageView){
        Glide.with(context).load(url).centerCrop().into(imageView);
    }

/**
 * CenterCrop runs before RoundedCorners, so the corners are cut on the already cropped bitmap; for
 * example, a 1000x500 image in a 200x200 view is scaled to 400x200, cropped to its middle 200x200,
 * and then rounded with the given radius.
 */
public void  glideNonePlaceholder (android.content.Context context , java.lang.String url , int radians , android.widget.ImageView imageView){
        Glide.with(context).load(url).transform(new CenterCrop(), new RoundedCorners(radians)).into(imageView);
    }

/**
 * Same crop-then-round chain as above, with placeholder shown while loading and error shown if the
 * load fails, both given as resource ids.
 */
public void  glideWithPlaceholder (android.content.Context context , java.lang.String url , int radians , android.widget.ImageView imageView , int placeholder , int error){
        Glide.with(context).load(url).placeholder(placeholder).error(error).transform(new CenterCrop(), new RoundedCorners(radians)).into(imageView);
    }
}
