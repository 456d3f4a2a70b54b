// Stand-in for the Matisse image picker's thumbnail loader type. The stand-in has no picker
// grid, so it loads nothing.
package com.zhihu.matisse.engine;

public interface ImageEngine {
}
