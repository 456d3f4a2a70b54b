// Stand-in for the PLDroid video player's info callback (see widget.PLVideoTextureView).
package com.pili.pldroid.player;

public interface PLOnInfoListener {
    void onInfo(int what, int extra);
}
