// Stand-in for the PLDroid video player's error callback (see widget.PLVideoTextureView).
package com.pili.pldroid.player;

public interface PLOnErrorListener {
    boolean onError(int errorCode);
}
