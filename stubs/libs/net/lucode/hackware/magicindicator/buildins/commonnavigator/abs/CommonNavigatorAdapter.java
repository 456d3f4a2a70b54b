// Stand-in for MagicIndicator's navigator adapter: the app says how many tabs there are, makes
// each tab's title view and the indicator drawn under the selected one (null for none).
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.content.Context;

public abstract class CommonNavigatorAdapter {
    public abstract int getCount();

    public abstract IPagerTitleView getTitleView(Context context, int index);

    public abstract IPagerIndicator getIndicator(Context context);
}
