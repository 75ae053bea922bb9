/*
 * Shows the page named by the "linkurls" extra in a WebView, with a header taken from the "source"
 * extra and a loading dialog that the first finished page closes. Unlike the tabbed screen in this
 * package, it has no navigation bar or ads and loads the link exactly as given, without adding a
 * scheme. Back presses step through page history before closing the screen.
 */
package com.ixtefen.localvape.buildguide;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.http.SslError;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnKeyListener;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.ixtefen.localvape.R;

public class WebviewVape extends Activity {
	

	String source ;
	WebView webView;
	ProgressDialog loadingDialog;
	TextView titleText;

	/**
	 * The default handling closes the activity once the WebView has no history left to consume the
	 * key.
	 */
	@Override
	public void onBackPressed() {
			super.onBackPressed();
			finish();
	}

	@Override
	protected void onDestroy() {
		// Closes a dialog that is still up so it is not left on a destroyed window.
		if (loadingDialog != null && loadingDialog.isShowing()) {
			loadingDialog.dismiss();
		}
		super.onDestroy();
	}

	@SuppressLint("SetJavaScriptEnabled")
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.webviewvape);
		titleText = (TextView) findViewById(R.id.titlename);
		webView = (WebView) findViewById(R.id.webll);
		Intent filter =getIntent();
		String linkUrll = filter.getStringExtra("linkurls");
		Log.i("link urlllllssssss", linkUrll);
		// An empty "source" lets the page title replace the header after loading.
		source = filter.getStringExtra("source");
		webView.getSettings().setJavaScriptEnabled(true);
		loadingDialog = new ProgressDialog(WebviewVape.this);
		// The user cannot cancel the dialog; only onPageFinished or onDestroy close it.
		loadingDialog.setCancelable(false);
		loadingDialog.setCanceledOnTouchOutside(false);
		loadingDialog.setMessage("Loading...");
		loadingDialog.show();
		
		 webView.setWebViewClient(new WebViewClient() {  
             public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {  
                 Log.e("erroee.ss", "Error: " + errorCode + "  " + description);
             }  
            
             
         	@Override
             public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                 // Do not load pages whose certificate fails validation
                 handler.cancel();
             }
         	


             // Keeps every followed link inside this view; true means the load is handled here.
             public boolean shouldOverrideUrlLoading(WebView view, String urll) {  
                 view.loadUrl(urll);  
                 return true;  
             }

			@Override
			public void onPageFinished(WebView view, String url) {
				
				// Only the first finished page passes this check, so later pages keep the header.
				if (loadingDialog.isShowing()) {
					try {
						loadingDialog.dismiss();
						String tt=webView.getTitle();
						if(source.equals(""))
						{
							titleText.setText(tt);
						}
						
					} catch (Exception e) {
						
					}
				}
				
				}
         });
		 webView.getSettings().setJavaScriptEnabled(true);
		 webView.getSettings().setLoadsImagesAutomatically(true);  //Enabling loading images 
		 webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
		 titleText.setText(source);
		 webView.loadUrl(linkUrll); 
		 
		 
		 // Returns true only when a history entry was consumed, otherwise back reaches
		 // onBackPressed.
		 webView.setOnKeyListener(new OnKeyListener() {

		        @Override
		        public boolean onKey(View v, int keyCode, KeyEvent event) {
		            if (event.getAction() == KeyEvent.ACTION_DOWN) {
		                WebView webView = (WebView) v;
		                
		                switch (keyCode) {
		                    case KeyEvent.KEYCODE_BACK:
		                        if (webView.canGoBack()) {
		                            webView.goBack();
		                            return true;
		                        }
		                        break;
		                }
		            }

		            return false;
		        }
		        
		    });
		
		
		
	}
	
	
	
	
	
}
