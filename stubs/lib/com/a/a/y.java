// Replacement for the image loader that the app calls under the shrunken name com.a.a.y
// (Picasso's API), handing on to Picasso itself: y.a(context) gives the loader, a(String) or
// a(Uri) starts a request, a() crops the image to fill its view, b() scales it to the view's
// size, d() crops it after b(), a(Transformation) transforms it, a(ImageView) loads it into the view.
package com.a.a;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.Transformation;

public class y {
    private final Picasso picasso;
    private final RequestCreator request;

    private y(Picasso picasso, RequestCreator request) {
        this.picasso = picasso;
        this.request = request;
    }

    public static y a(Context context) {
        return new y(Picasso.with(context), null);
    }

    public y a(String path) {
        return new y(picasso, picasso.load(path));
    }

    public y a(Uri uri) {
        return new y(picasso, picasso.load(uri));
    }

    public y a() {
        request.fit().centerCrop();
        return this;
    }

    public y b() {
        request.fit();
        return this;
    }

    public y d() {
        request.centerCrop();
        return this;
    }

    public y a(Transformation transformation) {
        request.transform(transformation);
        return this;
    }

    public void a(ImageView view) {
        request.into(view);
    }
}
