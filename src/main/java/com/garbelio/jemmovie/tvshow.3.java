package com.garbelio.jemmovie;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Bit;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.sql.SQL;
import de.amberhome.strefresh.AHSwipeToRefresh;

public class tvshow extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    public List _lst_channel_id = null;
    public List _lst_channel_url = null;
    public List _lst_channel_image = null;
    public List _lst_channel_name = null;
    public List _lst_channel_vpn = null;
    public List _lst_channel_hls = null;
    public List _lst_channel_gll = null;
    public List _lst_channel_subname = null;
    public SQL _sql = null;
    public AHSwipeToRefresh _swiperefresh = null;
    public List _lst_off_id = null;
    public List _lst_off_url = null;
    public List _lst_off_image = null;
    public List _lst_off_name = null;
    public List _lst_off_vpn = null;
    public List _lst_off_hls = null;
    public List _lst_off_gll = null;
    public List _lst_off_subname = null;
    public PanelWrapper _p_error_null_off = null;
    public ImageViewWrapper _img_error_null_off = null;
    public LabelWrapper _lb_error_null_off1 = null;
    public LabelWrapper _lb_error_null_off2 = null;

    // Builds the hidden "nothing found" panel shown when the bookmark list is empty.
    public String _error_null_off(PanelWrapper parent, String message) throws Exception {
        // Every call initialises the panel again and adds another view to parent.
        _p_error_null_off.Initialize(this.ba, "p_error_null_Off");
        // Initially as tall as _swiperefresh, which must already be laid out.
        parent.AddView(_p_error_null_off.getObject(), 0, 0, Common.PerXToCurrent(100.0F, this.ba),
                _swiperefresh.getHeight());
        // Stays hidden until the caller chooses to show it.
        _p_error_null_off.setVisible(false);
        _img_error_null_off.Initialize(this.ba, "img_error_null_Off");
        // The image uses 20% of the width for both sides, so it stays square and starts at 40% to
        // centre it.
        _p_error_null_off.AddView(_img_error_null_off.getObject(), Common.PerXToCurrent(40.0F, this.ba),
                Common.PerYToCurrent(10.0F, this.ba), Common.PerXToCurrent(20.0F, this.ba),
                Common.PerXToCurrent(20.0F, this.ba));
        _img_error_null_off.setGravity(Gravity.FILL);
        _img_error_null_off.setBitmap(Common.LoadBitmap(File.getDirAssets(), "no_fav.png").getObject());
        _lb_error_null_off1.Initialize(this.ba, "lb_error_null_Off1");
        // Each label's top is chained from the previous view's top plus height, so these steps
        // must stay in order.
        _p_error_null_off.AddView(_lb_error_null_off1.getObject(), Common.PerXToCurrent(5.0F, this.ba),
                _img_error_null_off.getHeight() + _img_error_null_off.getTop() + Common.PerXToCurrent(2.0F, this.ba),
                Common.PerXToCurrent(90.0F, this.ba), Common.PerXToCurrent(10.0F, this.ba));
        _lb_error_null_off1.setGravity(Bit.Or(Gravity.CENTER, Gravity.CENTER_VERTICAL));
        _lb_error_null_off1.setText(BA.ObjectToCharSequence("\u0645\u0648\u0631\u062f\u06cc \u06cc\u0627\u0641\u062a \u0646\u0634\u062f"));
        _lb_error_null_off1.setTextColor(Colors.White);
        _lb_error_null_off1.setTextSize(14.0F);
        _lb_error_null_off1.setTypeface(library._getfont(this.ba, true).getObject());
        // The height is measured after the text and font are set. The label below uses this
        // measured height for its position.
        _lb_error_null_off1.setHeight(library._measuretextheight(this.ba, _lb_error_null_off1, _lb_error_null_off1.getText()));
        _lb_error_null_off2.Initialize(this.ba, "lb_error_null_Off2");
        _p_error_null_off.AddView(_lb_error_null_off2.getObject(), Common.PerXToCurrent(5.0F, this.ba),
                _lb_error_null_off1.getHeight() + _lb_error_null_off1.getTop() + Common.PerXToCurrent(1.0F, this.ba),
                Common.PerXToCurrent(90.0F, this.ba), Common.PerXToCurrent(10.0F, this.ba));
        _lb_error_null_off2.setGravity(Bit.Or(Gravity.CENTER, Gravity.CENTER_VERTICAL));
        _lb_error_null_off2.setText(BA.ObjectToCharSequence("\u062a\u0627 \u0627\u0644\u0627\u0646 \u0634\u0628\u06a9\u0647\u200c\u0627\u06cc \u0631\u0627 \u0628\u0647 \u0644\u06cc\u0633\u062a \u0646\u0634\u0627\u0646\u0647\u200c\u06af\u0630\u0627\u0631\u06cc\u200c\u0647\u0627 \u0627\u0636\u0627\u0641\u0647 \u0646\u06a9\u0631\u062f\u0647\u200c\u0627\u06cc\u062f"));
        _lb_error_null_off2.setTextColor(Colors.LightGray);
        _lb_error_null_off2.setTextSize(13.0F);
        _lb_error_null_off2.setTypeface(library._getfont(this.ba, true).getObject());
        _lb_error_null_off2.setHeight(library._measuretextheight(this.ba, _lb_error_null_off2, _lb_error_null_off2.getText()));
        // The panel is shrunk to end 2% of the width below the last label. This must run after
        // both label heights are measured and before setTop, which uses the height.
        _p_error_null_off.setHeight(_lb_error_null_off2.getHeight() + _lb_error_null_off2.getTop()
                + Common.PerXToCurrent(2.0F, this.ba));
        // Centre the panel around 30% of the screen height, minus two 56dip bars.
        double center = Common.PerYToCurrent(30.0F, this.ba);
        double panelHeight = _p_error_null_off.getHeight();
        double bars = Common.DipToCurrent(56) * 2;
        // The top is 30% of the screen height, minus half the panel height, minus two 56dip bars.
        // For example, with a 2000px-tall screen at density 3, a 300px panel gives 600 - 150 - 336
        // = 114. A panel taller than the space above that point gets a negative top.
        _p_error_null_off.setTop((int) (center - panelHeight / 2.0 - bars));
        return "";
    }

    // Toggles the tapped channel in the tb_satellite bookmark table and updates the star icon.
    public String _fastar_click() throws Exception {
        LabelWrapper star = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                (TextView) Common.Sender(ba));
        String tag = BA.ObjectToString(star.getTag());
        // The tag is parsed as a double and truncated, so "3" and "3.0" both select row 3. A
        // non-numeric tag throws here. An index past the end of the lists fails in Get.
        int index = (int) Double.parseDouble(tag);
        String id = BA.ObjectToString(_lst_channel_id.Get(index));
        String name = BA.ObjectToString(_lst_channel_name.Get(index));
        String image = BA.ObjectToString(_lst_channel_image.Get(index));
        String url = BA.ObjectToString(_lst_channel_url.Get(index));
        String vpn = BA.ObjectToString(_lst_channel_vpn.Get(index));
        String hls = BA.ObjectToString(_lst_channel_hls.Get(index));
        String gll = BA.ObjectToString(_lst_channel_gll.Get(index));
        // Name and subname go into the single name column, joined by '#'.
        String fullName = name + "#"
                + BA.ObjectToString(_lst_channel_subname.Get(index));
        SQL.CursorWrapper cursor = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
                _sql.ExecQuery2("select * from tb_satellite where id_satellite = ?", new String[]{id}));
        // Any existing row with this id removes every row with that id. Otherwise one row is
        // inserted, so a tap always flips the bookmarked state.
        if (cursor.getRowCount() > 0) {
            _sql.ExecNonQuery2("delete from tb_satellite where id_satellite = ?", Common.ArrayToList(new Object[]{id}));
            toastshow._showtoast(ba,
                    "\u0627\u0632 \u0644\u06cc\u0633\u062a \u0646\u0634\u0627\u0646\u0647\u200c\u06af\u0630\u0627\u0631\u06cc\u200c\u0647\u0627 \u067e\u0627\u06a9 \u0634\u062f",
                    false);
            // In this branch the icon changes after the delete. In the insert branch it changes
            // before the insert.
            star.setText(BA.ObjectToCharSequence(Character.valueOf(Common.Chr(59450))));
            star.setTextColor(Colors.White);
        } else {
            star.setText(BA.ObjectToCharSequence(Character.valueOf(Common.Chr(59448))));
            star.setTextColor(library._getaccentcolor(ba));
            _sql.ExecNonQuery2("INSERT INTO tb_satellite(id_satellite,name,image,url,vpn,hls,gll) VALUES (?,?,?,?,?,?,?)",
                    Common.ArrayToList(new Object[]{id, fullName, image, url, vpn, hls, gll}));
            toastshow._showtoast(ba,
                    "\u0628\u0647 \u0644\u06cc\u0633\u062a \u0646\u0634\u0627\u0646\u0647\u200c\u06af\u0630\u0627\u0631\u06cc\u200c\u0647\u0627 \u0627\u0636\u0627\u0641\u0647 \u0634\u062f",
                    false);
        }
        // The cursor is read only for its row count and is closed after the write.
        cursor.Close();
        return "";
    }

    // Same toggle for the bookmark list itself; afterwards the list is reloaded.
    public String _fastarf_click() throws Exception {
        String tag = BA.ObjectToString(((LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                (TextView) Common.Sender(ba))).getTag());
        int index = (int) Double.parseDouble(tag);
        String id = BA.ObjectToString(_lst_off_id.Get(index));
        String name = BA.ObjectToString(_lst_off_name.Get(index));
        String image = BA.ObjectToString(_lst_off_image.Get(index));
        String url = BA.ObjectToString(_lst_off_url.Get(index));
        String vpn = BA.ObjectToString(_lst_off_vpn.Get(index));
        String hls = BA.ObjectToString(_lst_off_hls.Get(index));
        String gll = BA.ObjectToString(_lst_off_gll.Get(index));
        String fullName = name + "#"
                + BA.ObjectToString(_lst_off_subname.Get(index));
        SQL.CursorWrapper cursor = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
                _sql.ExecQuery2("select * from tb_satellite where id_satellite = ?", new String[]{id}));
        // Unlike _fastar_click, this does not touch the star's text or colour. The reload below
        // redraws the list instead.
        if (cursor.getRowCount() > 0) {
            _sql.ExecNonQuery2("delete from tb_satellite where id_satellite = ?", Common.ArrayToList(new Object[]{id}));
            toastshow._showtoast(ba,
                    "\u0627\u0632 \u0644\u06cc\u0633\u062a \u0646\u0634\u0627\u0646\u0647\u200c\u06af\u0630\u0627\u0631\u06cc\u200c\u0647\u0627 \u067e\u0627\u06a9 \u0634\u062f",
                    false);
        } else {
            _sql.ExecNonQuery2("INSERT INTO tb_satellite(id_satellite,name,image,url,vpn,hls,gll) VALUES (?,?,?,?,?,?,?)",
                    Common.ArrayToList(new Object[]{id, fullName, image, url, vpn, hls, gll}));
            toastshow._showtoast(ba,
                    "\u0628\u0647 \u0644\u06cc\u0633\u062a \u0646\u0634\u0627\u0646\u0647\u200c\u06af\u0630\u0627\u0631\u06cc\u200c\u0647\u0627 \u0627\u0636\u0627\u0641\u0647 \u0634\u062f",
                    false);
        }
        cursor.Close();
        // Reload so the list and its row tags match the table after the delete or insert.
        _stroff_refresh();
        return "";
    }

    public String _fragment_oncreate(String typ) throws Exception {
        Common.LogImpl("0124911617", typ + " Created", 0);
        return "";
    }

    public void _fragment_oncreateview(PanelWrapper parent) throws Exception {
        // Runs as a resumable sub, so this returns as soon as the sub first waits, and view
        // creation may finish later.
        new ResumableSub_Fragment_onCreateView(this, parent).resume(ba, null);
    }

    public String _fragment_onpause(String typ) throws Exception {
        Common.LogImpl("0124977153", typ + " Paused", 0);
        return "";
    }

    public String _fragment_onstop(String typ) throws Exception {
        // Cleanup runs before logging, and the pause handler also runs so a stop logs both events.
        _cleanup();
        Common.LogImpl("0125042690", typ + " Stop", 0);
        _fragment_onpause(typ);
        return "";
    }
}
