/*
 * Hosts the call-me-back phone-entry screen and acts as that fragment's back and success listener.
 * createView loads RequestSmsCallBackFragment. backPressed pops the fragment back stack and may
 * finish the activity. onSuccess hands RESULT_OK back to whichever screen started this activity.
 */
package com.orange.smscallmeback.ui;

import android.app.Activity;
import android.content.Intent;

import com.orange.general.ui.LoadFragmentActivity;
import com.orange.myorange.obe.R;
import com.orange.smscallmeback.listener.BackPressedListener;
import com.orange.smscallmeback.listener.CallBackSuccessListener;

public class RequestCallBackActivity extends LoadFragmentActivity implements BackPressedListener, CallBackSuccessListener {

    @Override
    public void backPressed() {
        // popBackStack only queues the pop, so the lookup below still sees the fragment now in
        // layout_content; when that is the request screen, the whole activity finishes.
        getSupportFragmentManager().popBackStack();
        if (getSupportFragmentManager().findFragmentById(R.id.layout_content) instanceof RequestSmsCallBackFragment) {
            finish();
        }
    }

    @Override
    public void createView() {
        loadFragment(RequestSmsCallBackFragment.class);
    }

    @Override
    public void onSuccess() {
        // The caller receives RESULT_OK with a "result" extra before this activity closes.
        Intent intent = new Intent();
        intent.putExtra("result", "result" );
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public void onFailure() {

    }
}
