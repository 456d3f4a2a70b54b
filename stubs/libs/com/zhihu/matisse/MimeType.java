// Stand-in for the Matisse image picker's media types. The stand-in only picks images, so the
// set only says "images".
package com.zhihu.matisse;

import java.util.Collections;
import java.util.Set;

public enum MimeType {
    IMAGE;

    public static Set<MimeType> ofImage() {
        return Collections.singleton(IMAGE);
    }
}
