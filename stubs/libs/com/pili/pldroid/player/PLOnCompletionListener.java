// Stand-in for the PLDroid video player's completion callback (see widget.PLVideoTextureView).
package com.pili.pldroid.player;

public interface PLOnCompletionListener {
    void onCompletion();
}
