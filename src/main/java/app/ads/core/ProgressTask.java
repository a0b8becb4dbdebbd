/*
 * Simulates progress on a background thread and reports it to the Context it was built with, which
 * must implement TaskListener: onTaskStart before the work, onProgress for each step and
 * onTaskFinish afterwards.
 */
package app.ads.core;

import android.content.Context;
import android.os.AsyncTask;

public class ProgressTask extends AsyncTask<Void, Integer, Void> {

    public TaskListener listener;
    public int progress = 0;
    public int delayMillis = 100;

    public ProgressTask(Context context, int delayMillis) {
        try {
            listener = (TaskListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString()
                    + " must implement OnTasksListener");
        }
        this.delayMillis = delayMillis;
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
        listener.onTaskStart();
    }

    @Override
    public Void doInBackground(Void... voids) {

        // progress <= 100 publishes 101 steps, 0 through 100, so with delayMillis 100 it takes
        // about 10.1 seconds. Cancelling stops the loop, and AsyncTask then skips onPostExecute
        // and onTaskFinish.
        while(progress <= 100 && !isCancelled()) {
            publishProgress(progress++);
            try {
                Thread.sleep(delayMillis);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    @Override
    public void onProgressUpdate(Integer... values) {
        listener.onProgress(values[0]);
    }

    @Override
    public void onPostExecute(Void param) {
        super.onPostExecute(param);
        listener.onTaskFinish();
    }
}
