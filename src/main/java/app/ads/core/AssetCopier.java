/*
 * Copies every asset under source to the Download folder of external storage on a background
 * thread, and does nothing unless that storage is mounted. A first pass adds each asset's
 * available() size to total. The second pass copies the files, and copyStream adds each chunk to
 * copied and publishes copied as a percentage of total. Both counters only ever grow on this
 * instance.
 */
package app.ads.core;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.AsyncTask;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class AssetCopier extends AsyncTask<Void, Integer, Void>{

    public Context context;
    public long total = 0, copied = 0;

    public AssetCopier(Context context) {
        this.context = context;
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    public Void doInBackground(Void... param) {
        //Copy asset files to sdcard
        AssetManager assetManager = context.getAssets();
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()))
        {
            String[] files = null;
            try {
                String[] allFiles = assetManager.list("source");
                files = allFiles;
            } catch (IOException e) {}

            // This pass only measures: total must be known before any bytes are copied, since it
            // is the divisor for every progress value.
            for (String filename : files) {
                try {
                    InputStream inputStream = assetManager.open("source/" + filename);
                    total += inputStream.available();
                    inputStream.close();
                } catch (IOException ex){
                    ex.printStackTrace();
                }
            }

            for(String filename : files)
            {
                File dir = new File(Environment.getExternalStorageDirectory() + "/Download/");
                boolean success = true;
                // mkdir creates just the last level; if it fails, that file is skipped and the
                // check runs again for the next one.
                if (!dir.exists())
                    success = dir.mkdir();
                if (success)
                {
                    InputStream in = null;
                    OutputStream out = null;
                    try
                    {
                        in = assetManager.open("source/" + filename);
                        // The target keeps the asset's file name, and FileOutputStream replaces
                        // any file already there.
                        out = new FileOutputStream(
                                Environment.getExternalStorageDirectory()
                                        + "/Download/" + filename);
                        copyStream(in, out);
                    }
                    catch (IOException e){} //IOException continue loop
                    finally
                    {
                        // The catch also covers a stream left null when opening failed.
                        try {
                            in.close();
                            out.close();
                        } catch (IOException | NullPointerException ex) {
                            ex.printStackTrace();
                        }
                    }
                }
            }
        }
        return null;
    }

    @Override
    public void onPostExecute(Void param) {
        super.onPostExecute(param);
    }

    public final void copyStream(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[1024];
        int read;
        while ((read = in.read(buffer)) != -1) {
            if(read == -1) break;
            copied += read;
            // Example: with total 2048, the first 1024-byte chunk publishes 50 and the second
            // publishes 100; each value is published before its chunk is written.
            publishProgress((int) (copied * 100 / total));
            out.write(buffer, 0, read);
        }
    }
}
