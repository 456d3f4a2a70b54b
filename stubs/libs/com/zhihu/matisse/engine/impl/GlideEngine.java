// Stand-in for the Matisse image picker's Glide thumbnail loader. Unused by the stand-in picker.
package com.zhihu.matisse.engine.impl;

import com.zhihu.matisse.engine.ImageEngine;

public class GlideEngine implements ImageEngine {
}
