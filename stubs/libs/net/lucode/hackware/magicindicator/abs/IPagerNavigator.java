// Stand-in for MagicIndicator's navigator type (a tab strip for a pager): the view a
// MagicIndicator shows, told which page is selected.
package net.lucode.hackware.magicindicator.abs;

public interface IPagerNavigator {
    void onPageSelected(int position);
}
