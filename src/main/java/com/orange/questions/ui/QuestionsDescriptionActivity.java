/*
 * Shows the full answer for one leaf question. The AboutModel arrives serialized in the data
 * extra; its details are rendered as HTML in a WebView, and its call labels, numbers and working
 * hours fill the views below. Links tapped in the page are routed out of the WebView, callUs and
 * callAbroad open the dialer, and resize switches the WebView between a wrap-content height and a
 * fill-remaining-space height based on a reported content height. Leaving the screen sets
 * AppState.appInBackground from the inBackground flag.
 */
package com.orange.questions.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.orange.general.state.AppState;
import com.orange.home.ui.MainActivity;
import com.orange.models.AboutModel;
import com.orange.myorange.obe.R;
import com.orange.myorange.obe.databinding.QuestionsDetailScreenBinding;
import com.orange.utils.MMActionBar;
import com.orange.utils.MUtility;
import com.orange.utils.TrackingHelper;

/**
 * @see Activity
 */
public class QuestionsDescriptionActivity extends Activity implements View.OnClickListener {
	public WebView webView;
	public MMActionBar actionBar;
	public TextView callBelgiumButton;
	public TextView callAbroadButton;
	public TextView workingHoursView;
	public AboutModel aboutModel;
	public String abroadNumber;
	public String belgiumNumber;
	public int callButtonHeight;
	/**
	 * screenHeight, actionBarHeight, callButtonHeight and density are captured in onCreate and
	 * combined in resize.
	 */
	public int screenHeight;
	public int actionBarHeight;
	public float density;
	public QuestionsDetailScreenBinding binding;

	/**Check whether application is in background or not*/
	public boolean inBackground = false;

	/* (non-Javadoc)
	 * @see android.app.Activity#onCreate(android.os.Bundle)
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		binding = QuestionsDetailScreenBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());

		callBelgiumButton = binding.callusButton;
		callAbroadButton = binding.callusAbroadButton;
		workingHoursView = binding.workingHours;

		Intent getIntent = getIntent();
		// Callers must supply an AboutModel in the data extra, because every later step in
		// onCreate reads from it.
		aboutModel = (AboutModel) getIntent.getSerializableExtra("data");
		getIntent.getIntExtra("position", 0);

		actionBar = new MMActionBar(this);
		actionBar.showTitle(true);
		actionBar.setTitle(aboutModel.getServiceName());
		actionBar.setLeftButtonImage(R.drawable.toarrow_21);
		actionBar.setOnLeftButtonClickListener(this);
		actionBarHeight = MUtility.getViewHeight(findViewById(R.id.actionBar));
		callButtonHeight = MUtility.getViewHeight(callBelgiumButton);
		final WindowManager wm = (WindowManager) this.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
		Display display = wm.getDefaultDisplay();
		density = this.getResources().getDisplayMetrics().density;
		Point size = new Point();
		display.getSize(size);
		screenHeight = size.y ;

		belgiumNumber = aboutModel.getBelguimNumber();
		abroadNumber = aboutModel.getAbroadNumber();  

		webView = (WebView) findViewById(R.id.webView);
		webView.getSettings().setDefaultTextEncodingName("utf-8");
		webView.setBackgroundColor(0x00000000); // make the webview transparent
		webView.getSettings().setJavaScriptEnabled(true);
		// The assets base URL lets relative paths in the generated HTML resolve against the app's
		// assets folder.
		webView.loadDataWithBaseURL("file:///android_asset/",MUtility.createHTML(aboutModel.getServiceDetails()), "text/html", "utf-8", null);

		webView.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// http and https links open in an external viewer through ACTION_VIEW. Returning
				// true stops the WebView from loading them itself, even when starting that
				// activity throws.
				if (url != null && (url.startsWith("http://") || url.startsWith("https://"))) {
					try {
						view.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
					} catch (Exception e) {
						e.printStackTrace();
					}
					return true;
				} else if (url != null && url.contains("myorange://")) {
					try {
						Intent intent = new Intent(QuestionsDescriptionActivity.this, MainActivity.class);
						intent.putExtra(MainActivity.EXTRA_DEEPLINK, url.replace("myorange://", ""));
						intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
						QuestionsDescriptionActivity.this.startActivity(intent);
					} catch (Exception e) {
						e.printStackTrace();
					}
					return true;
				} else {
					// Any other URL falls back to the WebView's default handling.
					return super.shouldOverrideUrlLoading(view, url);
				}
			}

			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
			}
		});

		callBelgiumButton.setText(aboutModel.getCallFromBelgium());
		callAbroadButton.setText(aboutModel.getCallFromAbroad());
		workingHoursView.setText(aboutModel.getWorkingHours());
	}

	/**
	 * This method is used to call customer care from belgium
	 * @param view
	 */
	public void callUs(View view) {
		// ACTION_DIAL only opens the dialer with the number filled in, and the user still places
		// the call.
		startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"+belgiumNumber)));
		
		TrackingHelper.trackEvent("FAQ_VIVR_Call_Belgium");
	}

	/**
	 * This method is used to call customer care from abroad
	 * @param view
	 */
	public void callAbroad(View view) {
		startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"+abroadNumber)));
		
		TrackingHelper.trackEvent("FAQ_VIVR_Call_Abroad");
	}

	@JavascriptInterface
	public void resize(final int scrollHeight) {
		// JavascriptInterface methods run on a WebView background thread, so the layout change is
		// posted to the UI thread.
		runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				// The content height is padded by 20 and scaled by density, then compared with the
				// space left for the page. For example, scrollHeight 400 at density 2 gives 840;
				// with screenHeight 1920, actionBarHeight 112 and callButtonHeight 120, the limit
				// is 1920-112-100-240 = 1468, so the page wraps its content. At or above the
				// limit, the page gets height 0 and weight 1 so it fills the remaining space.
				int scrollViewHeight = (int) (((scrollHeight + 20) * density));
				int paddingAndScrollBar = (int) (50 * density);
				if(scrollViewHeight >= ((screenHeight - actionBarHeight - paddingAndScrollBar) - 2*callButtonHeight)) {
					webView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1.0f));
				}
				else {
					webView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
				}
			}
		});
	}
	
	@Override
	public void onBackPressed() {
		// super.onBackPressed finishes the activity first, and then the flag is copied into
		// AppState.
		super.onBackPressed();
		if(inBackground) {
			AppState.appInBackground = true;
		} else {
			AppState.appInBackground = false;
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		// Marks that the screen has been paused; both exit paths copy this flag into
		// AppState.appInBackground.
		inBackground = true;
	}

	/* (non-Javadoc)
	 * @see android.app.Activity#onResume()
	 */
	@Override
	public void onResume() {
		super.onResume();
		TrackingHelper.trackScreen("FAQ_VIVR_Description");
	}

	@Override
	public void onClick(View view) {
		switch(view.getId()) {
			// The action bar's left button ends up here because this activity is its click
			// listener. It copies the flag in the same way as onBackPressed and then closes the
			// screen.
			case R.id.btnLeft : if(inBackground) {
									AppState.appInBackground = true;
								} else {
									AppState.appInBackground = false;
								}
								finish();
		}
	}
}
