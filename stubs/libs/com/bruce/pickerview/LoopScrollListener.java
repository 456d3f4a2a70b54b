// Stand-in for the PickView wheel's selection callback (see LoopView): the new selected index.
package com.bruce.pickerview;

public interface LoopScrollListener {
    void onItemSelect(int item);
}
