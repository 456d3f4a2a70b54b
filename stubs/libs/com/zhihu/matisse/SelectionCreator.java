// Stand-in for the Matisse image picker's option builder. The options only shape the picker UI,
// which the stand-in does not have, so they are accepted and ignored; forResult starts the
// system's image chooser for the given request code.
package com.zhihu.matisse;

import android.content.Intent;

import com.zhihu.matisse.engine.ImageEngine;

public class SelectionCreator {
    private final Matisse matisse;

    SelectionCreator(Matisse matisse) {
        this.matisse = matisse;
    }

    public SelectionCreator countable(boolean countable) { return this; }

    public SelectionCreator maxSelectable(int max) { return this; }

    public SelectionCreator gridExpectedSize(int size) { return this; }

    public SelectionCreator restrictOrientation(int orientation) { return this; }

    public SelectionCreator thumbnailScale(float scale) { return this; }

    public SelectionCreator imageEngine(ImageEngine engine) { return this; }

    public SelectionCreator showPreview(boolean show) { return this; }

    public void forResult(int requestCode) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        matisse.activity.startActivityForResult(intent, requestCode);
    }
}
