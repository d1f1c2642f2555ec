package com.garbelio.jemmovie;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import com.sylavio.rv.Amir_RecyclerView;
import de.amberhome.viewpager.AHViewPager;

public class tvshow extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    public AHViewPager viewPager = null;
    public assegmentedtab segmentedTab = null;
    // True while a page change was started by a tab click, so the tab selection is not set back
    public boolean _bol_vp = false;
    public Amir_RecyclerView recyclerView = null;
    public List list0 = null;
    public List list1 = null;
    public List list2 = null;
    public List list3 = null;
    public List list4 = null;
    public List list5 = null;
    public List list6 = null;
    public List list7 = null;
    public List list8 = null;
    public List list9 = null;
    public List list10 = null;

public String  _stroff_refresh() throws Exception{
list0.Clear();
list1.Clear();
list2.Clear();
list3.Clear();
list4.Clear();
list5.Clear();
list6.Clear();
list7.Clear();
list8.Clear();
list9.Clear();
list10.Clear();
// The lists are cleared even when the recycler view is not yet initialized; only the adapter
// notice waits for it.
if (recyclerView.IsInitialized()) {
recyclerView.getAdapter2().NotifyDataSetChanged();
 };
_load_off();
return "";
}
public String  _tab1_tabclicked(int position) throws Exception{
_bol_vp = true;
viewPager.GotoPage(position,true);
return "";
}
public String  _vp_pagechanged(int position) throws Exception{
// A change started by a tab click already has that tab selected, so it is not set again.
if (!_bol_vp) { 
segmentedTab.setSelectedIndex(position);
};
// Cleared after every page change, so only the one change that directly follows a tab click skips
// the tab update.
_bol_vp = false;
_vp_pagechanged1(position);
return "";
}
public String  _vp_pagechanged1(int position) throws Exception{
// Only page 0 refreshes, and only once list0 is initialized.
if (position==0 && list0.IsInitialized()) { 
library._hidekeyboard(ba);
_stroff_refresh();
 };
return "";
}

@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
		// Stored before dispatch so the called sub can read its sender.
		BA.senderHolder.set(sender);
		if (BA.fastSubCompare(sub, "LB_MENU_CLICK")) {
			return _lb_menu_click();
		}
		return BA.SubDelegator.SubNotFound;
	}

public static class ResumableSub_Fragment_onCreateView extends BA.ResumableSub {
Reflection _r = null;
Map _map1 = null;
B4XViewWrapper.XUI _xui = null;
tvshow parent;
PanelWrapper _parent;

public ResumableSub_Fragment_onCreateView(tvshow parent,PanelWrapper wrapper) {
this.parent = parent;
this._parent = wrapper;
}
}
}
