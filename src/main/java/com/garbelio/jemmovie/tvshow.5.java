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
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;
import com.sylavio.rv.Amir_RecyclerView;

public class tvshow extends B4AClass.ImplB4AClass implements BA.SubDelegator {

	//globals
	public Amir_RecyclerView _recycler = null;
	public List _allitems = null;
	public List _l = null;
	public List _p = null;
	public List _n = null;
	public List _f_hd = null;
	public List _hls = null;
	public List _gl = null;
	public List _origs = null;
	public List _items = null;
	public List _id = null;
	public List _l_all = null;
	public List _n_all = null;
	public List _hls_all = null;
	public List _gl_all = null;
	public List _origs_all = null;
	public glide _glide = null;

	/**
	 * A failed load is only logged, and the placeholder stays visible.
	 */
	public String _load_pic_asli(String _url_p, ImageViewWrapper _p) throws Exception {
		// placeholder first, then the real picture is loaded over it
		_p.setBitmap(Common.LoadBitmap(File.getDirAssets(), "holder_pic2.png").getObject());
		_p.setGravity(Gravity.FILL);
		try {
			_glide._glidenoneradiis(_url_p, _p);
		} catch (Exception e) {
			ba.setLastException(e);
			Common.LogImpl("0124715014", BA.ObjectToString(Common.LastException(ba)), 0);
		}
		return "";
	}

	/**
	 * Hands the chosen show to playertv through stored settings, then opens it.
	 */
	public String _p_grid_asli_click() throws Exception {
		library._hidekeyboard(ba);
		String _click_index = BA.ObjectToString(((PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
				(ViewGroup) Common.Sender(ba))).getTag());
		// The tag comes back as text from an int, so it is parsed as a double and truncated, e.g.
		// "7" gives 7. _hls, _n, _l, _gl and _origs must all share _id's order.
		String _hilink = BA.ObjectToString(_hls.Get((int) Double.parseDouble(_click_index)));
		String _nam = BA.ObjectToString(_n.Get((int) Double.parseDouble(_click_index)));
		String _lnk = BA.ObjectToString(_l.Get((int) Double.parseDouble(_click_index)));
		String _flg = BA.ObjectToString(_gl.Get((int) Double.parseDouble(_click_index)));
		String _orig = BA.ObjectToString(_origs.Get((int) Double.parseDouble(_click_index)));
		library._savesetting(ba, "LinkShow", _lnk);
		library._savesetting(ba, "NameShow", _nam);
		library._savesetting(ba, "HlssShow", _hilink);
		library._savesetting(ba, "HlssShow", _hilink);
		library._savesetting(ba, "GlllShow", _flg);
		library._savesetting(ba, "OrigShow", _orig);
		Common.StartActivity(ba, playertv.getObject());
		return "";
	}

	public String _p_grid_aslif_click() throws Exception {
		library._hidekeyboard(ba);
		String _click_index = BA.ObjectToString(((PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
				(ViewGroup) Common.Sender(ba))).getTag());
		// Same tag handling as above, but these lists are the _all set, so the tag must have been
		// set against that set's order.
		String _hilink = BA.ObjectToString(_hls_all.Get((int) Double.parseDouble(_click_index)));
		String _nam = BA.ObjectToString(_n_all.Get((int) Double.parseDouble(_click_index)));
		String _lnk = BA.ObjectToString(_l_all.Get((int) Double.parseDouble(_click_index)));
		String _flg = BA.ObjectToString(_gl_all.Get((int) Double.parseDouble(_click_index)));
		String _orig = BA.ObjectToString(_origs_all.Get((int) Double.parseDouble(_click_index)));
		library._savesetting(ba, "LinkShow", _lnk);
		library._savesetting(ba, "NameShow", _nam);
		library._savesetting(ba, "HlssShow", _hilink);
		library._savesetting(ba, "HlssShow", _hilink);
		library._savesetting(ba, "GlllShow", _flg);
		library._savesetting(ba, "OrigShow", _orig);
		Common.StartActivity(ba, playertv.getObject());
		return "";
	}

	public int _recycler_getitemcount() throws Exception {
		return _items.getSize();
	}

	/**
	 * For the last item, e.g. a navheight of 48 gives a 124-unit bottom inset (48 + 20 + 56 dip).
	 */
	public String _recycler_getitemoffsets(CanvasWrapper.RectWrapper _output, Object _item, int _index) throws Exception {
		// extra bottom space after the last item so it is not hidden behind the navigation bar
		if (_index == _recycler.getAdapter2().getItemCount() - 1) {
			_output.setBottom(menu._navheight + Common.DipToCurrent(20) + Common.DipToCurrent(56));
		}
		return "";
	}

