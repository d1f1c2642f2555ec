package com.garbelio.jemmovie;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Bit;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import com.sylavio.rv.Amir_RecyclerView;

public class tvshow extends B4AClass.ImplB4AClass implements BA.SubDelegator {
public Amir_RecyclerView _recycler = null;
public List _piclist = null;
public List _picpaths = null;
public List _ttitle = null;
public List _flags = null;
public List _items = null;
public List _itemids = null;

public String _recycler_oncreateviewholder(PanelWrapper _parent, int _viewtype) throws Exception {
PanelWrapper _root = new PanelWrapper();
_root.Initialize(ba, "p_grid_asli");
_parent.AddView(_root.getObject(), Common.PerXToCurrent(3.0F, ba), Common.DipToCurrent(10),
        Common.PerXToCurrent(94.0F, ba), Common.PerXToCurrent(20.0F, ba));
// square image panel on the right side of the row
PanelWrapper _p_sub = new PanelWrapper();
_p_sub.Initialize(ba, "p_img");
// With margin m = 2.5%x and row height h, the panel is a square of side h - 2m, with equal top and
// right margins. On a 1080px-wide screen: w = 1015, h = 216, m = 27, side = 162, left = 826.
_root.AddView(_p_sub.getObject(),
        _root.getWidth() - (_root.getHeight() - Common.PerXToCurrent(2.5F, ba)),
        Common.PerXToCurrent(2.5F, ba), _root.getHeight() - Common.PerXToCurrent(2.5F, ba) * 2,
        _root.getHeight() - Common.PerXToCurrent(2.5F, ba) * 2);
ImageViewWrapper _ima = new ImageViewWrapper();
_ima.Initialize(ba, "img");
_p_sub.AddView(_ima.getObject(), 0, 0, _p_sub.getWidth(), _p_sub.getHeight());
LabelWrapper _tx = new LabelWrapper();
_tx.Initialize(ba, "");
_root.AddView(_tx.getObject(), Common.PerXToCurrent(1.0F, ba), 0,
        _p_sub.getLeft() - Common.PerXToCurrent(3.0F, ba), _root.getHeight());
// star icon, vertically centered on the left
LabelWrapper _faa = new LabelWrapper();
_faa.Initialize(ba, "FaStar");
_root.AddView(_faa.getObject(), 0, (int) (_root.getHeight() / 2.0 - Common.DipToCurrent(60) / 2.0),
        Common.DipToCurrent(60), Common.DipToCurrent(60));
return "";
}
public int _recycleroff_getitemcount() throws Exception {
return _items.getSize();
}
public String _recycleroff_getitemoffsets(CanvasWrapper.RectWrapper _outrect, Object _item, int _position) throws Exception {
// extra bottom space below the last item
if (_position == _recycler.getAdapter2().getItemCount() - 1) {
// Only the last row gets this bottom inset, menu._navheight plus 76dip, so it can scroll clear of
// that height.
_outrect.setBottom(menu._navheight + Common.DipToCurrent(20) + Common.DipToCurrent(56));
}
return "";
}
public String _recycleroff_onbindviewholder(PanelWrapper _holder, int _position) throws Exception {
// _items holds ids and every one must appear in _itemids, since the resulting _index reads all the
// parallel lists (_piclist, _picpaths, _ttitle, _flags).
int _index = _itemids.IndexOf(_items.Get(_position));
PanelWrapper _root = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
        (ViewGroup) _holder.GetView(0).getObject());
// The tag carries the list index, not the item id.
_root.setTag(_index);
library._setroundedbackground(ba,
        (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
        (View) _root.getObject()), -13487566, Common.DipToCurrent(8));
// The child indexes here depend on the AddView order in _recycleroff_oncreateviewholder: image
// panel 0, title 1, star 2. Reordering either side breaks the casts.
PanelWrapper _p_sub = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
        (ViewGroup) _root.GetView(0).getObject());
ImageViewWrapper _ima = (ImageViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(),
        (ImageView) _p_sub.GetView(0).getObject());
LabelWrapper _tx = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
        (TextView) _root.GetView(1).getObject());
LabelWrapper _faa = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
        (TextView) _root.GetView(2).getObject());
// Clipping to the outline, together with the corner radius of half the side, shows the image
// inside a circle.
library._setcliptooutline(ba,
        (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
        (View) _p_sub.getObject()), true);
// round black background for the image panel
library._setroundedbackground(ba,
        (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
        (View) _p_sub.getObject()), -16777216, (int) (_p_sub.getHeight() / 2.0));
