package com.mivivel.tracktheperson;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Screen for entering a security code of 4 to 10 characters, stored through CommanAppPrefrence.
 * When getSecretCode returns "nofound", no code has been saved yet.
 */
public class SecureCodeActivity extends Activity {

    private Button finish_Button;
    private EditText secureCode_EditText;
    private EditText conform_SecureCode_EditText;

    private TextView securityCode_Text;

    private ImageView secure_codeTag;

    private Typeface tf;

    // comman class variable
    private CommanAppPrefrence _commonAppPrefrence;

    /**
     * Called when the activity is first created.
     */
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.secure_code);

        tf = Typeface.createFromAsset(getAssets(), "fonts/Franklin_Gothic_Medium.ttf");
        this._commonAppPrefrence = new CommanAppPrefrence(
                getApplicationContext());
        this.secureCode_EditText = (EditText) findViewById(R.id.securecode_id);
        this.securityCode_Text = (TextView) findViewById(R.id.security_code_id);
        this.finish_Button = (Button) findViewById(R.id.secure_finishbtn_id);
        this.secure_codeTag = (ImageView) findViewById(R.id.security_code_txt_id);
        // Get the current screen height and width in pixels
        final int screen_height = getWindowManager().getDefaultDisplay().getHeight();
        final int screen_width = getWindowManager().getDefaultDisplay().getWidth();

        // This size test is the reverse of the menu's: height at least 480 px and width under 800
        // px. A 480x800 portrait screen qualifies here too.
        if (screen_height >= 480 && screen_width < 800) {
            this.finish_Button.setTextSize(18);
            this.securityCode_Text.setTextSize(18);
        }
        final String message = "Enter your security code here.\nIt authorizes you to use track\nthe person application";
        this.securityCode_Text.setText(message);
        // The button only validates and asks for confirmation; saving happens only on "Yes" in
        // saveSecureCodeDialog.
        this.finish_Button.setOnClickListener(new Button.OnClickListener() {
            @Override
            public void onClick(final View v) {
                flurryBtnAppCount("conform_btnclickcount");
                showEnterSecureCode(); // display the enter secure code field
            }
        });
    }

    @Override
    public boolean onKeyDown(final int keyCode, final KeyEvent event) {

        boolean keyCodeboolean = true;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // With no saved code, back runs the validation instead of leaving, so the user cannot
            // exit before a first code is saved. With a saved code, a field of valid length
            // triggers the save prompt; any other length simply finishes.
            if (this._commonAppPrefrence.getSecretCode().equals("nofound")) {
                showEnterSecureCode();// call to the save secure code method.
            } else if (this.secureCode_EditText.getText().length() > 3
                    && this.secureCode_EditText.getText().length() <= 10) {
                saveSecureCodeDialog();
            } else {
                finish();
            }
        } else {
            keyCodeboolean = super.onKeyDown(keyCode, event);
        }
        return keyCodeboolean;

    }

    public void saveSecureCodeDialog() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Do you really want to save the secure code?")
                .setCancelable(false)
                .setPositiveButton("Yes",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(final DialogInterface dialog,
                                                final int id) {
                                // call to save the secure code in String
                                SecureCodeActivity.this._commonAppPrefrence.setSecretCode(SecureCodeActivity.this.secureCode_EditText
                                        .getText().toString());
                                // make a intent of setting activity to refresh
                                // the screen
                                final Intent intent = new Intent(
                                        SecureCodeActivity.this,
                                        SettingActivity.class);
                                // CLEAR_TOP removes any activities above an existing
                                // SettingActivity in the task and brings it to the front. finish()
                                // removes this screen either way.
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                finish();
                                startActivity(intent);
                            }
                        })
                .setNegativeButton("No",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(final DialogInterface dialog,
                                                final int id) {
                                // if secrete code is not found from
                                // SharedPrefrence..then ask user to enter the
                                // secret code for the first time
                                if (SecureCodeActivity.this._commonAppPrefrence
                                        .getSecretCode()
                                        .equals(
                                                "nofound")) {
                                    // Declining with no saved code only shows a warning, and the
                                    // user stays on this screen.
                                    saveFirstTimeSecureCode();
                                } else {
                                    final Intent intent = new Intent(
                                            SecureCodeActivity.this,
                                            SettingActivity.class);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    finish();
                                    startActivity(intent);
                                }
                            }
                        });
        final AlertDialog alert = builder.create();
        alert.show();
    }

    public void showEnterSecureCode() {
        // Length counts every character, spaces included. "abcd" (4) and "abcdefghij" (10) are
        // accepted. Lengths 1–3 or above 10 get the range toast, and an empty field gets the fill
        // toast.
        if (this.secureCode_EditText.getText().toString().length() != 0) {
            if (this.secureCode_EditText.getText().length() > 3
                    && this.secureCode_EditText.getText().length() <= 10) {
                saveSecureCodeDialog();
            } else {
                final Toast toast = Toast
                        .makeText(
                                this,
                                "Secure Code should be atleast of minimum 4 chars and maximum of 10 chars",
                                Toast.LENGTH_SHORT);
                toast.show();
            }
        } else {
            final Toast toast = Toast.makeText(this,
                    "Kindly fill the field for further process",
                    Toast.LENGTH_SHORT);
            toast.show();
        }
    }

    public void saveFirstTimeSecureCode() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("You can't get back untill you save the secure code")
                .setCancelable(false)
                .setPositiveButton("ok",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(final DialogInterface dialog,
                                                final int id) {
                                // Closing only dismisses the warning; the activity and the entered
                                // text stay.
                                dialog.cancel();
                            }
                        });
        final AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Centres the tag image horizontally with a 1 dp top margin. The cast truncates: density 2.0
     * gives 2 px and 1.5 gives 1 px.
     */
    public void set_SettingTag() {
        final RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // set position to layout center
        rlp.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        rlp.topMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                1, getResources().getDisplayMetrics()); // 1dp into pixels
        this.secure_codeTag.setLayoutParams(rlp);
    }

    public void OnDestroy() {

    }

    @Override
    protected void onStart() {
        super.onStart();

    }

    @Override
    protected void onStop() {
        super.onStop();

    }

    public void flurryBtnAppCount(final String _button) {

    }
}