	public String _recycler_onbindviewholder(PanelWrapper _viewholder, int _index) throws Exception {
		// Each item of _items is looked up in _id, and the position found indexes every parallel
		// list. IndexOf gives -1 when the item is absent, and the Get calls below would then fail.
		int _temp_index = _id.IndexOf(_items.Get(_index));
		PanelWrapper _item = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
				(ViewGroup) _viewholder.GetView(0).getObject());
		// The tag carries the data index, not the adapter position, so the click handlers read the
		// right entry after filtering or reordering.
		_item.setTag(_temp_index);
		library._setroundedbackground(ba,
				(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
				(View) _item.getObject()), -13487566, Common.DipToCurrent(8));
		PanelWrapper _p1 = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
				(ViewGroup) _item.GetView(0).getObject());
		ImageViewWrapper _icon = (ImageViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(),
				(ImageView) _p1.GetView(0).getObject());
		LabelWrapper _title = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
				(TextView) _item.GetView(1).getObject());
		LabelWrapper _sat = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
				(TextView) _item.GetView(2).getObject());
		library._setcliptooutline(ba,
				(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
				(View) _p1.getObject()), true);
		// round picture frame
		library._setroundedbackground(ba,
				(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
				(View) _p1.getObject()), Colors.Black, (int) (_p1.getHeight() / 2.0));
		// The picture frame keeps the item's full entry, while its child icon only gets the
		// picture URL.
		_p1.setTag(_allitems.Get(_temp_index));
		_load_pic_asli(BA.ObjectToString(_p.Get(_temp_index)), _icon);
		_title.setGravity(Bit.Or(Gravity.RIGHT, Gravity.CENTER_VERTICAL));
		// "1", the number 1, boolean true and "true" all count as flagged. Any other value,
		// including "0", takes the plain title.
		if (!_f_hd.Get(_temp_index).equals("1")
				&& 1.0 != BA.ObjectToNumber(_f_hd.Get(_temp_index))
				&& !_f_hd.Get(_temp_index).equals(true)
				&& !_f_hd.Get(_temp_index).equals("true")) {
			_title.setText(BA.ObjectToCharSequence(_n.Get(_temp_index)));
			_title.setTextColor(Colors.White);
			_title.setTextSize(14.0F);
		} else {
			// flagged items get a second line saying a VPN is needed
			CSBuilder _csb = new CSBuilder();
			_csb.Initialize();
			CSBuilder _csb2 = _csb.Color(Colors.White).Size(14)
					.Append(BA.ObjectToCharSequence(_n.Get(_temp_index)))
					.Pop().Pop();
			_csb2.Color(Colors.LightGray).Size(11)
					.Append(BA.ObjectToCharSequence("\n(\u0646\u06cc\u0627\u0632 \u0628\u0647 \u0631\u0648\u0634\u0646 \u0628\u0648\u062f\u0646 \u0641\u06cc\u0644\u062a\u0631\u0634\u06a9\u0646)"))
					.Pop().Pop().PopAll();
			_title.setText(BA.ObjectToCharSequence(_csb.getObject()));
		}
		_title.setTypeface(library._getfont(ba, true).getObject());
		_sat.setGravity(Bit.Or(Gravity.CENTER, Gravity.CENTER_VERTICAL));
		// The icon and its colour depend on whether this entry is saved for the satellite list.
		if (_check_satellite_exist(BA.ObjectToString(_allitems.Get(_temp_index)))) {
			_sat.setText(BA.ObjectToCharSequence(Character.valueOf(Common.Chr(59448))));
			_sat.setTextColor(library._getaccentcolor(ba));
		} else {
			_sat.setText(BA.ObjectToCharSequence(Character.valueOf(Common.Chr(59450))));
			_sat.setTextColor(Colors.White);
		}
		_sat.setTextSize(30.0F);
		_sat.setTypeface(TypefaceWrapper.getMATERIALICONS());
		// Tagged with the data index, like the card, so a handler on this label can find the same
		// entry.
		_sat.setTag(_temp_index);
		// The card ends at the title's bottom edge, so the title must be laid out before this
		// line.
		_item.setHeight(_title.getHeight() + _title.getTop());
		// The 10dip added here leaves a gap between rows.
		_viewholder.setHeight(_item.getHeight() + Common.DipToCurrent(10));
		return "";
	}
}
