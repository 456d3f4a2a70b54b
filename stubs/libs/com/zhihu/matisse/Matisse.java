// Stand-in for the Matisse image picker. There is no picker UI: forResult asks the system for one
// image (ACTION_GET_CONTENT, image/*), and obtainPathResult turns the returned Uri into a file
// path (file:// path; content:// through the ContentResolver's _data column, else the Uri
// string). The list is empty when there is no Uri (cancel).
package com.zhihu.matisse;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class Matisse {
    private static Context appContext;
    final Activity activity;

    private Matisse(Activity activity) {
        this.activity = activity;
    }

    public static Matisse from(Activity activity) {
        appContext = activity.getApplicationContext();
        return new Matisse(activity);
    }

    public SelectionCreator choose(Set<MimeType> mimeTypes) {
        return new SelectionCreator(this);
    }

    public static List<String> obtainPathResult(Intent data) {
        List<String> paths = new ArrayList<>();
        Uri uri = data == null ? null : data.getData();
        if (uri == null) return paths;
        String path = null;
        if ("file".equals(uri.getScheme())) {
            path = uri.getPath();
        } else if ("content".equals(uri.getScheme()) && appContext != null) {
            try (Cursor c = appContext.getContentResolver().query(uri, new String[]{"_data"}, null, null, null)) {
                if (c != null && c.moveToFirst()) path = c.getString(0);
            } catch (RuntimeException ignored) {
                // No _data column: fall back to the Uri string.
            }
        }
        paths.add(path != null ? path : uri.toString());
        return paths;
    }
}
