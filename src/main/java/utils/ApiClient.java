/*
 * Builds the form bodies posted to the wallpaper API and shows error dialogs on the given
 * activity. It also downloads images into a Pictures subfolder named after the app. DownloadTask
 * is an inner class, so it uses the enclosing client's activity both to find that folder and, once
 * the download ends, to show the toast or the share chooser.
 */
package utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.widget.Toast;

import com.GaltaRio.NinjaUltimateKonohaPremiumWallpapers_4K.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

import app.ads.NetworkDialogs;
import okhttp3.FormBody;
import okhttp3.RequestBody;

/**
 * The wallpaper API's requests and the dialogs and downloads around them.
 */
public class ApiClient {
    /** Where the wallpaper API answers. */
    public static String apiUrl = "https://api.example/api/api.php";
    public final Activity context;

    public ApiClient(Activity context) {
        this.context = context;
    }

    public boolean isNetworkAvailable() {
        return NetworkDialogs.isNetworkAvailable(context);
    }

    /** The form that every API request posts. */
    public RequestBody getRequestBody(String method, int page, String imageId, String type, String catId, String deviceId) {
        // Every parameter is always sent as its own form field; the page number goes as its
        // decimal string, so page 3 is sent as "3".
        return new FormBody.Builder().add("method_name", method).add("page", String.valueOf(page))
                .add("img_id", imageId).add("type", type).add("cat_id", catId).add("device_id", deviceId).build();
    }

    public void showErrorDialog(String message) {
        // The title is always the app's server-error string; only the message differs between
        // calls.
        showDialog(context.getString(R.string.err_server), message);
    }

    public void showDialog(String title, String message) {
        new AlertDialog.Builder(context).setTitle(title).setMessage(message).setPositiveButton(android.R.string.ok, null).show();
    }

    /** The folder on storage that saved wallpapers go to. */
    public static File wallpaperFolder(Context context) {
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), context.getString(R.string.app_name));
    }

    /**
     * Downloads an image into the wallpaper folder; "save" tells the user, "share" sends the file.
     */
    public class DownloadTask extends AsyncTask<String, Void, File> {
        public final String type;
        public final String id;

        public DownloadTask(String type, String id) {
            this.type = type;
            this.id = id;
        }

        @Override
        protected File doInBackground(String... urls) {
            File folder = wallpaperFolder(context);
            // The file is named after the item id, so saving the same id twice overwrites the
            // earlier file.
            File file = new File(folder, id + ".png");
            // mkdirs runs before any stream is opened; when the folder already exists it returns
            // false without throwing.
            folder.mkdirs();
            // Both streams close automatically. Any failure, from a malformed URL to a write
            // error, is printed and becomes a null result.
            try (InputStream in = new URL(urls[0]).openStream(); OutputStream out = new FileOutputStream(file)) {
                in.transferTo(out);
                return file;
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }

        @Override
        protected void onPostExecute(File file) {
            // A null file means the download failed. The "share" type opens a chooser carrying a
            // file Uri, and any other type is treated as a save and shows the saved path.
            if (file == null) {
                Toast.makeText(context, R.string.err_server, Toast.LENGTH_SHORT).show();
            } else if (type.equals("share")) {
                Intent send = new Intent(Intent.ACTION_SEND).setType("image/*").putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
                context.startActivity(Intent.createChooser(send, "Share"));
            } else {
                Toast.makeText(context, "Saved to " + file.getPath(), Toast.LENGTH_SHORT).show();
            }
        }
    }
}
