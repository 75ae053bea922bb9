/*
 * Fetches the atomizers of one type from the server and turns them into an alphabetically
 * sectioned list on the AtomizerTypes screen. onPreExecute shows a progress dialog the user cannot
 * dismiss and reads the user id. doInBackground posts a query-string URL and stores the raw body
 * in responseText. onPostExecute runs on the UI thread and parses that text as a JSON array of
 * AtomizerEntry objects, sorts them by name, and rebuilds types.sections, types.sectionedEntries
 * and types.sectionIndex before handing sections to the adapter. The task writes those
 * AtomizerTypes fields directly, so it must be given the activity that owns them.
 */
package com.ixtefen.localvape.atomizers;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.util.Log;

import com.ixtefen.localvape.R;
import com.ixtefen.localvape.mods.ListRowHeader;
import com.ixtefen.localvape.mods.ListRow;
import com.ixtefen.localvape.util1.ApiConfig;
import com.ixtefen.localvape.util1.NetworkUtil;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;
import java.util.regex.Pattern;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.json.JSONArray;
import org.json.JSONObject;

final class LoadAtomizerTypesTask extends AsyncTask {
    ProgressDialog dialog;
    String userId;
    final AtomizerTypes types;
    InputStream stream = null;
    /**
     * Starts as "", so a failed request makes new JSONArray(responseText) throw in onPostExecute,
     * and the catch there logs the error.
     */
    String responseText = "";
    public JSONArray responseArray = null;

    LoadAtomizerTypesTask(AtomizerTypes types) {
        this.types = types;
    }

