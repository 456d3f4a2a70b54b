// Stand-in for MagicIndicator's indicator type: a View laid over the row of titles, told which
// title view is selected (it reads that view's bounds when drawing).
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.view.View;

public interface IPagerIndicator {
    void onTitleSelected(View title);
}
