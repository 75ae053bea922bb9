/*
 * Sends one note to the server off the UI thread and closes the NotePad that started it once the
 * request completes. onPreExecute shows a blocking progress dialog. doInBackground builds a
 * query-string URL from the owner's fields and reads the reply into response. onPostExecute
 * dismisses the dialog, then either finishes the owner or keeps it open and shows a toast. The
 * background and UI steps share state only through fields, chiefly saveFailed.
 */
package com.ixtefen.localvape.notepad;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import com.ixtefen.localvape.util1.ApiConfig;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

final class AddNoteTask extends AsyncTask {

    /**
     * Supplies the request values and serves as the Context for the dialog and toast; it is
     * finished when the save succeeds.
     */
    final NotePad owner;
    InputStream inputStream;
    ProgressDialog progressDialog;
    String response;
    /**
     * Set only by sendNote's catch and read in onPostExecute; the reply text itself is never
     * checked, so any reply that arrives without an exception counts as saved.
     */
    private boolean saveFailed = false;

    AddNoteTask(NotePad notepad) {
        super();
        owner = notepad;
        inputStream = null;
        response = "";
    }

    // Sends the note to the server and reads back the response text.
    private Void sendNote() {
        HttpClient client = null;
        try {
            Log.i("Notesssssss........", "notes preexecute");

            // NotePad has already URL-encoded the note, and its encoder writes spaces as '+', so
            // this replaceAll only changes spaces in the other values, e.g. "a b" becomes "a%20b".
            // All values travel in the query string; the POST carries no body.
            String apiUrl = (new StringBuilder(String.valueOf(ApiConfig.baseUrl))).append("task=addnote&type=").append(owner.whichType).append("&user_id=").append(owner.userId).append("&brand_id=").append(owner.brandId).append("&type_id=").append(owner.typeId).append("&note=").append(owner.encodedNote).append("&date=").append(owner.noteDate).toString().replaceAll(" ", "%20");
            Log.i("Notesssssss........", apiUrl);
            HttpPost postRequest = null;
            try {
                postRequest = new HttpPost(apiUrl);
            } catch (Exception exception) {
                Log.i("This is exception.....", exception.toString());
            }
            Log.v("response juicebrands api", (new StringBuilder(String.valueOf(ApiConfig.baseUrl))).append("task=addnote&type=").append(owner.whichType).append("&user_id=").append(owner.userId).append("&brand_id=").append(owner.brandId).append("&type_id=").append(owner.typeId).append("&note=").append(owner.encodedNote).append("&date=").append(owner.noteDate).toString().replaceAll(" ", "%20"));
            Log.i("Notesssssss........", "notes preexecute");
            HttpParams httpParams = new BasicHttpParams();
            // Both limits are 30 seconds; a timeout throws into the outer catch and marks the save
            // as failed.
            HttpConnectionParams.setConnectionTimeout(httpParams, 30000);
            HttpConnectionParams.setSoTimeout(httpParams, 30000);
            client = new DefaultHttpClient(httpParams);
            HttpResponse httpResponse = client.execute(postRequest);
            HttpEntity entity = httpResponse.getEntity();
            inputStream = entity.getContent();
            // Decodes the body as UTF-8 and appends "\n" after each line, so any non-empty
            // response ends with a newline.
            BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"), 8);
            StringBuilder stringBuilder = new StringBuilder();
            do {
                String readLineString = reader.readLine();
                if (readLineString == null) {
                    break;
                }
                stringBuilder.append(String.valueOf(readLineString)).append("\n");
            } while (true);
            inputStream.close();
            response = stringBuilder.toString();
            String responseString = stringBuilder.toString();
            Log.i("Response........ ", responseString);
        } catch (Exception exception) {
            // Reported when the task finishes, so the note is not lost.
            saveFailed = true;
        } finally {
            // Null when the failure came before the client was built; otherwise the client is shut
            // down on every path to free its connections.
            if (client != null) {
                client.getConnectionManager().shutdown();
            }
        }
        return null;
    }

    @Override
    protected final Object doInBackground(Object aobj[]) {
        // Runs off the UI thread; onPostExecute ignores the null result.
        return sendNote();
    }

    @Override
    protected final void onPostExecute(Object obj) {
        // Any exception from dismissing or finishing is swallowed, and no message is shown.
        try {
            Log.i("Notesssssss........", "notes postexecute");
            // Runs on the UI thread. Finishing NotePad returns the user to the screen that opened
            // it; after a failed request it stays open with the note.
            progressDialog.dismiss();
            if (saveFailed) {
                Toast.makeText(owner, "Note not saved. Please try again.", Toast.LENGTH_LONG).show();
                return;
            }
            owner.finish();
        } catch (Exception exception) {
        }
    }

    @Override
    protected final void onPreExecute() {
        // Created before the background work starts, so onPostExecute has a dialog to dismiss. It
        // cannot be cancelled, so back presses and outside taps cannot hide it while the request
        // runs.
        progressDialog = new ProgressDialog(owner);
        progressDialog.setMessage("Loading...");
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
        super.onPreExecute();
    }
}
