// Stand-in for the Luban image compressor. launch() runs at once on the calling thread: onStart,
// then a file no bigger than ignoreBy KB is reported as it is; a bigger one is decoded at half
// size (inSampleSize 2) and written as JPEG quality 60 to targetDir (the cache dir if unset),
// and that copy is reported with onSuccess; a missing file or other failure goes to onError. putGear is ignored.
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class Luban {
    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private final Context context;
        private String path;
        private int ignoreBy = 100;
        private String targetDir;
        private OnCompressListener listener;

        Builder(Context context) {
            this.context = context;
        }

        public Builder putGear(int gear) { return this; }

        public Builder load(String path) { this.path = path; return this; }

        public Builder ignoreBy(int kb) { this.ignoreBy = kb; return this; }

        public Builder setTargetDir(String dir) { this.targetDir = dir; return this; }

        public Builder setCompressListener(OnCompressListener listener) { this.listener = listener; return this; }

        public void launch() {
            listener.onStart();
            File source = new File(path);
            if (!source.isFile()) {
                listener.onError(new FileNotFoundException(path));
                return;
            }
            if (source.length() <= ignoreBy * 1024L) {
                listener.onSuccess(source);
                return;
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = 2;
            Bitmap bitmap = BitmapFactory.decodeFile(path, options);
            if (bitmap == null) {
                listener.onError(new IOException("cannot decode " + path));
                return;
            }
            File dir = targetDir != null ? new File(targetDir) : context.getCacheDir();
            File out = new File(dir, System.currentTimeMillis() + ".jpg");
            try (OutputStream os = new FileOutputStream(out)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 60, os);
            } catch (IOException e) {
                listener.onError(e);
                return;
            } finally {
                bitmap.recycle();
            }
            listener.onSuccess(out);
        }
    }
}