_p_sub.setTag(_piclist.Get(_index));
_load_pic_asli(BA.ObjectToString(_picpaths.Get(_index)), _ima);
// right | center vertical
_tx.setGravity(Bit.Or(5, 16));
// The row counts as flagged when the flag is "1", numeric 1, true or "true". Any other value takes
// the plain-title branch.
if (!_flags.Get(_index).equals("1") && 1.0 != BA.ObjectToNumber(_flags.Get(_index))
        && !_flags.Get(_index).equals(true)
        && !_flags.Get(_index).equals("true")) {
_tx.setText(BA.ObjectToCharSequence(_ttitle.Get(_index)));
_tx.setTextColor(-1);
_tx.setTextSize(14.0F);
}else {
// flagged item: title followed by a smaller notice line
CSBuilder _csbuilder1 = new CSBuilder();
_csbuilder1.Initialize();
// Each Color and Size opens a span, so two Pops close both before the next styled part.
CSBuilder _csbuilder2 = _csbuilder1.Color(-1).Size(14)
        .Append(BA.ObjectToCharSequence(_ttitle.Get(_index)))
        .Pop().Pop();
_csbuilder2.Color(-3355444).Size(11)
        .Append(BA.ObjectToCharSequence("\n(\u0646\u06cc\u0627\u0632 \u0628\u0647 \u0631\u0648\u0634\u0646 \u0628\u0648\u062f\u0646 \u0641\u06cc\u0644\u062a\u0631\u0634\u06a9\u0646)"))
        .Pop().Pop().PopAll();
_tx.setText(BA.ObjectToCharSequence(_csbuilder1.getObject()));
}
_tx.setTypeface(library._getfont(ba, true).getObject());
// center | center vertical
_faa.setGravity(Bit.Or(17, 16));
_faa.setText(BA.ObjectToCharSequence(Common.Chr(59448)));
_faa.setTextColor(library._getaccentcolor(ba));
_faa.setTextSize(30.0F);
_faa.setTypeface(TypefaceWrapper.getMATERIALICONS());
_faa.setTag(_index);
// The title starts at top 0 and spans the full row, so the row keeps height h. The holder adds the
// 10dip top offset: 216 + 30 = 246px at density 3.
_root.setHeight(_tx.getHeight() + _tx.getTop());
_holder.setHeight(_root.getHeight() + Common.DipToCurrent(10));
return "";
}
/**
 * Same layout as _recycler_oncreateviewholder, but its events are raised under the F-suffixed
 * names.
 */
public String _recycleroff_oncreateviewholder(PanelWrapper _parent, int _viewtype) throws Exception {
PanelWrapper _root = new PanelWrapper();
_root.Initialize(ba, "p_grid_asliF");
_parent.AddView(_root.getObject(), Common.PerXToCurrent(3.0F, ba), Common.DipToCurrent(10),
        Common.PerXToCurrent(94.0F, ba), Common.PerXToCurrent(20.0F, ba));
// square image panel on the right side of the row
PanelWrapper _p_sub = new PanelWrapper();
_p_sub.Initialize(ba, "p_img");
_root.AddView(_p_sub.getObject(),
        _root.getWidth() - (_root.getHeight() - Common.PerXToCurrent(2.5F, ba)),
        Common.PerXToCurrent(2.5F, ba), _root.getHeight() - Common.PerXToCurrent(2.5F, ba) * 2,
        _root.getHeight() - Common.PerXToCurrent(2.5F, ba) * 2);
ImageViewWrapper _ima = new ImageViewWrapper();
_ima.Initialize(ba, "img");
_p_sub.AddView(_ima.getObject(), 0, 0, _p_sub.getWidth(), _p_sub.getHeight());
LabelWrapper _tx = new LabelWrapper();
_tx.Initialize(ba, "");
_root.AddView(_tx.getObject(), Common.PerXToCurrent(1.0F, ba), 0,
        _p_sub.getLeft() - Common.PerXToCurrent(3.0F, ba), _root.getHeight());
// star icon, vertically centered on the left
LabelWrapper _faa = new LabelWrapper();
_faa.Initialize(ba, "FaStarF");
_root.AddView(_faa.getObject(), 0, (int) (_root.getHeight() / 2.0 - Common.DipToCurrent(60) / 2.0),
        Common.DipToCurrent(60), Common.DipToCurrent(60));
return "";
}
}