    /**
     * Any exception is swallowed and leaves responseText unchanged. The method always returns
     * null, and the result is passed on only through responseText.
     */
    private Void fetchAtomizers() {
        try {
            // Both parameters are URL-encoded and then any remaining spaces become %20. The
            // parameters travel in the query string, and the POST carries no body.
            String url = (new StringBuilder(String.valueOf(ApiConfig.baseUrl))).append("task=getatomizersbytype&atom_type=").append(NetworkUtil.encode(types.typeName)).append("&user_id=").append(NetworkUtil.encode(userId)).toString().replaceAll(" ", "%20");
            HttpPost request = new HttpPost(url);
            Log.v("response modtypes api", url);
            BasicHttpParams httpParams = new BasicHttpParams();
            // 30000 ms is the limit for opening the connection and for each read.
            HttpConnectionParams.setConnectionTimeout(httpParams, 30000);
            HttpConnectionParams.setSoTimeout(httpParams, 30000);
            HttpClient httpClient = new DefaultHttpClient(httpParams);
            HttpResponse response = httpClient.execute(request);
            stream = response.getEntity().getContent();
            // The body is decoded as UTF-8. Every line gets "\n" added, so
            // responseText ends with a newline.
            BufferedReader reader = new BufferedReader(new InputStreamReader(stream, "UTF-8"), 8);
            StringBuilder sb = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null) {
                sb.append(line + "\n");
            }
            stream.close();
            responseText = sb.toString();
            Log.i("Response.......Mod Types..... ", responseText);
        } catch (Exception E) {
        } finally {
            if (stream != null) {
                try {
                    stream.close();
                } catch (Exception e) {
                }
            }
        }
        return null;
    }

    @Override
    protected final Object doInBackground(Object... params) {
        return fetchAtomizers();
    }

    @Override
    protected final void onPostExecute(Object result) {
        try {
            // The dialog is dismissed first so it closes even if parsing below throws.
            dialog.dismiss();
            // The list is replaced rather than appended to, so each run starts from an empty list.
            types.atomizerList = new ArrayList();
            JSONArray array = new JSONArray(responseText);
            for (int i = 0; i < array.length(); i++) {
                // Each array element must be a JSON object. Otherwise the cast throws, and the
                // catch leaves the sections unbuilt.
                JSONObject object = (JSONObject) array.get(i);
                AtomizerEntry entry = new AtomizerEntry();
                // Keys missing from the object leave that AtomizerEntry field at its default.
                if (object.has("user_id"))
                    entry.setUserId(object.getString("user_id"));
                if (object.has("brand_id"))
                    entry.setBrandId(object.getString("brand_id"));
                if (object.has("brand_name"))
                    entry.setName(object.getString("brand_name"));
                if (object.has("atom_type"))
                    entry.setAtomType(object.getString("atom_type"));
                if (object.has("image_url"))
                    entry.setImageUrl(object.getString("image_url"));
                if (object.has("atom_description"))
                    entry.setDescription(object.getString("atom_description"));
                if (object.has("blog_review_1"))
                    entry.setBlogReview1(object.getString("blog_review_1"));
                if (object.has("blog_review_2"))
                    entry.setBlogReview2(object.getString("blog_review_2"));
                if (object.has("blog_review_sel_1"))
                    entry.setBlogReviewSel1(object.getString("blog_review_sel_1"));
                if (object.has("blog_review_sel_2"))
                    entry.setBlogReviewSel2(object.getString("blog_review_sel_2"));
                if (object.has("video_review_1"))
                    entry.setVideoReview1(object.getString("video_review_1"));
                if (object.has("video_review_2"))
                    entry.setVideoReview2(object.getString("video_review_2"));
                if (object.has("video_review_sel_1"))
                    entry.setVideoReviewSel1(object.getString("video_review_sel_1"));
                if (object.has("video_review_sel_2"))
                    entry.setVideoReviewSel2(object.getString("video_review_sel_2"));
                if (object.has("twitter_url"))
                    entry.setTwitterUrl(object.getString("twitter_url"));
                types.atomizerList.add(entry);
            }
            // Sorting first means entries with the same leading character are adjacent, which the
            // single-pass grouping below relies on.
            Collections.sort(types.atomizerList, new NameComparator());
            types.sections = new ArrayList();
            types.sectionIndex.clear();
            // Matches exactly one digit, so every name starting with a digit, such as "3 Tank",
            // falls under the "#" section.
            Pattern pattern = Pattern.compile("[0-9]");
            types.sectionedEntries = new ArrayList();
            String previousLetter = null;
            int pos = 0;
            // Group the sorted entries by first letter, inserting a header before each new letter
            for (Object entry : types.atomizerList) {
                AtomizerEntry AtomizerEntry = (AtomizerEntry) entry;
                // Entries with an empty or null name are skipped.
                if (AtomizerEntry.getName() == null || AtomizerEntry.getName().length() == 0)
                    continue;
                String firstLetter = AtomizerEntry.getName().substring(0, 1).toUpperCase();
                if (pattern.matcher(firstLetter).matches())
                    firstLetter = "#";
                // On a change of letter, pos advances to sections.size(), the index the new header
                // is about to take. For "Aspire", "Atlantis", "Kayfun", header A goes at 0 and the
                // rows at 1 and 2. Then pos becomes 3 - 1 + 1 = 3, and header K goes at 3.
                if (previousLetter != null && !firstLetter.equalsIgnoreCase(previousLetter)) {
                    Object[] arrayOfObject = new Object[3];
                    arrayOfObject[0] = previousLetter.toUpperCase(Locale.UK);
                    arrayOfObject[1] = pos;
                    pos = types.sections.size() - 1;
                    arrayOfObject[2] = pos;
                    pos++;
                }

                // equalsIgnoreCase(null) is false, so the first named entry always opens a
                // section.
                if (!firstLetter.equalsIgnoreCase(previousLetter)) {
                    types.sections.add(new ListRowHeader(firstLetter));
                    // A placeholder entry named "headerhere" stands in for each header. This keeps
                    // sectionedEntries aligned index for index with sections.
                    AtomizerEntry tmp = new AtomizerEntry();
                    tmp.setName("headerhere");
                    types.sectionedEntries.add(tmp);
                    // sectionIndex maps each section letter to the position of its header in
                    // sections, as traced above.
                    types.sectionIndex.put(firstLetter, pos);
                }
                types.sections.add(new ListRow(AtomizerEntry.getName()));
                types.sectionedEntries.add(AtomizerEntry);
                previousLetter = firstLetter;
            }

            if (previousLetter != null) {
                Object[] arrayOfObject = new Object[3];
                arrayOfObject[0] = previousLetter.toUpperCase(Locale.UK);
                arrayOfObject[1] = pos;
                arrayOfObject[2] = types.sections.size() - 1;
            }

            (types.adapter).setItems(types.sections);
            // The adapter is set only after sections is fully built, so it never sees a half-built
            // list.
            types.setListAdapter(types.adapter);
            types.refreshList();
        } catch (Exception E) {
            Log.e("LoadAtomizerTypesTask", "Could not load atomizers", E);
        }
    }

    @Override
    protected final void onPreExecute() {
        // The dialog cannot be cancelled, so it blocks the screen until onPostExecute dismisses
        // it.
        dialog = new ProgressDialog(types);
        dialog.setMessage("Loading...");
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        // userId is read here on the UI thread before doInBackground puts it in the URL.
        userId = types.getResources().getString(R.string.custom_id);
        super.onPreExecute();
    }
}
